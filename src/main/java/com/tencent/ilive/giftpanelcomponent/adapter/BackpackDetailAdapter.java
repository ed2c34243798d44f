/*
 * Binds gift rows from a growing list that addDataList appends to, one page at a time.
 * setNoMoreData adds a closing row after the gifts, but only when there is at least one gift. Each
 * change calls notifyDataSetChanged, so every row rebinds. Icons load only when the gift component
 * adapter gives an image loader.
 */
package com.tencent.ilive.giftpanelcomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.ilive.giftpanelcomponent.R;
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelComponentAdapter;
import com.tencent.ilive.giftpanelcomponent_interface.model.PanelGiftInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the backpack detail list: each gift's icon, name and count, pages appended as they load; after the last
 * page a closing row says there is no more.
 */
public class BackpackDetailAdapter extends RecyclerView.Adapter<BackpackDetailAdapter.ViewHolder> {
    private final Context mContext;
    private final GiftPanelComponentAdapter mGiftComponentAdapter;
    private final List<PanelGiftInfo> mData = new ArrayList<>();
    /**
     * Set by the caller once the last page is loaded; it only affects the closing row.
     */
    private boolean mNoMoreData;

    public BackpackDetailAdapter(Context context, GiftPanelComponentAdapter giftComponentAdapter) {
        mContext = context;
        mGiftComponentAdapter = giftComponentAdapter;
    }

    public void addDataList(List<PanelGiftInfo> data) {
        // Empty or null pages are dropped without a refresh.
        if (data == null || data.isEmpty()) {
            return;
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_backpack_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A position past the data is the closing row. The holder may be recycled, so its icon and
        // count are cleared.
        if (position >= mData.size()) {
            holder.icon.setImageDrawable(null);
            holder.name.setText(R.string.backpack_detail_no_more);
            holder.count.setText("");
            return;
        }
        PanelGiftInfo info = mData.get(position);
        holder.name.setText(info.mGiftName);
        // The count is formatted into the backpack count string.
        holder.count.setText(String.format(mContext.getString(R.string.backpack_gift_count), info.totalCount));
        // Without an adapter or loader the icon keeps whatever the holder showed before.
        if (mGiftComponentAdapter != null && mGiftComponentAdapter.getImageLoaderInterface() != null) {
            mGiftComponentAdapter.getImageLoaderInterface().displayImage(
                    mGiftComponentAdapter.getGiftLogoUrl(info.mSmallIcon, info.mTimestamp), holder.icon);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 gifts with no more data gives 6 rows, while 0 gifts gives 0 rows, with no
        // closing row.
        return mData.size() + (mNoMoreData && !mData.isEmpty() ? 1 : 0);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView count;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.backpack_detail_item_icon);
            name = itemView.findViewById(R.id.backpack_detail_item_name);
            count = itemView.findViewById(R.id.backpack_detail_item_count);
        }
    }
}
