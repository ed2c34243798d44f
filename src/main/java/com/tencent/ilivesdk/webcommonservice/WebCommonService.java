/*
 * Builds a HalfSizeWebviewDialog from the caller's arguments, adds the optional JS module and
 * shows the dialog on the activity's support fragment manager.
 */
package com.tencent.ilivesdk.webcommonservice;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.ilivesdk.webcommonserviceinterface.WebCommonServiceInterface;
import com.tencent.ilivesdk.webcomponent.dialog.HalfSizeWebviewDialog;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;

/**
 * Opens the web dialogs of WebCommonServiceInterface: a half-size web dialog filling the screen.
 */
public class WebCommonService implements WebCommonServiceInterface {
    /**
     * Also the fragment tag the dialog is shown under.
     */
    private static final String TAG = "WebCommonService";

    @Override
    public void openFullWebDialog(FragmentActivity activity, Bundle arguments, BaseJSModule jsModule) {
        HalfSizeWebviewDialog dialog = new HalfSizeWebviewDialog();
        // The sizes are set to -1 on a copy of the arguments, so the caller's bundle keeps its own
        // width and height.
        Bundle args = new Bundle(arguments);
        args.putInt("width", -1);
        args.putInt("height", -1);
        dialog.setArguments(args);
        if (jsModule != null) {
            dialog.addCustomJsModule(jsModule);
        }
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
    }
}
