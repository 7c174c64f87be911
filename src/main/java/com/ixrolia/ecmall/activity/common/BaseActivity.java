/*
 * Base of the app's screens. Creation runs in a fixed order, and the helpers for starting screens,
 * toasts, the stored user id and the Rx response pipeline are shared with BaseFragment through
 * intent() and ResultTransformers. The EventBus registration made in onCreate lasts until
 * onDestroy.
 */
package com.ixrolia.ecmall.activity.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixrolia.ecmall.activity.login.RockyLoginActivity;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.finishActivity.FinishModel;
import com.ixrolia.ecmall.util.SPUtils;
import com.ixrolia.ecmall.util.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.ButterKnife;
import io.reactivex.ObservableTransformer;

/**
 * 所有页面的基类：getContentLayout() 给出布局，_onCreate() 在布局之前运行（返回 false 时不再创建），
 * 绑定视图后运行 onInit()；带 @Subscribe 方法的子类由这里注册到 EventBus。
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Set in onCreate before any subclass hook runs, so _onCreate can already use it.
     */
    protected Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // When _onCreate returns false, onCreate stops here: no layout, no bound views, no
        // EventBus registration and no onInit.
        if (!_onCreate(savedInstanceState)) {
            return;
        }
        setContentView(getContentLayout());
        // Views are bound after setContentView so their ids exist, and before onInit so it can use
        // the bound fields.
        ButterKnife.bind(this);
        // Registering cannot fail for lack of subscribers, because onFinishModel gives every
        // subclass an @Subscribe method.
        EventBus.getDefault().register(this);
        onInit();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no event reaches a screen being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected abstract int getContentLayout();

    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        return true;
    }

    protected void onInit() {
    }

    public void setStatusBar(boolean isFullScreen) {
    }

    /**
     * Posted when a flow (login, registration, SMS update) ends; the screens of that flow override
     * this to close themselves.
     */
    @Subscribe
    public void onFinishModel(FinishModel model) {
    }

    public void startActivity(Class<?> clazz) {
        // A null bundle starts the screen without extras.
        startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        startActivity(intent(this, clazz, bundle));
    }

    public void startActivity(Class<?> clazz, Bundle bundle, int requestCode) {
        // The result returns through onActivityResult with this requestCode.
        startActivityForResult(intent(this, clazz, bundle), requestCode);
    }

    /** The intent for a screen of this app, carrying the bundle's extras if there is one. */
    static Intent intent(Context context, Class<?> clazz, Bundle bundle) {
        // An explicit intent for clazz. BaseFragment also uses it, passing its host activity as
        // the context.
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void showShortToast(int resId) {
        ToastUtils.showShortToast(this, resId);
    }

    protected String userId() {
        // Reads the "userId" entry that SPUtils keeps for this context.
        return SPUtils.getString(this, "userId");
    }

    protected void enableToolbarHomeButton(boolean enable) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
        }
    }

    protected void login() {
        // Opens the login screen without extras.
        startActivity(RockyLoginActivity.class);
    }

    public <T> ObservableTransformer<ResultModel<T>, ResultModel<T>> applySchedulers() {
        // Compose this before handleResult: the request then runs on the io scheduler and the
        // unwrapped results reach subscribers on the main thread.
        return ResultTransformers.applySchedulers();
    }

    public <T> ObservableTransformer<ResultModel<T>, T> handleResult() {
        // No class is passed, so a success without data completes without emitting an item.
        return ResultTransformers.handleResult(null);
    }

    public <T> ObservableTransformer<ResultModel<T>, T> handleResult(Class<T> clazz) {
        // A success without data emits a new instance of clazz instead.
        return ResultTransformers.handleResult(clazz);
    }
}
