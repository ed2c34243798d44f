/*
 * Feeds a RecyclerView with the effect items of one category, drawing each item's icon, a
 * selection marker and a download state (need-download mark, progress spinner or neither). Items
 * are copied into the adapter's own list; selection is kept as a position found by matching
 * itemId, and a change notifies only the old and new rows. Taps go back through
 * OnItemClickListener with the bound item and position, and icons come either from a local
 * resource or from the image loader of the EffectInterfaceAdapter given at construction.
 */
package com.tencent.ilive.effectcomponent.magic.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.imageloader.DisplayImageOptions;
import com.tencent.falco.base.libapi.imageloader.FadeInBitmapDisplayer;
import com.tencent.ilive.effectcomponent.R;
import com.tencent.ilive.effectcomponent.utils.ListUtil;
import com.tencent.ilive.effectcomponent.view.EffectItemAdapter;
import com.tencent.ilive.effectcomponent_interface.EffectInterfaceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MagicEffectItemAdapter extends RecyclerView.Adapter<MagicEffectItemAdapter.ItemViewHolder>{

    private static final String TAG = "MagicEffectItemAdapter";

    private OnItemClickListener onItemClickListener;

    private List<EffectProcessItem> effectProcessItems = new ArrayList<>();

    /**
     * -1 means no selected row; onBindViewHolder compares each position with it.
     */
    private int selectedPos = -1;

    private String currentCategory;

    private EffectInterfaceAdapter interfaceAdapter;

    private Map<String, EffectItemAdapter.ItemViewHolder> cacheItemHolder = new HashMap<>();

    /**
     * Shared image options: cached in memory and on disk, decoded as RGB_565, faded in over 300
     * ms.
     */
    private DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(false)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new FadeInBitmapDisplayer(300))
            .build();

    public MagicEffectItemAdapter(String category, EffectInterfaceAdapter adapter) {
        currentCategory = category;
        interfaceAdapter = adapter;
    }

    /**
     * Returns the backing list itself, so changes made through it are not followed by any notify
     * call.
     */
    public List<EffectProcessItem> getData(){
        return effectProcessItems;
    }

    @Override
    public int getItemCount() {
        return effectProcessItems.size();
    }

    public int getSelectPos() {
        return selectedPos;
    }

    public void setDataListAndRefresh(List<EffectProcessItem> effectProcessItems, EffectProcessItem selectedEffect){
        // A null or empty new list is ignored, leaving the old items and selection shown.
        if (ListUtil.isEmpty(effectProcessItems)) {
            return;
        }
        // Contents are copied, so later changes to the caller's list are not seen here.
        this.effectProcessItems.clear();
        this.effectProcessItems.addAll(effectProcessItems);

        int position = -1;
        // Example: with items a, b, c and a selected effect with id b, position becomes 1; an id
        // not present or a null effect gives -1 and no row is marked. Each item's itemId must be
        // non-null, since equals is called on it.
        if (selectedEffect != null) {
            for (int i = 0; i < effectProcessItems.size(); i++) {
                if (effectProcessItems.get(i).itemId.equals(selectedEffect.itemId)) {
                    position = i;
                    break;
                }
            }
        }
        selectedPos = position;
        cacheItemHolder.clear();
        // Full refresh because both the list and the selection may have changed.
        notifyDataSetChanged();
    }


    public void setDownloadStatus(EffectProcessItem targetItem){
        if (targetItem == null || ListUtil.isEmpty(this.effectProcessItems)) {
            return;
        }
        int position = -1;
        // Copies only the download status onto the first item with the same id; the item's other
        // fields are untouched.
        for (int i = 0; i < effectProcessItems.size(); i++) {
            if (effectProcessItems.get(i).itemId.equals(targetItem.itemId)) {
                effectProcessItems.get(i).itemDownloadStatus = targetItem.itemDownloadStatus;
                position = i;
                break;
            }
        }
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectItem(String itemId) {
        // An empty id or empty list clears the selection; here equals is called on the given id,
        // so items with a null itemId do not throw.
        if (TextUtils.isEmpty(itemId) || ListUtil.isEmpty(effectProcessItems)) {
            setSelectedPos(-1);
            return;
        }
        int position = -1;
        for (int i = 0; i < effectProcessItems.size(); i++) {
            if (itemId.equals(effectProcessItems.get(i).itemId)) {
                position = i;
                break;
            }
        }
        setSelectedPos(position);
    }

    /**
     * Redraws the previously selected row and the new one; rebinding happens on a later layout
     * pass, so both rows read the updated selectedPos. Example: moving from 2 to 5 rebinds rows 2
     * and 5 only.
     */
    public void setSelectedPos(int position) {
        if (selectedPos > -1) {
            notifyItemChanged(selectedPos);
        }
        notifyItemChanged(position);
        selectedPos = position;
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Both data and selection marker are set on every bind, so a recycled holder never keeps a
        // previous row's marker.
        holder.setData(effectProcessItems.get(position), position);
        if (selectedPos == position) {
            holder.setSelected(true);
        } else {
            holder.setSelected(false);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.magic_item_layout, parent, false);
        return new ItemViewHolder(view);
    }

    public interface OnItemClickListener{
        void onItemClick(EffectProcessItem item, int position);
    }

    /**
     * Holds one row's views plus the item and position last bound, which the click handler
     * reports.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivItemIcon;
        private ImageView ivItemSelectedIcon;
        private ImageView ivNeedDownload;
        private ProgressBar progressBar;

        private EffectProcessItem effectItem;
        private int curPos;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }


        private void initView(View view){

            // Set once per holder and read at tap time, so a recycled holder reports whatever it
            // was last bound to, and a listener set after creation is still used.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(effectItem, curPos);
                    }
                }
            });

            ivItemIcon = view.findViewById(R.id.iv_item_icon);
            ivItemSelectedIcon = view.findViewById(R.id.iv_item_selected_icon);
            progressBar = view.findViewById(R.id.progressBar);
            ivNeedDownload = view.findViewById(R.id.iv_need_download);
        }

        private void refreshDownloadStatus(){
            // INIT and FAILED both show the need-download mark; DOWNLOADING shows the spinner; any
            // other status shows neither.
            if (effectItem.itemDownloadStatus == EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_INIT || effectItem.itemDownloadStatus == EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_FAILED) {
                ivNeedDownload.setVisibility(View.VISIBLE);
                showProgressBar(false);
            } else if (effectItem.itemDownloadStatus == EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_DOWNLOADING) {
                ivNeedDownload.setVisibility(View.GONE);
                showProgressBar(true);
            } else {
                ivNeedDownload.setVisibility(View.GONE);
                showProgressBar(false);
            }
        }

        private void setData(EffectProcessItem data, int pos) {
            effectItem = data;
            curPos = pos;
            setItemIconSize(data);
            // A positive local resource wins over the URL. Before a URL load the icon is cleared
            // so a recycled row does not show the previous item's image meanwhile; with neither
            // source the icon is left blank.
            if (data.itemIconRes > 0) {
                ivItemIcon.setImageResource(data.itemIconRes);
            } else if (!TextUtils.isEmpty(data.itemIconUrl)
                    && interfaceAdapter != null
                    && interfaceAdapter.getImageLoader() != null) {
                ivItemIcon.setImageResource(0);
                interfaceAdapter.getImageLoader().displayImage(data.itemIconUrl, ivItemIcon, defaultOptions);
            } else {
                ivItemIcon.setImageResource(0);
            }
            refreshDownloadStatus();
        }

        private void setSelected(boolean selected) {
            if (selected) {
                ivItemSelectedIcon.setVisibility(View.VISIBLE);
            }else {
                ivItemSelectedIcon.setVisibility(View.GONE);
            }
        }

        private void showProgressBar(boolean show) {
            if (show) {
                progressBar.setVisibility(View.VISIBLE);
            }else {
                progressBar.setVisibility(View.GONE);
            }
        }

        private void setItemIconSize(EffectProcessItem item){
            // Only a positive width and height override the layout size; icon and selected overlay
            // get the same size so the marker lines up, and both layout params must be
            // FrameLayout.LayoutParams for the casts to succeed.
            if (item.itemIconWidth > 0 && item.itemIconHeight > 0) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivItemIcon.getLayoutParams();
                layoutParams.width = item.itemIconWidth;
                layoutParams.height = item.itemIconHeight;
                ivItemIcon.setLayoutParams(layoutParams);

                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) ivItemSelectedIcon.getLayoutParams();
                layoutParams1.width = item.itemIconWidth;
                layoutParams1.height = item.itemIconHeight;
                ivItemSelectedIcon.setLayoutParams(layoutParams1);
            }
        }

    }
}
