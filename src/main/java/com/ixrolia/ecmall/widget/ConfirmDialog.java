/*
 * Builds its whole view in code in onCreate from the four texts given to the constructor: the
 * title goes to the dialog's own title, the message sits above a right-aligned row holding cancel
 * then confirm. The buttons only call the listener and do not dismiss the dialog, so a listener
 * that wants it closed must call dismiss itself.
 */
package com.ixrolia.ecmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog with a title, a message and confirm / cancel buttons, reporting the choice to its
 * ClickListenerInterface.
 */
public class ConfirmDialog extends Dialog {

    private final String mTitle;
    private final String mMessage;
    private final String mConfirmText;
    private final String mCancelText;
    /**
     * May stay null, and a click then does nothing; it is read at click time, so it may be set
     * before or after show.
     */
    private ClickListenerInterface mClickListener;

    public ConfirmDialog(Context context, String title, String message, String confirmText, String cancelText) {
        super(context);
        mTitle = title;
        mMessage = message;
        mConfirmText = confirmText;
        mCancelText = cancelText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(mTitle);
        // 16 dp in pixels: at density 2 this is 32 px on each side.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(getContext());
        message.setText(mMessage);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(getContext());
        cancel.setText(mCancelText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.doCancel();
                }
            }
        });
        Button confirm = new Button(getContext());
        confirm.setText(mConfirmText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.doConfirm();
                }
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        // The button row spans the full width so that Gravity.END can push the buttons to its
        // right edge.
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public void setClicklistener(ClickListenerInterface clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Each tap on a button makes exactly one of these calls.
     */
    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }
}
