/*
 * Shows effect items in a RecyclerView, each with a name, an icon, a download badge or progress
 * bar and a selected mark, and reports taps with the item and its position. Selection is held as
 * selectedPos, which is applied on each bind, and also as view state that refreshSelected and
 * resetSelected change directly. Bound holders are indexed by itemType_itemId, so a change to one
 * item can repaint just its holder without a rebind; only holders currently in that index are
 * reached.
 */
package com.tencent.ilive.effectcomponent.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.imageloader.DisplayImageOptions;
import com.tencent.falco.base.libapi.imageloader.FadeInBitmapDisplayer;
import com.tencent.ilive.effectcomponent.R;
import com.tencent.ilive.effectcomponent_interface.EffectInterfaceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EffectItemAdapter extends RecyclerView.Adapter {
    private static final String TAG = "EffectItemAdapter";
    private Context mContext;
    private List<EffectProcessItem> dataList = new ArrayList<>();
    /**
     * Index into dataList, or -1 for none; set from the items' selected flags in setDataList and
     * by setSelectedPos.
     */
    private int selectedPos = -1;
    private OnItemClickListener onItemClickListener;

    private EffectInterfaceAdapter interfaceAdapter;

    /**
     * Holds the last holder bound for each key. Entries are removed in setDataList and when a
     * holder is rebound to another item.
     */
    private Map<String, ItemViewHolder> cacheItemHolder = new HashMap<>();

    /*
        注意缓存不要出现问题
     */
    public DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(false)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new FadeInBitmapDisplayer(300))
            .build();

    public EffectItemAdapter(Context context, EffectInterfaceAdapter interfaceAdapter) {
        mContext = context;
        this.interfaceAdapter = interfaceAdapter;
    }

    private ItemViewHolder findItemViewHolderWithId(String privateItemKey) {
        if (TextUtils.isEmpty(privateItemKey)) {
            return null;
        }

        return cacheItemHolder.get(privateItemKey);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Never returns null: when selectedPos is not valid it returns a new empty EffectProcessItem,
     * so callers must check its fields.
     */
    public EffectProcessItem getSelectItem() {
        EffectProcessItem item = new EffectProcessItem();

        if (selectedPos >= 0 && selectedPos < dataList.size()) {
            item = dataList.get(selectedPos);
        }
        return item;
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // The old key is dropped only if the index still maps it to this holder, because another
        // holder may have been bound to that key since. Example: H on sticker_5 rebound to
        // sticker_9 removes sticker_5 and maps sticker_9 to H.
        if (itemHolder.effectItem != null) {
            String oldKey = itemHolder.getEffectItemPrivateKey();
            if (cacheItemHolder.get(oldKey) == itemHolder) {
                cacheItemHolder.remove(oldKey);
            }
        }
        itemHolder.setData(dataList.get(position), position);

        if (selectedPos == position) {
            itemHolder.setSelected(true);
        } else {
            itemHolder.setSelected(false);
        }

        // Read after setData so the key comes from the newly bound item; if two positions share a
        // key, the later bind wins.
        String privateItemKey = itemHolder.getEffectItemPrivateKey();
        cacheItemHolder.put(privateItemKey, itemHolder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.effect_item_layout, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * The arguments come as id then type, but the key is built as type_id to match
     * getEffectItemPrivateKey. The holder re-reads the status from its own item, so that item must
     * already carry the new status.
     */
    public void refreshDownloadStatus(String itemId, String itemType) {
        ItemViewHolder itemViewHolder = findItemViewHolderWithId(itemType + "_" + itemId);
        if (itemViewHolder != null) {
            itemViewHolder.refreshDownloadStatus();
        }
    }

    /**
     * Changes only the view; selectedPos is unchanged, so a later rebind follows selectedPos.
     */
    public void refreshSelected(String itemId, String itemType, boolean selected) {
        ItemViewHolder itemViewHolder = findItemViewHolderWithId(itemType + "_" + itemId);
        if (itemViewHolder != null) {
            itemViewHolder.setSelected(selected);
        }
    }

    /**
     * Unmarks every indexed holder but leaves selectedPos as it is; call setSelectedPos too if a
     * rebind should not bring the mark back.
     */
    public void resetSelected() {

        for (Map.Entry<String, ItemViewHolder> entry : cacheItemHolder.entrySet()) {
            ItemViewHolder viewHolder = entry.getValue();

            if (viewHolder == null) {
                continue;
            }

            viewHolder.setSelected(false);
        }
    }

    /**
     * Copies the given references, takes the first flagged item as selectedPos (or -1), and
     * empties the holder index, since positions and keys may all change; the rebind refills it.
     */
    public void setDataList(List<EffectProcessItem> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        int len = this.dataList.size();
        selectedPos = -1;
        for (int i = 0; i < len; i++) {
            if (this.dataList.get(i).isSelected()) {
                selectedPos = i;
                break;
            }
        }
        cacheItemHolder.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the position; the views change on the next bind.
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public interface OnItemClickListener {

        void onItemClick(EffectProcessItem item, int pos);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvItemName;
        private ImageView ivItemIcon;
        private ImageView ivItemSelectedIcon;
        private ProgressBar progressBar;
        private EffectProcessItem effectItem;
        private int curPos;
        private ImageView ivNeedDownload;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            initView(itemView);
        }

        private void initView(View itemView) {

            // effectItem and curPos are read at tap time, so the listener gets whatever the holder
            // was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(effectItem, curPos);
                    }
                }
            });

            tvItemName = itemView.findViewById(R.id.tv_item_name);
            ivItemIcon = itemView.findViewById(R.id.iv_item_icon);
            ivItemSelectedIcon = itemView.findViewById(R.id.iv_item_selected_icon);
            progressBar = itemView.findViewById(R.id.progressBar);
            ivNeedDownload = itemView.findViewById(R.id.iv_need_download);
        }

        /**
         * Both icon views get the item's size only when both sides are positive; otherwise the
         * layout params stay as an earlier bind left them.
         */
        private void setItemIconSize(EffectProcessItem effectProcessItem) {
            if (effectProcessItem.itemIconWidth > 0 && effectProcessItem.itemIconHeight > 0) {
                FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) ivItemIcon.getLayoutParams();
                lp1.width = effectProcessItem.itemIconWidth;
                lp1.height = effectProcessItem.itemIconHeight;
                ivItemIcon.setLayoutParams(lp1);

                FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) ivItemSelectedIcon.getLayoutParams();
                lp2.width = effectProcessItem.itemIconWidth;
                lp2.height = effectProcessItem.itemIconHeight;
                ivItemSelectedIcon.setLayoutParams(lp2);
            }
        }

        private void showProgressBar(boolean show) {
            if (show) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }

        /**
         * Example: type sticker and id 7 give sticker_7. This must match the keys built in
         * refreshDownloadStatus and refreshSelected.
         */
        public String getEffectItemPrivateKey() {
            return effectItem.itemType + "_" + effectItem.itemId;
        }


        /**
         * INIT shows the download badge, DOWNLOADING shows the progress bar, and any other status,
         * downloaded included, shows neither.
         */
        public void refreshDownloadStatus() {
            if (effectItem.itemDownloadStatus == EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_INIT) {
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

        /**
         * 设置数据
         */
        public void setData(EffectProcessItem data, int pos) {
            effectItem = data;
            curPos = pos;
            tvItemName.setText(data.itemName);
            setItemIconSize(data);

            // A local resource wins over a URL. Before a URL load, the old image is cleared so a
            // recycled holder does not keep showing its last icon; with no source or no loader,
            // the icon is left as it was.
            if (data.itemIconRes > 0) {
                ivItemIcon.setImageResource(data.itemIconRes);
            } else if (!TextUtils.isEmpty(data.itemIconUrl) && interfaceAdapter != null && interfaceAdapter.getImageLoader() != null) {
                ivItemIcon.setImageResource(0);
                interfaceAdapter.getImageLoader().displayImage(data.itemIconUrl, ivItemIcon, defaultOptions);
            }

            refreshDownloadStatus();
        }

        /**
         * 0xFFFF812F is opaque orange for the selected name, and 0xFFFFFFFF is opaque white
         * otherwise.
         */
        public void setSelected(boolean selected) {
            if (selected) {
                ivItemSelectedIcon.setVisibility(View.VISIBLE);
                tvItemName.setTextColor(0xFFFF812F);
            } else {
                ivItemSelectedIcon.setVisibility(View.GONE);
                tvItemName.setTextColor(0xFFFFFFFF);
            }
        }
    }
}
