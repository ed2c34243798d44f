/*
 * Holds the views of one row of the user list: the avatar, rank flag, nickname and attribute line.
 * They are looked up once when the row is created, so each bind reuses them.
 */
package com.tencent.ilive.uicomponent.roomaudienceui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.ilive.circleimageview.CircleImageView;
import com.tencent.ilive.roomaudiencecomponent.R;

/** A row of the room's user list pan (layout item_audience_list_pan). */
public class PanListViewHolder extends RecyclerView.ViewHolder {
    public final CircleImageView mHeader;
    public final View mRankFlagView;
    public final TextView mAudienceNick;
    public final TextView mAudienceAttr;

    /**
     * findViewById gives null for any id the row layout lacks.
     */
    public PanListViewHolder(View itemView) {
        super(itemView);
        mHeader = itemView.findViewById(R.id.audience_head);
        mRankFlagView = itemView.findViewById(R.id.rank_flag);
        mAudienceNick = itemView.findViewById(R.id.audience_nick);
        mAudienceAttr = itemView.findViewById(R.id.audience_attr);
    }
}
