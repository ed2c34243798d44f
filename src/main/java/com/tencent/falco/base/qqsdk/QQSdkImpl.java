/*
 * Implements QQSdkInterface for QQ login and for sharing to QQ, QQ mini programs and QZone through
 * the Tencent open SDK. onCreate must run first: it stores the Application, registers a receiver
 * for "qq.auth.login" and creates mTencent, and onDestroy unregisters that receiver. login stores
 * the callback and launches QQLoginActivity, and the broadcast it sends back is parsed into
 * qqLoginInfo, pushed into mTencent and reported through handleLoginCallback on the main thread.
 * Each share call records mShareType and one pending listener. The host activity's
 * onActivityResult then feeds mQQShareResultListener, which reports once to the listener matching
 * mShareType and clears it.
 */
package com.tencent.falco.base.qqsdk;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.UserInfo;
import com.tencent.falco.base.libapi.qqsdk.QQBaseShareData;
import com.tencent.falco.base.libapi.qqsdk.QQLoginCallback;
import com.tencent.falco.base.libapi.qqsdk.QQLoginInfo;
import com.tencent.falco.base.libapi.qqsdk.QQMiniProgramShareData;
import com.tencent.falco.base.libapi.qqsdk.QQSdkInterface;
import com.tencent.falco.base.libapi.qqsdk.QQShareListener;
import com.tencent.falco.base.libapi.qqsdk.QZoneBaseShareData;
import com.tencent.falco.base.libapi.qqsdk.QZoneShareListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QQSdkImpl implements QQSdkInterface {

    /**
     * Values of mShareType; the single shared result listener uses them to choose between the QQ
     * and QZone listener.
     */
    private static final int TYPE_QQ                          = 1;
    private static final int TYPE_QQ_ZONE                     = 2;
    private QQSdkAdapter mQQAdapter;                          //调用者的适配器

    private Tencent mTencent;

    private BroadcastReceiver mQQAuthLoginReceiver;
    private Application application;
    private QQLoginCallback qqLoginCallback;
    /**
     * One instance is reused across logins: parseJson and getUserInfo overwrite its fields in
     * place and the same object is passed to onSucceed, so values from an earlier login remain
     * wherever a later one sets none.
     */
    private QQLoginInfo qqLoginInfo = new QQLoginInfo();
    private boolean hasRegist = false;

    /**
     * ERR_CODE_CANCEL is what QQLoginActivity sends on user cancel; the two parse codes are
     * produced in this class.
     */
    public static final int ERR_CODE_CANCEL = 0;
    public static final int ERR_CODE_SESSION_INVALID = -1;                //sessionInvalid
    public static final int ERR_CODE_PARSE_RESULT_ERROR = -2;             //resultJson
    public static final int ERR_CODE_PARSE_UNKNOWN_OBJECT = -3;

    /**
     * QQ_SHARE_CANCEL and QQ_LOGIN_FAIL are both -1, and QQ_LOGIN_SUCCEED (0) is the value the
     * login broadcast puts in its "result" extra.
     */
    public static final int QQ_SHARE_CANCEL = -1;
    public static final int QQ_LOGIN_SUCCEED = 0;
    public static final int QQ_LOGIN_FAIL = -1;
    public static final String KEY_OPENID = "openid";
    public static final String KEY_OPENKEY = "openkey";

    public QQSdkImpl(QQSdkAdapter qqAdapter) {
        mQQAdapter = qqAdapter;
        // Stored in the static config so QQLoginActivity, which holds no reference to this object,
        // creates its Tencent instance with the same app id.
        QQSdkConfig.opensdkAppID = mQQAdapter.getQQAppId();
    }

    private int mShareType = TYPE_QQ;                       //区分是QQ还是QQ空间
    private QQShareListener mQQShareListener;
    private QZoneShareListener mQZoneShareListener;

    /**
     * Shared by all three share methods. Only the listener matching mShareType is called, and it
     * is nulled after reporting, so a repeated or late SDK callback is dropped; e.g. after
     * shareToQzone, onComplete leaves mQQShareListener untouched.
     */
    private IUiListener mQQShareResultListener = new IUiListener() {
        @Override
        public void onCancel() {
            if (mShareType == TYPE_QQ && mQQShareListener != null) {
                handleQQShareResult(mQQShareListener,false,QQ_SHARE_CANCEL,"已取消分享");
                mQQShareListener = null;
            }
            if (mShareType == TYPE_QQ_ZONE && mQZoneShareListener != null) {
                handleQZoneShareResult(mQZoneShareListener,false,QQ_SHARE_CANCEL,"已取消分享");
                mQZoneShareListener = null;
            }
        }

        @Override
        public void onComplete(Object o) {
            if (mShareType == TYPE_QQ && mQQShareListener != null) {
                handleQQShareResult(mQQShareListener,true,0,null);
                mQQShareListener = null;
            }
            if (mShareType == TYPE_QQ_ZONE && mQZoneShareListener != null) {
                handleQZoneShareResult(mQZoneShareListener,true,0,null);
                mQZoneShareListener = null;
            }
        }

        @Override
        public void onError(final UiError uiError) {
            if (mShareType == TYPE_QQ && mQQShareListener != null) {
                handleQQShareResult(mQQShareListener,false, uiError.errorCode,uiError.errorMessage);
                mQQShareListener = null;
            }
            if (mShareType == TYPE_QQ_ZONE && mQZoneShareListener != null) {
                handleQZoneShareResult(mQZoneShareListener,false, uiError.errorCode,uiError.errorMessage);
                mQZoneShareListener = null;
            }
        }

        @Override
        public void onWarning(int i) {

        }
    };

    /**
     * 清除QQ或qzone的分享回调
     */
    @Override
    public void clearEventOutput() {
        mQQShareListener = null;
        mQZoneShareListener = null;
    }

    /**
     * 获取QQ登录权限
     * @param qqLoginCallback 登录结果的回调函数
     */
    @Override
    public void login(QQLoginCallback qqLoginCallback)
    {
        // Only the latest callback is kept, so a second login before the first finishes sends the
        // first result to the new callback.
        this.qqLoginCallback = qqLoginCallback;
        // Needs onCreate to have set application; FLAG_ACTIVITY_NEW_TASK is required because the
        // activity is started from an Application context rather than an Activity.
        Intent intent = new Intent(application, QQLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * 关键步骤，activity的onActivityResult中需要调用此方法，否则分享结果不会回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
       // Every request code is passed on as is, unlike QQLoginActivity, which forwards only 11101.
       Tencent.onActivityResultData(requestCode, resultCode, data, mQQShareResultListener);
    }

    /**
     * 注册登录结果广播并初始化mTencent
     */
    @Override
    public void onCreate(Context context) {
        application = (Application) context;

        mQQAuthLoginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // A missing "result" extra defaults to success and takes the parse path; any value
                // other than QQ_LOGIN_SUCCEED or QQ_LOGIN_FAIL is ignored with no callback.
                int result = intent.getIntExtra("result",QQ_LOGIN_SUCCEED);

                if(result == QQ_LOGIN_SUCCEED)
                {
                    String jsonData = intent.getStringExtra("data");

                    try{
                        JSONObject jsonObject = new JSONObject(jsonData);
                        parseJson(jsonObject);
                    }
                    catch (JSONException e)
                    {
                        // A "data" string that is not a JSON object ends here as
                        // ERR_CODE_PARSE_UNKNOWN_OBJECT.
                        handleLoginCallback(false,ERR_CODE_PARSE_UNKNOWN_OBJECT, "解析错误");
                    }
                }
                else if(result == QQ_LOGIN_FAIL)
                {
                    // Falls back to -1, the same value as ERR_CODE_SESSION_INVALID, when the
                    // broadcast carries no errCode.
                    int errCode = intent.getIntExtra("errCode", -1);
                    String errMsg = intent.getStringExtra("errMsg");

                    handleLoginCallback(false, errCode, errMsg);
                }
            }
        };

        // On API 33 and above, the receiver is registered as not exported, so only this app can
        // deliver the action to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(mQQAuthLoginReceiver, new IntentFilter("qq.auth.login"),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Below API 33, senders must instead hold the permission named after this package.
            application.registerReceiver(mQQAuthLoginReceiver, new IntentFilter("qq.auth.login"),
                    application.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        mTencent = Tencent.createInstance(mQQAdapter.getQQAppId(), application);
        // Lets onDestroy unregister only after a registration, and only once.
        hasRegist = true;
    }

    @Override
    public void onDestroy() {
        if(hasRegist)
        {
            application.unregisterReceiver(mQQAuthLoginReceiver);
            hasRegist = false;
        }
        mQQAuthLoginReceiver = null;
    }

    /**
     * 是否安装QQ
     * @return true是安装
     */
    @Override
    public boolean isQQInstalled() {
        // mTencent is null until onCreate has run.
        return mTencent.isQQInstalled(application);
    }

    /***
     * QQ三方登录，得到openid和access_token后，获取qq用户信息
     */
    private void getUserInfo(){
        // Every path reports success, because login has already succeeded; on error or cancel the
        // profile fields keep their previous values.
        IUiListener userInfoListener = new IUiListener() {
            @Override
            public void onComplete(final Object response) {
                new Thread() {

                    public void run() {

                        JSONObject jo = (JSONObject) response;
                        qqLoginInfo.rawUserInfoObject = jo.toString();

                        // optString yields an empty string for a missing key, so absent profile
                        // fields become "" rather than null.
                        qqLoginInfo.headUrl = jo.optString("figureurl_qq_2");
                        qqLoginInfo.name = jo.optString("nickname");
                        qqLoginInfo.gender = jo.optString("gender");

                        handleLoginCallback(true,0,null);
                    }
                }.start();
            }
            @Override
            public void onError(UiError uiError) {
                handleLoginCallback(true,0,null);
            }
            @Override
            public void onCancel() {
                handleLoginCallback(true,0,null);
            }

            @Override
            public void onWarning(int i) {

            }
        };

        UserInfo mInfo = new UserInfo(application, mTencent.getQQToken());
        mInfo.getUserInfo(userInfoListener);
    }

    /**
     * 最终登录回调
     */
    private void handleLoginCallback(final boolean success, final int errCode, final String errMsg) {
        // Results reach callers on the main thread whichever thread finished the work.
        // qqLoginCallback is read only when the Runnable runs, so a callback replaced in between
        // receives this result.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (qqLoginCallback != null) {
                    if (success){
                        qqLoginCallback.onSucceed(qqLoginInfo);
                    }else{
                        qqLoginCallback.onFail(errCode, errMsg);
                    }
                }
            }
        });

    }

    /**
     * 最终分享回调
     */
    private void handleQQShareResult(final QQShareListener listener,
                                     final boolean success, final int errCode, final String errMsg) {
        // A null listener means nothing is posted.
        if(listener!= null){
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (success){
                        listener.onSucceed();
                    }else{
                        listener.onFail(errCode, errMsg);
                    }
                }
            });
        }
    }

    private void handleQZoneShareResult(final QZoneShareListener listener,
                                        final boolean success, final int errCode, final String errMsg) {
        // Same as handleQQShareResult, but for the QZone listener type.
        if(listener!= null){
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (success){
                        listener.onSucceed();
                    }else{
                        listener.onFail(errCode, errMsg);
                    }
                }
            });
        }
    }

    /**
     * 解析返回的json字符串
     */
    private void parseJson(JSONObject object){

        try {
            // getString throws for a missing key, caught below as ERR_CODE_PARSE_RESULT_ERROR, and
            // turns a numeric value into text; e.g. an expires_in of 3600 becomes "3600".
            qqLoginInfo.openID = object.getString("openid");
            qqLoginInfo.accessToken = object.getString("access_token");
            qqLoginInfo.expireIn = object.getString("expires_in");

            // The token and openid are set on mTencent only when all three values are non-empty,
            // but success is reported either way.
            if (!TextUtils.isEmpty(qqLoginInfo.accessToken) &&
                    !TextUtils.isEmpty(qqLoginInfo.expireIn) &&
                            !TextUtils.isEmpty(qqLoginInfo.openID)) {
                mTencent.setAccessToken(qqLoginInfo.accessToken, qqLoginInfo.expireIn);
                mTencent.setOpenId(qqLoginInfo.openID);
            }

            handleLoginCallback(true,0,null);
        } catch (Exception e) {
            // The exception message is appended to the text shown to the caller.
            handleLoginCallback(false,ERR_CODE_PARSE_RESULT_ERROR, "登录失败，请重新登录 " + e.getMessage());
        }
    }


    /**
     * 调起QQ分享界面
     */
    @Override
    public void shareToQQ(final Activity activity, final QQBaseShareData shareData, final QQShareListener listener) {
        if (activity ==null || shareData ==null){
            return;
        }

        // Set before posting, so a result arriving through onActivityResult finds the type and
        // listener in place; a newer share overwrites the pending listener, and the older one is
        // never called.
        mShareType = TYPE_QQ;
        mQQShareListener = listener;

        Handler handler = new Handler(Looper.getMainLooper());
        // The SDK call is posted to the main looper, so callers may invoke this from any thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mTencent.shareToQQ(activity, shareData.getBundle(), mQQShareResultListener);
            }
        });
    }

    /**
     * qq小程序分享
     */
    @Override
    public void shareToQQMiniProgram(final Activity activity, final QQMiniProgramShareData shareData, QQShareListener listener){
        if (activity ==null || shareData ==null){
            return;
        }

        mShareType = TYPE_QQ;
        mQQShareListener = listener;

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                mTencent.shareToQQ(activity, shareData.getBundle(), mQQShareResultListener);
            }
        });
    }

    /**
     * QQ空间分享
     */
    @Override
    public void shareToQzone(Activity activity, QZoneBaseShareData shareData, final QZoneShareListener listener) {
        if (activity ==null || shareData ==null){
            return;
        }
        mShareType = TYPE_QQ_ZONE;
        mQZoneShareListener = listener;
        // Unlike the QQ share paths, this calls the SDK directly on the caller's thread.
        mTencent.shareToQzone(activity, shareData.getBundle(), mQQShareResultListener);
    }
}
