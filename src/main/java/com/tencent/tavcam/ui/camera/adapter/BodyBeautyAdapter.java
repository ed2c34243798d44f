/*
 * Adapter for the body-beauty panel that shows one origin entry and adjustable items from a list
 * of BeautyBodyData. It marks the item whose id equals the selected id with a hover frame and
 * shows a dot on items whose value is not default. A full bind sets text, images and click
 * listeners. A bind with a payload, which setAllDefault and setIsDefault send, refreshes only the
 * frame and the dot. The selected id is only stored here, so after changing it the caller has to
 * trigger a rebind for the frame to move.
 */
package com.tencent.tavcam.ui.camera.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.ui.common.view.progressbar.RoundProgressBar;
import com.tencent.tavcam.uibusiness.camera.data.BeautyBodyData;
import com.tencent.tavcam.uibusiness.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class BodyBeautyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "BodyBeautyAdapter";

    public interface BeautyBodyItemOpListener {
        /**
         * holder is the OriginHolder when the origin item is clicked and null for every other
         * item.
         */
        void onBodyBeautyItemClicked(BeautyBodyData data, Object holder);
    }

    /**
     * An item with this id gets the origin layout and view type. It is also the initial selected
     * id.
     */
    public static final String ID_ORIGIN = "origin";

    public static final int VIEW_TYPE_COSMETICS = 1;
    public static final int VIEW_TYPE_ORIGIN = 2;

    private BeautyBodyItemOpListener mVideoItemOpListener;

    private List<BeautyBodyData> mDataList = new ArrayList<>();

    /**
     * Compared by text with TextUtils.equals, so a null id matches only an item whose id is also
     * null.
     */
    private String mSelectedBodyId = ID_ORIGIN;

    private static final int RESET_LEFT_RIGHT_MARGIN = 16; // 左右留空dp

    public void setVideoItemOperatorListener(BeautyBodyItemOpListener listener) {
        mVideoItemOpListener = listener;
    }

    /**
     * A different old list is emptied in place, so it is also emptied for anyone still holding it.
     * The new list is kept by reference, not copied, and no change notification is sent.
     */
    public void setSourceData(List<BeautyBodyData> list) {
        if (mDataList != list) {
            mDataList.clear();
        }
        mDataList = list;
    }

    public void setSelectedBodyBeautyId(String id) {
        mSelectedBodyId = id;
    }

    public String getAppliedBodyBeautyId() {
        return mSelectedBodyId;
    }

    private void setLayoutParam(RecyclerView.ViewHolder holder, int position) {
        // Only the first item gets a left margin, 16 dp converted to pixels. Every other item is
        // set back to 0, because a recycled view keeps the margin it had before.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) (holder.itemView.getLayoutParams());
        if(position == 0) {
            lp.leftMargin = DensityUtils.dp2px(App.getContext(), RESET_LEFT_RIGHT_MARGIN);
        } else {
            lp.leftMargin = 0;
        }
        holder.itemView.setLayoutParams(lp);
    }
    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and any id other than the origin id both fall back to the
        // cosmetics type.
        final BeautyBodyData data = getItemData(position);
        if(data != null && ID_ORIGIN.equals(data.getId())) {
            return VIEW_TYPE_ORIGIN;
        }
        return VIEW_TYPE_COSMETICS;
    }

    public BeautyBodyData getItemData(int position) {
        // Returns null instead of throwing when the list is null or empty or the position is out
        // of range.
        if(mDataList != null && !mDataList.isEmpty()) {
            if(position >= 0 && position < mDataList.size()) {
                return mDataList.get(position);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (VIEW_TYPE_ORIGIN == viewType) {
            return new OriginHolder(inflater.inflate(R.layout.tavcam_camera_grid_item_origin, parent, false));
        } else {
            return new VideoViewHolder(inflater.inflate(R.layout.tavcam_camera_beauty_item, parent, false));
        }
    }

    /**
     * Left empty because the payload overload below is overridden, and RecyclerView calls that one
     * to bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Any payload means only the selection frame and
        // the dot need refreshing.
        boolean withPayloads = payloads.size() > 0;
        // 无Payload变化时，做一些View本身的相关设置
        if (!withPayloads) {
            setLayoutParam(holder, position);
        }
        // Reads the list directly rather than through getItemData, so the position has to be in
        // range here.
        final BeautyBodyData data = mDataList.get(position);
        if (holder instanceof OriginHolder) {
            onBindOriginHolder((OriginHolder) holder, data, withPayloads);
        } else if (holder instanceof VideoViewHolder) {
            onBindVideoViewHolder((VideoViewHolder) holder, data, withPayloads);
        }
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id. This only matters if stable ids are turned on.
        return i;
    }

    private void onBindOriginHolder(OriginHolder holder, BeautyBodyData data, boolean isPayloadNotify) {
        // The origin item has no frame or dot state to refresh, so a payload bind leaves it
        // unchanged.
        if(isPayloadNotify) {
            return;
        }
        holder.name.setText(data.getName());
        holder.thumb.setImageResource(data.getDrawableImageId());
        holder.box.setImageResource(R.drawable.tavcam_white_shadow_border);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the click happens, so a listener set after
                // binding still gets the click.
                if(mVideoItemOpListener != null) {
                    mVideoItemOpListener.onBodyBeautyItemClicked(data, holder);
                }
            }
        });
    }

    private void onBindVideoViewHolder(VideoViewHolder holder, BeautyBodyData bodyData, boolean isPayloadNotify) {
        // The frame and dot are set before the payload check, so payload-only updates refresh them
        // as well.
        final boolean isSelected = TextUtils.equals(mSelectedBodyId, bodyData.getId());
        holder.box.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        // 非默认值显示小点，恢复默认后隐藏
        holder.dot.setVisibility(bodyData.isDefault() ? View.INVISIBLE : View.VISIBLE);

        if (isPayloadNotify) {
            return;
        }
        holder.name.setText(bodyData.getName());
        holder.icon.setImageResource(bodyData.getDrawableImageId());
        holder.box.setImageResource(R.drawable.tavcam_white_shadow_border);
        holder.dot.setImageResource(R.drawable.tavcam_dot_face_beauty);
        // 隐藏进度条
        holder.progress.setVisibility(View.GONE);

        // The position is used only in the log line below.
        int position = holder.getAdapterPosition();

        if (isSelected) {
            Logger.i(TAG, "[bindViewOfVideo] selected id = " + mSelectedBodyId + ", position = " + position);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(TAG, "[click]OnClickListener() - " + v);
                if (null != mVideoItemOpListener) {
                    mVideoItemOpListener.onBodyBeautyItemClicked(bodyData, null);
                }
            }
        });
    }

    /**
     * Marks every item as default so every dot hides. The payload makes each bind skip reloading
     * text and images.
     */
    public void setAllDefault() {
        for(BeautyBodyData data : mDataList) {
            data.setDefault(true);
        }
        // Any non-empty payload selects the partial bind, so a fresh Object is enough.
        notifyItemRangeChanged(0, getItemCount(), new Object() );

    }

    public void setIsDefault(boolean isDefault) {
        // Scans the whole list, so with duplicate ids the last match wins. If no item has the
        // selected id, nothing changes and nothing is notified.
        int index = -1;
        for (int i = 0; i < mDataList.size(); i++) {
            BeautyBodyData data = mDataList.get(i);
            if(TextUtils.equals(data.getId(), mSelectedBodyId)) {
                index = i;
            }
        }
        if (index >= 0) {
            mDataList.get(index).setDefault(isDefault);
            notifyItemChanged(index, new Object());
        }
    }

    /**
     * Holder for the adjustable items. Its progress view is hidden on every full bind.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final ImageView icon;
        private final ImageView box;
        private final ImageView dot;
        private final RoundProgressBar progress;

        private VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.camera_beauty_item_text);
            icon = itemView.findViewById(R.id.camera_beauty_item_image);
            box = itemView.findViewById(R.id.camera_beauty_item_hover);
            dot = itemView.findViewById(R.id.camera_beauty_item_dot);
            progress = itemView.findViewById(R.id.progress_round);
        }
    }

    /**
     * Holder for the origin item. Its frame starts hidden and its thumbnail starts visible.
     */
    public static class OriginHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final ImageView box;
        private final ImageView thumb;

        public OriginHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            box = itemView.findViewById(R.id.hover);
            box.setVisibility(View.GONE);
            thumb = itemView.findViewById(R.id.thumb);
            thumb.setVisibility(View.VISIBLE);
            name.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.tavcam_text_color_beauty_panel_item));
        }


        /**
         * Selecting only reveals the frame. Deselecting hides the frame and also makes sure the
         * thumbnail is visible.
         */
        public void selected(boolean s) {
            if (s) {
                box.setVisibility(View.VISIBLE);
            } else {
                thumb.setVisibility(View.VISIBLE);
                box.setVisibility(View.GONE);
            }
        }
    }
}
