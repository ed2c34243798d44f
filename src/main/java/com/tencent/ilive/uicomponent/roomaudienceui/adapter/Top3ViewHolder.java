/*
 * Holds a top-list head's avatar and rank flag, found once when the row is created so each bind
 * reuses them.
 */
package com.tencent.ilive.uicomponent.roomaudienceui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.ilive.circleimageview.CircleImageView;
import com.tencent.ilive.roomaudiencecomponent.R;

/** A head of the top list over the room (layout item_audience). */
public class Top3ViewHolder extends RecyclerView.ViewHolder {
    public final CircleImageView mHeader;
    public final View mRankFlagView;

    /**
     * Either field is null if the layout lacks its id.
     */
    public Top3ViewHolder(View itemView) {
        super(itemView);
        mHeader = itemView.findViewById(R.id.audience_head);
        mRankFlagView = itemView.findViewById(R.id.rank_flag);
    }
}
