package com.tencent.ilivesdk.webcommonserviceinterface;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import com.tencent.ilive.pages.liveprepare.bizmodule.AnchorTagModule;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface WebCommonServiceInterface extends ServiceBaseInterface {
    void openFullWebDialog(FragmentActivity arg0, Bundle arg1, AnchorTagModule.AnchorTagJsModule arg2);  // AnchorTagModule.java:146
}
