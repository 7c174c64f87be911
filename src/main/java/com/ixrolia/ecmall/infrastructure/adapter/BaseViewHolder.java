package com.ixrolia.ecmall.infrastructure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of every list row. Subclasses have a (Context, ViewGroup) constructor, through which
 * RecyclerAdapter creates them, and fill the row in bindTo. Views are bound with ButterKnife and a
 * tap on the row goes to the adapter's OnItemClickListener with the row's adapter position.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Set by the adapter; a holder calls it after changing its item (e.g. a cart row's check).
     */
    protected OnHolderChangeListener mOnHolderChangeListener;

    /**
     * The adapter that created this holder; gives the click listener and site_url.
     */
    RecyclerAdapter mAdapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        bindListener();
    }

    public BaseViewHolder(Context context, ViewGroup parent, int layoutRes) {
        this(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    public abstract void bindTo(int position, T value, RecyclerAdapter adapter);

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }

    /**
     * Makes a tap on the whole row an item click.
     */
    protected void bindListener() {
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (mAdapter != null && mAdapter.mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
            mAdapter.mOnItemClickListener.onItemClick(position, v);
        }
    }

    protected String getSite_url() {
        return mAdapter == null ? null : mAdapter.getSite_url();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface OnHolderChangeListener {
        void onHolderChange(BaseViewHolder holder);
    }
}
