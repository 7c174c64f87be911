/*
 * Drives the home screen list: a two-column grid whose rows are ads, section titles, goods, stores
 * and life ads, each row class mapped to its own view holder. The header bar over the list starts
 * transparent and turns white once the list has scrolled far enough. Scroll events reach the
 * header through a main-thread Handler, and the mSticky flag makes each colour switch happen once.
 * A type chooser popup sets the tag on mTxtType, and that tag decides whether a keyboard search
 * opens goods or store results. EventBus registration spans onCreate to onDestroy, so city and
 * button events are handled on the main thread for the whole life of the fragment.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.goods.GoodsInfoActivity;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.activity.nearby.NearbyActivity;
import com.ixrolia.ecmall.activity.promotion.PromotionActivity;
import com.ixrolia.ecmall.activity.search.SearchGoodsResultActivity;
import com.ixrolia.ecmall.activity.search.SearchStoreResultActivity;
import com.ixrolia.ecmall.activity.store.StoreActivity;
import com.ixrolia.ecmall.activity.store.StoreCategoryActivity;
import com.ixrolia.ecmall.event.CityEvent;
import com.ixrolia.ecmall.event.IndexEvent;
import com.ixrolia.ecmall.model.goods.GoodsModel;
import com.ixrolia.ecmall.model.index.AdModel;
import com.ixrolia.ecmall.model.index.AdSetModel;
import com.ixrolia.ecmall.model.store.StoreModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.index.IndexService;
import com.ixrolia.ecmall.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class IndexFragment extends BaseRecyclerFragment {

    @BindView(R.id.linear_type)
    LinearLayout mLinearType;

    @BindView(R.id.txt_type)
    TextView mTxtType;

    @BindView(R.id.linear_heading)
    LinearLayout mLinearHeading;

    @BindView(R.id.image_message)
    ImageView mImageMessage;

    @BindView(R.id.txt_message)
    TextView mTxtMessage;

    @BindView(R.id.edit_search)
    EditText mEditSearch;

    private IndexService mIndexService;

    private int mTotalScroll = 0;                // 总滑动距离
    private int mGroupHeight;                    // 导航Group的高度
    private int mHeadingHeight;                  // 顶部Toolbar的高度
    private boolean mSticky = false;             // 固定状态
    /**
     * Created in onCreate on the main thread, so the messages it receives run on that thread's
     * looper, where the header views may be changed.
     */
    private UIHandler mUIHandler = null;             // 更新UI
    private static final int UPDATE_TOP_WHITE = 1;    // 变白色
    private static final int UPDATE_TOP_BLACK = 2;    // 变透明色
    private int mWhite;                         // 白色
    private int mTransparent;                   // 透明色

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mIndexService = ApiService.createIndexService();
        // Dimensions come back in pixels, so the scroll threshold in onScrolled is compared
        // against pixel values too.
        mGroupHeight = (int) getResources().getDimension(R.dimen.layout_height_150dp);
        mHeadingHeight = (int) getResources().getDimension(R.dimen.layout_height_50dp);

        mWhite = ContextCompat.getColor(activity, R.color.white);
        mTransparent = ContextCompat.getColor(activity, R.color.transparent);

        // The null check keeps the existing handler if onCreate runs again on the same instance.
        if (mUIHandler == null) {
            mUIHandler = new UIHandler();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Titles (String) and AdSetModel rows take both spans, so they run full width; goods,
        // stores and life ads take one span each, which puts two of them per row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object object = mAdapter.getItem(position);
                if (object instanceof String) {
                    return gridLayoutManager.getSpanCount();
                }
                if (object instanceof AdSetModel) {
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });

        // The adapter picks a row's holder from the class of its item, so every item class placed
        // in the list needs a binding here.
        RecyclerConfig config = new RecyclerConfig
                .Builder()
                .bind(AdSetModel.class, AdViewHolder.class)
                .bind(String.class, TextViewHolder.class)
                .bind(GoodsModel.class, GoodsViewHolder.class)
                .bind(StoreModel.class, StoreViewHolder.class)
                .bind(AdModel.class, LifeViewHolder.class)
                .layoutManager(gridLayoutManager)
                .enableRefresh(true)
                .build();
        buildConfig(config);

        setupRefreshLayout();
        setupRecyclerView();

        // 监听滑动
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // mTotalScroll sums every dy since the listener was added, so it stands for the
                // list's offset from the top.
                mTotalScroll += dy;              // 累加y值
                // The header turns white once the group's bottom would slide under the header.
                // With 150dp = 300px and 50dp = 100px, a scroll of 210 gives 300 - 210 = 90 < 100,
                // so white; a scroll of 190 gives 110, so transparent.
                if (mGroupHeight - mTotalScroll < mHeadingHeight) {
                    // A message goes out on every scroll callback; updateTopWhite and
                    // updateTopTransparent use mSticky to ignore repeats.
                    if (mUIHandler != null) {
                        mUIHandler.sendEmptyMessage(UPDATE_TOP_WHITE);
                    }
                } else {
                    if (mUIHandler != null) {
                        mUIHandler.sendEmptyMessage(UPDATE_TOP_BLACK);
                    }
                }
            }
        });

        // The first load starts only after the list and the refresh layout are set up.
        queryIndex();

        // 监听软键盘
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = view.getText().toString().trim();
                    // A blank or all-space keyword consumes the action without opening any screen.
                    if (TextUtils.isEmpty(keyword)) {
                        return true;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_1", keyword);

                    // Only the type popup sets this tag. A value of 1 means store search; 0, or
                    // null when the popup was never used, means goods search.
                    Integer type = (Integer) mTxtType.getTag();
                    type = (type == null) ? 0 : type;
                    if (type == 0) {
                        startActivity(SearchGoodsResultActivity.class, bundle);
                    } else {
                        startActivity(SearchStoreResultActivity.class, bundle);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        // Store and goods rows open their detail screens with the id under the shared extra key
        // KEY_1. Rows of other classes, such as titles and ad sets, do nothing on click.
        if (object instanceof StoreModel) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_1", ((StoreModel) object).store_id);
            startActivity(StoreActivity.class, bundle);
        } else if (object instanceof GoodsModel) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_1", ((GoodsModel) object).goods_id);
            startActivity(GoodsInfoActivity.class, bundle);
        } else if (object instanceof AdModel) {

            Bundle bundle = new Bundle();
            // A life ad with no goods id, or with "0", opens StoreActivity without a store id, which
            // shows the goods list.
            if (TextUtils.isEmpty(((AdModel) object).goods_id) || "0".equals(((AdModel) object).goods_id)) {
            startActivity(StoreActivity.class, bundle);
            } else {
                bundle.putString("KEY_1", ((AdModel) object).goods_id);
                startActivity(GoodsInfoActivity.class, bundle);
            }
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the same data as the first load.
        queryIndex();
    }

    @Override
    public void onDestroy() {
        // This pairs with the register in onCreate; without it EventBus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // ----------------------------------------------------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityEvent(CityEvent event) {
        // The chosen city is shown and stored in SPUtils under city_id and city_name, and then the
        // index is reloaded.
        mTxtType.setText(event.model.city_name);
        SPUtils.putString(activity, "city_id", event.model.city_id);
        SPUtils.putString(activity, "city_name", event.model.city_name);
        queryIndex();
    }

    @OnClick({R.id.linear_type, R.id.linear_message})
    void onClick(View view) {
        if (view.getId() == R.id.linear_type) {
            // The popup is built afresh on each tap, so its listeners close over the popup
            // instance they must dismiss.
            View markView = LayoutInflater.from(activity).inflate(R.layout.popup_window_type, null);
            // Both sizes wrap the content; focusable true lets a back press or an outside touch
            // close it.
            final PopupWindow popupWindow = new PopupWindow(markView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            // A background is set so that outside touches reach the popup; on older platform
            // versions a PopupWindow without a background is not dismissed by them.
            popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)));

            markView.findViewById(R.id.txt_goods).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mTxtType.setText(R.string.goods);
                    // The values 0 and 1 are the ones the search listener reads to choose goods or
                    // store results; the hint changes to match the choice.
                    mTxtType.setTag(0);
                    mEditSearch.setHint(R.string.search_goods);
                    popupWindow.dismiss();
                }
            });

            markView.findViewById(R.id.txt_store).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mTxtType.setText(R.string.store);
                    mTxtType.setTag(1);
                    mEditSearch.setHint(R.string.search_store);
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAsDropDown(mLinearType);
        } else if (view.getId() == R.id.linear_message) {
            startActivity(MessageActivity.class);
        }
    }

    // ----------------------------------------------------------------------------------------------------
    private void queryIndex() {
        // The null check lets queryIndex run even when the refresh layout is not set, since a
        // cityEvent can arrive at any time while the fragment is registered.
        if (mRefreshLayout != null)
            mRefreshLayout.setRefreshing(true);

        Map<String, String> data = new HashMap<>();
        data.put("page", "1");
        data.put("pagenum", "5");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleButton(IndexEvent event) {
        // Positions 0 to 3 open NearbyActivity, StoreCategoryActivity, PromotionActivity, or
        // switch the host to its tab 3; any other position is ignored. The last case needs the
        // host activity to be an IndexActivity.
        if (event.position == 0){
            startActivity(NearbyActivity.class);
        }else if (event.position == 1){
            StoreCategoryActivity.startActivity(activity);
        }else if (event.position == 2){
            PromotionActivity.startActivity(activity);
        }else if (event.position == 3){
            ((IndexActivity) activity).selectedTab(3);
        }
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    protected int getContentView() {
        return R.layout.fragment_index;
    }

    // ----------------------------------------------------------------------------------------------------
    class UIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_TOP_WHITE:
                    updateTopWhite();
                    break;
                case UPDATE_TOP_BLACK:
                    updateTopTransparent();
                    break;
            }
        }
    }

    private void updateTopWhite() {
        // Applies the white style only when coming from transparent; further white messages leave
        // it as it is.
        if (!mSticky) {
            mSticky = true;

            mLinearHeading.setBackgroundColor(mWhite);
            int selectColor = ContextCompat.getColor(activity, R.color.colorText);
            mTxtType.setTextColor(selectColor);
            mEditSearch.setBackgroundResource(R.drawable.bg_search_corner_gray_2dp);
            mEditSearch.setHintTextColor(ContextCompat.getColor(activity, R.color.colorTextBlack));
            mImageMessage.setImageResource(R.drawable.ic_message_gray);
            mTxtMessage.setTextColor(selectColor);
        }
    }

    private void updateTopTransparent() {
        // Mirrors updateTopWhite: it repaints only when sticky.
        if (mSticky) {
            mSticky = false;

            mLinearHeading.setBackgroundColor(mTransparent);
            int selectColor = ContextCompat.getColor(activity, R.color.white);
            mTxtType.setTextColor(selectColor);
            mEditSearch.setBackgroundResource(R.drawable.bg_search_corner_2dp);
            mEditSearch.setHintTextColor(ContextCompat.getColor(activity, R.color.colorTextGray));
            mImageMessage.setImageResource(R.drawable.ic_message_white);
            mTxtMessage.setTextColor(selectColor);
        }
    }

}
