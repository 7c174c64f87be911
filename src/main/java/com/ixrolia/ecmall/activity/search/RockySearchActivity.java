/*
 * Entry screen for search: it shows saved history and hot keywords as chips in flow layouts and
 * fills the box with a default keyword. On the keyboard's search action it saves the term and
 * opens StoreActivity with it. onInit builds both chip lists from SearchHistoryHelper and Const
 * and registers a listener so the history reloads when the helper reports an insert. Tapping a
 * chip in one FlowAdapter clears the selection in the other, marks the tapped chip, copies its
 * text into the box and opens the keyboard. LimitAdapter shows limited-time goods images that open
 * GoodsDetailActivity.
 */
package com.ixrolia.ecmall.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseActivity;
import com.ixrolia.ecmall.activity.goodsdetail.Des;
import com.ixrolia.ecmall.activity.goodsdetail.GoodsDetailActivity;
import com.ixrolia.ecmall.activity.store.StoreActivity;
import com.ixrolia.ecmall.flowlayout.RockyFlowLayoutManager;
import com.ixrolia.ecmall.flowlayout.RockyItemDecoration;
import com.ixrolia.ecmall.model.index.LimitedModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.index.IndexService;
import com.ixrolia.ecmall.util.Const;

import java.util.ArrayList;
import java.util.List;

/**
 * description：搜索activity
 */
public class RockySearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.rv_hot)
    RecyclerView rv_hot;
    @BindView(R.id.rv_limit)
    RecyclerView rv_limit;

    private IndexService mIndexService;
    /**
     * Both lists are held by their adapters by reference, so clearing or refilling them here
     * changes what the adapters show once notifyDataSetChanged is called.
     */
    private ArrayList<Des> list_hot;//热门数据
    private List<Des> list_histort;//历史数据

    /**
     * hot and history call each other's clearChecked in their click handlers, so both must exist
     * before any chip can be tapped.
     */
    private FlowAdapter hot;
    private FlowAdapter history;
    private LimitAdapter limitAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_rocky_search;
    }

    @Override
    protected void onInit() {
        super.onInit();
        mIndexService = ApiService.createIndexService();
        //初始化rv
        rv_history.setLayoutManager(new RockyFlowLayoutManager());
        rv_hot.setLayoutManager(new RockyFlowLayoutManager());
        rv_limit.setLayoutManager(new LinearLayoutManager(this));

        // Both flow lists get a 5dp spacing decoration, converted to pixels by dp2px.
        rv_history.addItemDecoration(new RockyItemDecoration(dp2px(5)));
        rv_hot.addItemDecoration(new RockyItemDecoration(dp2px(5)));

        // History comes back from the helper as plain strings and each is wrapped in a Des; the
        // hot list is built the same way from Const.getHot_search().
        List<String> list = SearchHistoryHelper.getInstance().queryAll();
        //历史
        list_histort = new ArrayList<>();
        //热门
        list_hot = new ArrayList<>();
        for (String name : list) {
            list_histort.add(new Des(name));
        }
        for (String name : Const.getHot_search()) {
            list_hot.add(new Des(name));
        }
        //设置输入框
        findViewById(R.id.rl_clear).setVisibility((list_histort.size() > 0) ? View.VISIBLE : View.GONE);
        // The box starts with Const.getSearch_keywords(), and the cursor is moved to the end of
        // that text.
        et_search.setText(Const.getSearch_keywords());
        et_search.setSelection(et_search.length());
        // The tag decides which adapter a tap clears: "hot" clears history, and any other tag
        // clears hot.
        history = new FlowAdapter(list_histort, "history");
        hot = new FlowAdapter(list_hot, "hot");
        rv_history.setAdapter(history);
        rv_hot.setAdapter(hot);
        // Limited-time offers kept by the home screen's limited tab.
        limitAdapter = new LimitAdapter();
        rv_limit.setAdapter(limitAdapter);
        if (Const.getLimit() != null) {
            limitAdapter.setData(Const.getLimit());
        }

        SearchHistoryHelper.getInstance().setInsertLinster(new SearchHistoryHelper.IInsertLinster() {
            @Override
            public void insert(boolean isInsert) {
                // Only a true isInsert reloads. The list is then emptied and refilled from
                // queryAll, the clear row is shown again only if entries remain, and the adapter
                // redraws.
                if (isInsert) {
                    list_histort.clear();
                    for (String name : SearchHistoryHelper.getInstance().queryAll()) {
                        list_histort.add(new Des(name));
                    }
                    findViewById(R.id.rl_clear).setVisibility((list_histort.size() > 0) ? View.VISIBLE : View.GONE);
                    history.notifyDataSetChanged();
                }
            }
        });
        initSearch();

        findViewById(R.id.iv_clear_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes only through the helper; the visible list changes only if the
                // helper then calls the insert listener.
                SearchHistoryHelper.getInstance().clearAll();
            }
        });

    }


    private void initSearch() {
        // Emptying the box makes afterTextChanged below hide this button, because the length
        // becomes zero.
        findViewById(R.id.iv_clear_et).setOnClickListener(v -> {
            et_search.setText("");
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear button is visible only while the box holds text.
                findViewById(R.id.iv_clear_et).setVisibility((et_search.length() > 0) ? View.VISIBLE : View.GONE);
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search key and IME_NULL, which comes from Enter on a hardware keyboard,
                // trigger a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    try {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        // An empty box falls back to Const.getSearch_keywords(), and the same
                        // fallback is used for both the saved history entry and the keyword extra.
                        SearchHistoryHelper.getInstance().insertHistoryData(TextUtils.isEmpty(et_search.getText().toString()) ? Const.getSearch_keywords() :
                                et_search.getText().toString());
                        Bundle bundle = new Bundle();
                        if (TextUtils.isEmpty(et_search.getText().toString()))
                            bundle.putString("keyword", Const.getSearch_keywords());
                        else bundle.putString("keyword", et_search.getText().toString());
                        // The finally block runs finish() on both the success and the exception
                        // paths, so this screen closes whenever a search action is handled. An
                        // exception before this line skips StoreActivity and returns false.
                        startActivity(StoreActivity.class, bundle);
                        return true;
                    } catch (Exception e) {
                        return false;
                    } finally {
                        finish();
                    }
                } else {
                    // Any other editor action also closes the screen, and returns false.
                    finish();
                    return false;
                }
            }
        });
    }

    /**
     * Converts dp to pixels for the screen density and truncates toward zero; for example, 5dp at
     * a density of 2.0 gives 10.
     */
    private int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());

    }

    @OnClick(R.id.image_back)
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        SearchHistoryHelper.getInstance().setInsertLinster(null);
        super.onDestroy();
    }

    /**
     * description：限时购Adapter
     */
    class LimitAdapter extends RecyclerView.Adapter<LimitAdapter.LimitHolder> {

        /**
         * Starts empty so getItemCount is 0 until setData supplies a list; setData keeps the given
         * list by reference and redraws every row.
         */
        private List<LimitedModel.DataBean> data = new ArrayList<>();

        public void setData(List<LimitedModel.DataBean> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LimitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LimitHolder(LayoutInflater.from(activity).inflate(R.layout.item_search_limit, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LimitHolder holder, int position) {
            // The path from getLimitedtime_url is appended to a fixed base address before Glide
            // loads it into the row image.
            Glide.with(activity).load("https://www.mall.example/" + data.get(position).getLimitedtime_url()).into(holder.iv_limit);
            // A tap opens GoodsDetailActivity with the row's goods_id and closes this search
            // screen.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(activity, GoodsDetailActivity.class);
                intent.putExtra("goods_id", data.get(position).getGoods_id());
                startActivity(intent);
                activity.finish();
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class LimitHolder extends RecyclerView.ViewHolder {

            private ImageView iv_limit;

            public LimitHolder(View itemView) {
                super(itemView);
                iv_limit = itemView.findViewById(R.id.iv_goods);
            }
        }
    }

    class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Des> list;
        private Des selectDes;
        private String tag;

        public FlowAdapter(List<Des> list, String tag) {
            this.list = list;
            this.tag = tag;
        }

        /**
         * Unselects every chip in this adapter and redraws. It is called on the other adapter when
         * a chip is tapped, so only one list shows a selection.
         */
        public void clearChecked() {
            for (Des des : list) {
                des.isSelect = false;
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated with no parent, so the root of flow_item gets no layout params
            // from the RecyclerView.
            return new MyHolder(View.inflate(RockySearchActivity.this, R.layout.flow_item, null));
        }

        /**
         * Selected chips get the select background with red text, and the rest get the normal
         * background with grey text; setBackground needs API 16, which the annotation declares.
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyHolder hod = ((MyHolder) holder);
            TextView view = hod.text;
            final Des des = list.get(position);
            if (des.isSelect) {
                view.setBackground(getResources().getDrawable(R.drawable.product_item_select_back));
                view.setTextColor(Color.parseColor("#ff0000"));
            } else {
                view.setBackground(getResources().getDrawable(R.drawable.product_item_back));
                view.setTextColor(Color.parseColor("#818181"));
            }
            view.setText(des.des);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tag.equals("hot")) {
                        history.clearChecked();
                    } else {
                        hot.clearChecked();
                    }
                    // selectDes belongs to each adapter: the Des selected earlier in this list is
                    // unmarked, then the tapped one is marked and remembered. This keeps at most
                    // one chip selected within this list.
                    if (des != selectDes && selectDes != null) {
                        selectDes.isSelect = false;

                    }
                    des.isSelect = true;
                    selectDes = des;
                    // The chip text replaces the box content with the cursor at the end, and the
                    // keyboard is opened. A tap does not start a search by itself.
                    et_search.setText(des.des);
                    et_search.setSelection(et_search.length());
                    FlowAdapter.this.notifyDataSetChanged();
                    et_search.requestFocus();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et_search, 0);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            private TextView text;

            public MyHolder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.flow_text);
            }
        }
    }
}
