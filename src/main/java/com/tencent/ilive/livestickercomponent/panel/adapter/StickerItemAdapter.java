/*
 * Base RecyclerView adapter that keeps its own list of sticker items and binds each position by
 * passing the item and its index to the holder's setData. Subclasses supply the holder type and
 * layout. Removing an item or replacing the whole list both trigger notifyDataSetChanged.
 * dataObserver is a LiveData flag that subclasses post to, so the hosting page knows to reload its
 * data.
 */
package com.tencent.ilive.livestickercomponent.panel.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.ilive.livestickercomponent.callback.OnItemClickListener;
import com.tencent.ilive.livestickercomponentinterface.StickerItem;

import java.util.ArrayList;
import java.util.List;

public abstract class StickerItemAdapter<VH extends StickerItemAdapter.ItemViewHolder> extends RecyclerView.Adapter<VH> {
    public OnItemClickListener onItemClickListener;
    /**
     * Only the posted event matters to observers; the Boolean carried is not read by the page that
     * observes it.
     */
    public MutableLiveData<Boolean> dataObserver = new MutableLiveData<>();    //数据更新监听
    private List<StickerItem> stickerItems = new ArrayList<>();       //数据

    public StickerItemAdapter() {
    }

    public MutableLiveData<Boolean> getDataObserver() {
        return dataObserver;
    }

    @Override
    public int getItemCount() {
        return stickerItems.size();
    }

    public void removeItem(StickerItem stickerItem) {
        // Matching uses equals; an item not in the list returns without a refresh.
        if (!stickerItems.contains(stickerItem))
            return;
        stickerItems.remove(stickerItem);
        notifyDataSetChanged();
    }

    public void setDataListAndRefresh(List<StickerItem> stickerItemList) {
        // A null or empty list leaves the current items and display unchanged, so this method
        // cannot be used to clear the adapter.
        if (stickerItemList == null || stickerItemList.isEmpty())
            return;
        stickerItems.clear();
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // do not show until the next call.
        stickerItems.addAll(stickerItemList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The position indexes stickerItems directly, so the holder gets the same index that
        // getItemCount counted.
        holder.setData(stickerItems.get(position), position);
    }

    public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // This runs inside the super constructor, before the subclass constructor body, so
            // initView must not depend on anything that constructor sets.
            initView(itemView);
        }

        public abstract void initView(View view);

        public abstract void setData(StickerItem stickerItem, int pos);
    }
}
