/*
 * Connects a MyWishListViewHolder's fields to the card's views and routes taps on the delete icon
 * and the wish area to the holder's click method, undoing both in unbind. The two clickable views
 * are looked up once and then cast to their field types, and are also kept in private fields so
 * unbind can detach their listeners. Every lookup is required, so a card layout missing any of
 * these ids fails when the holder is created. unbind may run only once: it nulls the holder's
 * fields, then removes the listeners.
 */
package com.ixrolia.ecmall.activity.wish_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class MyWishListViewHolder_ViewBinding implements Unbinder {
  private MyWishListViewHolder target;

  private View txtDelete;

  private View rlWish;

  @UiThread
  public MyWishListViewHolder_ViewBinding(final MyWishListViewHolder target, View source) {
    this.target = target;

    target.tvGoodsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'tvGoodsBrand'", AppCompatTextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", AppCompatImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", AppCompatTextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
    View view;
    // A single lookup serves both the field and the click handler, so the view is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.txt_delete, "field 'txt_delete' and method 'click'");
    // The cast fails at construction if the view with this id is not an ImageView.
    target.txt_delete = Utils.castView(view, R.id.txt_delete, "field 'txt_delete'", ImageView.class);
    // Kept here as a plain View so unbind can remove the listener after the holder's field is
    // cleared.
    txtDelete = view;
    // The debouncing listener drops a tap that arrives too soon after the last, so one quick
    // double tap posts a single delete event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Looked up after the delete binding, but lookups are independent, so order here does not
    // matter.
    target.tvWishPrice = Utils.findRequiredViewAsType(source, R.id.tv_wish_price, "field 'tvWishPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wish, "field 'rlWish' and method 'click'");
    target.rlWish = Utils.castView(view, R.id.rl_wish, "field 'rlWish'", RelativeLayout.class);
    rlWish = view;
    // The wish area shares the same click method; the holder tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The checkbox is bound as a field only; its listener is set in the holder's constructor,
    // which runs after this binding.
    target.cb_wenhao = Utils.findRequiredViewAsType(source, R.id.cb_wenhao, "field 'cb_wenhao'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWishListViewHolder target = this.target;
    // A second unbind throws, because the first call has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsBrand = null;
    target.ivGoods = null;
    target.tvGoodsPrice = null;
    target.tvGoodsName = null;
    target.txt_delete = null;
    target.tvWishPrice = null;
    target.rlWish = null;
    target.cb_wenhao = null;

    // Removes the listeners that call into the holder, then drops the stored views.
    txtDelete.setOnClickListener(null);
    txtDelete = null;
    rlWish.setOnClickListener(null);
    rlWish = null;
  }
}
