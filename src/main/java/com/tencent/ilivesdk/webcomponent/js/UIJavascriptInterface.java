/*
 * Implements the "ui" JS module, which turns page calls into native actions on the host activity,
 * title bar, loading state, dialogs and toasts. Each handler gets the page's parameters as a
 * string map. Results go back through JSCallDispatcher to a callback name the page supplied, with
 * errCode 0 and the old function style. Title-bar handlers fetch the ITitle from the web client's
 * WebConfig on every call and return quietly when there is none. onJsDestroy clears the activity
 * reference the base module holds.
 */
package com.tencent.ilivesdk.webcomponent.js;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilivesdk.webcomponent.R;
import com.tencent.ilivesdk.webcomponent.StartWebViewHelper;
import com.tencent.ilivesdk.webcomponent.WebComponentManager;
import com.tencent.ilivesdk.webcomponent.activity.WebActivity;
import com.tencent.ilivesdk.webcomponent.dialog.HalfSizeWebviewDialog;
import com.tencent.ilivesdk.webcomponent.utils.LogUtil;
import com.tencent.okweb.framework.calljs.JSCallDispatcher;
import com.tencent.okweb.framework.component.ITitle;
import com.tencent.okweb.framework.config.WebConfig;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.core.ui.WebParentProxy;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;
import com.tencent.okweb.framework.jsmodule.NewJavascriptInterface;
import com.tencent.okweb.webview.BaseWebView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class UIJavascriptInterface extends BaseJSModule {
    public static final String TAG = "UIJavascriptInterface";
    /**
     * Values of the openUrl "target" parameter. 0 loads the URL in the current web client, 1
     * starts a new WebActivity, and 2 opens a half-size dialog.
     */
    private static final int OPEN_URL_TYPE_DEFAULT = 0;
    private static final int OPEN_URL_TYPE_NEW_ACTIVITY = 1;
    private static final int OPEN_URL_TYPE_NEW_DIALOG = 2;

    public UIJavascriptInterface(BaseWebClient webClient) {
        super(webClient);
    }

    private BaseWebView getWebView() {
        // Returns a view only when the adapter's web type is 0 and its view is a BaseWebView;
        // otherwise it returns null, which callers must handle.
        if (mWebAdapter != null && mWebAdapter.getWebType() == 0 &&
                mWebAdapter.getWebInstance() != null &&
                mWebAdapter.getWebInstance().getView() instanceof BaseWebView) {
            return (BaseWebView) mWebAdapter.getWebInstance().getView();
        }
        return null;
    }

    /**
     * ui.backToWebView
     */
    @NewJavascriptInterface
    public void backToWebView(Map<String, String> data) {
        String index = data.get("index");
        try {
            // index is the position in the alive-activity list to return to, and every activity
            // above it is finished. For example, index 1 with 4 alive activities finishes
            // positions 2 and 3. A missing or non-numeric index throws NumberFormatException,
            // which the catch below logs, and nothing is finished.
            int topActivityIndex = Integer.valueOf(index);
            List<WeakReference<Activity>> activityList = WebComponentManager.getInstance().getActivityLifeService()
                    .getAliveActivityList();
            int count = activityList.size();
            for (int i = topActivityIndex + 1; i < count; i++) {
                WeakReference<Activity> ref = activityList.get(i);
                // Entries whose activity has already been collected are skipped.
                if (ref != null && ref.get() != null) {
                    ref.get().finish();
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.toString());
        }
    }

    /**
     * ui.closeCurrentWebView
     */
    @NewJavascriptInterface
    public void closeCurrentWebView(Map<String, String> data) {
        // Closing is left to the parent proxy; without one the call does nothing.
        WebParentProxy parentProxy = mWebClient.getParentProxy();
        if (parentProxy != null) {
            parentProxy.closeCurrentWebPage();
        }
    }

    /**
     * ui.openShareDialog
     */
    @NewJavascriptInterface
    public void openShareDialog(Map<String, String> data) {
        // The whole parameter map goes unchanged to the share page opener of the JS adapter.
        WebComponentManager.getInstance().getJSAdapter().openSharePage(data, mActivity);
    }

    /**
     * ui.openUrl
     */
    @NewJavascriptInterface
    public void openUrl(Map<String, String> params) {
        final String url = params.get("url");
        String target = params.get("target");
        // A missing or non-numeric target keeps this default. For example, target "abc" is logged
        // and opens a new activity. Numbers other than 0, 1 and 2 match no case, and nothing
        // happens.
        int t = OPEN_URL_TYPE_NEW_ACTIVITY;
        try {
            t = Integer.valueOf(target);
        } catch (Exception e) {
            LogUtil.e(TAG, "illegal target");
        }
        switch (t) {
            case OPEN_URL_TYPE_DEFAULT:
                mWebClient.loadUrl(url);// 先试着直接loadurl
                break;
            case OPEN_URL_TYPE_NEW_ACTIVITY:
                // An empty or missing URL stops the new-activity path before any permission
                // request.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                WebComponentManager.getInstance().getWebComponentAdapter().setFloatWindowEnabledOnce(true);
                WebComponentManager.getInstance().getWebComponentAdapter().requestPermissionAndDoJump(mActivity, new Runnable() {
                    @Override
                    public void run() {
                        // This runs inside the runnable given to the adapter's permission step,
                        // and only http, https and file URLs open; any other scheme is dropped
                        // silently.
                        if (url.startsWith("http://")
                                || url.startsWith("https://")
                                || url.startsWith("file://")) {
                            Intent intent = new Intent(mActivity, WebActivity.class);
                            intent.putExtra("needskey", true);
                            intent.putExtra("url", url);
                            // The intent is built with mActivity but started with the manager's
                            // context.
                            StartWebViewHelper.startInnerWebView(WebComponentManager.getInstance().getContext(), intent);
                        }
                    }
                });
                break;
            case OPEN_URL_TYPE_NEW_DIALOG: {
                HalfSizeWebviewDialog dialog = new HalfSizeWebviewDialog();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                // In portrait the dialog spans the full width and is 255dp tall; in landscape it
                // is 375dp wide and spans the full height.
                if (UIUtil.isScreenPortrait(mActivity)) {
                    bundle.putInt("width", -1);// 填满宽
                    bundle.putInt("height", UIUtil.dp2px(mActivity, 255f));
                } else { // 横屏
                    bundle.putInt("width", UIUtil.dp2px(mActivity, 375f));
                    bundle.putInt("height", -1); // 填满高
                }
                dialog.setArguments(bundle);
                // A host that is not a FragmentActivity cannot supply a fragment manager, so the
                // dialog is not shown.
                if (mActivity instanceof FragmentActivity) {
                    dialog.show(((FragmentActivity) mActivity).getSupportFragmentManager(), "");
                }
            }
            break;
        }
    }

    /**
     * ui.refreshTitle
     */
    @NewJavascriptInterface
    public void refreshTitle(Map<String, String> data) {
        // Copies the loaded document's title into the title bar. When no BaseWebView is available
        // the title stays null and setTitle(null) is still called.
        BaseWebView webView = getWebView();
        String title = null;
        if (webView != null) {
            title = webView.getTitle();
        }

        ITitle titleBar = null;
        if (mWebClient != null) {
            WebConfig config = mWebClient.getWebConfig();
            if (config != null) {
                titleBar = config.getTitle();
            }
        }
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    /**
     * ui.setBackButton
     */
    @NewJavascriptInterface
    public void setBackButton(Map<String, String> data) {
        String callback = data.get("callback");
        // Registers the page's callback name with the web adapter as the back-key handler; a
        // missing "callback" passes null.
        mWebAdapter.setBackKeyFunc(callback);
    }

    /**
     * ui.setLeftTitleButton
     */
    @NewJavascriptInterface
    public void setLeftTitleButton(Map<String, String> data) {
        ITitle titleBar = null;
        if (mWebClient != null) {
            WebConfig config = mWebClient.getWebConfig();
            if (config != null) {
                titleBar = config.getTitle();
            }
        }
        if (titleBar == null) {
            return;
        }

        final String button;
        String callback = data.get("callback");
        // The left listener is replaced only when a callback is given; otherwise any earlier
        // listener stays.
        if (!TextUtils.isEmpty(callback)) {
            button = callback;
            titleBar.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSCallDispatcher
                            .with(mWebClient.getJsSender())
                            .callback(button)
                            .errCode(0)
                            .useOldFunc(true)
                            .dispatcher();
                }
            });
        }
        // if text is set, image is invalid
        String text = data.get("text");
        // Non-empty text takes precedence, and "hidden" and "backStyle" are then ignored.
        if (!TextUtils.isEmpty(text)) {
            titleBar.setLeftText(text);
        } else {
            // The left image is visible only when "hidden" is exactly "0", so a call without
            // "hidden" hides it.
            boolean visible = "0".equals(data.get("hidden"));
            titleBar.setLeftImageVisible(visible);
            String style = data.get("backStyle");
            // Only "back" and "close" change the drawable; any other style keeps the current
            // image.
            if (!TextUtils.isEmpty(style)) {
                if(TextUtils.equals("back", style)){
                    titleBar.setLeftImage(R.drawable.back);
                }else if(TextUtils.equals("close", style)){
                    titleBar.setLeftImage(R.drawable.icon_close_black);
                }
            }
        }
    }

    /**
     * ui.setRightTitleButton
     * <p>
     * params：
     * hidden： whether hide the button or not, unless 0, hide the button
     * callback: callback method
     * disabled: whether disable the button or not, if 1,then set disable
     * text: button text
     * <p>
     * if text is empty, means need a image
     */
    @NewJavascriptInterface
    public void setRightTitleButton(Map<String, String> data) {
        ITitle titleBar = null;
        if (mWebClient != null) {
            WebConfig config = mWebClient.getWebConfig();
            if (config != null) {
                titleBar = config.getTitle();
            }
        }
        if (titleBar == null) {
            return;
        }

        // A call without a "hidden" key therefore hides the right button.
        boolean hide = !"0".equals(data.get("hidden"));
        if (hide) {
            titleBar.hideRightButton();
        } else {
            boolean disabled = "1".equals(data.get("disabled"));
            final String callback = data.get("callback");
            String text = null, image = null;
            if (data.containsKey("text")) {
                text = data.get("text");
            }
            if (!TextUtils.isEmpty(text)) {
                // get color int
                ColorStateList textColorList = null;
                String colorStr = data.get("color");
                if (!TextUtils.isEmpty(colorStr)) {//参数传递的是十六进制字符串
                    try {
                        // The color is hex RGB without '#'. For "FF0000" the value is 0xFF0000,
                        // giving 0x80FF0000 for pressed and disabled and 0xFFFF0000 for normal.
                        // Eight digits such as "80FF0000" exceed the int range, and "#FF0000" is
                        // not hex, so both throw and fall back to the resource colors.
                        int intColor = Integer.parseInt(colorStr, 16);
                        // ColorStateList uses the first state set that matches, so the empty set
                        // must come last to act as the fallback.
                        int[][] states = new int[][]{ // color state list
                                new int[]{ android.R.attr.state_pressed}, // pressed
                                new int[]{-android.R.attr.state_enabled},//disable
                                new int[0]
                        };
                        int[] colors = new int[]{
                                0x80000000 | intColor, // pressed 按钮点击时颜色(50%透明)
                                0x80000000 | intColor, // disable 按钮disable时颜色(50%透明)
                                0xFF000000 | intColor // normal 按钮默认颜色
                        };
                        textColorList = new ColorStateList(states, colors);
                    } catch (NumberFormatException e) {
                        LogUtil.i(TAG, "setRightTitleButton color format error");
                    }
                }
                if (textColorList == null) {
                    // Used when no color was given or parsing failed.
                    textColorList = mActivity.getResources().getColorStateList(R.color.button_text);
                }
                titleBar.setRightText(text, textColorList);
            } else {
                if (data.containsKey("image")) {
                    image = data.get("image");
                }
                if (!TextUtils.isEmpty(image)) {
                    // "help" selects the help icon and any other non-empty value selects the share
                    // icon; an empty or missing image leaves the current icon.
                    if(TextUtils.equals(image, "help")){
                        titleBar.setRightImage(R.drawable.web_help);
                    }else{
                        titleBar.setRightImage(R.drawable.web_share);
                    }
                }
            }
            // The enabled state is applied in both the text and image branches, and the button is
            // disabled only when "disabled" is exactly "1".
            titleBar.enableRightButton(!disabled);
            // Without a callback the earlier right-button listener stays in place.
            if (!TextUtils.isEmpty(callback)) {
                titleBar.setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JSCallDispatcher
                                .with(mWebClient.getJsSender())
                                .callback(callback)
                                .errCode(0)
                                .useOldFunc(true)
                                .dispatcher();
                    }
                });
            }
        }
    }

    /**
     * ui.setTitle
     */
    @NewJavascriptInterface
    public void setTitle(Map<String, String> data) {
        ITitle titleBar = null;
        if (mWebClient != null) {
            WebConfig config = mWebClient.getWebConfig();
            if (config != null) {
                titleBar = config.getTitle();
            }
        }
        if (titleBar == null) {
            return;
        }

        String title = data.get("title");
        String subTitle = data.get("subTitle");
        // Both values are set even when missing, so an absent "subTitle" passes null.
        titleBar.setTitle(title);
        titleBar.setSubTitle(subTitle);
    }

    /**
     * ui.showDialog
     */
    @NewJavascriptInterface
    public void showDialog(Map<String, String> data) {
        if(mActivity.isFinishing()){
            return;
        }
        String callback = data.get("callback");
        String title = data.get("title");
        String content = data.get("text");
        String buttons = data.get("buttons");   // "[\"取消\",\"确定\"]"
        // Without a "buttons" array, and also with an empty one, no dialog is shown.
        if (buttons == null) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(buttons);
            if (jsonArray.length() > 0) {
                // With two or more entries, the first two become the left and right buttons and
                // the rest are ignored; left reports index 0 and right index 1. For example,
                // ["Cancel","OK"] gives Cancel as 0 and OK as 1.
                if (jsonArray.length() > 1) {
                    String lButton = (String) jsonArray.get(0);
                    String rButton = (String) jsonArray.get(1);
                    // Both labels must be non-empty, or no dialog appears.
                    if(TextUtils.isEmpty(lButton) || TextUtils.isEmpty(rButton)){
                        return;
                    }
                    if (mActivity instanceof FragmentActivity) {
                        DialogUtil.createDialog(mActivity, title, content,
                                lButton,
                                rButton,
                                new CustomizedDialog.OnDialogBtnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                                        JSCallDispatcher.with(mWebClient.getJsSender())
                                                .callback(callback)
                                                .errCode(0)
                                                .useOldFunc(true)
                                                .addResultKV("index", 0)
                                                .dispatcher();
                                    }
                                }, new CustomizedDialog.OnDialogBtnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                                        JSCallDispatcher.with(mWebClient.getJsSender())
                                                .callback(callback)
                                                .errCode(0)
                                                .useOldFunc(true)
                                                .addResultKV("index", 1)
                                                .dispatcher();
                                    }
                                }).show(((FragmentActivity) mActivity).getSupportFragmentManager(), "");
                    }
                } else {
                    if (mActivity instanceof FragmentActivity) {
                        // A single entry gives a one-button dialog that reports index 0.
                        String lButton = (String) jsonArray.get(0);
                        DialogUtil.createOneBtnDialog(mActivity, title, content,
                                lButton,
                                new CustomizedDialog.OnDialogBtnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                                        JSCallDispatcher.with(mWebClient.getJsSender())
                                                .callback(callback)
                                                .errCode(0)
                                                .useOldFunc(true)
                                                .addResultKV("index", 0)
                                                .dispatcher();
                                    }
                                }).show(((FragmentActivity) mActivity).getSupportFragmentManager(), "");
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, and no dialog or callback follows.
            e.printStackTrace();
        }

    }

    /**
     * ui.showLoading
     */
    @NewJavascriptInterface
    public void showLoading(Map<String, String> data) {
        mWebClient.showLoading();
    }

    /**
     * 关闭页面loading状态
     */
    @NewJavascriptInterface
    public void stopLoading(Map<String, String> data) {
        // stopLoading, stoploading and hideLoading behave the same, so a page may use any of the
        // three names to hide the loading state.
        LogUtil.e(TAG, "stoploading");
        if (mWebClient != null) {
            mWebClient.hideLoading();
        }
    }

    /**
     * ui.stoploading
     */
    @NewJavascriptInterface
    public void stoploading(Map<String, String> data) {
        LogUtil.e(TAG, "stoploading");
        if (mWebClient != null) {
            mWebClient.hideLoading();
        }
    }

    /**
     * ui.hideLoading
     */
    @NewJavascriptInterface
    public void hideLoading(Map<String, String> data) {
        LogUtil.e(TAG, "hideLoading");
        if (mWebClient != null) {
            mWebClient.hideLoading();
        }
    }

    /**
     * ui.showLoadFailView
     */
    @NewJavascriptInterface
    public void showLoadFailView(Map<String, String> data) {
        LogUtil.e(TAG, "showLoadFailView");
        mWebClient.showErrorView();
    }

    /**
     * ui.showTips
     * 文字为网页传递的 text 字段；iconMode 为 2、3 时 type 分别为 0、1，其余为 2。
     */
    @NewJavascriptInterface
    public void showTips(Map<String, String> data) {
        String mode = data.get("iconMode");
        int type;
        if ("2".equals(mode)) {
            type = 0;
        } else if ("3".equals(mode)) {
            type = 1;
        } else {
            type = 2;
        }
        String text = data.get("text");
        WebComponentManager.getInstance().getToast().showToast(text, type);
    }

    @Override
    public String getName() {
        return "ui";
    }

    @Override
    public void onJsCreate() {
    }

    @Override
    public void onJsDestroy() {
        // Drops the activity reference when the JS side is destroyed.
        mActivity = null;
    }

}
