/*
 * Shows a content view as a popup placed next to an anchor view and dims the activity behind it
 * while it is up. Builder collects the activity, content view, alpha and outside-touch flag, and
 * createPopupWindow hands them to the private constructor. showAtAnchorView measures the content,
 * works out screen coordinates from the anchor and the two position flags, optionally clamps them
 * to the visible display frame, then shows the window and applies the alpha. dismiss sets the
 * activity back to full opacity. With the default alpha of 1 the activity window is never touched.
 */
package com.cyrenex;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow placed relative to an anchor view by a VerticalPosition and a HorizontalPosition,
 * optionally kept inside the screen, dimming the activity behind it to the builder's alpha.
 */
public class SmartPopupWindow extends PopupWindow {

    /**
     * Owner of the window whose alpha changes; when it is null, or has no window, dimming is
     * skipped.
     */
    private final Activity mActivity;
    /**
     * Copied from the builder by createPopupWindow. A value of 1 or more turns off both the dim on
     * show and the restore on dismiss.
     */
    private float mAlpha = 1f;

    private SmartPopupWindow(Activity activity, View contentView) {
        // Wraps its content and starts focusable; createPopupWindow then sets focus from the
        // outside-touch flag.
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
    }

    public void showAtAnchorView(View anchor, @VerticalPosition int vertPos, @HorizontalPosition int horizPos) {
        // Clamping to the visible display frame is on unless the caller asks otherwise.
        showAtAnchorView(anchor, vertPos, horizPos, true);
    }

    public void showAtAnchorView(View anchor, @VerticalPosition int vertPos, @HorizontalPosition int horizPos, boolean fitInScreen) {
        View content = getContentView();
        // The content has not been laid out yet, so it is measured here to learn its size. Only a
        // width set to MATCH_PARENT is forced to the root view's width; otherwise both sides are
        // unbounded and the content takes its natural size.
        int widthSpec = getWidth() == ViewGroup.LayoutParams.MATCH_PARENT
                ? View.MeasureSpec.makeMeasureSpec(anchor.getRootView().getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        content.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popWidth = content.getMeasuredWidth();
        int popHeight = content.getMeasuredHeight();

        int[] location = new int[2];
        // Screen coordinates of the anchor's top-left corner, the origin for x and y below.
        anchor.getLocationOnScreen(location);
        int anchorX = location[0];
        int anchorY = location[1];
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();

        int x;
        // LEFT and RIGHT place the popup outside the anchor's edge, the ALIGN values line up the
        // matching edges, and any other value centres it. Example with anchorX 100, anchor width
        // 200 and popup width 80: RIGHT gives 300, ALIGN_RIGHT gives 220, and the default gives
        // 100 + 120 / 2 = 160.
        switch (horizPos) {
            case HorizontalPosition.LEFT:
                x = anchorX - popWidth;
                break;
            case HorizontalPosition.RIGHT:
                x = anchorX + anchorWidth;
                break;
            case HorizontalPosition.ALIGN_LEFT:
                x = anchorX;
                break;
            case HorizontalPosition.ALIGN_RIGHT:
                x = anchorX + anchorWidth - popWidth;
                break;
            default:
                x = anchorX + (anchorWidth - popWidth) / 2;
                break;
        }
        int y;
        // Same scheme on the vertical axis, with ABOVE and BELOW outside the anchor. Integer
        // division rounds a negative centred offset toward zero.
        switch (vertPos) {
            case VerticalPosition.ABOVE:
                y = anchorY - popHeight;
                break;
            case VerticalPosition.BELOW:
                y = anchorY + anchorHeight;
                break;
            case VerticalPosition.ALIGN_TOP:
                y = anchorY;
                break;
            case VerticalPosition.ALIGN_BOTTOM:
                y = anchorY + anchorHeight - popHeight;
                break;
            default:
                y = anchorY + (anchorHeight - popHeight) / 2;
                break;
        }
        if (fitInScreen) {
            Rect frame = new Rect();
            // The part of the screen left uncovered by system decoration such as the status bar.
            anchor.getWindowVisibleDisplayFrame(frame);
            // Each coordinate is first capped so the far edge stays inside the frame, then raised
            // to the near edge, so the near edge wins when the popup is larger than the frame.
            // Example with frame 0..1080 and popup width 300: x 900 becomes min(900, 780) = 780,
            // and x -50 becomes 0.
            x = Math.max(frame.left, Math.min(x, frame.right - popWidth));
            y = Math.max(frame.top, Math.min(y, frame.bottom - popHeight));
        }
        // With clipping off, the platform keeps the clamped coordinates exactly. Without fitting,
        // clipping stays on and the platform keeps the window within the screen bounds.
        setClippingEnabled(!fitInScreen);
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        // Dims only once the popup is showing.
        setWindowAlpha(mAlpha);
    }

    @Override
    public void dismiss() {
        // Every dismiss restores the activity to full opacity.
        super.dismiss();
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        // The guard reads mAlpha, not the argument. When no dimming was configured, both the dim
        // and the restore are skipped, so the window's alpha is left as it was.
        if (mAlpha >= 1f || mActivity == null || mActivity.getWindow() == null) {
            return;
        }
        // The window's attributes are edited and then set again, because changing the returned
        // params alone does not update the window.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public static class Builder {
        private final Activity mActivity;
        private final View mContentView;
        private float mAlpha = 1f;
        /**
         * False by default, which makes the popup neither outside-touchable nor focusable.
         */
        private boolean mOutsideTouchDismiss;

        private Builder(Activity activity, View contentView) {
            mActivity = activity;
            mContentView = contentView;
        }

        /**
         * The constructor is private, so every builder starts from an activity and a content view.
         */
        public static Builder build(Activity activity, View contentView) {
            return new Builder(activity, contentView);
        }

        /**
         * Alpha of the activity behind the popup while it shows (1 = no dimming).
         */
        public Builder setAlpha(float alpha) {
            mAlpha = alpha;
            return this;
        }

        public Builder setOutsideTouchDismiss(boolean dismiss) {
            mOutsideTouchDismiss = dismiss;
            return this;
        }

        /**
         * Each call builds a new window from the builder's current settings.
         */
        public SmartPopupWindow createPopupWindow() {
            SmartPopupWindow window = new SmartPopupWindow(mActivity, mContentView);
            window.mAlpha = mAlpha;
            window.setOutsideTouchable(mOutsideTouchDismiss);
            // Focus follows the outside-touch flag and replaces the focusable value passed in the
            // constructor.
            window.setFocusable(mOutsideTouchDismiss);
            // A background is needed for outside touches to reach the popup.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            return window;
        }
    }
}
