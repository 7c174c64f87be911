/*
 * Category screen with a search box whose target, goods or stores, is picked from a popup under
 * the type selector. The category list itself comes from CategoryFragment. This class supplies it
 * with the layout, the category request and an item click handler that opens goods for the tapped
 * category. The chosen search type is held only as an Integer tag on mTxtType. The popup writes
 * that tag, and the keyboard search action reads it to decide which result screen receives the
 * typed keyword.
 */
package com.ixrolia.ecmall.activity.main.classify;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.CategoryFragment;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.activity.search.SearchCategoryGoodsResultActivity;
import com.ixrolia.ecmall.activity.search.SearchGoodsResultActivity;
import com.ixrolia.ecmall.activity.search.SearchStoreResultActivity;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.category.CategoryModel;
import com.ixrolia.ecmall.model.category.CategoryResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.goods.GoodsService;

import io.reactivex.Observable;

public class ClassifyFragment extends CategoryFragment {

    @BindView(R.id.linear_type)
    LinearLayout mLinearType;
    @BindView(R.id.txt_type)
    TextView mTxtType;
    @BindView(R.id.edit_search)
    EditText mEditSearch;

    /**
     * Created in onCreate, so anything that calls createObservable must run after onCreate.
     */
    private GoodsService goodsService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsService = ApiService.createGoodsService();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the keyboard's search action is handled here. Returning false for any other action
        // leaves it to default handling.
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, so a keyword of only spaces counts as empty. That case
                    // is consumed by returning true, but no screen is opened.
                    String keyword = v.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        return true;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_1", keyword);
                    // Tag 0 searches goods, anything else searches stores
                    Integer type = (Integer) mTxtType.getTag();
                    // A tag that was never set reads as null and falls back to 0. Until the popup
                    // is used, searches therefore go to the goods results screen.
                    switch (type != null ? type : 0) {
                        case 0:
                            startActivity(SearchGoodsResultActivity.class, bundle);
                            break;
                        default:
                            startActivity(SearchStoreResultActivity.class, bundle);
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_category;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Only CategoryModel items open a screen; any other item type is ignored. For a category,
        // its id goes under KEY_2 and its value under KEY_3.
        Object item = mAdapter.getItem(position);
        if (item instanceof CategoryModel) {
            CategoryModel model = (CategoryModel) item;
            Bundle bundle = new Bundle();
            bundle.putString("KEY_2", model.id);
            bundle.putString("KEY_3", model.value);
            startActivity(SearchCategoryGoodsResultActivity.class, bundle);
        }
    }

    @Override
    protected Observable<ResultModel<CategoryResponse>> createObservable() {
        return goodsService.category();
    }

    @OnClick({R.id.linear_type, R.id.linear_message})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_type:
                // A new popup is built on each tap. Passing true makes it focusable.
                // Outside-touchable plus a background drawable lets a touch outside the popup
                // dismiss it.
                View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_window_type, null);
                final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)));
                inflate.findViewById(R.id.txt_goods).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing goods updates the label, the hint and the tag the search action
                        // reads, so all three change together before the popup closes.
                        mTxtType.setText(R.string.goods);
                        mTxtType.setTag(0);
                        mEditSearch.setHint(R.string.search_goods);
                        popupWindow.dismiss();
                    }
                });
                inflate.findViewById(R.id.txt_store).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTxtType.setText(R.string.store);
                        // Tag 1 selects stores. The search action sends any non-zero tag to the
                        // store results screen.
                        mTxtType.setTag(1);
                        mEditSearch.setHint(R.string.search_store);
                        popupWindow.dismiss();
                    }
                });
                // The popup is anchored just below the type selector.
                popupWindow.showAsDropDown(mLinearType);
                break;
            case R.id.linear_message:
                // The message screen opens with no extras.
                startActivity(MessageActivity.class);
                break;
        }
    }
}
