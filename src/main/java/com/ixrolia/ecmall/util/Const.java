/*
 * Holds process-wide static state shared between screens: the user-centre model, hot search terms,
 * the current search keyword, limited-offer items, a store and share text. Every value stays null
 * until its setter runs and lives until the process ends, with no synchronization around reads and
 * writes.
 */
package com.ixrolia.ecmall.util;

import com.ixrolia.ecmall.model.index.LimitedModel;
import com.ixrolia.ecmall.model.mine.MineModel;
import com.ixrolia.ecmall.model.store.StoreModel;

import java.util.List;

public class Const {

	/**
	 * Private unlike the others, so it is read only through getStore and written through
	 * setGoodsStore.
	 */
	private static StoreModel store;
	public static MineModel mineModel;
	public static List<String> hot_search;
	public static String search_keywords;
	public static List<LimitedModel.DataBean> limit;
	public static String share_str;

	public static MineModel getMineModle() {
		return mineModel;
	}

	public static void setMineModle(MineModel mineModel) {
		Const.mineModel = mineModel;
	}


	public static List<String> getHot_search() {
		return hot_search;
	}

	public static void setSearch_keywords(String keywords) {
		Const.search_keywords = keywords;
	}

	public static String getSearch_keywords() {
		return search_keywords;
	}

	public static void setHot_search(List<String> search) {
		Const.hot_search = search;
	}

	/**
	 * Stored in the field read back by getLimit.
	 */
	public static void setLimit(List<LimitedModel.DataBean> list) {
		Const.limit = list;
	}

	public static List<LimitedModel.DataBean> getLimit() {
		return limit;
	}

	public static void setGoodsStore(StoreModel storeModel) {
		Const.store = storeModel;
	}

	public static StoreModel getStore() {
		return store;
	}

	public static void setShareTest(String share_info) {
		Const.share_str = share_info;
	}

}
