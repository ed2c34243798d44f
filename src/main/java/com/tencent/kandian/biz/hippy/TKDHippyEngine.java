package com.tencent.kandian.biz.hippy;

import androidx.fragment.app.Fragment;

/** A Hippy page of the app's own pages (comments): a HippyQQEngine. */
public class TKDHippyEngine extends HippyQQEngine {
    public TKDHippyEngine(Fragment fragment, String moduleName, String jsUrl) {
        super(fragment, moduleName, jsUrl);
    }
}
