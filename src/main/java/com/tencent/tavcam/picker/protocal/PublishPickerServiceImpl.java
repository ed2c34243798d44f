/*
 * Default picker service that forwards each call: data providers come from
 * MediaDataProviderFactory, the picker UI from MagicMediaSelectorFragment, and the thumbnail
 * loader from the PickerProxy registry.
 */
package com.tencent.tavcam.picker.protocal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;

import com.tencent.tavcam.picker.MediaDataProviderFactory;
import com.tencent.tavcam.picker.data.MediaPickType;
import com.tencent.tavcam.picker.data.TinLocalImageInfoBean;
import com.tencent.tavcam.picker.fragment.MagicMediaSelectorFragment;
import com.tencent.tavcam.picker.interfaces.IMediaProviderLifecycle;
import com.tencent.tavcam.picker.interfaces.PickerResultListener;

public class PublishPickerServiceImpl implements PublishPickerService {

    @Override
    @NonNull
    public IMediaProviderLifecycle getMediaDataProvider(@NonNull Context context,
                                                        @NonNull LoaderManager loaderManager,
                                                        @NonNull MediaPickType type) {
        // The pick type is passed through unchanged; choosing the provider class for it is left to
        // the factory.
        return MediaDataProviderFactory.getMediaDataProvider(context, loaderManager, type);
    }

    @Override
    @NonNull
    public MediaThumbnailLoader getPickerThumbnailLoader() {
        // Throws a RuntimeException unless a MediaThumbnailLoader was registered with PickerProxy
        // beforehand; the lookup runs on every call, so the latest registration wins.
        return PickerProxy.getService(MediaThumbnailLoader.class);
    }

    @Override
    public void showPicker(@NonNull FragmentManager fragmentManager,
                           @NonNull MediaPickType type,
                           @NonNull PickerResultListener pickerResultListener) {
        MagicMediaSelectorFragment.showPicker(fragmentManager, type, pickerResultListener);
    }

    @Override
    public void checkMediaRotation(@NonNull TinLocalImageInfoBean infoBean) {

    }
}
