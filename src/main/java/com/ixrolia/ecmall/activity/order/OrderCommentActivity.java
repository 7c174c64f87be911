/*
 * Shows one review form per ordered item and sends the ratings and text to the server. onInit
 * fetches the order detail with a signed request, keeps the goods list, and inflates one form row
 * per goods entry into a vertical container. The submit click then walks the container's rows by
 * index and pairs row i with list entry i, so rows and list must stay in the same order and count.
 * A successful submit posts an order-update event and closes the screen.
 */
package com.ixrolia.ecmall.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.event.UpdateOrderEvent;
import com.ixrolia.ecmall.model.order.OrderDetailModel;
import com.ixrolia.ecmall.model.order.OrderDetailResponse;
import com.ixrolia.ecmall.model.order.OrderGoodsModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.order.OrderService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderCommentActivity extends BaseToolbarActivity {

  @BindView(R.id.txt_heading)
  TextView mTxtHeading;
  @BindView(R.id.linear_comment)
  LinearLayout mLinearComment;

  /**
   * Order API client, used for both the detail fetch and the review submit.
   */
  private OrderService mOrderService;
  /**
   * Starts as the id from the launching intent, but each inflated item overwrites it with that
   * item's order_id, and the final value is the one the submit sends.
   */
  private String orderId;
  /**
   * Goods list from the detail response; click reads it by row index, so it must hold at least as
   * many entries as there are rows.
   */
  private List<OrderGoodsModel> list;
  private LayoutInflater layoutInflater;
  /**
   * Set from the response's site_url; inflaterCommentItem declares its own local url, which
   * shadows this field there.
   */
  private String url;

  @Override
  protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
    mOrderService = ApiService.createOrderService();
    return super._onCreate(savedInstanceState);
  }

  @Override
  protected void onInit() {
    super.onInit();
    mTxtHeading.setText("商 品 评 论");
    // getExtras() must be non-null; if the activity is launched without extras, this line throws a
    // NullPointerException.
    orderId = getIntent().getExtras().getString("KEY_1");
    layoutInflater = LayoutInflater.from(activity);
    Map<String,Object> map = new HashMap<String,Object>();
    map.put("user_id", userId());
    // The sign is an MD5 of a fixed action string joined with the stored login token, so it
    // changes whenever the token changes.
    map.put("sign", Algorithm.md5("HomeBuyerorderview" + ValidateLogin.token(activity)));
    map.put("order_id",orderId);
    // Binding to the DESTROY event disposes the subscription when the activity is destroyed, so a
    // late response never touches the views.
    mOrderService.orderDetail(map)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .compose(applySchedulers())
        .compose(handleResult())
        .subscribe(new DialogObserver<OrderDetailResponse>(activity) {
          @Override
          public void onNext(OrderDetailResponse orderDetailResponse) {
            OrderDetailModel orderDetail = orderDetailResponse.order_detail;
            url = orderDetailResponse.site_url;
            // A missing detail or goods list leaves the container empty, and a submit then sends
            // only user_id, sign and order_id.
            if (orderDetail != null) {
              if ((list = orderDetail.goods_list) != null) {
                for (OrderGoodsModel goodsModel : list) {
                  inflaterCommentItem(goodsModel);
                }
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            Snackbar.make(mTxtHeading,e.getMessage(), Snackbar.LENGTH_SHORT).show();
          }
        });
  }

  @Override
  protected int getContentLayout() {
    return R.layout.activity_order_comment;
  }

  private void inflaterCommentItem(OrderGoodsModel goodsModel) {
    orderId = goodsModel.order_id;
    // Inflating with attachToRoot false takes the layout params from the container, and the row is
    // added explicitly below; the order of these adds is the row order that click relies on.
    View view = layoutInflater.inflate(R.layout.order_comment_item, mLinearComment, false);
    ImageView imageGoods = view.findViewById(R.id.image_goods);
    String url="https://www.store.example/";
    // The relative goods_image path is appended directly to the fixed base address.
    Glide.with(activity).load(url+goodsModel.goods_image).into(imageGoods);
    mLinearComment.addView(view);
  }

  @OnClick(R.id.txt_submit)
  public void click(View view){
    // The loop runs over the rows actually shown, not over list, so an empty container submits no
    // evaluations.
    int childCount = mLinearComment.getChildCount();
    Map<String,String> map = new HashMap<String ,String>();
    map.put("user_id", userId());
    map.put("sign", Algorithm.md5("HomeBuyerorderevaluate" + ValidateLogin.token(activity)));
    for (int i=0;i<childCount;i++){
      OrderGoodsModel orderGoodsModel = list.get(i);
      View childAt = mLinearComment.getChildAt(i);
      RatingBar ratingBarScore = childAt.findViewById(R.id.rating_bar_score);
      // Casting the float rating truncates toward zero, so 3.5 stars is sent as "3"; the other
      // three bars work the same way.
      int score = (int) ratingBarScore.getRating();
      // Each key is a nested form name per goods record, e.g. rec_id 12 yields
      // evaluations[12][evaluation]. Two rows with the same rec_id would overwrite each other in
      // the map.
      map.put("evaluations["+orderGoodsModel.rec_id+"][evaluation]",String.valueOf(score));
      RatingBar ratingBarMatch = childAt.findViewById(R.id.rating_bar_match);
      int match = (int) ratingBarMatch.getRating();
      map.put("evaluations["+orderGoodsModel.rec_id+"][evaluation_desc]",String.valueOf(match));
      RatingBar ratingBarService = childAt.findViewById(R.id.rating_bar_service);
      int service =  (int) ratingBarService.getRating();
      map.put("evaluations["+orderGoodsModel.rec_id+"][evaluation_service]",String.valueOf(service));
      RatingBar ratingBarSpeed = childAt.findViewById(R.id.rating_bar_speed);
      int speed = (int) ratingBarSpeed.getRating();
      map.put("evaluations["+orderGoodsModel.rec_id+"][evaluation_speed]",String.valueOf(speed));

      EditText editText = childAt.findViewById(R.id.edit_comment);
      String comment = editText.getText().toString();
      map.put("evaluations["+orderGoodsModel.rec_id+"][comment]",comment);
    }
    // This is added after the loop, so it carries the order_id of the last inflated item when any
    // rows were shown.
    map.put("order_id",orderId);
    // The logged copy leaves out the sign entry, while the map sent to the server keeps it.
    Map<String,String> logged = new HashMap<String,String>(map);
    logged.remove("sign");
    Log.d("OrderCommentActivityccc",logged.toString());
    // The subscription is disposed on destroy, and handleResult(String.class) types the success
    // value as a String.
    mOrderService.comment(map)
        .compose(applySchedulers())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .compose(handleResult(String.class))
        .subscribe(new DialogObserver<String>(activity){
          @Override
          public void onNext(String s) {
            Snackbar.make(mTxtHeading,"评论成功", Snackbar.LENGTH_SHORT).show();
            // Notifies any EventBus subscriber registered for UpdateOrderEvent before this screen
            // closes.
            EventBus.getDefault().post(new UpdateOrderEvent());
            finish();
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            Snackbar.make(mTxtHeading,e.getMessage(), Snackbar.LENGTH_SHORT).show();
          }

          @Override
          public void onComplete() {
            super.onComplete();
            finish();
          }
        });
  }

}
