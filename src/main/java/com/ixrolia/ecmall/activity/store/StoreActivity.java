/*
 * Shows a two-column goods grid under a banner pager. When started with a non-empty "KEY_1" store
 * id, it hides that content and shows StoreIndexFragment instead. In list mode, onInit configures
 * the grid and the sort controls and calls request. request rebuilds the query from the current
 * intent's extras and the sort state, and replaces the grid's items with the result. The first
 * response that has banner images also builds the pager and its dot indicators, once. The fields
 * first, order and sort are shared by the sort listeners, request and bannerSelfClick.
 */
package com.ixrolia.ecmall.activity.store;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.ImagePagerAdapter;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.goodsdetail.GoodsDetailActivity;
import com.ixrolia.ecmall.activity.search.RockySearchActivity;
import com.ixrolia.ecmall.model.index.AdModel;
import com.ixrolia.ecmall.model.store.RockyStoreModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.store.StoreService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Const;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.widget.AutoScrollViewPager;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreActivity extends BaseRecyclerActivity {


  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.search)
  AppCompatTextView search;
  @BindView(R.id.rb_price)
  RadioButton rb_price;
  @BindView(R.id.radio_group)
  RadioGroup radioGroup;
  @BindView(R.id.banner_pager)
  AutoScrollViewPager viewPager;

  /**
   * Banner dot indicators in banner order, so buttons.get(i) belongs to banner image i; the list
   * is created only on the list path of onInit.
   */
  private List<RadioButton> buttons;

  private StoreService mStoreService;

  /**
   * Set by the first initBanner call that has images; while it is non-null, later responses leave
   * the pager as it is.
   */
  private ImagePagerAdapter bannerAdapter;

  /**
   * When true, the next price tap sorts descending; choosing new or sales sets it back to true.
   */
  private boolean first = true;

  /**
   * order is sent only when sort is "price". sort keeps the last choice, so request calls without
   * a new choice, such as from bannerSelfClick, reuse it.
   */
  private String order = "asc";
  private String sort = "sales";

  @Override
  protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
    mStoreService = ApiService.createStoreService();
    return super._onCreate(savedInstanceState);
  }

  @Override
  protected int getContentLayout() {
    return R.layout.activity_store;
  }

  @Override
  protected void onInit() {
    String storeId = getIntent().getStringExtra("KEY_1");
    if (!TextUtils.isEmpty(storeId)) {
      // A store's own page: under the heading, that store's home takes the place of the goods list.
      ViewGroup root = findViewById(R.id.ll_root);
      // Child 0 stays visible; every later child of ll_root is hidden before the fragment is
      // added.
      for (int i = 1; i < root.getChildCount(); i++) root.getChildAt(i).setVisibility(View.GONE);
      getSupportFragmentManager().beginTransaction().add(R.id.ll_root, StoreIndexFragment.newFragment(storeId)).commit();
      // Returning here skips the grid, the sort controls and the first request, and leaves buttons
      // null.
      return;
    }
    buttons = new ArrayList<>();

    search.setText(Const.getSearch_keywords());
    GridLayoutManager llm = new GridLayoutManager(this, 2);
    final RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
    builder.bind(RockyStoreModel.GoodsListBean.class, GoodsListHolder.class)
        .layoutManager(llm)
        .enableRefresh(false);
    buildConfig(builder.build());
    setupRefreshLayout();
    setupRecyclerView();

    // The first load uses the initial sort "sales", with no order parameter.
    request(sort);

    // This local group is the sort bar rg_sort; it shadows the radioGroup field, which holds the
    // banner dots.
    RadioGroup radioGroup = findViewById(R.id.rg_sort);
    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
    // The first button is checked before the listener is attached, so this does not fire a second
    // request.
    radioButton.setChecked(true);
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int Id) {
        // Choosing new or sales turns the price arrow gray and sets first back to true; their
        // order value is not sent, because sort is not "price".
        switch (Id) {
          case R.id.rb_new:
            first = true;
            order = "desc";
            sort = "add_time";
            initDrawableRight(R.drawable.price_right_gray);
            request(sort);
            break;
          case R.id.rb_sort:
            first = true;
            order = "desc";
            sort = "sales";
            initDrawableRight(R.drawable.price_right_gray);
            request(sort);
            break;

        }
      }
    });
    // Price taps are handled here rather than in the group listener, so each tap fires even when
    // price is already selected. Taps alternate between desc with the down arrow and asc with the
    // up arrow.
    rb_price.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (first) {
          initDrawableRight(R.drawable.price_right_down);
          order = "desc";
        } else {
          initDrawableRight(R.drawable.price_right_up);
          order = "asc";
        }
        first = !first;
        sort = "price";
        request(sort);
      }
    });
  }

  private void initDrawableRight(int drawable_id) {
    // setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
    // size first; with zero bounds nothing would be drawn.
    Drawable nav_up = getResources().getDrawable(drawable_id);
    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
    rb_price.setCompoundDrawables(null, null, nav_up, null);
  }

  private void request(String sort) {

    Map<String, Object> params = new HashMap<>();
    // goods_id, cate_id and keyword come from the current intent, and each is sent only when
    // non-empty.
    if (!TextUtils.isEmpty(getIntent().getStringExtra("goods_id"))) {
      params.put("goods_id", getIntent().getStringExtra("goods_id"));
    }
    if (!TextUtils.isEmpty(getIntent().getStringExtra("cate_id"))) {
      params.put("cate_id", getIntent().getStringExtra("cate_id"));
    }
    if (!TextUtils.isEmpty(getIntent().getStringExtra("keyword"))) {
      params.put("keyword", getIntent().getStringExtra("keyword"));
    }

    // A single page of up to 1000 goods is fetched, so the grid holds the whole result and has no
    // paging.
    params.put("page", "1");
    params.put("pagenum", "1000");
    params.put("sort", sort);

    if (sort.equals("price")) {
      params.put("order", order);
    }
    Log.d("StoreActivitymap", params.toString());
    mStoreService.rockyStore(params)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .compose(this.<RockyStoreModel>applySchedulers())
        .compose(this.<RockyStoreModel>handleResult())
        .subscribe(new CommonObserver<RockyStoreModel>() {
          @Override
          public void onComplete() {
            // onComplete and onError both dismiss the loading dialog and stop the refresh spinner,
            // with mRefreshLayout null-checked first.
            LoadDialog.dismiss(activity);
            if (mRefreshLayout != null) {
              mRefreshLayout.setRefreshing(false);
            }
          }

          @Override
          public void onNext(RockyStoreModel data) {
            // The whole response is stored on the adapter under "COMMON_MODEL" before the items
            // are replaced.
            mAdapter.putField("COMMON_MODEL", data);
            initBanner(data);
            // The adapter is cleared first, so each sort change or banner click replaces the grid
            // rather than adding to it.
            mAdapter.clear();
            if (data.getGoods_list() != null && data.getGoods_list().size() != 0) {
              mAdapter.addAll(data.getGoods_list());
            } else {
              showShortToast(R.string.no_data);
            }
            // The empty view follows the item count after the update: for example, an empty
            // goods_list shows a toast and then the empty state.
            showEmpty(mAdapter.getItems().size() <= 0);
          }

          @Override
          public void onError(Throwable throwable) {
            Log.d("StoreActivityErr", throwable.toString());
            LoadDialog.dismiss(activity);
            if (mRefreshLayout != null) {
              mRefreshLayout.setRefreshing(false);
            }
            ToastUtils.showShortToast(activity, throwable.getMessage());
          }
        });
  }

  private void initBanner(RockyStoreModel data) {
    final List<AdModel> banner = data.getBanner();
    // no banner images: skip the pager, the index math below needs a non-empty list
    if (bannerAdapter == null && banner != null && !banner.isEmpty()) {
      for (int i = 0; i < banner.size(); i++) {
        //创建底部指示器(小圆点)
        RadioButton indicator = new RadioButton(this);
        indicator.setButtonDrawable(R.drawable.button_circle);
        //设置indicator的宽、高(小圆点的宽高)
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //添加到RadioGroup
        radioGroup.addView(indicator, params);
        //默认显示第一页
        if (i == 0)
          indicator.setChecked(true);
        buttons.add(indicator);
      }
      bannerAdapter = new ImagePagerAdapter(this, banner, mAdapter, data.getSite_url()).setInfiniteLoop(true);

      //viewpager图片滑动监听
      viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          //使底部的小圆点indicator对应当前viewpager所处的页面
          int index = position % banner.size();
          //获得要被选中的小圆点，并设为选中状态
          RadioButton radioButton = buttons.get(index);
          radioButton.setChecked(true);
          radioButton.setClickable(false);
        }
      });
      //设置自动循环间隔
      viewPager.setInterval(3000);
      //开始自动循环
      viewPager.startAutoScroll();
      viewPager.setAdapter(bannerAdapter);
      // Starts at the largest multiple of banner.size() that is not above 1073741823, so position
      // % size is 0 and the first dot matches. With 4 images, 1073741823 % 4 is 3, so the start is
      // 1073741820.
      int currentItem = 1073741823 - 1073741823 % banner.size();
      viewPager.setCurrentItem(currentItem);
    }
  }

  @Override
  public void onItemClick(int position, View view) {
    // After the base handler runs, a goods row opens GoodsDetailActivity with that row's goods_id.
    super.onItemClick(position, view);
    final Object data = mAdapter.getItem(position);
    if (data instanceof RockyStoreModel.GoodsListBean) {
      final Bundle bundle = new Bundle();
      bundle.putString("goods_id", ((RockyStoreModel.GoodsListBean) data).getGoods_id());
      startActivity(GoodsDetailActivity.class, bundle);
    }
  }


  @OnClick(R.id.search)
  public void search() {
    // This screen finishes as the search screen opens, so going back from search does not return
    // here.
    startActivity(RockySearchActivity.class);
    finish();
  }

  @OnClick(R.id.iv_back)
  public void back() {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and @OnClick handlers once super.onCreate has returned.
    ButterKnife.bind(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Auto scroll restarts each time the activity comes back to the front.
    if (viewPager != null)
      viewPager.startAutoScroll();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewPager != null)
      viewPager.stopAutoScroll();
  }

  /**
   * EventBus delivers each BannerSelfClick to this method on the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void bannerSelfClick(ImagePagerAdapter.BannerSelfClick data) {
    // This list shows the banner's goods, as a StoreActivity started with its goods_id would.
    setIntent(new Intent().putExtra("goods_id", data.goods_id));
    request(sort);
  }
}
