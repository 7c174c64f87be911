/*
 * A purchase dialog lets the user pick one value per spec group, then shows the image, price and
 * tax for that combination, and opens CommitOrderActivity with the chosen spec_id. setSpecs must
 * run before the dialog is shown: it turns each GoodsSpec into a TeamData row of Des values for
 * ProductAdapter, and it stores the stock list and the images. The adapter reports each pick
 * through ISpecChanged. Once every group is chosen, hasSpec looks the name up in specs, and that
 * sets selecrSpecData and the buy button state. The adapter and the saved label texts stay in
 * fields, so a later show restores the earlier selection.
 */
package com.ixrolia.ecmall.activity.goodsdetail;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.flowlayout.ISpecChanged;
import com.ixrolia.ecmall.model.goods.GoodsImagesModel;
import com.ixrolia.ecmall.model.goods.GoodsSpec;
import com.ixrolia.ecmall.model.goods.GoodsSpecs;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RockyBuyGoodsDialog extends DialogFragment implements View.OnClickListener {

    private TextView tv_buy;
    private ProductAdapter productAdapter;
    /**
     * Row model handed to ProductAdapter. setSpecs clears and refills this same list instead of
     * replacing it, so the list the adapter holds stays current.
     */
    private List<TeamData> spec = new ArrayList<>();
    /**
     * Stock combinations, each with a spec name, price, tax and spec_id. hasSpec compares each
     * getSpec() with the selected name.
     */
    private List<GoodsSpecs> specs = new ArrayList<>();
    private List<GoodsSpec> goodsSpecsList;
    /**
     * Matched stock entry. Null means there is no complete in-stock selection, so onClick refuses
     * to continue and the buy button is disabled.
     */
    private GoodsSpecs selecrSpecData;
    private List<GoodsImagesModel> _images;

    @BindView(R.id.iv_goods)
    AppCompatImageView iv_goods;

    @BindView(R.id.tv_goods_price)
    AppCompatTextView tv_goods_price;

    @BindView(R.id.txt_fee)
    AppCompatTextView tv_txt_fee;

    @BindView(R.id.tv_goods_spec)
    AppCompatTextView tv_goods_spec;

    Unbinder unbinder;
    /**
     * These keep the image URL and the price and tax label texts across dismiss and re-show. An
     * empty select_url makes onViewCreated fall back to the first image.
     */
    private String select_price, select_url, select_txt_fee;

    /**
     * Returns true if any of the three lists is null or empty. onViewCreated reads specs.get(0)
     * and _images.get(0), so callers can check this before showing the dialog.
     */
    public boolean checkDataNull(){
        if (specs == null || specs.size() == 0 || spec == null || spec.size() == 0 || _images == null || _images.size() == 0){
            return true;
        }
        return false;
    }

    /**
     * goodsSpecsList and every v list must be non-null. Example: a spec with k "颜色" and v
     * ["红","蓝"] becomes one TeamData row holding two Des entries. Row i of spec matches index i of
     * goodsSpecsList.
     */
    public void setSpecs(List<GoodsSpecs> specs, List<GoodsSpec> goodsSpecsList, List<GoodsImagesModel> images) {
        this.specs = specs;
        this.goodsSpecsList = goodsSpecsList;
        spec.clear();
        int size = goodsSpecsList.size();
        for (int i = 0; i < size; i++) {
            GoodsSpec goodsSpec = goodsSpecsList.get(i);
            List<String> v = goodsSpec.v;
            List<Des> data_values = new ArrayList<>();
            for (String des:v
                 ) {
                data_values.add(new Des(des));
            }
            TeamData _spec = new TeamData(goodsSpec.k, data_values);
            spec.add(_spec);
        }
        _images = images;

        // If the view is already built, this refreshes the adapter. Otherwise initView passes spec
        // to the adapter when it creates it.
        if (productAdapter != null) productAdapter.notifyDataSetChanged();
    }

    public ProductAdapter getProductAdapter() {
        return productAdapter;
    }

    public static RockyBuyGoodsDialog newInstance(Bundle args) {
        RockyBuyGoodsDialog fragment = new RockyBuyGoodsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar. This has to happen before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_buy_goods, container, false);
        // initView runs before ButterKnife.bind, so the @BindView fields are still null inside
        // initView. The listener it installs reads them only later, when a spec is picked.
        initView(view);
        slideToUp(view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Slides the view from one full height below its place up to its resting position over 400 ms.
     * Fill-after keeps it at the end position. The listener's callbacks do nothing.
     */
    public static void slideToUp(View v) {
        Animation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slide.setDuration(400);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        v.startAnimation(slide);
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


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();

        // Anchors the dialog to the bottom of the screen at full width. The transparent window
        // background lets the layout's own background show.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    private void initView(View v) {
        tv_buy = v.findViewById(R.id.iv_buy);
        tv_buy.setOnClickListener(this);
        RecyclerView product_list = v.findViewById(R.id.rv_spec);
        product_list.setLayoutManager(new LinearLayoutManager(v.getContext()));
        // The adapter is created only once and reused when the view is rebuilt, so the selections
        // it holds carry over between shows.
        if (productAdapter == null) {
            productAdapter = new ProductAdapter(v.getContext(), spec);
        }
        product_list.setAdapter(productAdapter);
        productAdapter.setiSpecChanged(new ISpecChanged() {
            @Override
            public void onSpecChanged(String des, int specPos, String specName, boolean allSelected, int position) {

                // specPos is treated as 1-based here; row 1 maps to goodsSpecsList index 0.
                // Rows with a null c list leave the current image unchanged.
                if (goodsSpecsList.get(specPos-1).c != null){

                    select_url = "https://shop.example/" + goodsSpecsList.get(specPos-1).c.get(position);
                    Glide.with(getActivity()).load(select_url).into(iv_goods);
                }
                // allSelected marks a completed selection. Only then is the combined name matched
                // against stock specs, and a miss clears the selection and disables buying.
                if (allSelected) {

                    boolean hasSpec = hasSpec(specName);
                    if (hasSpec) {
                        tv_goods_spec.setText("已选：" + specName);
                    } else {
                        tv_goods_spec.setText("当前规格无货！");
                        selecrSpecData = null;
                        productAdapter.setNoSpecPos(specPos);
                        tv_buy.setEnabled(false);
                        tv_buy.setBackgroundResource(R.mipmap.denglu_b);
                        tv_buy.setText("立即购买");
                    }
                } else {
                    tv_goods_spec.setText("已选：" + specName);
                }
            }
        });
    }

    /**
     * Checks every stock entry without stopping early. If more than one entry has the same name,
     * the last match sets the labels and selecrSpecData. Example: an entry whose name matches and
     * whose price is 99 shows "价格：￥99" and enables buying.
     */
    private boolean hasSpec(String specName) {
        int size = specs.size();
        boolean hasSpecData = false;
        for (int i = 0; i < size; i++) {
            GoodsSpecs goodsSpecs = specs.get(i);
            if (goodsSpecs.getSpec().equals(specName)) {
                selecrSpecData = goodsSpecs;
                tv_goods_price.setText("价格：￥" + goodsSpecs.price);
                tv_txt_fee.setText("税费：￥" + goodsSpecs.tax_price);
                tv_goods_spec.setText("已选：" + specName);
                tv_buy.setEnabled(true);
                tv_buy.setBackgroundResource(R.mipmap.lijigoumai);
                tv_buy.setText("");
                hasSpecData = true;
            }
        }
        return hasSpecData;
    }

    @Override
    public void onClick(View v) {
        // With no matched entry, this shows a toast and keeps the dialog open. Otherwise it
        // dismisses the dialog first and then starts the order screen with the entry's spec_id.
        if (v.getId() == R.id.iv_buy) {
            if (selecrSpecData == null) {
                Toast.makeText(getActivity(), "请选择完整的规格", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            Intent intent = new Intent(v.getContext(), CommitOrderActivity.class);
            intent.putExtra("spec_id", selecrSpecData.spec_id);
            v.getContext().startActivity(intent);
        }

    }

    /**
     * Converts dp to pixels with the view's display metrics and truncates the result. For example,
     * 10 dp at density 3.0 gives 30.
     */
    public int dp2px(int dp, View v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, v.getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On the first show this uses the first product image. After a spec pick, the image URL of
        // the chosen spec is kept.
        if (TextUtils.isEmpty(select_url)) {
            select_url = "https://shop.example/" + _images.get(0).image_url;
        }
        Glide.with(this).load(select_url).into(iv_goods);
        Log.d("XXXX", select_url);

        // Rebuilds the selection label from the adapter's saved picks, in the order the map's key
        // set gives them. Values are joined with "-" and the trailing one is cut off, so "红" and
        // "XL" give "已选:红-XL". No picks gives an empty label.
        String selecSpec = "";
        if (productAdapter != null) {
            Set<Integer> keys = productAdapter.getSelectSepec().keySet();
            for (Integer posKey : keys
                    ) {
                String spec = productAdapter.getSelectSepec().get(posKey);
                selecSpec += spec + "-";
            }
        }
        tv_goods_spec.setText(TextUtils.isEmpty(selecSpec) ? "" : "已选:" + selecSpec.substring(0, selecSpec.lastIndexOf("-")));

        // Until a dismiss has saved label text, the price and tax come from the first stock entry.
        tv_goods_price.setText(TextUtils.isEmpty(select_price) ? ("价格：￥" + specs.get(0).price) : select_price);

        tv_txt_fee.setText(TextUtils.isEmpty(select_txt_fee) ? ("税费：￥" + specs.get(0).tax_price) : select_txt_fee);

        // The button state follows selecrSpecData, which survives re-shows along with the
        // adapter's selections.
        if (selecrSpecData != null) {
            tv_buy.setEnabled(true);
            tv_buy.setBackgroundResource(R.mipmap.lijigoumai);
            tv_buy.setText("");
        } else {
            tv_buy.setEnabled(false);
            tv_buy.setBackgroundResource(R.mipmap.denglu_b);
            tv_buy.setText("立即购买");
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Saves the visible label text, prefix included, so onViewCreated can show it unchanged
        // next time.
        select_price = tv_goods_price.getText().toString();
        select_txt_fee = tv_txt_fee.getText().toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Glide requests are paused only when this runs on the main thread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            Glide.with(this).pauseRequests();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views that ButterKnife.bind set up in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // After showing, refreshes the rows so they reflect the data last passed to setSpecs.
        if (productAdapter != null) productAdapter.notifyDataSetChanged();
    }
}
