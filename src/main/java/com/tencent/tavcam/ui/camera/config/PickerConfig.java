/*
 * Registers the Glide thumbnail loader and the publish picker service with PickerProxy, keyed by
 * their interface classes, so picker lookups by interface resolve to these instances once init has
 * run.
 */
package com.tencent.tavcam.ui.camera.config;

import com.tencent.tavcam.picker.protocal.MediaThumbnailLoader;
import com.tencent.tavcam.picker.protocal.PickerProxy;
import com.tencent.tavcam.picker.protocal.PublishPickerService;
import com.tencent.tavcam.picker.protocal.PublishPickerServiceImpl;

public class PickerConfig {
    /**
     * 初始化相关配置
     */
    public static void init() {
        // 注册Glide加载模块
        PickerProxy.register(MediaThumbnailLoader.class, new GlideMediaThumbnailLoader());
        // 图片、视频选择组件业务模块
        PickerProxy.register(PublishPickerService.class, new PublishPickerServiceImpl());
    }
}
