/*
 * Binds at most three audience avatars in a compact row, using the base class's user list, badge
 * map and image options. Ranked users get a gold border, and because getItemCount caps positions
 * at 0 to 2, the positions stay within the badge map's keys. Taps go to the listener held by the
 * given Top3View, with both flags false.
 */
package com.tencent.ilive.uicomponent.roomaudienceui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.ilive.roomaudiencecomponent.R;
import com.tencent.ilive.uicomponent.roomaudienceui.Top3View;
import com.tencent.ilive.uicomponent.roomswitchui_interface.UserUI;

/**
 * 观众区Top3列表适配器。
 */
public class AudienceTop3Adapter extends AudienceBaseAdapter<Top3ViewHolder> {
    public static final int MAX_SHOW_NUM = 3;

    public final Top3View mTop3View;

    public AudienceTop3Adapter(Top3View top3View, ImageLoaderInterface imageLoader) {
        super(imageLoader);
        this.mTop3View = top3View;
    }

    @Override
    public int getItemCount() {
        // Only the shown count is capped: 10 users give 3 rows, 2 users give 2, and data itself is
        // never trimmed.
        return Math.min(super.getItemCount(), MAX_SHOW_NUM);
    }

    @Override
    public void onBindViewHolder(@NonNull Top3ViewHolder holder, final int position) {
        final UserUI user = data.get(position);

        // 头像
        imgLoader.displayImage(user.logoFullUrl, holder.mHeader, iconOpion);

        //头像框
        if (user.isrank) {
            holder.mHeader.setBorderColor(0xFFFFD700);

            // Unlike the pan list, no position check is needed here, since bound positions never
            // exceed 2.
            Integer rankres = rankResMap.get(position);
            if (rankres != null) {
                holder.mRankFlagView.setVisibility(View.VISIBLE);
                holder.mRankFlagView.setBackgroundResource(rankres);
            }
        } else {
            // Cleared for recycled holders, so a holder last bound to a ranked user does not keep
            // its border and badge.
            holder.mHeader.setBorderColor(0);
            holder.mRankFlagView.setVisibility(View.INVISIBLE);
        }

        //点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is fetched from Top3View when the tap happens, so a listener set
                // there after binding is still used.
                mTop3View.getAudienceClickListener().onUserClick(data.get(position), view, false, false);
            }
        });
    }

    @NonNull
    @Override
    public Top3ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audience, parent, false);
        return new Top3ViewHolder(view);
    }
}
