/*
 * Runs one QQ login in a short-lived activity and reports the outcome as a "qq.auth.login"
 * broadcast limited to this package, then finishes itself. onCreate either starts the SDK login,
 * whose result comes back through onActivityResult into mUiListener, or, when the SDK already
 * holds a valid session, formats the cached openid, token and expiry into a JSON string and
 * broadcasts it at once. Each broadcast carries a "result" extra: QQ_LOGIN_SUCCEED with "data", or
 * QQ_LOGIN_FAIL with "errCode" and "errMsg", which QQSdkImpl's receiver reads.
 */
package com.tencent.falco.base.qqsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class QQLoginActivity extends Activity {

    //认证所需要的信息
    public Tencent mTencent;
    /**
     * Filled in onCreate for an already-valid session, so the broadcast "data" uses the same
     * openid, access_token and expires_in keys that QQSdkImpl.parseJson reads.
     */
    public String resultJson = "{\"ret\":0,\"openid\":%s,\"access_token\":%s,\"expires_in\":%d}";

    private IUiListener mUiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            Intent data = new Intent("qq.auth.login");
            // Limits delivery to receivers in this app's own package.
            data.setPackage(getPackageName());
            data.putExtra("result", QQSdkImpl.QQ_LOGIN_SUCCEED);
            data.putExtra("data", response.toString());

            sendBroadcast(data);
            // Every callback ends the activity, so it lives for one login attempt only.
            finish();
        }

        @Override
        public void onError(UiError e) {
            Intent data = new Intent("qq.auth.login");
            data.setPackage(getPackageName());
            data.putExtra("result", QQSdkImpl.QQ_LOGIN_FAIL);
            data.putExtra("errCode", e.errorCode);
            data.putExtra("errMsg", e.errorDetail);

            sendBroadcast(data);
            finish();
        }

        @Override
        public void onCancel() {
            Intent data = new Intent("qq.auth.login");
            data.setPackage(getPackageName());
            data.putExtra("result", QQSdkImpl.QQ_LOGIN_FAIL);
            data.putExtra("errCode", QQSdkImpl.ERR_CODE_CANCEL);
            data.putExtra("errMsg", "取消登陆");

            sendBroadcast(data);
            finish();
        }

        @Override
        public void onWarning(int i) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 11101: QQ登录请求码
        if (requestCode == 11101) {
            // Hands the login result to mUiListener; without this no broadcast would be sent and
            // the activity would stay open.
            Tencent.onActivityResultData(requestCode,resultCode,data,mUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mTencent = Tencent.createInstance(QQSdkConfig.opensdkAppID, getApplicationContext());

        // If createInstance returns null, nothing is broadcast and the activity is not finished.
        if(mTencent != null)
        {
            if (!mTencent.isSessionValid()) {
                mTencent.login(this, "all", mUiListener);
            } else {
                String data = String.format(resultJson, mTencent.getOpenId(),
                        mTencent.getAccessToken(), mTencent.getExpiresIn());

                Log.d("QQLoginActivity","mTencent.isSessionValid()--data="+data);

                Intent intent = new Intent("qq.auth.login");
                intent.setPackage(getPackageName());
                intent.putExtra("result", QQSdkImpl.QQ_LOGIN_SUCCEED);
                intent.putExtra("data", data);
                sendBroadcast(intent);
                finish();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
