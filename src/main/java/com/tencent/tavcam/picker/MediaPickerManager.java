package com.tencent.tavcam.picker;

import com.tencent.tavcam.picker.protocal.MediaThumbnailLoader;
import com.tencent.tavcam.picker.protocal.PickerProxy;

/**
 * The picker's access to the services the host registers on PickerProxy (PickerConfig.init).
 */
public class MediaPickerManager {
    private static final MediaPickerManager INSTANCE = new MediaPickerManager();

    public static MediaPickerManager getInstance() {
        return INSTANCE;
    }

    public MediaThumbnailLoader getThumbnailLoader() {
        return PickerProxy.getService(MediaThumbnailLoader.class);
    }
}
