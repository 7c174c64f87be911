/*
 * Base of the app's fragments. It binds views when the view is created and unbinds them when the
 * view is destroyed. It registers with EventBus once the view exists and unregisters in onDestroy.
 * It offers the same start, toast, stored-value and Rx helpers as BaseActivity.
 */
package com.ixrolia.ecmall.activity.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.util.SPUtils;
import com.ixrolia.ecmall.util.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;

/**
 * 所有 Fragment 的基类：getContentView() 给出布局，并绑定视图。
 */
public abstract class BaseFragment extends RxFragment {

    protected Activity activity;

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so a host context that is not an Activity throws
        // ClassCastException.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentView(), container, false);
        // The Unbinder is kept for onDestroyView; each new view replaces it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fragments that register themselves in onCreateView are left as they are; the others
        // with @Subscribe methods are registered here.
        if (!EventBus.getDefault().isRegistered(this)) {
            // register throws EventBusException when the class and its superclasses declare no
            // @Subscribe method, and BaseFragment declares none itself.
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException noSubscriberMethods) {
                // nothing to deliver to this fragment
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null-checked in case no view was made. Clearing it stops a second
        // onDestroyView from unbinding again, which the bindings reject with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        // A registered fragment keeps receiving events between onDestroyView and onDestroy, a
        // window in which its bound views are null.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected abstract int getContentView();

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        // getActivity() is null once the fragment is detached.
        startActivity(BaseActivity.intent(getActivity(), clazz, bundle));
    }

    public void showShortToast(int resId) {
        // Uses the activity stored in onAttach.
        ToastUtils.showShortToast(activity, resId);
    }

    protected String userId() {
        return SPUtils.getString(activity, "userId");
    }

    /**
     * Reads the "token" entry that SPUtils keeps.
     */
    protected String userToken() {
        return SPUtils.getString(activity, "token");
    }

    public <T> ObservableTransformer<ResultModel<T>, ResultModel<T>> applySchedulers() {
        return ResultTransformers.applySchedulers();
    }

    public <T> ObservableTransformer<ResultModel<T>, T> handleResult() {
        return ResultTransformers.handleResult(null);
    }

    public <T> ObservableTransformer<ResultModel<T>, T> handleResult(Class<T> clazz) {
        return ResultTransformers.handleResult(clazz);
    }
}
