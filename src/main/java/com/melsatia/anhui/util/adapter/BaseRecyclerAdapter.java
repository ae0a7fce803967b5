/*
 * Extends BaseRecyclerNoAutoAdapter so each newly made row view is resized by AutoUtils before it
 * is bound. addItemValue replaces the whole list of rows.
 */
package com.melsatia.anhui.util.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.Collection;

import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter;

/**
 * The list adapter of the anhui screens: BaseRecyclerNoAutoAdapter with its rows scaled by AutoLayout.
 */
public abstract class BaseRecyclerAdapter<T> extends BaseRecyclerNoAutoAdapter<T> {

    public BaseRecyclerAdapter(Collection<T> collection, int layoutId) {
        super(collection, layoutId);
    }

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only new holders are scaled, once each; recycled rows keep the sizes already applied.
        SmartViewHolder holder = super.onCreateViewHolder(parent, viewType);
        AutoUtils.autoSize(holder.itemView);
        return holder;
    }

    /**
     * Shows the screen's list, which holds every page loaded so far, in place of the rows shown.
     */
    public void addItemValue(Collection<T> collection) {
        // The collection must hold every row wanted, since refresh replaces the rows rather than
        // appending.
        refresh(collection);
    }
}
