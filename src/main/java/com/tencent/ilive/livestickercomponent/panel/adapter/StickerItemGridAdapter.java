/*
 * Grid variant of the sticker adapter: each cell inflates sticker_item_grid_layout and plays the
 * sticker's animation in a PAGView, loaded from the item's resource URL. Tapping a cell reports
 * the bound item and position to the shared click listener with action code 0.
 */
package com.tencent.ilive.livestickercomponent.panel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.ilive.livestickercomponent.R;
import com.tencent.ilive.livestickercomponentinterface.StickerItem;

import org.libpag.PAGView;

public class StickerItemGridAdapter extends StickerItemAdapter<StickerItemGridAdapter.GridItemViewHolder> {

    @NonNull
    @Override
    public GridItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item_grid_layout, parent, false);
        return new GridItemViewHolder(view);
    }

    public class GridItemViewHolder extends ItemViewHolder {
        private PAGView pagCover;
        private StickerItem curStickerItem;
        private int curPos;

        public GridItemViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);

        }

        @Override
        public void initView(View view) {
            // The lambda reads curStickerItem and curPos when the click happens. Holders are
            // recycled, so it reports whatever setData bound last, not what was bound when the
            // listener was attached.
            view.setOnClickListener((v) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(curStickerItem, curPos, 0);
                }
            });
            pagCover = (PAGView) view.findViewById(R.id.sticker_cover);
        }

        @Override
        public void setData(StickerItem stickerItem, int pos) {
            curStickerItem = stickerItem;
            curPos = pos;
            // The grid loads by path from getResUrl, while the list variant uses the item's loaded
            // PAG file.
            pagCover.setPath(curStickerItem.getResUrl());
            // A repeat count of 0 makes PAGView loop the animation without end while the cell is
            // bound.
            pagCover.setRepeatCount(0);
            pagCover.play();
        }
    }
}
