/*
 * A RecyclerView adapter whose item count is the size of its list field. RecyclerView's create and
 * bind calls are passed unchanged to the two abstract methods a subclass implements. Binding gets
 * only a position, so the subclass reads the item from the list itself.
 */
package com.tencent.kandian.base.view.widgets.refreshable;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over {@code mItemList}: one row per item; subclasses make and bind the rows.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * The setter stores the caller's list reference, not a copy, and turns null into a fresh empty
     * list. Neither path notifies the adapter, so callers must do that.
     */
    protected List<T> mItemList = new ArrayList<>();

    public List<T> getMItemList() {
        return mItemList;
    }

    public void setMItemList(List<T> itemList) {
        mItemList = itemList != null ? itemList : new ArrayList<>();
    }

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH viewHolder, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Reads the current list each time, so a list replaced through the setter is counted on
        // the next layout.
        return mItemList.size();
    }
}
