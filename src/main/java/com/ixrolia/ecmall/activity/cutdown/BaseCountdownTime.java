/*
 * Abstract countdown holding hour, minute and second fields that subclasses render as text.
 */
package com.ixrolia.ecmall.activity.cutdown;

/**
 * 倒计时时间抽象类
 */

abstract public class BaseCountdownTime {

	protected int hour;
	protected int minute;
	protected int second;

	/**
	 * 获取一个String类型的时间文案
	 * @return String类型的时间文案
	 */
	abstract String getTimeText();

}
