/*
 * Shows the signed-in user's favourite goods in a two-column grid with pull-to-refresh, and lets
 * the user remove one. onInit sets up the recycler and sends the first request, which fetches the
 * list through GoodsService. setupData stores the response on the adapter under COMMON_MODEL and
 * appends its goods_list. Removal starts in InterestedGoodsViewHolder, which posts an
 * UninterestedGoodsEvent. uninterestedGoods receives it on the main thread and asks for
 * confirmation, then handingUninterested calls the delete endpoint and drops the row at the
 * event's position.
 */
package com.ixrolia.ecmall.activity.interested;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.goodsdetail.GoodsDetailActivity;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.event.UninterestedGoodsEvent;
import com.ixrolia.ecmall.model.goods.GoodsModel;
import com.ixrolia.ecmall.model.interested.InterestedGoodsResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.goods.GoodsService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.DeleteDialog;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InterestedGoodsActivity extends BaseRecyclerActivity
{
	@BindView(R.id.txt_heading)
	TextView mTxtHeading;

	private GoodsService mGoodsService;

	@Override
	protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
		// Both request and handingUninterested call this service without a null check, so it has
		// to be assigned before either can run.
		mGoodsService = ApiService.createGoodsService();
		return super._onCreate(savedInstanceState);
	}

	@Override
	protected void onInit() {
		mTxtHeading.setText("我 的 收 藏");
		// The message icon in the shared header is hidden on this screen.
		findViewById(R.id.image_message).setVisibility(View.GONE);
		RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
		builder
				.bind(GoodsModel.class, InterestedGoodsViewHolder.class)
				.enableRefresh(true)
				.layoutManager(new GridLayoutManager(this, 2));
		// The config binds GoodsModel rows to InterestedGoodsViewHolder. It is handed over before
		// the refresh layout and list are set up, and the first request is sent only after both.
		buildConfig(builder.build());
		setupRefreshLayout();
		setupRecyclerView();
		request();
	}
	private void request(){
		// The refresh layout is checked for null before use, both here and when the request
		// completes.
		if (mRefreshLayout != null)
		{
			mRefreshLayout.setRefreshing(true);
		}
		Map<String,String> map = new HashMap<>();
		map.put("user_id", userId());
		// The sign is the MD5 of a fixed action name followed by the login token. The list and
		// delete calls use different action names, so the same user gets a different sign for each
		// endpoint.
		map.put("sign", Algorithm.md5("HomeUserfavorite_goods_list" + ValidateLogin.token(activity)));
		// The chain is bound to DESTROY, so no callback reaches this activity after it is
		// destroyed. It is scheduled by applySchedulers and unwrapped by handleResult before the
		// observer sees an InterestedGoodsResponse.
		mGoodsService.interestedGoodsList(map)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.compose(applySchedulers())
				.compose(this.<InterestedGoodsResponse>handleResult())
				.subscribe(new CommonObserver<InterestedGoodsResponse>(){
					@Override
					public void onComplete() {
						super.onComplete();
						if (mRefreshLayout != null)
						{
							mRefreshLayout.setRefreshing(false);
						}
					}

					@Override
					public void onNext(InterestedGoodsResponse response) {
						// A null or empty list makes the empty view visible. setupData is still
						// called so the response is stored on the adapter.
						if(response.goods_list == null || response.goods_list.size() <= 0){
							mEmptyView.setVisibility(View.VISIBLE);
						}
						setupData(response);
					}
					@Override
					public void onError(Throwable e) {
						if (mRefreshLayout != null)
						{
							mRefreshLayout.setRefreshing(false);
						}
						Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		request();
	}

	/**
	 * The whole response is stored as COMMON_MODEL so view holders can read shared fields such as
	 * site_url from it. A null list clears the adapter and shows the empty state. An empty but
	 * non-null list adds nothing.
	 */
	private void setupData(InterestedGoodsResponse response){
		mAdapter.putField("COMMON_MODEL", response);
		if(response.goods_list != null){
			mAdapter.addAll(response.goods_list);
		}else{
			mAdapter.clear();
			showEmpty(true);
		}
	}

	/**
	 * Runs on the main thread because it opens a dialog. The delete request is sent only when the
	 * dialog's confirm listener fires.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void uninterestedGoods(final UninterestedGoodsEvent event){
		DeleteDialog.show(activity, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				handingUninterested(event);
			}
		});
	}

	@Override
	public void onItemClick(int position, View view) {
		// The adapter holds GoodsModel rows here, so the cast matches the binding set in onInit.
		// The detail screen receives the id under the key "goods_id".
		GoodsModel model = (GoodsModel) mAdapter.getItem(position);
		Bundle bundle = new Bundle();
		bundle.putString("goods_id", model.goods_id);
		startActivity(GoodsDetailActivity.class, bundle);
	}

	private void handingUninterested(final UninterestedGoodsEvent event){
		Map<String,String> map = new HashMap<>();
		map.put("user_id", userId());
		// Same signing scheme as the list request, with the delete action name.
		map.put("sign", Algorithm.md5("HomeUserfavorite_goods_del" + ValidateLogin.token(activity)));
		map.put("item_id", event.goodsId);
		mGoodsService.uninterestedGoods(map)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.compose(applySchedulers())
				.compose(this.<String>handleResult(String.class))
				.subscribe(new CommonObserver<String>() {
					@Override
					public void onNext(String s) {
						Snackbar.make(mRefreshLayout, R.string.success_uninterested_goods, Snackbar.LENGTH_SHORT).show();
						// The row is removed by the adapter position captured when the delete icon
						// was tapped. Removing the last row switches to the empty state.
						mAdapter.remove(event.position);
						if (mAdapter.getItemCount() == 0) {
							showEmpty(true);
						}
					}
					@Override
					public void onError(Throwable e) {
						Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_interested;
	}

	/**
	 * One handler serves both header views and branches on the clicked view's id.
	 */
	@OnClick({R.id.linear_message, R.id.image_back})
	public void click(View view) {
		if (view.getId() == R.id.linear_message)
		{
			startActivity(MessageActivity.class);
		} else if (view.getId() == R.id.image_back)
		{
			finish();
		}
	}
}
