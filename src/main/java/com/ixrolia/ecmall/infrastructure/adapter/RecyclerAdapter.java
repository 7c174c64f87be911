/*
 * Keeps one flat list of items of any class and maps each item to a view type, either the index of
 * its bound holder class or the factory's answer. onCreateViewHolder builds the holder for that
 * type and wires it back to the adapter, whose click listener, site_url and holder-change listener
 * the holder then reads. Without a factory, bind must be called for each model class before its
 * rows are shown, or getItemViewType throws.
 */
package com.ixrolia.ecmall.infrastructure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixrolia.ecmall.infrastructure.adapter.util.OnValueChangeListener;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter for rows of mixed model classes. Each model class is bound to a BaseViewHolder
 * class (created by reflection from its (Context, ViewGroup) constructor), or a ViewHolderFactory
 * decides. Named fields (e.g. "COMMON_MODEL") and site_url are shared with the holders.
 * <p>
 * addAll replaces the rows (first page, reload, category switch); loadAll appends (next page).
 */
public class RecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context mContext;
    private final ViewHolderFactory mFactory;
    /**
     * Model class to holder class, in insertion order, so the supertype search in holderClassOf
     * takes the first matching entry.
     */
    private final Map<Class<?>, Class<? extends BaseViewHolder>> mBindings = new LinkedHashMap<>();
    /**
     * Distinct holder classes; a class's index here is its view type, so one holder bound to
     * several model classes shares one type.
     */
    private final List<Class<? extends BaseViewHolder>> mViewTypes = new ArrayList<>();
    private final List<Object> mItems = new ArrayList<>();
    /**
     * Free-form values shared with the holders, which read them through getField.
     */
    private final Map<String, Object> mFields = new HashMap<>();
    private String mSite_url;

    BaseViewHolder.OnItemClickListener mOnItemClickListener;
    private OnValueChangeListener mOnValueChangeListener;

    /**
     * Given to every holder; any row change reports the whole live item list, the same object
     * getItems returns.
     */
    private final BaseViewHolder.OnHolderChangeListener mHolderChangeListener = new BaseViewHolder.OnHolderChangeListener() {
        @Override
        public void onHolderChange(BaseViewHolder holder) {
            if (mOnValueChangeListener != null) {
                mOnValueChangeListener.onValueChanged(mItems);
            }
        }
    };

    public RecyclerAdapter(Context context) {
        mContext = context;
        mFactory = null;
    }

    public RecyclerAdapter(ViewHolderFactory factory) {
        // With a factory set, view types and holders come from it and mBindings is not consulted.
        mContext = factory.mContext;
        mFactory = factory;
    }

    public void bind(Class<?> modelClass, Class<? extends BaseViewHolder> holderClass) {
        mBindings.put(modelClass, holderClass);
        // Rebinding a model class replaces its holder but never removes entries, so existing view
        // type numbers do not shift.
        if (!mViewTypes.contains(holderClass)) {
            mViewTypes.add(holderClass);
        }
    }

    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        mOnValueChangeListener = listener;
    }

    public void setSite_url(String site_url) {
        mSite_url = site_url;
    }

    String getSite_url() {
        return mSite_url;
    }

    public void putField(String key, Object value) {
        mFields.put(key, value);
    }

    public Object getField(String key) {
        return mFields.get(key);
    }

    public void add(Object item) {
        mItems.add(item);
        notifyItemInserted(mItems.size() - 1);
    }

    /**
     * Replaces all rows with the given list.
     */
    public void addAll(List<?> items) {
        // Clears before copying, so a null or empty list leaves no rows.
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the given list (a further page) after the rows already shown.
     */
    public void loadAll(List<?> items) {
        // A null or empty page changes nothing and sends no notification.
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = mItems.size();
        mItems.addAll(items);
        // Only the new range is announced, so rows already shown are not rebound.
        notifyItemRangeInserted(start, items.size());
    }

    public void remove(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list, so the caller's
        // position must match the current rows.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mItems.get(position);
    }

    public List<Object> getItems() {
        // Returns the backing list itself; a caller that changes it must send the matching notify
        // call.
        return mItems;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mItems.get(position);
        if (mFactory != null) {
            return mFactory.itemViewType(item);
        }
        // E.g. bind(A, H1) then bind(B, H2) gives A items type 0 and B items type 1.
        return mViewTypes.indexOf(holderClassOf(item));
    }

    private Class<? extends BaseViewHolder> holderClassOf(Object item) {
        // Exact class first, then any bound supertype or interface in bind order; no match throws.
        Class<? extends BaseViewHolder> holderClass = mBindings.get(item.getClass());
        if (holderClass == null) {
            for (Map.Entry<Class<?>, Class<? extends BaseViewHolder>> entry : mBindings.entrySet()) {
                if (entry.getKey().isInstance(item)) {
                    return entry.getValue();
                }
            }
            throw new IllegalStateException("No view holder bound for " + item.getClass().getName());
        }
        return holderClass;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (mFactory != null) {
            holder = mFactory.create(viewType, parent);
        } else {
            // The view type indexes mViewTypes, as getItemViewType produced it.
            Class<? extends BaseViewHolder> holderClass = mViewTypes.get(viewType);
            try {
                Constructor<? extends BaseViewHolder> constructor =
                        holderClass.getDeclaredConstructor(Context.class, ViewGroup.class);
                // setAccessible allows non-public constructors; a missing or failing (Context,
                // ViewGroup) constructor becomes an IllegalStateException.
                constructor.setAccessible(true);
                holder = constructor.newInstance(mContext, parent);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
            }
        }
        // Factory-made holders get the same wiring, so their clicks and getSite_url work too.
        holder.mAdapter = this;
        holder.mOnHolderChangeListener = mHolderChangeListener;
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Set again on each bind so the holder points at the adapter binding it.
        holder.mAdapter = this;
        holder.bindTo(position, mItems.get(position), this);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Forwards to the holder's hook, which does nothing unless a subclass overrides it.
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow();
    }
}
