/*
 * Shows a full-width dialog at the bottom of the screen where the user picks one goods
 * specification, sets a quantity and confirms a purchase or a cart addition. The arguments bundle
 * supplies the image (KEY_1), the price (KEY_2), the wrapped spec list (KEY_3), the add-to-cart
 * flag (KEY_4) and a site URL (KEY_5), and onCreateView reads them to build the views. Tapping a
 * list item changes mPosition and the shown price. onClick reads the quantity text for the minus,
 * plus and confirm buttons. On confirm it passes the chosen spec, the quantity, the flag and the
 * getItemContent summary to the BuyCallback set through setBuyCallback.
 */
package com.ixrolia.ecmall.activity.goods;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.model.goods.GoodsSpecs;

import java.util.List;

import org.parceler.Parcels;

public class SpecDialogFragment extends DialogFragment implements View.OnClickListener {

    private EditText mEditNumber;
    private BuyCallback mBuyCallback;
    private List<GoodsSpecs> specs;
    /**
     * Index into specs of the chosen spec; it starts at 0, so confirming without tapping an item
     * uses the first spec.
     */
    private int mPosition = 0;
    /**
     * Read from KEY_4 in onCreateView and handed unchanged to BuyCallback.onBuy.
     */
    private boolean isAddCart = false;
    private String mGoodsNumberFormat;
    private DialogAdapter mMyAdapter;
    private LinearLayout recycler_ll;
    private RecyclerView mRecyclerView;

    /**
     * The bundle should hold KEY_3, because onCreateView calls size() on the unwrapped list
     * without a null check.
     */
    public static SpecDialogFragment newInstance(Bundle bundle) {
        SpecDialogFragment fragment = new SpecDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public SpecDialogFragment() {
    }

    @Override
    public void onClick(View v) {
        // An empty or non-integer field is read as zero, so confirm then closes without calling
        // back.
        Integer number;
        try {
            number = Integer.valueOf(mEditNumber.getText().toString());
        } catch (NumberFormatException e) {
            number = 0;
        }
        if (v.getId() == R.id.txt_confirm) {
            // The callback runs only when it is set, the quantity is positive and the list has at
            // least one spec, but the dialog is dismissed in every case.
            if (mBuyCallback != null && number > 0 && !specs.isEmpty()) {
                String itemContent = getItemContent(mPosition, number);
                mBuyCallback.onBuy(specs.get(mPosition), number, isAddCart, itemContent);
            }
            dismiss();
            return;
        } else if (v.getId() == R.id.image_minus) {
            // Minus does nothing when the field reads zero, so "1" becomes "0" and a second tap
            // leaves "0".
            if (number == 0) {
                return;
            }
            number -= 1;
        } else if (v.getId() == R.id.image_plus) {
            number += 1;
        }
        mEditNumber.setText(String.valueOf(number));
    }

    /**
     * Joins the non-empty spec_2, spec_3 and spec_4 values and then the count with the "件" suffix,
     * putting the base_null string before every part after spec_2. For example, spec_2 "Red", an
     * empty spec_3, spec_4 "XL" and a count of 2 give "Red", separator, "XL", separator, "2件". It
     * needs the fragment to be attached, because getActivity() supplies the strings.
     */
    public String getItemContent(int position, int count) {
        GoodsSpecs goodsSpecs = specs.get(position);
        StringBuilder res = new StringBuilder();
        if (!TextUtils.isEmpty(goodsSpecs.spec_2)) {
            res.append(goodsSpecs.spec_2);
        }
        if (!TextUtils.isEmpty(goodsSpecs.spec_3)) {
            res.append(getActivity().getString(R.string.base_null) + goodsSpecs.spec_3);
        }
        if (!TextUtils.isEmpty(goodsSpecs.spec_4)) {
            res.append(getActivity().getString(R.string.base_null) + goodsSpecs.spec_4);
        }
        if (count > 0) {
            res.append(getActivity().getString(R.string.base_null) + count + "件");
        }
        return res.toString();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the dialog window to the bottom edge and stretches it to the full width each
        // time the fragment starts.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);

        // A transparent colour hides the default dialog frame behind the inflated layout.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);

        window.setBackgroundDrawable(dw);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //dialog无标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle arguments = getArguments();
        isAddCart = arguments.getBoolean("KEY_4", false);

        View view = inflater.inflate(R.layout.dialog_spec, container, false);
        ImageView image_goods = view.findViewById(R.id.image_goods);
        // Glide loads whatever object KEY_1 holds into the goods image.
        Glide.with(this)
                .load(arguments.get("KEY_1"))
                .into(image_goods);


        final TextView textViewPrice = view.findViewById(R.id.txt_price);
        final String mPriceFormat = getString(R.string.price_format);
        textViewPrice.setText(String.format(mPriceFormat, arguments.getString("KEY_2", "")));
        mGoodsNumberFormat = getString(R.string.goods_number_format);
        final TextView textNumber = view.findViewById(R.id.txt_number);
        recycler_ll = view.findViewById(R.id.recycler_ll);
        mRecyclerView = view.findViewById(R.id.rv_main);
        mRecyclerView.setHasFixedSize(true);//RecyclerView大小不随内容变化
        specs = Parcels.unwrap(arguments.getParcelable("KEY_3"));
        if (specs.size() > 0) {
            //设置恰当显示的高度
            if (specs.size() > 4) {
                ViewGroup.LayoutParams layoutParams = recycler_ll.getLayoutParams();
                //设置recycler_ll的高度
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 275, getResources().getDisplayMetrics());
                layoutParams.height = height;
                recycler_ll.setLayoutParams(layoutParams);

            }
            // When the first spec has no spec_2, spec_3 or spec_4 text, the list stays hidden and
            // no adapter is set, so mPosition stays 0.
            if (TextUtils.isEmpty(specs.get(0).spec_2) && TextUtils.isEmpty(specs.get(0).spec_2) && TextUtils.isEmpty(specs.get(0).spec_3) && TextUtils.isEmpty(specs.get(0).spec_4)) {
                UpdateRecyclerView(false);
            } else {
                UpdateRecyclerView(true);
                // The goods number label is filled from the first spec's goods_id only in this
                // branch.
                textNumber.setText(String.format(mGoodsNumberFormat, specs.get(0).goods_id));
                String siteUrl = arguments.getString("KEY_5", "");
                mMyAdapter = new DialogAdapter(getActivity(), specs, siteUrl);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRecyclerView.setAdapter(mMyAdapter);
                mMyAdapter.setOnItemClickListener(new DialogAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        // Stores the tapped index for the later confirm and summary, marks it as
                        // selected in the adapter, and shows that spec's price.
                        mPosition = postion;
                        mMyAdapter.setSelectorPosition(postion);
                        GoodsSpecs goodsSpecs = specs.get(postion);
                        textViewPrice.setText(String.format(mPriceFormat, goodsSpecs.price));
                    }
                });
            }
        } else {
            UpdateRecyclerView(false);
        }
        view.findViewById(R.id.image_minus).setOnClickListener(this);
        view.findViewById(R.id.image_plus).setOnClickListener(this);
        mEditNumber = view.findViewById(R.id.edit_number);
        // The quantity starts at 1, and the cursor is placed after that single digit.
        mEditNumber.setText(String.valueOf(1));

        mEditNumber.setSelection(1);
        view.findViewById(R.id.txt_confirm).setOnClickListener(this);

        slideToUp(view);

        return view;
    }

    /**
     * GONE, unlike INVISIBLE, lets the hidden list container take no space in the layout.
     */
    private void UpdateRecyclerView(boolean isTrue) {
        if (isTrue) {
            recycler_ll.setVisibility(View.VISIBLE);
        } else {
            recycler_ll.setVisibility(View.GONE);
        }
    }

    public void setBuyCallback(BuyCallback buyCallback) {
        mBuyCallback = buyCallback;
    }

    /**
     * The number passed in is always greater than zero, because onClick checks it before calling.
     */
    public interface BuyCallback {
        void onBuy(GoodsSpecs goodsSpecs, int number, boolean addCart, String itemContent);
    }

    public interface AddSpecificationCallBack {
        void onSpecification(String specification, int goodsNum, boolean isAdd);

    }


    /**
     * slide the view from below itself to the current position
     */
    public static void slideToUp(View view) {
        // Moves the view from one full height of itself below its place up to its resting place,
        // with no horizontal movement. It runs for 400ms, and fill-after keeps the view at its
        // final position.
        TranslateAnimation slide = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);

        slide.setDuration(400);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        view.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });

    }
}
