/*
 * Shows a full-screen splash layout for two seconds, then opens IndexActivity and closes itself.
 * The timer's Disposable is kept so that onDestroy can cancel the pending navigation.
 */
package com.ixrolia.ecmall.activity.splash;

import android.annotation.SuppressLint;
import android.view.Window;
import android.view.WindowManager;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseActivity;
import com.ixrolia.ecmall.activity.main.index.IndexActivity;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity {

  private Disposable mTimerDisposable;

  @Override
  protected int getContentLayout() {
    // requestWindowFeature only takes effect before the window's content is set, so the no-title
    // and fullscreen settings are applied here, before the returned layout is used.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    return R.layout.activity_splash;
  }

  @Override
  @SuppressLint("CheckResult")
  protected void onInit() {

    mTimerDisposable = Observable.timer(2, TimeUnit.SECONDS)
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(@NonNull Long aLong) throws Exception {

            IndexActivity.startActivity(SplashActivity.this);
            finish();
          }
        });

  }

  @Override
  protected void onDestroy() {
    // Disposing stops the timer when the splash is left early, so IndexActivity is not opened
    // afterwards.
    if (mTimerDisposable != null) {
      mTimerDisposable.dispose();
    }
    super.onDestroy();
  }
}
