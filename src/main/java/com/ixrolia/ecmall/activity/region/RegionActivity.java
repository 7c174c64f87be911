/*
 * Shows a city list grouped under labels, lets the user jump between groups with a side bar, and
 * reports a tapped city. onInit sets up the recycler with two row types, then fetches the regions
 * and flattens them into one list of labels and cities. It records where each label sits in map,
 * and onMoveUp reads map to scroll. Tapping a city posts a CityEvent on the default EventBus and
 * closes the screen.
 */
package com.ixrolia.ecmall.activity.region;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.event.CityEvent;
import com.ixrolia.ecmall.model.region.CityModel;
import com.ixrolia.ecmall.model.region.RegionResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.region.RegionService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.ixrolia.ecmall.widget.SideBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RegionActivity extends BaseRecyclerActivity implements SideBar.OnSelectListener {

    private RegionService mRegionService;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Maps each label string to its position in the adapter list; it is filled only when the
     * region response arrives.
     */
    private Map<String, Integer> map = new HashMap<>();

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    @BindView(R.id.side_bar)
    SideBar mSideBar;

    @Override
    protected void onInit() {
        mTxtHeading.setText("城市选择");

        mRegionService = ApiService.createRegion();

        // Kept in a field so onMoveUp can scroll to a label with an offset.
        mLinearLayoutManager = new LinearLayoutManager(this);

        // String rows get CityLabelViewHolder and CityModel rows get CityViewHolder, matching the
        // two kinds of object put into the list below.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(String.class, CityLabelViewHolder.class)
                .bind(CityModel.class, CityViewHolder.class)
                .layoutManager(mLinearLayoutManager)
                .enableRefresh(false)
                .build();
        buildConfig(config);

        setupRefreshLayout();

        setupRecyclerView();

        mSideBar.setOnSelectListener(this);

        // The request is disposed when the activity is destroyed, so onNext does not run after
        // that.
        mRegionService.region()
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(RegionResponse.class))
                .subscribe(new DialogObserver<RegionResponse>(this) {
                    @Override
                    public void onNext(RegionResponse response) {
                        // Each group label is followed by its cities; remember where each label sits
                        List<Object> list = new ArrayList<>();
                        // Groups are laid out in the key order of city_list. For key A with two
                        // cities and key B with three, map gets A at 0 and B at 3, and the list is
                        // A, city, city, B, city, city, city.
                        for (String key : response.city_list.keySet()) {
                            // The list size before the label is added is the label's own index.
                            map.put(key, list.size());
                            list.add(key);
                            list.addAll(response.city_list.get(key));
                        }

                        mAdapter.addAll(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadDialog.dismiss(activity);
                        ToastUtils.showShortToast(activity, e.getMessage());
                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_region;
    }

    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        // Label rows are strings, so tapping one does nothing.
        if (object instanceof CityModel) {
            CityEvent event = new CityEvent((CityModel) object);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    @OnClick({R.id.image_back, R.id.txt_search})
    public void click(View view) {
        if (view.getId() == R.id.image_back) {
            finish();
        } else if (view.getId() == R.id.txt_search) {
            startActivity(SearchCityActivity.class);
        }
    }

    @Override
    public void onSelect(String s) {
    }

    @Override
    public void onMoveUp(String s) {
        Integer i = map.get(s);
        // A letter with no group in the response, or any letter before the response arrives, finds
        // no entry and the list stays where it is.
        if (i != null) {
            // Offset 0 puts the label at the top edge of the list.
            mLinearLayoutManager.scrollToPositionWithOffset(i, 0);
        }
    }
}
