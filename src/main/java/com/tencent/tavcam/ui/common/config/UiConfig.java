/*
 * init hands BeautyDataManager this module's beauty and body-beauty data factories, with new
 * instances on each call.
 */
package com.tencent.tavcam.ui.common.config;

import com.tencent.tavcam.ui.camera.config.BeautyBodyDataFactory;
import com.tencent.tavcam.ui.camera.config.BeautyDataFactory;
import com.tencent.tavcam.uibusiness.camera.manager.BeautyDataManager;

public class UiConfig {
    public static void init() {
        BeautyDataManager.setBeautyDataFactory(new BeautyDataFactory());
        BeautyDataManager.setBodyDataFactory(new BeautyBodyDataFactory());
    }
}
