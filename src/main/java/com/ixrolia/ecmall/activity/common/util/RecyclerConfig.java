/*
 * Holds the settings a list screen reads when it sets up its RecyclerView. Builder gathers them
 * through chained calls, and build() passes the same references to a RecyclerConfig whose getters
 * return them unchanged. Anything not set stays null, and refresh stays off.
 */
package com.ixrolia.ecmall.activity.common.util;

import android.support.v7.widget.RecyclerView;

import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.ViewHolderFactory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a list screen sets up: model-to-holder bindings, layout manager, decoration, an optional
 * view holder factory and whether pull-to-refresh is on. Built with RecyclerConfig.Builder.
 */
public class RecyclerConfig {

    /**
     * Maps each model class to its view holder class, in the order bind was first called for it.
     */
    private final Map<Class<?>, Class<? extends BaseViewHolder>> boundViewHolder;
    private final RecyclerView.LayoutManager layoutManager;
    private final RecyclerView.ItemDecoration decoration;
    private final ViewHolderFactory viewHolderFactory;
    private final boolean enableRefresh;

    private RecyclerConfig(Builder builder) {
        // This is the builder's own map, not a copy, so a bind on the same builder after build()
        // also shows up in configs already built from it.
        boundViewHolder = builder.boundViewHolder;
        layoutManager = builder.layoutManager;
        decoration = builder.decoration;
        viewHolderFactory = builder.viewHolderFactory;
        enableRefresh = builder.enableRefresh;
    }

    public Map<Class<?>, Class<? extends BaseViewHolder>> getBoundViewHolder() {
        return boundViewHolder;
    }

    public boolean enableRefresh() {
        return enableRefresh;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * No animator is configured; the list keeps RecyclerView's default.
     */
    public RecyclerView.ItemAnimator getItemAnimator() {
        return null;
    }

    public RecyclerView.ItemDecoration getDecoration() {
        return decoration;
    }

    public ViewHolderFactory getViewHolderFactory() {
        return viewHolderFactory;
    }

    public static class Builder {
        /**
         * LinkedHashMap keeps bind order. Binding a model class again replaces its holder but
         * keeps its first position.
         */
        private final Map<Class<?>, Class<? extends BaseViewHolder>> boundViewHolder = new LinkedHashMap<>();
        private RecyclerView.LayoutManager layoutManager;
        private RecyclerView.ItemDecoration decoration;
        private ViewHolderFactory viewHolderFactory;
        private boolean enableRefresh;

        public Builder bind(Class<?> modelClass, Class<? extends BaseViewHolder> holderClass) {
            // Example: bind(A, H1), bind(B, H2), bind(A, H3) leaves A→H3 then B→H2.
            boundViewHolder.put(modelClass, holderClass);
            return this;
        }

        /**
         * A LayoutManager can serve only one RecyclerView, so each screen needs its own instance.
         */
        public Builder layoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder enableRefresh(boolean enableRefresh) {
            this.enableRefresh = enableRefresh;
            return this;
        }

        public Builder decoration(RecyclerView.ItemDecoration decoration) {
            this.decoration = decoration;
            return this;
        }

        public Builder viewHolderFactory(ViewHolderFactory viewHolderFactory) {
            this.viewHolderFactory = viewHolderFactory;
            return this;
        }

        /**
         * Each build returns a new config that shares the builder's map and objects.
         */
        public RecyclerConfig build() {
            return new RecyclerConfig(this);
        }
    }
}
