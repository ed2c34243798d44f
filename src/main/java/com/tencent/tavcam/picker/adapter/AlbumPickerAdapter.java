/*
 * Binds each row of an album cursor to a list item that shows the album's name, media count and
 * cover thumbnail, and reports a tapped album to one registered listener. onBindViewHolder builds
 * an AlbumData from the cursor's current row and stores it on the holder. The click listener,
 * attached once in onCreateViewHolder, reads that stored value at tap time. Thumbnails go through
 * the loader taken from the picker manager singleton when the adapter is constructed.
 */
package com.tencent.tavcam.picker.adapter;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tavcam.base.common.utils.DensityUtils;
import com.tencent.tavcam.picker.MediaPickerManager;
import com.tencent.tavcam.picker.R;
import com.tencent.tavcam.picker.data.AlbumData;
import com.tencent.tavcam.picker.protocal.MediaThumbnailLoader;

public class AlbumPickerAdapter extends RecyclerCursorAdapter<AlbumPickerAdapter.AlbumViewHolder> {

    /**
     * Fetched once in the constructor and kept in a final field, so a loader set on the manager
     * afterwards is not seen by this adapter.
     */
    private final MediaThumbnailLoader mMediaThumbnailLoader;
    private OnAlbumSelectedListener mAlbumSelectedListener;

    public AlbumPickerAdapter(Cursor cursor) {
        super(cursor);
        mMediaThumbnailLoader = MediaPickerManager.getInstance().getThumbnailLoader();
    }

    /**
     * Only one listener is held: a second call replaces the first, and passing null stops
     * selection callbacks.
     */
    public void addOnAlbumSelectedListener(OnAlbumSelectedListener listener) {
        mAlbumSelectedListener = listener;
    }

    public interface OnAlbumSelectedListener {
        void onAlbumSelected(AlbumData album);
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvAlbumName;
        public TextView mTvAlbumMediaCount;
        public ImageView mIvThumbnail;
        /**
         * Written by bindAlbum on every bind and read by the click listener, so it is null until
         * the holder is first bound.
         */
        public AlbumData mAlbumData;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            mTvAlbumName = itemView.findViewById(R.id.tv_album_name);
            mTvAlbumMediaCount = itemView.findViewById(R.id.tv_album_media_count);
            mIvThumbnail = itemView.findViewById(R.id.iv_album_thumbnail);
        }

        public void bindAlbum(AlbumData albumData) {
            mAlbumData = albumData;
        }
    }

    /**
     * Every row uses the same view type, so onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int position, Cursor cursor) {
        return 0;
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, Cursor cursor) {
        // The album is rebuilt from the cursor's current row on every bind rather than cached per
        // position.
        AlbumData albumData = AlbumData.valueOf(cursor);
        holder.bindAlbum(albumData);

        holder.mTvAlbumName.setText(albumData.getDisplayName());
        holder.mTvAlbumMediaCount.setText(String.valueOf(albumData.getCount()));
        // Covers are loaded with false for the flag that MediaListAdapter fills from isImage,
        // black for both placeholder colors, and the shared thumbnail corner radius.
        mMediaThumbnailLoader.loadThumbnail(
                holder.itemView.getContext(), holder.mIvThumbnail,
                albumData.getCoverPath(), false,
                R.color.tavcam_black, R.color.tavcam_black,
                DensityUtils.getDimensionPixelSize(R.dimen.tavcam_pic_thumbnail_corner)
        );
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tavcam_view_item_album, parent, false);
        AlbumViewHolder holder = new AlbumViewHolder(itemView);
        // The listener reads holder.mAlbumData when tapped, not when created, so a recycled holder
        // reports the album most recently bound to it.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAlbumSelectedListener != null) {
                    mAlbumSelectedListener.onAlbumSelected(holder.mAlbumData);
                }
            }
        });
        return holder;
    }
}
