/*
 * Holds the data behind the audience top strip: a Top3View bound by bindView, an
 * AudienceTop3Adapter made by initAdapter, and a separate copy of the last rank list.
 * initRankUserList pushes the list into the adapter and copies it into mRankUsers, while
 * getTopUsers reads straight from the adapter. bindView must run before initAdapter, because the
 * adapter is built with mTop3View. initAdapter must run before initRankUserList or getTopUsers.
 */
package com.tencent.ilive.uicomponent.roomaudienceui;

import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilive.uicomponent.UIViewModel;
import com.tencent.ilive.uicomponent.roomaudienceui.adapter.AudienceTop3Adapter;
import com.tencent.ilive.uicomponent.roomswitchui_interface.RoomAudienceUIModelInterface;
import com.tencent.ilive.uicomponent.roomswitchui_interface.UserUI;

import java.util.LinkedList;
import java.util.List;

public class RoomAudienceViewModel implements UIViewModel, RoomAudienceUIModelInterface {
    private static final String TAG = "RoomAudienceViewModel";
    private Top3View mTop3View;
    private AudienceTop3Adapter mAdapter;
    private LogInterface mLogger;

    /**
     * Copy of the last rank list, which the component trims when users exit.
     */
    private List<UserUI> mRankUsers = new LinkedList<>();

    public RoomAudienceViewModel(LogInterface log) {
        mLogger = log;
    }

    public void bindView(Top3View view) {
        mTop3View = view;
        mTop3View.initMode(this);
    }

    public void initRankUserList(List<UserUI> userList) {
        mLogger.i(TAG, "initRankUserList: " + userList.size());
        mAdapter.setData(userList);
        mAdapter.notifyDataSetChanged();
        // Clearing and refilling keeps mRankUsers a separate list, so removals from it never touch
        // the caller's list.
        mRankUsers.clear();
        mRankUsers.addAll(userList);
    }

    @Override
    public void initUserList(List<UserUI> userList3) {

    }

    public void onUserEnter(UserUI user) {
    }

    public void onUserExit(UserUI user) {
    }

    public List<UserUI> getRankUsers() {
        return mRankUsers;
    }

    public List<UserUI> getTopUsers() {
        return mAdapter.getData();
    }

    public AudienceTop3Adapter initAdapter(ImageLoaderInterface imageLoader){
        // If bindView has not run yet, mTop3View is still null here.
        mAdapter = new AudienceTop3Adapter(mTop3View, imageLoader);
        return mAdapter;
    }

}
