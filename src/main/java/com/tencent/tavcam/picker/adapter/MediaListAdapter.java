/*
 * Holds local media items for a grid and binds each one to a cell with a thumbnail, a duration
 * label for videos, a selection check showing the item's selected index, and an optional dimming
 * mask. Selection state lives outside the adapter: the OnItemClickListener receives preview and
 * selection taps and also answers getSelectedIndex, which binding queries to draw the check. The
 * public mutators replace, append or prepend items by changing the backing list inside mLock and
 * then notifying RecyclerView. The resize, mask and checkbox settings are read when cells are
 * created or bound, so they affect only cells created or bound after they are set.
 */
package com.tencent.tavcam.picker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.utils.DensityUtils;
import com.tencent.tavcam.base.common.utils.FileUtils;
import com.tencent.tavcam.picker.MediaPickerManager;
import com.tencent.tavcam.picker.R;
import com.tencent.tavcam.picker.data.TinLocalImageInfoBean;
import com.tencent.tavcam.picker.protocal.MediaThumbnailLoader;
import com.tencent.tavcam.picker.utils.TimeFormatUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.ThumbnailViewHolder> {
    private static final String TAG = "MediaListFragment";

    /**
     * Backing list for adapter positions. getMediaDatas returns this same list rather than a copy,
     * so a caller that changes it must notify the adapter itself.
     */
    private final List<TinLocalImageInfoBean> mMediaDatas = new ArrayList<>();
    private final Object mLock = new Object();
    /**
     * Cell edge length in pixels. Zero or below, including the default of -1, leaves the layout
     * size unchanged and uses the loader overload that takes no target dimensions.
     */
    private int mResize = -1;
    private boolean mShowSelectCheckBox = true;
    /**
     * When true, unselected items are dimmed by the mask view; selected items never show it.
     */
    private boolean mShowMask = false;

    private OnItemClickListener mClickListener;

    /**
     * With a positive resize, the thumbnail is loaded at mResize by mResize pixels from the item's
     * source path if it has a source, and from its own path otherwise. Without a resize, the
     * item's own path is used.
     */
    private void loadThumbnail(@NonNull ThumbnailViewHolder holder, TinLocalImageInfoBean media) {
        if (mResize > 0) {
            MediaThumbnailLoader loader = MediaPickerManager.getInstance().getThumbnailLoader();
            String thumbnailPath;
            if (media.getSource() != null) {
                thumbnailPath = media.getSource().getPath();
            } else {
                thumbnailPath = media.getPath();
            }
            loader.loadThumbnail(
                    holder.getItemView().getContext(), holder.mThumbnailView,
                    thumbnailPath, media.isImage(),
                    mResize, mResize, R.color.tavcam_black, R.color.tavcam_black,
                    DensityUtils.getDimensionPixelSize(R.dimen.tavcam_pic_thumbnail_corner)
            );
        } else {
            MediaThumbnailLoader loader = MediaPickerManager.getInstance().getThumbnailLoader();
            loader.loadThumbnail(
                    holder.getItemView().getContext(), holder.mThumbnailView,
                    media.getPath(), media.isImage(),
                    R.color.tavcam_black, R.color.tavcam_black,
                    DensityUtils.getDimensionPixelSize(R.dimen.tavcam_pic_thumbnail_corner)
            );
        }
    }

    /**
     * Both listeners are re-attached on every bind so that they capture the media now at this
     * position. Thumbnail taps ask for a preview and check-container taps toggle selection, and
     * both are left to mClickListener.
     */
    private void setClickListener(@NonNull ThumbnailViewHolder holder, TinLocalImageInfoBean media) {
        holder.mThumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemPreview(media);
                }
            }
        });
        holder.mCheckContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemSelectedChange(media);
                }
            }
        });
    }

    /**
     * A negative index means unselected. For example, index 2 shows "2" and hides the mask, while
     * -1 clears the text and shows the mask only when mShowMask is set. With no listener, every
     * item is drawn as unselected.
     */
    private void updateCheckState(@NonNull ThumbnailViewHolder holder, TinLocalImageInfoBean media) {
        if (mClickListener != null && mClickListener.getSelectedIndex(media) >= 0) {
            holder.mCheckView.setText(String.valueOf(mClickListener.getSelectedIndex(media)));
            holder.mCheckView.setSelected(true);
            holder.mMaskView.setVisibility(View.GONE);
        } else {
            holder.mCheckView.setText("");
            holder.mCheckView.setSelected(false);
            if (mShowMask) {
                holder.mMaskView.setVisibility(View.VISIBLE);
            } else {
                holder.mMaskView.setVisibility(View.GONE);
            }
        }
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Empty lists are ignored. The insert range starts at the count taken after adding: with 10
     * items and 5 appended, getItemCount is 15, so positions 10 to 14 are reported as inserted.
     */
    public void appendNewMediaData(@NonNull List<TinLocalImageInfoBean> mediaDatas) {
        if (mediaDatas.size() > 0) {
            synchronized (mLock) {
                mMediaDatas.addAll(mediaDatas);
            }
            notifyItemRangeInserted(getItemCount() - mediaDatas.size(), mediaDatas.size());
        }
    }

    @Override
    public int getItemCount() {
        return mMediaDatas.size();
    }

    public List<TinLocalImageInfoBean> getMediaDatas() {
        return mMediaDatas;
    }

    /**
     * Walks the list once. It drops each item whose file no longer exists (the source path if
     * present, else its own path) and stops at the first existing item whose path equals
     * mediaData's path, in which case nothing is added. Because the walk stops at a match, items
     * after the match are not checked for missing files. Otherwise mediaData is placed at position
     * 0.
     */
    public void insertNewMediaData(@NonNull TinLocalImageInfoBean mediaData) {
        boolean shouldInsert = true;

        if (mMediaDatas.size() != 0) {
            Iterator<TinLocalImageInfoBean> iterator = mMediaDatas.iterator();
            while (iterator.hasNext()) {
                TinLocalImageInfoBean data = iterator.next();
                String albumItemPath;
                if (data.getSource() != null) {
                    albumItemPath = data.getSource().getPath();
                } else {
                    albumItemPath = data.getPath();
                }

                if (!FileUtils.exists(albumItemPath)) {
                    iterator.remove();
                } else {
                    String targetPath;
                    if (data.getSource() != null) {
                        targetPath = data.getSource().getPath();
                    } else {
                        targetPath = data.getPath();
                    }
                    // Only mediaData.getPath() is compared; mediaData's own source path is not
                    // consulted.
                    if (mediaData.getPath().equals(targetPath)) {
                        shouldInsert = false;
                        break;
                    }
                }
            }
        }

        if (shouldInsert) {
            synchronized (mLock) {
                mMediaDatas.add(0, mediaData);
                Logger.d(TAG, "insertNewMediaData: " + mediaData.getPath());
            }
            // A full refresh, which also reflects any items removed during the walk; a single
            // insert notification would not cover those.
            notifyDataSetChanged();
        } else {
            Logger.d(TAG, "mediaData has already exists: " + mediaData.getPath());
        }
    }

    /**
     * Clears and refills the existing list under the lock, so an empty argument leaves the adapter
     * empty.
     */
    public void setMediaData(@NonNull List<TinLocalImageInfoBean> mediaDatas) {
        synchronized (mLock) {
            mMediaDatas.clear();
            if (mediaDatas.size() > 0) {
                mMediaDatas.addAll(mediaDatas);
            }
        }

        notifyDataSetChanged();
    }

    public void setShowMask(boolean showMask) {
        mShowMask = showMask;
    }

    public void setShowSelectCheckBox(boolean showCheckBox) {
        mShowSelectCheckBox = showCheckBox;
    }

    /**
     * Must be set before cells are created, because ThumbnailViewHolder reads it to size each new
     * item view.
     */
    public void setThumbnailResize(int resize) {
        mResize = resize;
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbnailViewHolder holder, int position) {
        // Looks the item up by getAdapterPosition rather than the position argument; a null entry
        // returns early and leaves the holder showing its previous content.
        TinLocalImageInfoBean media = mMediaDatas.get(holder.getAdapterPosition());
        if (media == null) {
            return;
        }

        holder.mThumbnailView.setVisibility(View.VISIBLE);
        holder.mThumbnailView.setAdjustViewBounds(false);
        holder.mDurationView.setVisibility(media.isVideo() ? View.VISIBLE : View.GONE);
        // The duration text is set for images too, but their label is hidden.
        holder.mDurationView.setText(TimeFormatUtil.getDuration(media.mDuration));

        loadThumbnail(holder, media);
        setClickListener(holder, media);
        updateCheckState(holder, media);
    }

    @NonNull
    @Override
    public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(
                R.layout.tavcam_local_album_selector_item, parent, false
        );
        return new ThumbnailViewHolder(itemView);
    }

    /**
     * An inner, non-static class, so that its constructor can read mResize and mShowSelectCheckBox
     * from the adapter at creation time.
     */
    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView mThumbnailView;
        public View mCheckContainer;
        public TextView mCheckView;
        public TextView mDurationView;
        public View mMaskView;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);

            // Forces a square cell of mResize pixels. This uses the layout params that inflating
            // with a parent gave the view.
            if (mResize > 0) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.height = mResize;
                layoutParams.width = mResize;
                itemView.setLayoutParams(layoutParams);
            }

            mThumbnailView = itemView.findViewById(R.id.local_album_selector_item_photo);
            mMaskView = itemView.findViewById(R.id.local_album_selector_item_mask);
            mDurationView = itemView.findViewById(R.id.local_album_selector_item_duration);
            mCheckContainer = itemView.findViewById(R.id.local_album_selector_item_check_container);
            // Checkbox visibility is fixed at creation, so changing mShowSelectCheckBox later
            // affects only new holders.
            mCheckContainer.setVisibility(mShowSelectCheckBox ? View.VISIBLE : View.GONE);
            mCheckView = itemView.findViewById(R.id.local_album_selector_item_check);
        }

        public View getItemView() {
            return itemView;
        }
    }

    /**
     * A negative getSelectedIndex marks media as unselected; any other value is drawn as the check
     * label.
     */
    public interface OnItemClickListener {
        void onItemPreview(TinLocalImageInfoBean media);

        void onItemSelectedChange(TinLocalImageInfoBean media);

        int getSelectedIndex(TinLocalImageInfoBean media);
    }
}
