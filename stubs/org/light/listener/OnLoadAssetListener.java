/*
 * Stand-in for the Light effects SDK (org.light), a GPU renderer of beauty, filter and sticker
 * effects that is not rebuilt here: only the members the app calls. The SDK licence always refuses
 * (LightEngine.initAuth), so the app never builds an engine and these parts stay idle.
 */
package org.light.listener;

import java.util.HashMap;

public interface OnLoadAssetListener {

    void OnLoadAssetError(int errorCode);

    void OnAssetProcessing(HashMap<String, String> map);
}
