package com.tencent.okweb.utils;

import com.tencent.okweb.framework.jsmodule.BaseJSModule;

public interface Provider {
    BaseJSModule get();
}
