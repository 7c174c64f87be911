/*
 * Binds the web content activity's title text, web view and back button to views found in its
 * layout, and sends debounced back-button clicks to onViewClicked. unbind clears those fields and
 * the click listener so the activity stops holding view references. A second unbind throws.
 */
package com.ixrolia.ecmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class WebContentActivity_ViewBinding implements Unbinder {
  private WebContentActivity target;

  /**
   * The back-button view is kept so unbind can detach its click listener.
   */
  private View view2131296454;

  @UiThread
  public WebContentActivity_ViewBinding(WebContentActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebContentActivity_ViewBinding(final WebContentActivity target, View source) {
    this.target = target;

    View view;
    target.baseTopContent = Utils.findRequiredViewAsType(source, R.id.base_top_content, "field 'baseTopContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebContentActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTopContent = null;
    target.webView = null;

    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
