/*
 * Builds the tab strip above the search-results pager, with one tab per pager page and each tab an
 * equal share of the strip's width. The selected tab gets the heading colour and a sort-direction
 * icon. Other tabs get the neutral icon. Tapping a tab moves the pager to that page, and tapping
 * the tab that is already selected flips that page's direction and, when its fragment allows
 * ordering, calls orderQuery with the new flag. The pager's adapter must already be an
 * ECPagerAdapter whose items are SearchRecyclerFragment, because both casts happen here.
 */
package com.ixrolia.ecmall.activity.search;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.ECPagerAdapter;
import com.ixrolia.ecmall.activity.common.SearchRecyclerFragment;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class SearchAdapter extends RecyclerTabLayout.Adapter<SearchAdapter.ViewHolder> {

    private final ECPagerAdapter adapter;
    /**
     * Sort direction per page index, handed to orderQuery as its desc flag; true draws the
     * descending icon and is the starting state for every page.
     */
    private SparseBooleanArray descendingByPage;

    public SearchAdapter(ViewPager pager) {
        super(pager);
        // The cast needs the pager's adapter set before this constructor runs, so setAdapter must
        // come first.
        adapter= (ECPagerAdapter) getViewPager().getAdapter();
        descendingByPage=new SparseBooleanArray(pager.getAdapter().getCount());
        for (int i=0;i<pager.getAdapter().getCount();i++){
            descendingByPage.put(i,true);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.search_item,viewGroup,false);
        // Each tab gets the parent's measured width divided by the page count, with integer
        // division, so 1080 px over 4 pages gives 270 px. Before the parent is measured this is 0.
        // The count is never 0 here, because no holders are created when getItemCount is 0.
        int width=((viewGroup.getMeasuredWidth()))/ getViewPager().getAdapter().getCount();
        ViewGroup.LayoutParams lp=view.getLayoutParams();
        lp.width=width;
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Visibility is set in both branches because holders are recycled across positions.
        if (((SearchRecyclerFragment) adapter.getItem(i)).isAllowOrder()){
            viewHolder.imageView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.imageView.setVisibility(View.GONE);
        }
        viewHolder.textView.setText(adapter.getPageTitle(i));
        // Only the selected tab shows its stored direction. Every other tab shows the neutral
        // icon, whatever its stored flag is.
        if (getCurrentIndicatorPosition()==i){
            viewHolder.textView.setTextColor(ContextCompat.getColor(viewHolder.textView.getContext(),R.color.colorOrangeHeading));
            if (descendingByPage.get(i)){
                viewHolder.imageView.setImageResource(R.drawable.ic_sort_desc);
            }else {
                viewHolder.imageView.setImageResource(R.drawable.ic_sort_asc);
            }
        }else {
            viewHolder.textView.setTextColor(ContextCompat.getColor(viewHolder.textView.getContext(),R.color.colorText));
            viewHolder.imageView.setImageResource(R.drawable.ic_sort_normal);
        }
    }

    @Override
    public int getItemCount() {
        return getViewPager().getAdapter().getCount();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txt_name);
            imageView = itemView.findViewById(R.id.image_sort);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos=ViewHolder.this.getAdapterPosition();
                    // A first tap on another tab only switches pages and keeps its stored
                    // direction. For example, page 1 starts true, a tap from page 0 selects it,
                    // and a second tap stores false and calls orderQuery(false).
                    if (getViewPager().getCurrentItem()==pos){
                        // The flag flips even when the fragment disallows ordering, but that
                        // page's icon stays hidden.
                        descendingByPage.put(pos,!descendingByPage.get(pos));
                        SearchRecyclerFragment fragment= (SearchRecyclerFragment) adapter.getItem(pos);
                        if (fragment.isAllowOrder()){
                            fragment.orderQuery(descendingByPage.get(pos));
                        }
                    }
                    getViewPager().setCurrentItem(pos);
                    // The whole strip is rebound so that the highlight and icons move to the new
                    // selection.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
