/*
 * Shows a horizontal list of media thumbnails with durations and lets the user select one item at
 * a time. Clicking an item records its position, tells the listener, and redraws both the
 * previously selected row and the new row, so only one selection hint is visible. refreshData
 * copies the given list into an owned list. clearAllSelected removes the highlight.
 */
package com.tencent.tavcam.ui.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tavcam.picker.protocal.MediaThumbnailLoader;
import com.tencent.tavcam.picker.protocal.PickerProxy;
import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.uibusiness.camera.data.MagicMediaData;

import java.util.ArrayList;
import java.util.List;

public class MagicMediaDataAdapter extends RecyclerView.Adapter<MagicMediaDataAdapter.MediaDataHolder> {
    private static final String TAG = "MagicMediaDataAdapter";

    //用于区分条目类型，暂时只有一种
    public static final int ITEM_TYPE_LOCAL = 0;
    /**
     * Fetched once from PickerProxy when the adapter is built and used for every thumbnail load.
     */
    private final MediaThumbnailLoader mMediaThumbnailLoader;
    private final List<MagicMediaData> mMediaDataList;
    private OnMediaSelectListener mSelectListener;
    /**
     * Position whose hint is visible; -1 means nothing is selected.
     */
    private int mSelectedPosition = -1;

    public MagicMediaDataAdapter() {
        mMediaDataList = new ArrayList<>();
        mMediaThumbnailLoader = PickerProxy.getService(MediaThumbnailLoader.class);
    }

    @NonNull
    @Override
    public MediaDataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaDataHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_magic_media, parent, false));
    }

    private int getDimen(@NonNull Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    @Override
    public void onBindViewHolder(@NonNull final MediaDataHolder holder, int position) {
        final MagicMediaData data = mMediaDataList.get(position);

        // The handler keeps the data from bind time but reads the position when clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old index is saved before it is overwritten so that row can be redrawn
                // without its hint, e.g. a click on row 4 while row 1 is selected redraws rows 1
                // and 4.
                final int lastIndex = mSelectedPosition;
                mSelectedPosition = holder.getAdapterPosition();
                if (mSelectListener != null) {
                    mSelectListener.onMediaDataSelect(data);
                }
                if (lastIndex >= 0) {
                    notifyItemChanged(lastIndex);
                }
                notifyItemChanged(mSelectedPosition);
            }
        });

        final Context context = holder.itemView.getContext();
        mMediaThumbnailLoader.loadThumbnail(context, holder.mThumbnailView, data.getThumbUrl(),
                getDimen(context, R.dimen.tavcam_d44), getDimen(context, R.dimen.tavcam_d44),
                R.drawable.tavcam_camera_sticker_list_default, R.drawable.tavcam_camera_sticker_list_default);

        // Set on every bind because a recycled holder may still show a hint from another position.
        holder.mSelectedHint.setVisibility(mSelectedPosition == position ? View.VISIBLE : View.GONE);

        holder.mTvDuration.setText(data.getDuration());
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_LOCAL;
    }

    @Override
    public int getItemCount() {
        return mMediaDataList.size();
    }

    /**
     * The caller's list is copied, not kept; mSelectedPosition is not reset, so the highlight
     * stays at the same index in the new data.
     */
    public void refreshData(@NonNull List<MagicMediaData> mediaDataList) {
        mMediaDataList.clear();
        mMediaDataList.addAll(mediaDataList);
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, since only the index is known.
     */
    public void clearAllSelected() {
        mSelectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Returns null outside 0 to getItemCount() - 1.
     */
    public MagicMediaData getItemData(int position) {
        if (position >= 0 && position < getItemCount()) {
            return mMediaDataList.get(position);
        }
        return null;
    }

    public static class MediaDataHolder extends RecyclerView.ViewHolder {

        @NonNull
        private final ImageView mThumbnailView;

        @NonNull
        private final ImageView mSelectedHint;

        @NonNull
        private final TextView mTvDuration;

        public MediaDataHolder(@NonNull View itemView) {
            super(itemView);
            mThumbnailView = itemView.findViewById(R.id.iv_local_media_thumb);
            mSelectedHint = itemView.findViewById(R.id.iv_media_selected);
            mTvDuration = itemView.findViewById(R.id.tv_duration);
        }
    }

    public void setOnMediaSelectListener(OnMediaSelectListener mSelectListener) {
        this.mSelectListener = mSelectListener;
    }

    public interface OnMediaSelectListener {
        void onMediaDataSelect(MagicMediaData data);
    }
}
