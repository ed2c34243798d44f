/*
 * Hosts a web page for choosing accompaniment songs in a frameless dialog built on
 * BaseWebDialogFragment, loading the URL the adapter supplies. The page talks to the app through
 * the inner MusicJavaScriptInterface, registered as the "music" module. Its methods hand playback
 * and playlist work to the AccompanyComponentAdapter and reply through JSCallDispatcher, with
 * errCode 0 for success and 1 for failure. The adapter must be set before onCreate. The dialog's
 * context, captured in initDialog and cleared in onDestroy, backs the network checks and toasts.
 * Each show also sends a view report through the adapter's data reporter.
 */
package com.tencent.ilive.accompanycomponent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.falco.utils.NetworkUtil;
import com.tencent.ilive.accompanycomponent.R;
import com.tencent.ilive.accompanycomponent_interface.AccompanyComponentAdapter;
import com.tencent.ilivesdk.webcomponent.dialog.BaseWebDialogFragment;
import com.tencent.ilivesdk.webcomponent.js.UIJavascriptInterface;
import com.tencent.ilivesdk.webcomponent.utils.LogUtil;
import com.tencent.okweb.framework.calljs.JSCallDispatcher;
import com.tencent.okweb.framework.config.WebConfig;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;
import com.tencent.okweb.framework.jsmodule.NewJavascriptInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * H5选歌的WebView对话框类
 */
public class MusicWebViewDialog extends BaseWebDialogFragment {

    /**
     * Created in registerJSModuleExtra. The outer onCutSong reaches the page through this field,
     * so that registration must have run first.
     */
    private MusicJavaScriptInterface musicJavaScriptInterface;
    /**
     * Supplies the page URL, playback, playlist storage and reporting. onCreate and show
     * dereference it, so setAdapter must come first.
     */
    private AccompanyComponentAdapter adapter;

    public MusicWebViewDialog() {
    }

    /**
     * Pushes the current song to the page without a request from it, by calling the module's
     * onCutSong with the fixed JS callback name _getCurrentMusic.
     */
    public void onCutSong() {
        Map<String, String> params = new HashMap<>();
        params.put("callback", "_getCurrentMusic");
        musicJavaScriptInterface.onCutSong(params);
    }

    @Override
    public WebConfig createWebConfig() {
        // Turns on hardware acceleration and lets the base class show loading and error views in
        // the containers returned below.
        return new WebConfig.
                Builder().
                setNeedHardwareAcceleration(true).
                setNeedLoading(true).
                setNeedErrorView(true).
                build();
    }

    @Override
    public FrameLayout getWebContainer(View rootView) {
        return (FrameLayout) rootView.findViewById(R.id.music_web_container);
    }

    @Override
    public int getLayout() {
        return R.layout.music_web_dialog_layout;
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public FrameLayout getLoadingContainer(View rootView) {
        return (FrameLayout) rootView.findViewById(R.id.music_loading_container);
    }

    @Override
    public void initDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        // Kept for the network checks and the toast in the JS module, and cleared again in
        // onDestroy.
        context = dialog.getContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before DialogFragment creates its dialog, which is why it sits in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Light);
        // The page URL is read once per creation, so the adapter must already be set.
        mUrl = adapter.getSelectedMusicUrl();
    }

    @Override
    public void onDestroy() {
        // Cleared so the JS module no longer holds the dialog's context after destruction.
        context = null;
        super.onDestroy();
    }

    @Override
    public void registerJSModuleExtra() {
        // Both modules are bound to the current mWebClient. Each run creates a new music module
        // and replaces the field.
        musicJavaScriptInterface = new MusicJavaScriptInterface(mWebClient);
        registerJSModuleExtra(musicJavaScriptInterface);
        UIJavascriptInterface uiJavaScriptInterface = new UIJavascriptInterface(mWebClient);
        registerJSModuleExtra(uiJavaScriptInterface);
    }

    public void setAdapter(AccompanyComponentAdapter adapter) {
        this.adapter = adapter;
    }

    private Context context;

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // An exposure event is sent on every show call, right after super.show commits the
        // fragment transaction.
        adapter.getDataReporter().newTask()
                .setPage("music_page")
                .setPageDesc("伴奏页面")
                .setModule("music")
                .setModuleDesc("选歌页面")
                .setActType("view")
                .setActTypeDesc("选歌页面曝光一次")
                .send();
    }

    /**
     * 和前端交互接口
     *
     */
    public class MusicJavaScriptInterface extends BaseJSModule {
        public MusicJavaScriptInterface(BaseWebClient client) {
            super(client);
        }

        /**
         * 播放选中的歌曲并关闭对话框
         */
        @NewJavascriptInterface
        public void jump2Room(Map<String, String> params) {

            //无网络情况下给出提示
            if (!NetworkUtil.isNetworkAvailable(context)) {
                // When offline, only a toast is shown: the dialog stays open and no reply goes
                // back to the page.
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                return;
            }

            String musicId = params.get("currentMusic");//当前选中的歌曲信息
            String musicInfo = params.get("musicList"); //歌曲列表信息
            String callback = params.get("callback");

            LogUtil.w("music", "js jump2Room,currentMusic:" + musicId + " musilcList:" + musicInfo);
            // Errors from playMusic are only logged. The finally block closes the dialog whether
            // or not playback started, and dismissAllowingStateLoss lets it close even after the
            // host's state was saved.
            try {
                adapter.playMusic(musicId, musicInfo);
            } catch (Exception ex) {
                LogUtil.e("music", ex.toString());
            } finally {
                MusicWebViewDialog.this.dismissAllowingStateLoss();
            }
        }

        /**
         * 获取当前播放的歌曲ID
         */
        @NewJavascriptInterface
        public void onCutSong(Map<String, String> params) {
            String callback = params.get("callback");
            String musicId = adapter.getCurrentSong();
            // With no current song (null or empty id) no callback is sent at all. Otherwise the id
            // must parse as a long, since Long.valueOf turns it into the numeric songId.
            if (!TextUtils.isEmpty(musicId)) {
                JSCallDispatcher.with(mWebClient.getJsSender()).callback(callback).
                        errCode(0).
                        addResultKV("songId", Long.valueOf(musicId)).
                        useOldFunc(false).
                        dispatcher();
            }
        }

        /**
         * JS方调用该功能添加音乐到"我的歌单"
         */
        @NewJavascriptInterface
        public void addMusic(Map<String, String> params) {

            String jsonString = params.get("musicItem");//当前选中的歌曲信息
            String callback = params.get("callback");

            // An offline request gets errCode 1, and nothing is passed to the adapter.
            if (!NetworkUtil.isNetworkAvailable(context)) {
                JSCallDispatcher.with(mWebClient.getJsSender()).callback(callback).
                        errCode(1).
                        useOldFunc(false).
                        dispatcher();
                return;
            }

            // The id returned by the adapter is sent back under the key song_id, unlike songId in
            // onCutSong, and it must parse as a long.
            String musicId = adapter.addMusic(jsonString);
            JSCallDispatcher.with(mWebClient.getJsSender()).callback(callback).
                    errCode(0).
                    useOldFunc(false).
                    addResultKV("song_id", Long.valueOf(musicId)).
                    dispatcher();
        }

        /**
         * 从"我的歌单"中删除歌曲
         */
        @NewJavascriptInterface
        public void deleteMusic(Map<String, String> params) {
            String musicId = params.get("songId");
            String callback = params.get("callback");

            // There is no network check and no error reply, so the page receives errCode 0
            // whenever deleteMusic returns.
            adapter.deleteMusic(musicId);

            JSCallDispatcher.with(mWebClient.getJsSender()).callback(callback).
                    errCode(0).
                    useOldFunc(false).
                    dispatcher();
        }

        /**
         * JS方调用setMyMusicList接口将歌曲列表传递给客户端，歌单格式为json格式的String
         */
        @NewJavascriptInterface
        public void setMyMusicList(Map<String, String> params) {
            String jsonList = params.get("list");//歌曲列表信息
            String callback = params.get("callback");

            if (!NetworkUtil.isNetworkAvailable(context)) {
                JSCallDispatcher.with(mWebClient.getJsSender()).callback(callback).
                        errCode(1).
                        useOldFunc(false).
                        dispatcher();
                return;
            }

            // An exception from addPlayList is answered with errCode 1 and the method returns, so
            // each call sends exactly one reply.
            try {
                adapter.addPlayList(jsonList);
            } catch (Exception e) {
                JSCallDispatcher.with(mWebClient.getJsSender()).callback(callback).
                        errCode(1).
                        useOldFunc(false).
                        dispatcher();
                e.printStackTrace();
                return;
            }
            JSCallDispatcher.with(mWebClient.getJsSender()).callback(callback).
                    errCode(0).
                    useOldFunc(false).
                    dispatcher();
        }

        @NewJavascriptInterface
        public void getMyMusicList(Map<String, String> params) {
            String callback = params.get("callback");
        }

        @Override
        public String getName() {
            // Returned as this module's name to the web framework; the module is registered under
            // it.
            return "music";
        }

        @Override
        public void onJsCreate() {
        }

        @Override
        public void onJsDestroy() {
        }

    }


}
