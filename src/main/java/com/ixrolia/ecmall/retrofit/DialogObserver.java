/*
 * Observer base that shows the loading dialog for its context once subscribed and hides it on
 * completion or error; dismiss hides it early.
 */
package com.ixrolia.ecmall.retrofit;

import android.content.Context;

import com.ixrolia.ecmall.widget.LoadDialog;

import io.reactivex.disposables.Disposable;

/**
 * 封装了dialog的显示
 */

public abstract class DialogObserver<T> extends CommonObserver<T> {
    /**
     * Held for the observer's lifetime and used for every show and dismiss call.
     */
    private Context context;

    public DialogObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete() {
        LoadDialog.dismiss(context);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        LoadDialog.show(context);
    }

    @Override
    public void onError(Throwable e) {
        LoadDialog.dismiss(context);
    }

    public void dismiss() {
        LoadDialog.dismiss(context);
    }
}
