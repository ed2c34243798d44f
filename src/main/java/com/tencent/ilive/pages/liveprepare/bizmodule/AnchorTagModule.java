/*
 * At live prepare, asks the anchor-tag service whether the anchor still has to configure channel
 * tags. If so, it shows a one-button dialog that does not close on its own; the button opens the
 * tag config URL in a full-screen web dialog with an anchortag JS module attached. When the page
 * calls skipCheckChannel with success "1", an AnchorTagInitEvent marked successful is posted, and
 * the dialog is dismissed whatever the result. The URL is resolved in onCreate: it starts at the
 * production default, switches to the test default on a test server, and is replaced by any
 * non-empty URL the host's anchor tag interface reports. The context must be a FragmentActivity
 * for the dialogs to show.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.hostproxy.AnchorTagInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.utils.StringUtil;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.liveprepare.events.AnchorTagInitEvent;
import com.tencent.ilivesdk.anchortagserviceinterface.AnchorTagListener;
import com.tencent.ilivesdk.anchortagserviceinterface.AnchorTagServiceInterface;
import com.tencent.ilivesdk.webcommonserviceinterface.WebCommonServiceInterface;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;
import com.tencent.okweb.framework.jsmodule.NewJavascriptInterface;

import java.util.Map;

/*
* 标签模块
* 开播准备时检测主播是否需要开通标签，若需要则弹框，并通过webview打开标签配置url
* */
public class AnchorTagModule extends LivePrepareBaseModule{
    private static final String TAG = "AnchorTagModule";
    private AnchorTagServiceInterface anchorTagServiceInterface;

    /**
     * Production default; getBusinessTagConfigUrl may overwrite it with the test URL or a
     * host-supplied one.
     */
    private String tagConfigUrl = "https://tag.example/base/h5/c_channel_init.html";
    private static final String TEST_TAG_URL = "https://test.tag.example/base/h5/c_channel_init.html";

    private Context mContext;

    /**
     * The dialog button reads tagConfigUrl when it is clicked, so it uses whatever value the host
     * callback has stored by then.
     */
    private void getBusinessTagConfigUrl(){

        AnchorTagInterface anchorTagInterface = BizEngineMgr.getInstance().getUserEngine().getService(HostProxyInterface.class).getAnchorTagInterface();

        boolean isTestEvn = BizEngineMgr.getInstance().getLiveEngine().getService(AppGeneralInfoService.class).isSvrTestEnv();

        if(isTestEvn){
            // Applied before the host callback so that a non-empty host URL still takes priority
            // over the test default.
            tagConfigUrl = TEST_TAG_URL;
        }

        // When the host provides no anchor tag interface, the environment default stays in place.
        if(anchorTagInterface != null){
            anchorTagInterface.needAnchorTagConfigUrl(new AnchorTagInterface.AnchorTagListener() {
                @Override
                public void onGetAnchorTagConfigUrl(String url) {
                    getLog().i(TAG, "onGetAnchorTagConfigUrl url = " + url);
                    // An empty or null URL from the host is ignored and the current value is kept.
                    if(!StringUtil.isEmpty(url)){
                        tagConfigUrl = url;
                    }

                    getLog().i(TAG, "onGetAnchorTagConfigUrl tagConfigUrl = " + tagConfigUrl);
                }
            });
        }
    }

    /**
     * Created in onGetInitStatus only when setup is needed; dismissed on a service error or by the
     * web page's skipCheckChannel call.
     */
    private CustomizedDialog needInitDialog;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        // Kept for the dialog and the web dialog, both of which cast it to FragmentActivity.
        mContext = context;

        // Comes from the user engine, unlike the web and config services, which come from the live
        // engine.
        anchorTagServiceInterface = BizEngineMgr.getInstance().getUserEngine().getService(AnchorTagServiceInterface.class);

        getBusinessTagConfigUrl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLivePrepare() {
        super.onLivePrepare();


        // Relies on onCreate having set anchorTagServiceInterface; it is not null-checked here.
        anchorTagServiceInterface.getInitStatus(new AnchorTagListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                getLog().i(TAG, "error errCode = " + errCode + " errMsg = " + errMsg);

                // On error, a dialog left from an earlier check is closed; no new dialog is shown.
                if(needInitDialog != null){
                    needInitDialog.dismiss();
                }
            }

            @Override
            public void onGetInitStatus(boolean needInit) {
                if(needInit){
                    getLog().i(TAG, "need init");
                    //show dialog
                    needInitDialog = DialogUtil.createOneBtnDialog(mContext, "", "响应国家政策，需预先配置直播频道，支持配置多个频道，未配置的频道不可选用。", "去配置", new CustomizedDialog.OnDialogBtnClickListener() {
                        @Override
                        public void onClick(Dialog dialog, CustomizedDialog.DialogBtn which) {
                            // The dialog is not dismissed here, so it stays up behind the web page
                            // until skipCheckChannel dismisses it.
                            openTagConfigWebView(tagConfigUrl);
                        }
                    });

                    // Keeps the dialog open after its button is pressed; only this module's
                    // dismiss calls close it.
                    needInitDialog.setAutoDismiss(false);
                    needInitDialog.setRightBtnColor(mContext.getResources().getColor(R.color.dialog_theme));
                    // The cast fails unless the module's context is a FragmentActivity.
                    needInitDialog.show(((FragmentActivity)mContext).getSupportFragmentManager(), "auth_customizedDialog");
                }else{
                    getLog().i(TAG, "not need init");
                }
            }

        });
    }
    public void openTagConfigWebView(String url){

        getLog().i(TAG, "openTagConfigWebView url = " + url);

        WebCommonServiceInterface webCommonServiceInterface = BizEngineMgr.getInstance().getLiveEngine().getService(WebCommonServiceInterface.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);

        // A new JS module is created for each open, but it shares this module's needInitDialog and
        // event bus.
        AnchorTagJsModule anchorTagJsModule = new AnchorTagJsModule();

        webCommonServiceInterface.openFullWebDialog((FragmentActivity) mContext, bundle, anchorTagJsModule);
    }

    public class AnchorTagJsModule extends BaseJSModule {

        @Override
        public String getName() {
            // The page calls this module's methods under this name.
            return "anchortag";
        }

        @Override
        public void onJsCreate() {
        }

        @Override
        public void onJsDestroy() {
        }

        @NewJavascriptInterface
        public void skipCheckChannel(Map<String, String> map) {
            getLog().i(TAG, "skipCheckChannel");
            // A missing success key yields null, which is treated the same as failure.
            String success = map.get("success");
            getLog().i(TAG, "skipCheckChannel success = " + success);

            // Only the exact string "1" posts the success event; any other value posts nothing.
            if("1".equals(success)){
                AnchorTagInitEvent anchorTagInitEvent = new AnchorTagInitEvent();
                anchorTagInitEvent.isTagInitSuccess = true;
                getEvent().post(anchorTagInitEvent);
            }

            // Dismissed on both success and failure, which is the only path that closes the
            // non-auto-dismissing dialog after setup.
            if(needInitDialog != null){
                needInitDialog.dismiss();
            }
        }
    }
}
