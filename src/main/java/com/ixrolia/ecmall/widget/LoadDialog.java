/*
 * A loading dialog managed through static helpers that keep at most one tracked instance in a
 * shared field. The public show overloads all funnel into the private show(context, title,
 * cancelable), which skips finishing activities and skips the call while a dialog is already
 * visible. dismiss clears the shared reference on every path, so the next show builds a fresh
 * dialog. Only show(Context) moves itself onto the main thread. The other overloads and dismiss
 * run on the caller's thread.
 */
package com.ixrolia.ecmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolia.ecmall.R;

public class LoadDialog extends Dialog {

    /**
     * Shared instance set by the private show and reset to null by dismiss. It is the only record
     * of which dialog is on screen.
     */
    private static LoadDialog loadDialog;

    private boolean cancelable;

    private String tipMsg;

    public LoadDialog(Context context, boolean cancelable, String tipMsg) {
        super(context);
        this.cancelable = cancelable;
        this.tipMsg = tipMsg;
        // The theme is set on the dialog's context before the layout is inflated, so the inflated
        // views pick it up.
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.dialog_layout);
        setparams();
        TextView tvLoad = findViewById(R.id.tvLoad);
        // The tip line is shown only for a non-empty message. Otherwise tvLoad keeps whatever
        // visibility the layout gives it.
        if(!TextUtils.isEmpty(tipMsg)){
            tvLoad.setVisibility(View.VISIBLE);
            tvLoad.setText(tipMsg);
        }
    }

    private void setparams() {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        Display display  = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a display 1080 px wide gives a dialog width of (int)(1080 * 0.7) = 756 px.
        p.width = (int)(display.getWidth() * 0.7);    //宽度设为屏幕的0.7


        Window dialogWindow = getWindow();
        dialogWindow.setAttributes(p);
        View decorView = dialogWindow.getDecorView();
        Drawable background = decorView.getBackground();
        // Making the window's decor background fully transparent leaves only the inflated layout
        // visible.
        background.setAlpha(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the dialog is not cancelable, Back is consumed and the tip message is toasted
        // instead of closing the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && !cancelable) {
            Toast.makeText(getContext(), tipMsg, Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called off the main thread, this overload posts the same call to the main looper rather than
     * creating the dialog on the current thread.
     */
    public static void show(final Context context) {
       if( isMainThread()){

           show(context, null, true);
       }
       else {

           new Handler(Looper.getMainLooper()).post(new Runnable() {
               @Override
               public void run() {
                   show(context, null, true);
           }
              });
       }
    }
    public  static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
    public static void show(Context context, String title) {
        show(context, title, true);
    }

    public static void show(Context context, int title) {
        show(context, context.getResources().getString(title), true);
    }

    private static void show(Context context, String title, boolean cancelable) {
        // A finishing activity cannot host a new dialog window, so nothing is created.
        if (context instanceof AppCompatActivity && ((AppCompatActivity) context).isFinishing()) {
            return;
        }

        // Repeated show calls while a dialog is visible are ignored rather than stacking dialogs.
        if (loadDialog != null && loadDialog.isShowing()) {
            return;
        }

        loadDialog = new LoadDialog(context, cancelable, title);
        loadDialog.show();
    }

    public static void dismiss(Context context) {
        try {



        // When the passed activity is finishing, the reference is dropped without calling dismiss
        // on the dialog.
        if (context instanceof AppCompatActivity && ((AppCompatActivity) context).isFinishing()) {
            loadDialog = null;

            return;
        }

        if (loadDialog != null && loadDialog.isShowing()) {
            Context ctx = loadDialog.getContext();
            // The dialog's own context is checked too, since it may differ from the context passed
            // in.
            if (ctx instanceof AppCompatActivity && ((AppCompatActivity) ctx).isFinishing()) {
                loadDialog = null;

                return;
            }
            loadDialog.dismiss();
            loadDialog = null;
        }
        }catch (Exception e)
        {
            // Any exception still clears the reference, so a later show is not blocked by a stale
            // instance.
            e.printStackTrace();
            loadDialog = null;
        }
    }
}
