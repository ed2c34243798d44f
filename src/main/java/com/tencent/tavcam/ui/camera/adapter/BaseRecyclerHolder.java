/*
 * Base view holder that keeps the item it last bound in mData and passes each bind to the
 * subclass's updateData. The attach and detach hooks do nothing unless a subclass overrides them.
 */
package com.tencent.tavcam.ui.camera.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerHolder<M> extends RecyclerView.ViewHolder {
    
    public M mData;
    
    public BaseRecyclerHolder(ViewGroup parent, @LayoutRes int itemLayoutId) {
        // Inflates with no root, so the view is created unattached and the RecyclerView adds it
        // itself.
        this(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, null));
    }
    
    
    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }
    
    public void onViewAttachedToWindow(M data) {
    
    }
    
    public void onViewDetachedFromWindow(M data) {
    
    }
    
    public abstract void updateData(M data, int position);
    

    public void onBindViewHolder(M mItemData, int listPosition) {
        // Stores the item before updateData runs, so the subclass can read mData both during and
        // after the update.
        this.mData = mItemData;
        updateData(mData, listPosition);
    }
    
    public void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
    
    
}
