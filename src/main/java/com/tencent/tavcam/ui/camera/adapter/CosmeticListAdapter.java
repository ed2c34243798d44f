/*
 * Backs a horizontal RecyclerView of cosmetic materials in which an item whose id is exactly
 * ID_ORIGIN uses its own layout and every other item uses a cell that shows a thumbnail, a
 * download icon and a progress ring. Binding runs only through the payload overload of
 * onBindViewHolder, which does a full rebind or a download-progress refresh. handleDownloadStatus
 * drives that refresh by passing a MaterialDownloadInfo as the payload. The applied id set by
 * setAppliedMaterialId and the selected position set by clicks or setCurPos decide where the hover
 * border shows. Setters change state without notifying, so callers must refresh the list
 * themselves.
 */
package com.tencent.tavcam.ui.camera.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.ui.common.utils.ResourceUtils;
import com.tencent.tavcam.ui.common.view.progressbar.ProgressInterface;
import com.tencent.tavcam.uibusiness.camera.data.CosmeticData;
import com.tencent.tavcam.uibusiness.camera.data.MaterialDownloadInfo;
import com.tencent.tavcam.uibusiness.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CosmeticListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CosmeticListAdapter";
    private final Context mContext;
    private ArrayList<CosmeticData> mDataList = new ArrayList<>();
    /**
     * Index of the last clicked cosmetic item, or the one matched by setCurPos; -1 means none, and
     * onPartRefresh compares against it when a download succeeds.
     */
    private int mSelectedPos = -1;

    /**
     * Left margin in dp, applied only to the item at position 0.
     */
    private static final float RESET_LEFT_RIGHT_MARGIN = 16f;

    /**
     * Thumbnail corner radius in dp, converted to pixels for each Glide request.
     */
    private static final int RADIUS = 3;

    private VideoItemOpListener mVideoItemOpListener;
    public static final int VIEW_TYPE_COSMETICS = 1;
    public static final int VIEW_TYPE_ORIGIN = 2;

    /**
     * Starts as ID_ORIGIN so the origin cell is highlighted until another id is applied;
     * comparisons against it ignore case.
     */
    private String mAppliedId = ID_ORIGIN;
    public static final String ID_ORIGIN = "origin";

    /**
     * The click reads the item at the holder's current adapter position instead of the bound data,
     * so a row that has moved reports what it shows now.
     */
    private void onBinderOriginHolder(RecyclerView.ViewHolder holder, CosmeticData data) {
        OriginHolder originHolder = (OriginHolder) holder;
        if (!TextUtils.isEmpty(mAppliedId) && ID_ORIGIN.equalsIgnoreCase(mAppliedId)) {
            originHolder.hover.setVisibility(View.VISIBLE);
        } else {
            originHolder.hover.setVisibility(View.GONE);
            originHolder.thumb.setVisibility(View.VISIBLE);
        }

        originHolder.frameLayout.setOnClickListener(v -> {
            if (mVideoItemOpListener != null) {
                CosmeticData clickData = mDataList.get(holder.getAdapterPosition());
                mVideoItemOpListener.onVideoItemClicked(clickData);
            }
        });

        originHolder.name.setVisibility(View.VISIBLE);
        originHolder.name.setText(data.getName());
        originHolder.thumb.setImageResource(R.drawable.tavcam_ic_beauty_forbid);
        originHolder.hover.setImageResource(R.drawable.tavcam_white_shadow_border);
    }

    /**
     * Full rebind of a cosmetic cell; every view state is set explicitly because holders are
     * recycled between items.
     */
    private void onBinderVideoHolder(VideoViewHolder holder, int position, CosmeticData data) {
        holder.id_2 = data.getId();
        holder.data = data;

        holder.thumb.setVisibility(View.VISIBLE);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(App.getContext(), RADIUS)));
        requestOptions = requestOptions.placeholder(R.drawable.tavcam_camera_ic_beauty_defalut_placeholder);
        Glide.with(mContext).load(data.getIconUrl()).apply(requestOptions).into(holder.thumb);

        ImageView hover = holder.hover;
        hover.setImageResource(R.drawable.tavcam_white_shadow_border);

        ((View) holder.progressRound).setVisibility(View.GONE);

        //判断下载状态设置
        boolean downloaded = data.isDownload();
        if (downloaded) {
            holder.download.setVisibility(View.GONE);
        } else {
            holder.download.setVisibility(View.VISIBLE);
        }

        //判断当前特效是否在使用中，进行对应状态更新
        if (!TextUtils.isEmpty(mAppliedId) && data.getId().equalsIgnoreCase(mAppliedId)) {
            //应用了
            String path = data.getIconUrl();
            Logger.i(TAG, "[bindViewOfVideo] applied id = " + mAppliedId + ", position = " + position + ", path = " + path);
            Glide.with(mContext).load(path)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(App.getContext(), RADIUS)))
                            .placeholder(ResourceUtils.getDrawable(R.drawable.tavcam_camera_ic_beauty_defalut_placeholder)))
                    .into(holder.thumb);
            holder.hover.setVisibility(View.VISIBLE);
            holder.hover.setImageResource(R.drawable.tavcam_white_shadow_border);
        } else {
            //未应用
            holder.hover.setVisibility(View.GONE);
        }

        holder.name.setVisibility(View.VISIBLE);
        holder.name.setText(data.getName());
        // The click records mSelectedPos only when a listener is set, so without one a later
        // download success will not highlight this row.
        holder.frameLayout.setOnClickListener(v -> {
            Logger.d(TAG, "[click]OnClickListener() - " + v);
            if (mVideoItemOpListener != null) {
                mSelectedPos = holder.getAdapterPosition();
                mVideoItemOpListener.onVideoItemClicked(data);
            }
        });
    }

    /**
     * 下载滚动条局部刷新
     *
     * @param holder holder
     * @param info   info
     */
    private void onPartRefresh(@NonNull VideoViewHolder holder, MaterialDownloadInfo info) {
        switch (info.status) {
            case MaterialDownloadInfo.STATUS_DOWNLOADING:
                //下载中
                holder.download.setVisibility(View.GONE);
                ((View) holder.progressRound).setVisibility(View.VISIBLE);
                holder.progressRound.setProgress(info.progress);
                break;
            case MaterialDownloadInfo.STATUS_SUCCESS:
                //下载完成
                holder.download.setVisibility(View.GONE);
                ((View) holder.progressRound).setVisibility(View.GONE);
                // A finished download is highlighted only on the row last clicked; the hover is
                // not hidden for other rows here.
                if (holder.getAdapterPosition() == mSelectedPos) {
                    holder.hover.setVisibility(View.VISIBLE);
                }
                break;
            case MaterialDownloadInfo.STATUS_FAILED:
                //下载失败
                holder.download.setVisibility(View.VISIBLE);
                ((View) holder.progressRound).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The margin is written on every full bind, so a recycled holder first used at position 0 goes
     * back to 0 elsewhere. The item's layout params must be MarginLayoutParams.
     */
    private void initItemLayout(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        //第一个位置设置marginLeft
        layoutParams.leftMargin = position == 0 ? DensityUtils.dp2px(App.getContext(), RESET_LEFT_RIGHT_MARGIN) : 0;
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Origin cells always get a full bind and ignore payloads. Cosmetic cells with payloads apply
     * only the last one: if progress 30 and then 60 arrive before one bind, only 60 is shown. With
     * no payloads they get a full bind, including the margin.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position, @NonNull List<Object> payloads) {
        CosmeticData data = mDataList.get(position);
        if (holder instanceof OriginHolder) {
            //点击缩略图的状态刷新
            onBinderOriginHolder(holder, data);
            return;
        }
        //下载状态的局部刷新
        if (payloads.size() > 0) {
            onPartRefresh((VideoViewHolder) holder, (MaterialDownloadInfo) payloads.get(payloads.size() - 1));
            return;
        }

        //第一个位置marginLeft特殊处理
        initItemLayout(holder, position);
        if (holder instanceof VideoViewHolder) {
            onBinderVideoHolder((VideoViewHolder) holder, position, data);
        }
    }

    /**
     * Left empty because RecyclerView calls the payload overload directly once it is overridden;
     * full binds arrive there with an empty payload list.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //绑定逻辑在带payloads的重载中
    }

    /**
     * The id is just the position, so it follows the index rather than the item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns null for an out-of-range position or an empty or null list.
     */
    public CosmeticData getItemData(int position) {
        if (mDataList != null && !mDataList.isEmpty()
                && position >= 0 && position < mDataList.size()) {
            return mDataList.get(position);
        }
        return null;
    }

    public int getCurPos() {
        return mSelectedPos;
    }

    public void setVideoItemOperatorListener(VideoItemOpListener listener) {
        mVideoItemOpListener = listener;
    }

    /**
     * Linear scan that returns the first item whose id equals resourceId, with TextUtils.equals
     * allowing a null on either side; returns -1 when nothing matches.
     */
    private int getItemIndex(String resourceId) {
        int index = -1;
        for (CosmeticData info : mDataList) {
            index++;
            if (TextUtils.equals(resourceId, info.getId())) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Unknown ids are dropped; a known id triggers a partial rebind through onPartRefresh instead
     * of reloading the thumbnail.
     */
    public void handleDownloadStatus(String resourceId,
                                     MaterialDownloadInfo info) {
        Logger.i(TAG, "下载状态变化：" +
                " name " + resourceId + "status = " + info.status + " progress = " + info.progress);
        int index = getItemIndex(resourceId);
        if (index >= 0) {
            notifyItemChanged(index, info);
        }
    }

    /**
     * The origin match here is case-sensitive, unlike the applied-id check; a position with no
     * item falls back to the cosmetic type.
     */
    @Override
    public int getItemViewType(int position) {
        CosmeticData data = getItemData(position);
        if (data != null) {
            if (ID_ORIGIN.equals(data.getId())) {
                return VIEW_TYPE_ORIGIN;
            }
        }
        return VIEW_TYPE_COSMETICS;
    }


    public interface VideoItemOpListener {
        void onVideoItemClicked(CosmeticData data);
    }

    @Override
    public int getItemCount() {
        if (mDataList != null) {
            return mDataList.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_COSMETICS) {
            //美妆下载选项布局
            View itemView = inflater.inflate(R.layout.tavcam_cosmetics_item, parent, false);
            return new VideoViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.tavcam_camera_grid_item_origin, parent, false);
            return new OriginHolder(itemView);
        }
    }

    /**
     * The id_2 and data fields are filled on each full bind.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;
        public ImageView thumb;
        public ProgressInterface progressRound;
        public ImageView download;
        public ImageView hover;
        public String id_2;
        public CosmeticData data;
        public TextView name;

        private VideoViewHolder(View v) {
            super(v);
            frameLayout = v.findViewById(R.id.thumb_container);
            thumb = frameLayout.findViewById(R.id.thumb);
            hover = frameLayout.findViewById(R.id.hover);
            download = frameLayout.findViewById(R.id.download);
            progressRound = frameLayout.findViewById(R.id.progress_round);
            // The ring is drawn 2 dp wide; the adapter also casts it to View, so the
            // implementation found under this id must be a View.
            progressRound.setWidthInDp(2f);
            progressRound.setColor(v.getResources().getColor(R.color.tavcam_a1));
            name = v.findViewById(R.id.name);
        }
    }

    /**
     * Layout for the origin item, with no download icon or progress ring.
     */
    public static class OriginHolder extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;
        public ImageView thumb;
        public ImageView hover;
        public String id_2;
        public CosmeticData data;
        public TextView name;

        public OriginHolder(View v) {
            super(v);
            frameLayout = v.findViewById(R.id.thumb_container);
            thumb = frameLayout.findViewById(R.id.thumb);
            hover = frameLayout.findViewById(R.id.hover);
            name = v.findViewById(R.id.name);
        }
    }

    /**
     * A different old list is cleared before the swap, so it is also emptied for anyone still
     * holding it. The new list is kept without copying, and nothing is notified. A null list makes
     * getItemCount return 0.
     */
    public void setSourceData(ArrayList<CosmeticData> list) {
        if (mDataList != list) {
            mDataList.clear();
        }
        mDataList = list;
    }

    /**
     * Picks the first item with a matching id; a null id or no match leaves mSelectedPos as it
     * was. No redraw is requested.
     */
    public void setCurPos(final String resourceId) {
        if (resourceId != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (resourceId.equals(mDataList.get(i).getId())) {
                    mSelectedPos = i;
                    break;
                }
            }
        }
    }

    /**
     * Takes effect only on the next bind, because nothing is notified here.
     */
    public void setAppliedMaterialId(String appliedMaterialId) {
        mAppliedId = appliedMaterialId;
    }

    /**
     * The context is kept for Glide loads in onBinderVideoHolder.
     */
    public CosmeticListAdapter(Context c) {
        mContext = c;
    }
}
