/*
 * Lets the user type a city name, searches for it on the server and shows the matching cities;
 * tapping one reports it and returns to IndexActivity. onInit sets up a single row type and wires
 * the keyboard search action to handleSearch. The response from handleSearch replaces the list.
 * The selected city is posted as a CityEvent before IndexActivity is started.
 */
package com.ixrolia.ecmall.activity.region;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.main.index.IndexActivity;
import com.ixrolia.ecmall.event.CityEvent;
import com.ixrolia.ecmall.model.region.CityModel;
import com.ixrolia.ecmall.model.region.SearchRegionResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.region.RegionService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SearchCityActivity extends BaseRecyclerActivity {

    RegionService mRegionService;

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    @BindView(R.id.edit_search)
    EditText mEditSearch;

    @Override
    protected void onInit() {
        mTxtHeading.setText("城市选择");

        mRegionService = ApiService.createRegion();

        // Only CityModel rows appear here, so no label holder is bound.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(CityModel.class, CityViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(false)
                .build();
        buildConfig(config);

        setupRefreshLayout();

        setupRecyclerView();

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled here. Other actions return false so the system
                // still handles them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = v.getText().toString().trim();
                    // Blank or whitespace-only input is consumed without sending a request.
                    if (TextUtils.isEmpty(content)) {
                        return true;
                    }

                    handleSearch(content);

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_search_city;
    }

    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        if (object instanceof CityModel) {
            CityEvent event = new CityEvent((CityModel) object);
            EventBus.getDefault().post(event);

            Intent intent = new Intent(activity, IndexActivity.class);
            // If IndexActivity is already in the task, every activity above it, including this
            // one, is finished and IndexActivity comes to the front.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private void handleSearch(String keywords) {
        Map<String, Object> params = new HashMap<>();
        // The trimmed text is sent as the single keyword parameter.
        params.put("keyword", keywords);

        // Each search starts a new request, and that request is disposed when the activity is
        // destroyed.
        mRegionService.searchRegion(params)
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(SearchRegionResponse.class))
                .subscribe(new DialogObserver<SearchRegionResponse>(activity) {
                    @Override
                    public void onNext(SearchRegionResponse response) {
                        List<Object> list = new ArrayList<>();

                        // A missing city_list leaves the list empty, so the screen shows no rows
                        // instead of failing.
                        if (response.city_list != null) {
                            list.addAll(response.city_list);
                        }

                        // addAll replaces the rows, so rows from earlier searches go.
                        mAdapter.addAll(list);
                    }
                });
    }

    @OnClick(R.id.image_back)
    public void click(View view) {
        // Only the back image is wired to this method.
        if (view.getId() == R.id.image_back) {
            finish();
        }
    }
}
