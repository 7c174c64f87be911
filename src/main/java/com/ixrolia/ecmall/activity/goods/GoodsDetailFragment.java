/*
 * Requests one goods item's info from the goods service when the view is created and shows its
 * description as HTML in a web view. The request carries the goods id and, when a user id is
 * stored, that id and a sign. Delivery stops once the view is destroyed.
 */
package com.ixrolia.ecmall.activity.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseFragment;
import com.ixrolia.ecmall.model.goods.GoodsInfoResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * "Detail" tab of a goods page: the goods description (HTML from the goods info route) in a web
 * view, its relative images resolved against site_url.
 */
public class GoodsDetailFragment extends BaseFragment {

    @BindView(R.id.web_content)
    WebView webView;

    /**
     * The goods id travels in the arguments under "KEY_1".
     */
    public static GoodsDetailFragment newFragment(String goodsId) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle args = new Bundle();
        // The id travels in the arguments so it survives the system recreating the fragment.
        args.putString("KEY_1", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super comes first so BaseFragment handles EventBus registration; the views were already
        // bound in onCreateView.
        super.onViewCreated(view, savedInstanceState);
        Map<String, String> params = new HashMap<>();
        // getArguments() is null for a fragment not made by newFragment, and the call would then
        // throw.
        params.put("id", getArguments().getString("KEY_1"));
        String userId = userId();
        // Without a stored user id only the goods id is sent. With one, user_id and a sign are
        // added; the sign is Algorithm.md5 of the fixed route string followed by the token.
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
            params.put("sign", Algorithm.md5("HomeGoodsinfo" + ValidateLogin.token(activity)));
        }
        // bindUntilEvent comes first so the request is disposed at DESTROY_VIEW and onNext never
        // meets a null webView. handleResult() without a class means a success with no data
        // completes without onNext, leaving the web view blank.
        ApiService.createGoodsService().goodsInfo(params)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(this.<GoodsInfoResponse>applySchedulers())
                .compose(this.<GoodsInfoResponse>handleResult())
                .subscribe(new CommonObserver<GoodsInfoResponse>() {
                    @Override
                    public void onNext(GoodsInfoResponse response) {
                        // A missing goods object or an empty description shows an empty page.
                        String description = response.goods == null ? null : response.goods.description;
                        // site_url is the base URL so relative image paths in the description
                        // resolve; no history URL is given.
                        webView.loadDataWithBaseURL(response.site_url,
                                TextUtils.isEmpty(description) ? "" : description,
                                "text/html", "UTF-8", null);
                    }
                });
    }
}
