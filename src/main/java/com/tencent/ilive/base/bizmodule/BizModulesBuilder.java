package com.tencent.ilive.base.bizmodule;

import android.os.Bundle;

/**
 * Creates the boot modules of a page kind; the bundle carries the page's options (orientation…).
 */
public interface BizModulesBuilder {
    BootBizModules build(Bundle bundle);
}
