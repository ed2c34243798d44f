/*
 * Prepares the room before the template fragment's own creation, then drives entry starting from
 * login. onCreate builds the engine and merges the audience configs, onActivityCreated starts the
 * login check, and the login callbacks switch to the UI thread to enter the room or show the exit
 * dialog. Those callbacks are posted with the fragment as owner, so ThreadCenter.clear in
 * onDestroy drops any that have not run yet. Page visibility from onResume and onPause is passed
 * on to the boot modules.
 */
package com.tencent.ilive.audiencepages.room;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.utils.ThreadCenter;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.audiencepages.room.pagelogic.controller.policy.LoginPolicy;
import com.tencent.ilive.audiencepages.room.pagelogic.controller.policy.LoginStateCallback;
import com.tencent.ilive.pages.room.RoomTemplateFragment;
import com.tencent.ilive.config.AudienceRoomConfig;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.room.RoomBootBizModules;
import com.tencent.ilivesdk.roomservice_interface.EnterExitRoomCallback;
import com.tencent.ilivesdk.roomservice_interface.model.EnterRoomInfo;
import com.tencent.livesdk.roomengine.RoomEngine;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The audience room page (PageType.LIVE_ROOM_AUDIENCE): the modules and components of AudienceRoomConfig over an
 * audience room engine for the page's "roomid". Once the SDK's login holds (LoginPolicy) it enters the room; the
 * modules hear of it through onEnterRoom (a failed entry is no entry: the modules, which take the flag for a re-entry,
 * hear nothing), and a failed login or entry shows a dialog whose button closes the page.
 * Leaving the page exits the room and releases its engine.
 */
public class AudienceRoomFragment extends RoomTemplateFragment implements LoginStateCallback, ThreadCenter.HandlerKeyable {

    private LoginPolicy loginPolicy;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // With no arguments an empty Bundle stands in, so the lookups below get their defaults
        // instead of failing on null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        EnterRoomInfo enterRoomInfo = createEnterRoomInfo(args);

        RoomEngine engine = new RoomEngine(requireContext(), enterRoomInfo.roomId, false);
        // Sessions arrive as a Serializable; only a HashMap reaches the engine, and any other type
        // is ignored. The cast is unchecked because the map's key and value types cannot be
        // verified at runtime.
        Serializable sessions = args.getSerializable("sessions");
        if (sessions instanceof HashMap) {
            engine.setSessions((HashMap<String, Object>) sessions);
        }
        // The engine and both configs are set before super.onCreate, so they are in place when the
        // template's creation runs.
        setRoomEngine(engine);

        AudienceRoomConfig config = new AudienceRoomConfig();
        // The flag is true exactly when the configuration's orientation is landscape.
        getComponentFactory().addConfig(config.createComponentConfig(!UIUtil.isScreenPortrait(requireContext())), null);
        getBizModulesFactory().getConfig().merge(config.createBizModulesConfig());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The login check starts only once the activity exists; its result comes back through
        // onLoginSuccess or onLoginFail.
        loginPolicy = new LoginPolicy(BizEngineMgr.getInstance().getUserEngine(), this);
        loginPolicy.execute(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The instanceof check also skips the call when bootBizModules is null.
        if (bootBizModules instanceof RoomBootBizModules) {
            ((RoomBootBizModules) bootBizModules).onVisibleToUser(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bootBizModules instanceof RoomBootBizModules) {
            ((RoomBootBizModules) bootBizModules).onVisibleToUser(false);
        }
    }

    @Override
    public void onLoginSuccess() {
        // With runNowOnUiThread set, a callback made on the UI thread enters at once; from another
        // thread it is queued under this fragment as owner, so onDestroy can drop it.
        ThreadCenter.postUITask(this, new Runnable() {
            @Override
            public void run() {
                enterRoom();
            }
        }, true);
    }

    @Override
    public void onLoginFail(int errCode, final String errMsg) {
        ThreadCenter.postUITask(this, new Runnable() {
            @Override
            public void run() {
                showErrExitDialog(errMsg);
            }
        }, true);
    }

    /**
     * A retry needs no extra work on this page.
     */
    @Override
    public void onHandleWhenRetry() {
    }

    private void enterRoom() {
        // Without an engine, or after the fragment is detached, there is no room to enter.
        if (roomEngine == null || isDetached()) {
            return;
        }
        roomEngine.enterRoom(roomBizContext.mEnterRoomInfo, new EnterExitRoomCallback() {
            @Override
            public void onSuccess() {
                // The engine is marked entered and LiveInfo is copied into the context before the
                // modules hear onEnterRoom, so modules that read mLiveInfo there find it set.
                roomEngine.enterRoomSuccess();
                roomBizContext.mLiveInfo = roomEngine.getLiveInfo();
                if (bootBizModules instanceof RoomBootBizModules) {
                    ((RoomBootBizModules) bootBizModules).onEnterRoom(true);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // The message carries the error code, so errCode 1001 shows as "进入直播间失败(1001)".
                showErrExitDialog("进入直播间失败(" + errCode + ")");
            }
        });
    }

    private void showErrExitDialog(String msg) {
        final FragmentActivity activity = getActivity();
        // A dialog needs a live activity's fragment manager, so nothing is shown once the activity
        // is gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A single-button dialog with an empty title; its button finishes the activity, which
        // closes the page.
        DialogUtil.createOneBtnDialog(activity, "", msg, "确定", new CustomizedDialog.OnDialogBtnClickListener() {
            @Override
            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn which) {
                ((Activity) activity).finish();
            }
        }).show(activity.getSupportFragmentManager(), "room_err_exit");
    }

    @Override
    public void onDestroy() {
        // Queued login callbacks are dropped first, so none of them runs against a page that is
        // being torn down.
        ThreadCenter.clear(this);
        if (loginPolicy != null) {
            loginPolicy.release();
        }
        super.onDestroy();
    }
}
