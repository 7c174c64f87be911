package com.ixrolia.ecmall.activity.common;

/**
 * 首页（带底部标签的主界面）的基类
 */
public abstract class BaseIndexActivity extends BaseActivity {
}
