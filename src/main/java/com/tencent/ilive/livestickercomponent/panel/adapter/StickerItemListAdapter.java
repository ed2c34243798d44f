/*
 * Linear-list variant used for the "我的" page: each row plays the sticker's loaded PAG composition
 * and has edit and remove buttons. Both buttons report the bound item and position to the shared
 * listener, with action code 1 for edit and 2 for remove. Remove also drops the item from the
 * adapter and posts to dataObserver, which the hosting page observes to reload its list from the
 * view model.
 */
package com.tencent.ilive.livestickercomponent.panel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.tencent.ilive.livestickercomponent.R;
import com.tencent.ilive.livestickercomponentinterface.StickerItem;

import org.libpag.PAGView;

public class StickerItemListAdapter extends StickerItemAdapter<StickerItemListAdapter.LinearItemViewHolder> {

    @NonNull
    @Override
    public LinearItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item_linear_layout, parent, false);
        return new LinearItemViewHolder(view);
    }

    public class LinearItemViewHolder extends ItemViewHolder {
        private PAGView pagCover;
        private Button editBtn;
        private Button removeBtn;
        private StickerItem curStickerItem;
        private int curPos;

        public LinearItemViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        @Override
        public void initView(View view) {
            pagCover = (PAGView) view.findViewById(R.id.sticker_cover);
            editBtn = (Button) view.findViewById(R.id.sticker_btn_edit);
            editBtn.setOnClickListener((v) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(curStickerItem, curPos, 1);
                }
            });
            removeBtn = (Button) view.findViewById(R.id.sticker_btn_remove);
            // Removal happens only when a listener is set. With none, the remove button does
            // nothing.
            removeBtn.setOnClickListener((v) -> {
                if (onItemClickListener != null) {
                    // The listener is told first, while the item is still in the adapter, and the
                    // local removal follows.
                    onItemClickListener.onItemClick(curStickerItem, curPos, 2);
                    removeItem(curStickerItem);
                    // postValue delivers on the main thread later, so the page's reload runs after
                    // removeItem has already refreshed the list.
                    dataObserver.postValue(true);   //通知列表数据更新
                }
            });
        }

        @Override
        public void setData(StickerItem stickerItem, int pos) {
            curStickerItem = stickerItem;
            curPos = pos;
            // Unlike the grid, this row uses the already loaded composition from getPagFile rather
            // than a path.
            pagCover.setComposition(curStickerItem.getPagFile());
            pagCover.setRepeatCount(0);
            pagCover.play();
        }
    }
}
