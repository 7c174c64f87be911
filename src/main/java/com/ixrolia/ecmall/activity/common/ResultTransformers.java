package com.ixrolia.ecmall.activity.common;

import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.util.Constant;
import com.ixrolia.ecmall.util.ErrorCode;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The Rx helpers that BaseActivity and BaseFragment share: requests run on the io scheduler and
 * report on the main thread; a response is unwrapped to its data, or fails with the server's
 * message, or the one that ErrorCode gives for its code when the server sent none.
 */
final class ResultTransformers {

    private ResultTransformers() {
    }

    static <T> ObservableTransformer<ResultModel<T>, ResultModel<T>> applySchedulers() {
        return new ObservableTransformer<ResultModel<T>, ResultModel<T>>() {
            @Override
            public ObservableSource<ResultModel<T>> apply(Observable<ResultModel<T>> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * A success without data gives a new instance of clazz (an empty String for String.class), or
     * nothing when clazz is null.
     */
    static <T> ObservableTransformer<ResultModel<T>, T> handleResult(final Class<T> clazz) {
        return new ObservableTransformer<ResultModel<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<ResultModel<T>> upstream) {
                return upstream.flatMap(new Function<ResultModel<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(ResultModel<T> result) throws Exception {
                        if (!Constant.SUCCESS.equals(result.getCode())) {
                            String message = result.getMsg();
                            return Observable.error(new Exception(message != null && !message.isEmpty()
                                    ? message : ErrorCode.getMessageFor(result.getCode())));
                        }
                        if (result.getData() != null) {
                            return Observable.just(result.getData());
                        }
                        return clazz == null ? Observable.<T>empty() : Observable.just(clazz.newInstance());
                    }
                });
            }
        };
    }
}
