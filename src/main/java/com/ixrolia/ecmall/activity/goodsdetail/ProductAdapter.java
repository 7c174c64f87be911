/*
 * Renders a product's spec groups as rows of a list, each row holding a nested list of option
 * chips driven by an inner FlowAdapter. All inner adapters write into one shared map from 1-based
 * group number to chosen option text. On every tap, they report to an ISpecChanged listener the
 * chosen text, its group, the joined selection string, whether every group has a choice, and the
 * tapped index. Inner adapters are cached per row so their selection state outlives rebinding, and
 * setNoSpecPos undoes one group's choice.
 */
package com.ixrolia.ecmall.activity.goodsdetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.flowlayout.ISpecChanged;
import com.ixrolia.ecmall.flowlayout.RockyFlowLayoutManager;
import com.ixrolia.ecmall.flowlayout.RockyItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ProductAdapter";
    private List<TeamData> classifies;
    private Context context;
    /**
     * Key is the group's 1-based spec_pos and value the chosen option text; there is one entry per
     * group, so the size counts the groups that have a choice.
     */
    private Map<Integer, String> selectSepec = new HashMap<>();
    private ISpecChanged iSpecChanged;
    /**
     * Index i holds the inner adapter for row i, which is reused on later binds of that row.
     */
    private List<FlowAdapter> flowAdapters = new ArrayList<>();

    public void setClassifies(List<TeamData> classifies) {
        this.classifies = classifies;
    }

    public List<TeamData> getClassifies() {
        return classifies;
    }

    public ProductAdapter(Context context, List<TeamData> classifies) {
        this.context = context;
        this.classifies = classifies;
    }

    public Map<Integer, String> getSelectSepec() {
        return selectSepec;
    }

    public void setSelectSepec(Map<Integer, String> selectSepec) {
        this.selectSepec = selectSepec;
    }

    public void setiSpecChanged(ISpecChanged iSpecChanged) {
        this.iSpecChanged = iSpecChanged;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductHolder(View.inflate(context, R.layout.product_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ProductHolder mHolder = (ProductHolder) holder;
        TeamData classify = classifies.get(position);
        RockyFlowLayoutManager manager = new RockyFlowLayoutManager();
        mHolder.title.setText(classify.getTitle());
        // The tag marks a recycled holder that already has its spacing decoration, so decorations
        // are not stacked and the gaps do not grow on every rebind.
        if (mHolder.itemView.getTag() == null) {
            mHolder.des.addItemDecoration(new RockyItemDecoration(dp2px(5)));
            mHolder.itemView.setTag("item");
        }
        mHolder.des.setLayoutManager(manager);

        FlowAdapter myFlowAdapter;
        // A reused adapter keeps its spec_pos and selectDes, and only its option list is
        // refreshed. A new one is numbered position + 1 (row 0 gets spec_pos 1) and is given the
        // group count for the all-chosen check. Adding at an index works only while position does
        // not exceed the cached count, so rows are expected to be first bound in order from the
        // top.
        if (flowAdapters.size() > position) {
            myFlowAdapter = flowAdapters.get(position);
            myFlowAdapter.setList(classify.getItems());
        } else {
            myFlowAdapter = new FlowAdapter(classify.getItems(), position + 1, classifies.size());
            flowAdapters.add(position, myFlowAdapter);
        }
        mHolder.des.setAdapter(myFlowAdapter);
    }

    public String getTitle(int position) {
        return classifies.get(position).getTitle();
    }

    @Override
    public int getItemCount() {
        return classifies.size();
    }

    /**
     * pos is the 1-based group number. Row i's adapter has spec_pos i + 1, so the lookup resolves
     * back to row pos - 1; for example, pos 2 reads adapter 1 and classifies entry 1. All options
     * lose their selection, the group's key is removed from the shared map, and the whole list is
     * redrawn.
     */
    public void setNoSpecPos(int pos){
        List<TeamData> classifies = this.classifies;
        List<FlowAdapter> flowAdapters = this.flowAdapters;
        TeamData classify = classifies.get(flowAdapters.get(pos - 1).getSpec_pos() - 1);
        for (Des des : classify.getItems()) {
            des.isSelect = false;
        }
        flowAdapters.get(pos - 1).setList(classify.getItems());
        selectSepec.remove(pos);
        notifyDataSetChanged();
    }

    private int dp2px(float dpValue) {
        // Converts using the screen density and truncates, so 5 dp at density 2.0 gives 10 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    class ProductHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RecyclerView des;

        public ProductHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            des = itemView.findViewById(R.id.des);
        }
    }

    class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Des> list;
        /**
         * 1-based group number, used as this group's key in selectSepec.
         */
        private int spec_pos = -1;
        /**
         * Total number of groups, compared with the map size to tell whether every group has a
         * choice.
         */
        private final int spec_size;

        public FlowAdapter(List<Des> list, int spec_pos, int spec_size) {
            this.list = list;
            this.spec_pos = spec_pos;
            this.spec_size = spec_size;
        }

        public int getSpec_pos() {
            return spec_pos;
        }

        public void setList(List<Des> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        /**
         * Last option tapped in this group; it is unflagged on the next tap, even if it came from
         * a list replaced through setList.
         */
        private Des selectDes;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(View.inflate(context, R.layout.flow_item, null));
        }

        /**
         * setBackground exists only from API 16 on, hence the annotation.
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyHolder mHolder = (MyHolder) holder;
            TextView textView = mHolder.text;
            Des des = list.get(position);
            // Selected chips get the highlighted background and red text; all others get the plain
            // background and grey text.
            if (des.isSelect) {
                textView.setBackground(context.getResources().getDrawable(R.drawable.product_item_select_back));
                textView.setTextColor(Color.parseColor("#ff0000"));
            } else {
                textView.setBackground(context.getResources().getDrawable(R.drawable.product_item_back));
                textView.setTextColor(Color.parseColor("#818181"));
            }
            textView.setText(des.des);
            mHolder.itemView.setOnClickListener((v -> {
                // Clearing every flag in the group first keeps a single choice per group.
                for (Des d : list) {//去掉其他的选择
                    d.isSelect = false;
                }

                if (des != selectDes && selectDes != null) {
                    selectDes.isSelect = false;
                }
                // Overwrites any earlier choice for this group, so the map never holds two entries
                // for one group.
                selectSepec.put(spec_pos, des.des);
                des.isSelect = true;
                selectDes = des;

                // Joins every group's choice with "-" in the map's key iteration order, then drops
                // the trailing dash, so "Red-" and "XL-" become "Red-XL". The fourth argument is
                // true only when every group has a choice, for example 2 of 2.
                String specs = "";
                for (Integer key : selectSepec.keySet()) {
                    specs += selectSepec.get(key) + "-";
                }
                if (iSpecChanged != null) {
                    iSpecChanged.onSpecChanged(des.des, spec_pos, specs.substring(0, specs.lastIndexOf("-")), spec_size == selectSepec.size(), position);
                }
                // Redraws only this group's chips; the other rows keep their current look.
                notifyDataSetChanged();
            }));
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
