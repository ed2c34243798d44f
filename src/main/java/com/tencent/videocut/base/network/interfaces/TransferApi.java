/*
 * Empty marker interface; @Keep stops code shrinking from removing or renaming it.
 */
package com.tencent.videocut.base.network.interfaces;

import androidx.annotation.Keep;

@Keep
public interface TransferApi {
}
