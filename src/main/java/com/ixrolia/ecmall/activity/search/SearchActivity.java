/*
 * Search screen with a type switch: the user picks goods or store from a popup, types a term and
 * presses the search action. That opens SearchGoodsResultActivity or SearchStoreResultActivity
 * with the trimmed text under KEY_1. mPosition holds the chosen type: onInit sets it from the
 * intent, the popup handlers change it, and the editor listener reads it at search time. The
 * message row opens MessageActivity.
 */
package com.ixrolia.ecmall.activity.search;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;

/**
 * 搜索
 */

public class SearchActivity extends BaseToolbarActivity {

    /**
     * 0 selects goods search, and any other value selects store search.
     */
    private int mPosition = 0;

    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.linear_type)
    LinearLayout mLinearType;
    @BindView(R.id.txt_type)
    TextView mTxtType;

    @Override
    protected void onInit() {
        enableToolbarHomeButton(false);
        String[] types = getResources().getStringArray(R.array.search_type);
        // The starting position comes from the intent's KEY_1 and indexes the search_type array,
        // so it must fall within that array's bounds.
        mPosition = getIntent().getExtras().getInt("KEY_1", 0);
        mTxtType.setText(types[mPosition]);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a search; other actions return false so default
                // handling continues. Blank or whitespace-only input is consumed without opening
                // anything.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    String str = v.getText().toString().trim();
                    if(TextUtils.isEmpty(str)){
                        return true;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_1", str);
                    //商品搜索
                    if(mPosition == 0){
                        startActivity(SearchGoodsResultActivity.class, bundle);
                    }else{
                        //店铺搜索
                        startActivity(SearchStoreResultActivity.class, bundle);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({
            R.id.linear_type,
            R.id.linear_message
    })
    public void click(View view) {
        if(view.getId() == R.id.linear_type){
            //选择搜索类型
            View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_window_type, null);
            PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)));
            contentView.findViewById(R.id.txt_goods).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each option updates both the label and mPosition, then closes the popup.
                    mTxtType.setText(R.string.goods);
                    mPosition = 0;
                    popupWindow.dismiss();
                }
            });
            contentView.findViewById(R.id.txt_store).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTxtType.setText(R.string.store);
                    mPosition = 1;
                    popupWindow.dismiss();
                }
            });
            // The popup is anchored just below the type row.
            popupWindow.showAsDropDown(mLinearType);
        }else if(view.getId() == R.id.linear_message){
            startActivity(MessageActivity.class);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_search;
    }
}
