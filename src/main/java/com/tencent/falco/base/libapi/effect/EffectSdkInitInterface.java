/*
 * Starts the effect SDK in one of two ways. asyncInitSdk takes a DownLoaderInterface and an
 * IResLoadListener. syncInitSDK takes license, resource and native-library paths and returns a
 * boolean. getAEKitLicence yields the AEKit licence.
 */
package com.tencent.falco.base.libapi.effect;

import android.content.Context;
import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;
import com.tencent.falco.base.libapi.effect.loader.IResLoadListener;

public interface EffectSdkInitInterface {
    void asyncInitSdk(Context context, DownLoaderInterface dynamicDownloadInterface, IResLoadListener resourceCompleteListener);
    String getAEKitLicence();
    boolean syncInitSDK(Context context, String licensePath, String resourcePath, String soPath);
}
