package com.tencent.ilive;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.falco.base.libapi.login.LoginRequest;
import com.tencent.falco.base.libapi.login.NoLoginObserver;
import com.tencent.ilive.base.page.PageFactory;
import com.tencent.ilive.audiencepages.room.AudienceRoomFragment;
import com.tencent.ilive.pages.room.AnchorRoomFragment;
import com.tencent.ilive.pages.liveprepare.LivePrepareFragment;
import com.tencent.ilive.base.page.PageType;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilive.util.ConfigUtil;
import com.tencent.livesdk.accountengine.SdkLoginCallback;
import com.tencent.livesdk.accountengine.UserEngine;

/**
 * The live SDK's entry for the host app, over the mini SDK: start, login, and the pages to open.
 */
public class LiveSDK {
    public static UserEngine userEngine = new UserEngine();
    private static LiveConfig liveConfig;

    /**
     * Starts the mini SDK with the given config (once; later calls are ignored) and readies the engines.
     */
    public static synchronized void init(Application application, LiveConfig config) {
        if (MiniSDK.hasInit()) {
            return;
        }
        liveConfig = config;
        PageFactory.addDefaultFragment(PageType.LIVE_PREPARE_TEMPLATE.value, LivePrepareFragment.class);
        PageFactory.addDefaultFragment(PageType.LIVE_ROOM_AUDIENCE.value, AudienceRoomFragment.class);
        PageFactory.addDefaultFragment(PageType.LIVE_ROOM_ANCHOR.value, AnchorRoomFragment.class);
        PageFactory.addDefaultFragment(PageType.LIVE_ROOM_LANDSCAPE.value, AnchorRoomFragment.class);
        PageFactory.addDefaultFragment(PageType.LIVE_ROOM_SCREEN_ANCHOR.value, AnchorRoomFragment.class);
        MiniSDK.init(application, ConfigUtil.transToMiniSDKConfig(config));
        BizEngineMgr.getInstance().init(application, userEngine);
    }

    public static LiveConfig getLiveConfig() {
        return liveConfig;
    }

    /**
     * Keeps the login data for the logins the SDK starts by itself.
     */
    public static void initLoginData(LoginRequest loginRequest) {
        userEngine.initLoginRequestData(loginRequest);
    }

    public static void login(LoginRequest loginRequest, SdkLoginCallback callback) {
        userEngine.getEnginLogic().auth(loginRequest, callback);
    }

    public static void logout() {
        if (MiniSDK.hasInit()) {
            MiniSDK.logout(null);
        }
    }

    public static void setNoLoginObserver(NoLoginObserver observer) {
        if (MiniSDK.hasInit()) {
            MiniSDK.setNoLoginObserver(observer);
        }
    }

    /**
     * Opens the audience room of config.roomId.
     */
    public static void enterLive(Context context, EnterRoomConfig config) {
        Intent intent = new Intent();
        intent.putExtra("roomid", config.roomId);
        intent.putExtra("source", config.source);
        intent.putExtra("video_format", config.videoFormat);
        if (config.sessions != null) {
            intent.putExtra("sessions", config.sessions);
        }
        PageFactory.startActivity(intent, context, PageType.LIVE_ROOM_AUDIENCE.value);
    }

    /**
     * Opens the page of the given type (the anchor's prepare page to start a live).
     */
    public static void startLive(Activity activity, int pageType, Intent intent) {
        PageFactory.startActivity(intent, activity, pageType);
    }
}
