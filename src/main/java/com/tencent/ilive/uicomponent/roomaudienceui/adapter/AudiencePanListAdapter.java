/*
 * Binds a paged, scrollable audience list. Each row shows an avatar and a nickname, a gold border
 * and badge for a ranked user in the first three rows, and an action button whose label comes from
 * config. A tap on the avatar or nickname sends a report and forwards to the AudienceClickListener
 * with the action flag false; a tap on the action button forwards with it true. nextPageIndex and
 * finished are paging state kept for outside callers, and reset returns both to the start. config
 * must be set before binding, because every bind reads config.actionTxt.
 */
package com.tencent.ilive.uicomponent.roomaudienceui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.ilive.roomaudiencecomponent.R;
import com.tencent.ilive.uicomponent.roomswitchui_interface.AudienceClickListener;
import com.tencent.ilive.uicomponent.roomswitchui_interface.PanConfig;
import com.tencent.ilive.uicomponent.roomswitchui_interface.UserUI;

/**
 * 观众盘列表适配器
 */
public class AudiencePanListAdapter extends AudienceBaseAdapter<PanListViewHolder> {
    private AudienceClickListener mAcl;
    private final DataReportInterface mReporter;

    /**
     * Next page to request; reset sets it back to 0.
     */
    public int nextPageIndex = 0;
    /**
     * Set once no more pages remain; reset clears it.
     */
    public boolean finished = false;
    public PanConfig config;

    public AudiencePanListAdapter(ImageLoaderInterface imageLoader, DataReportInterface dataReporter) {
        super(imageLoader);
        this.mReporter = dataReporter;
    }

    public void reset() {
        this.data.clear();
        // Tells the RecyclerView the count is now zero, so it does not bind positions that no
        // longer exist.
        this.notifyDataSetChanged();
        this.finished = false;
        this.nextPageIndex = 0;
    }

    public void setActionClickListener(AudienceClickListener acl) {
        this.mAcl = acl;
    }


    @Override
    public void onBindViewHolder(@NonNull PanListViewHolder holder, final int position) {
        final UserUI user = data.get(position);

        //设置头像
        imgLoader.displayImage(user.logoFullUrl, holder.mHeader, iconOpion);

        //设置用户名
        holder.mAudienceNick.setText(user.nickName);

        //头像框
        if (user.isrank && position < 3) {
            // The border needs both the rank flag and a position below 3; a ranked user at
            // position 4 takes the else branch and gets no border or badge.
            holder.mHeader.setBorderColor(0xFFFFD700);

            Integer rankres = rankResMap.get(position);
            if (rankres != null) {
                holder.mRankFlagView.setVisibility(View.VISIBLE);
                holder.mRankFlagView.setBackgroundResource(rankres);
            }
        } else {
            // Both are cleared because holders are recycled; a holder last bound to a ranked row
            // would otherwise keep its border and badge.
            holder.mHeader.setBorderColor(0);
            holder.mRankFlagView.setVisibility(View.INVISIBLE);
        }

        //用户点击
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap neither reports nor forwards.
                if (mAcl != null) {
                    mReporter.newTask()
                            .setPage("room_page")
                            .setPageDesc("直播间")
                            .setModule("user_list")
                            .setModuleDesc("用户列表")
                            .setActType("click")
                            .setActTypeDesc("点击一次用户列表时")
                            .send();
                    // Looks up the user from data at the bound position when the tap happens; the
                    // third argument false marks a tap on the avatar or nickname.
                    mAcl.onUserClick(data.get(position), view, false, true);
                }
            }
        };
        holder.mHeader.setOnClickListener(listener);
        holder.mAudienceNick.setOnClickListener(listener);

        //设置按钮
        if (TextUtils.isEmpty(config.actionTxt)) {
            // GONE rather than INVISIBLE, so the row reserves no space for a button with no label.
            holder.mAudienceAttr.setVisibility(View.GONE);
        } else {
            holder.mAudienceAttr.setText(config.actionTxt);
            // Selected and enabled both follow isactioned, so a user whose isactioned is false
            // gets an unselected, disabled button.
            holder.mAudienceAttr.setSelected(user.isactioned);
            holder.mAudienceAttr.setEnabled(user.isactioned);
            holder.mAudienceAttr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mAcl != null) {
                        // The third argument true marks a tap on the action button.
                        mAcl.onUserClick(data.get(position), view, true, true);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public PanListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audience_list_pan, parent, false);
        return new PanListViewHolder(view);
    }
}
