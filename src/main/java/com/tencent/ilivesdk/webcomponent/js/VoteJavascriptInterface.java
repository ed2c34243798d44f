/*
 * Implements the "voteplay" JS module for a page hosted in a DialogFragment. The page can dismiss
 * that container through hideHalfScreenWebView. It can also ask for a two-button dialog whose
 * clicks are sent back to the page's callback with "click" set to 0 for the left button or 1 for
 * the right. Button colors can optionally be given as color strings.
 */
package com.tencent.ilivesdk.webcomponent.js;

import android.app.Dialog;
import android.graphics.Color;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.okweb.framework.calljs.JSCallDispatcher;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;
import com.tencent.okweb.framework.jsmodule.NewJavascriptInterface;

import java.util.Map;

public class VoteJavascriptInterface extends BaseJSModule {

    private static final String TAG = "VoteJavascriptInterface";

    /**
     * The container that hideHalfScreenWebView dismisses; it may be null, and then that call does
     * nothing.
     */
    private DialogFragment mDialogContainer;


    public VoteJavascriptInterface(BaseWebClient webClient, DialogFragment dialogContainer) {
        super(webClient);
        this.mDialogContainer = dialogContainer;
    }

    @Override
    public String getName() {
        return "voteplay";
    }

    @Override
    public void onJsCreate() {

    }

    @Override
    public void onJsDestroy() {

    }

    @NewJavascriptInterface
    public void hideHalfScreenWebView(Map<String, String> data) {
        if (mDialogContainer != null) {
            mDialogContainer.dismiss();
        }
    }


    @NewJavascriptInterface
    public void showDialog(Map<String, String> data) {
        final String title = data.get("title");
        String leftText = data.get("leftText");
        String rightText = data.get("rightText");
        final String callback = data.get("callback");
        // The page's "title" is passed in the content slot, and the dialog's own title is empty.
        CustomizedDialog dialog = DialogUtil.createDialog(mActivity, "", title, leftText, rightText, new CustomizedDialog.OnDialogBtnClickListener() {
            @Override
            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                JSCallDispatcher.with(mWebClient.getJsSender())
                        .callback(callback)
                        .errCode(0)
                        .useOldFunc(false)
                        .addResultKV("click", 0).dispatcher();
            }
        }, new CustomizedDialog.OnDialogBtnClickListener() {
            @Override
            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                JSCallDispatcher.with(mWebClient.getJsSender())
                        .callback(callback)
                        .errCode(0)
                        .useOldFunc(false)
                        .addResultKV("click", 1)
                        .dispatcher();
            }
        });

        // Colors use Color.parseColor format, such as "#FF0000". Both colors share one try, so an
        // invalid left color throws before the right color is applied, and the dialog keeps its
        // default for any color not set.
        try {
            String leftTextColor = data.get("leftTextColor");
            String rightTextColor = data.get("rightTextColor");
            if (leftTextColor != null) {
                dialog.setLeftBtnColor(Color.parseColor(leftTextColor));
            }
            if (rightTextColor != null) {
                dialog.setRightBtnColor(Color.parseColor(rightTextColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown in the host activity's support fragment manager with an empty tag,
        // whether or not the colors were applied.
        dialog.show(((FragmentActivity) mActivity).getSupportFragmentManager(), "");

    }
}
