/*
 * Coordinates a top strip of audience avatars (Top3View) and a full audience panel (PanListView)
 * with a view model and a server-facing RoomAudienceAdapter. Setup has a required order:
 * setAudienceAdapter and onCreate must come before setUIBaseAdapter, and initListPanView must come
 * before any panel use. onEnterRoom stores the uid and room id, requests the first user page and
 * the rank list, and registers enter, exit and rank callbacks. Every path that changes the
 * audience count goes through onNumChanged, which pushes one number to both views.
 */
package com.tencent.ilive.uicomponent.roomaudienceui;

import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.tencent.ilive.roomaudiencecomponent.R;
import com.tencent.ilive.uicomponent.UIBaseAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;
import com.tencent.ilive.uicomponent.roomswitchui_interface.AudienceClickListener;
import com.tencent.ilive.uicomponent.roomswitchui_interface.IModule;
import com.tencent.ilive.uicomponent.roomswitchui_interface.RoomAudienceAdapter;
import com.tencent.ilive.uicomponent.roomswitchui_interface.RoomAudienceUIInterface;
import com.tencent.ilive.uicomponent.roomswitchui_interface.RoomAudienceUIModelInterface;
import com.tencent.ilive.uicomponent.roomswitchui_interface.UserUI;

import java.util.List;

/**
 * 观众列表Compose，只负责调度interface、adapter、view、viewModel
 * 内部包含一个头部默认显示的图层和点击之后显示的完整观众列表图层
 */
public class RoomAudienceUIComponentImpl extends UIBaseComponent implements RoomAudienceUIInterface {

    private static final String TAG = "RoomAudienceUI";
    private View mRootView;
    private RoomAudienceViewModel mViewModel; // 对该组件的UI相关的房间内event事件进行处理的model
    private RoomAudienceAdapter mRoomAudienceAdapter; // 相关adapter
    private Top3View mAudienceView; // 默认显示观众头像的那个图层，在列表刚开始显示时可以看到的部分
    private PanListView mPanListView; // 点击观众列表后展现的完整列表图层
    /**
     * Notified once the first-page user query finishes, whether it succeeds or fails.
     */
    private ListDataReceiver mListDataReceiver;

    /**
     * Filter that decides whether an enter or exit event is handled; it must be set before such
     * events arrive.
     */
    private IModule mImodule;

    /**
     * Set only in onEnterRoom; until then the rank query sends 0 for both ids.
     */
    private long mUid;
    private long mRoomid;

    @Override
    public void initIModule(IModule Imodule) {
        this.mImodule = Imodule;
    }

    @Override
    public void initListPanView(View view) {
        // The view passed in must be a ViewStub, or the cast throws.
        ViewStub stub = (ViewStub)view;
        stub.setLayoutResource(R.layout.layout_audience_holder);
        RelativeLayout rootView = (RelativeLayout)stub.inflate();
        mPanListView = new PanListView(rootView, this);
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        ViewStub stub = (ViewStub)view;
        stub.setLayoutResource(R.layout.memberlist_layout);
        mRootView = (RelativeLayout)stub.inflate();
    }

    @Override
    public void setListDataReceiver(ListDataReceiver listDataReceiver) {
        mListDataReceiver = listDataReceiver;
    }


    @Override
    public void setUIBaseAdapter(UIBaseAdapter adapter) {
        super.setUIBaseAdapter(adapter);

        // mRoomAudienceAdapter supplies the logger, so setAudienceAdapter must already have run;
        // Top3View wraps mRootView, so onCreate must also have run.
        mViewModel = new RoomAudienceViewModel(mRoomAudienceAdapter.getLogger());
        mAudienceView = new Top3View(mRootView, this);
        // bindView hands this view model to Top3View; getTopUsers and initRankUserList also need
        // the view model's adapter, which exists only after initAdapter.
        mViewModel.bindView(mAudienceView);
    }



    @Override
    public void setAudienceAdapter(RoomAudienceAdapter adapter) {
        mRoomAudienceAdapter = adapter;
    }

    @Override
    public void setAudienceClickListener(AudienceClickListener afterClick) {
        // mAudienceView exists only after setUIBaseAdapter.
        mAudienceView.setAudienceClickListener(afterClick);
    }

    @Override
    public void showUserListPan(AudienceClickListener afterClick) {
        queryRankUserListAndUpdate();
        // The panel opens at once; the rank query started above refreshes data when its callback
        // arrives.
        mPanListView.showPanel(afterClick);

    }

    /**
     * 房间内观众和主播数发生了增减，因此需要更新
     * @param num 房间的目前全部观众数
     */
    public void onNumChanged(int num) {
        updateNumberInTop3AndListPan(num);
    }

    /**
     * 初始化房间的时候房间内全部观众、主播用户数目、top3用户等信息
     * @param userList3 首页拉取到的全部用户
     * @param num 全部用户数目，包括观众和主播
     */
    private void onInitFirstPageUser(List<UserUI> userList3, int num) {
        // A UserUI with only uin set serves as a removal key, so removal depends on UserUI
        // equality matching it to the listed entry for the current user.
        UserUI receivedUser = new UserUI();
        receivedUser.uin = mUid;

        if (userList3.remove(receivedUser)) {
            // If the current user was in the page, the count drops by one: 10 users including self
            // are shown as 9.
            num--;
        }

        getLog().i(TAG, "first page: " + num);

        // On an empty page the views and the count are left unchanged.
        if (userList3.size() > 0) {
            mViewModel.initUserList(userList3);

            onNumChanged(num);
            Log.i("AudienceTime", "roomuser -- show");
        }
    }


    /**
     * 房间内有新用户进入
     * @param user 新进入的用户
     * @param num 用户数目，若top3中已包含该用户则直接返回
     */
    private void onUserEnter(UserUI user, int num) {
        getLog().i(TAG, "user enter: " + user.nickName + ", num:" + num);
        // 过滤掉用户
        if (!mImodule.userEnterOrExitValid(user)) {
            // A filtered user changes neither the lists nor the count.
            return;
        }

        if (mViewModel.getTopUsers().contains(user)) {
            // A user already in the top list returns early, so the count is not updated for repeat
            // enter events.
            return;
        }

        // The reported count is reduced by one unless it is below 1: 5 becomes 4, and 0 stays 0.
        int n = (num >= 1 ? num - 1 : num);

        mViewModel.onUserEnter(user);
        mPanListView.insertUser(user);
        onNumChanged(n);
    }

    /**
     * 有用户退出房间，需要更新top3、列表和观众数目的显示
     * @param num 退出房间后直播间剩余的全部用户数，需要-1
     */
    private void onUserExit(UserUI user, int num) {
        // 过滤掉用户
        if (!mImodule.userEnterOrExitValid(user)) {
            return;
        }

        // Removes by equality and does nothing if the user is absent; unlike entry, exit has no
        // top-list check.
        mViewModel.getRankUsers().remove(user); // 更新rankUsers
        int n = (num >= 1 ? num - 1 : num); // 更新num贡献值

        mViewModel.onUserExit(user); // 更新UI、TopUsers
        onNumChanged(n);
        mPanListView.removeUser(user);

    }

    private void queryRankUserListAndUpdate() {
        // Uses the uid and room id from onEnterRoom.
        mRoomAudienceAdapter.queryRankUserList(mUid, mRoomid, new RoomAudienceAdapter.ISeverUIBack() {
            @Override
            public void onSuccess(List<UserUI> userList, boolean isEnd, int totalNum) {
                getLog().i(RoomAudienceUIComponentImpl.TAG, "rank users: " + userList.size() + ", totalNum: " + totalNum);
                // Replaces both the top-strip data and the rank copy with this result.
                mViewModel.initRankUserList(userList);

                // The displayed count is only ever raised here: if the text shows 2 and there are
                // 3 top users, it becomes 3.
                if (mAudienceView.getUserNumberOnText() < mViewModel.getTopUsers().size()) {
                    onNumChanged(mViewModel.getTopUsers().size());
                }

            }

            @Override
            public void onError(int errCode, String errMsg) {
                // On error only a log line is written, and the previous rank data stays.
                getLog().i(RoomAudienceUIComponentImpl.TAG, "errCode: " + errCode + ", errMsg: " + errMsg);
            }
        });
    }

    /**
     * 入层执行好之后，需要重新拉取user列表（和rank列表） 并且监听用户进出房间
     */
    @Override
    public void onEnterRoom(long uid, long roomId) {
        mUid = uid;
        mRoomid = roomId;

        mAudienceView.setShowNum();

        // 服务端拉取用户列表、rank用户的接口
        mRoomAudienceAdapter.queryUserList(mRoomid, 0, new RoomAudienceAdapter.ISeverUIBack() {
            @Override
            public void onSuccess(List<UserUI> userList, boolean isEnd, int totalNum) {
                onInitFirstPageUser(userList, totalNum);

                // The receiver is called after the views are updated; onError notifies it as well.
                if (mListDataReceiver != null)
                    mListDataReceiver.onReceive();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (mListDataReceiver != null)
                    mListDataReceiver.onReceive();
                mRoomAudienceAdapter.getLogger().i(TAG, "errCode: " + errCode + ", errMsg: " + errMsg);
            }
        });


        // Sent right after the user list query, without waiting for it to finish.
        queryRankUserListAndUpdate();

        // 注册用户进出房间回调
        mRoomAudienceAdapter.registerUserChangeEvent(new RoomAudienceAdapter.IUserUIEvent() {
            @Override
            public void userEnter(long iLiveRoomId, UserUI user, int num) {
                // Events for any other room than mRoomid are ignored.
                if (mRoomid != iLiveRoomId) {
                    return;
                }

                onUserEnter(user, num);
            }

            @Override
            public void userExit(long iLiveRoomId, UserUI user, int num) {
                if (mRoomid != iLiveRoomId) {
                    return;
                }
                onUserExit(user, num);
            }

            @Override
            public void userRankChanged(List<UserUI> userList) {
                // A rank change prepends users to the panel and replaces the top strip, but leaves
                // the count unchanged.
                mPanListView.prependUsers(userList);
                mViewModel.initRankUserList(userList);
            }

        });
        // Called only after the event callbacks are registered.
        mRoomAudienceAdapter.onEnterRoom();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Needs the panel from initListPanView.
        mPanListView.release();
    }

    public void updateNumberInTop3AndListPan(int num) {
        mAudienceView.onUserNumChanged(num);
        mPanListView.updateOnlineCount(num);
    }

    @Override
    public UIView getView() {
        return mAudienceView;
    }

    @Override
    public UIViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public RoomAudienceUIModelInterface getModel() {
        return mViewModel;
    }

    @Override
    public List<UserUI> getListPanData(){
        // Returns the panel adapter's own data list, not a copy made here.
        return mPanListView.getAdapter().getData();
    }

    public IModule getImodule(){
        return mImodule;
    }

    public long getUid(){
        return mUid;
    }

    public long getRoomid(){
        return mRoomid;
    }

    public RoomAudienceAdapter getSeverAdapter(){
        return mRoomAudienceAdapter;
    }




}
