package com.tencent.ilivesdk.webcommonserviceinterface;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;

/**
 * Web pages a room or prepare page opens over itself, with a JS module of its own.
 */
public interface WebCommonServiceInterface extends ServiceBaseInterface {
    /**
     * A web dialog over the whole screen; the arguments carry its "url", the module answers the page.
     */
    void openFullWebDialog(FragmentActivity activity, Bundle arguments, BaseJSModule jsModule);
}
