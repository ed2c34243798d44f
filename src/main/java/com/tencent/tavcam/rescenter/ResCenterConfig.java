/*
 * Connects the resource center to the camera layers with static registrations. A single
 * ResDownLoadProxy is registered both as the light-resource loader and as the download handler.
 * Data factories for cosmetics, filter and magic materials are then installed into
 * MaterialDataManager.
 */
package com.tencent.tavcam.rescenter;

import com.tencent.tavcam.base.common.res.ResManager;
import com.tencent.tavcam.rescenter.beauty.factory.CosmeticsDataFactory;
import com.tencent.tavcam.rescenter.beauty.factory.FilterDataFactory;
import com.tencent.tavcam.rescenter.beauty.factory.MagicDataFactory;
import com.tencent.tavcam.uibusiness.camera.manager.MaterialDataManager;
import com.tencent.tavcam.uibusiness.common.download.manager.ResDownloadManager;

/**
 * 资源中心配置，初始化时可以不同的数据源。
 */
public class ResCenterConfig {

    public static void init(){
        // The same proxy instance goes to both ResManager and ResDownloadManager, so
        // light-resource loading and downloads share one object.
        ResDownLoadProxy downLoadProxy = new ResDownLoadProxy();

        ResManager.registerLightResLoader(downLoadProxy);
        ResDownloadManager.registerDownload(downLoadProxy);

        MaterialDataManager.setCosmeticsDataFactory(new CosmeticsDataFactory());
        MaterialDataManager.setFilterDataFactory(new FilterDataFactory());
        MaterialDataManager.setMagicDataFactory(new MagicDataFactory());

    }


}
