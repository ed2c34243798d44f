/*
 * Stand-in for the Light effects SDK (org.light), a GPU renderer of beauty, filter and sticker
 * effects that is not rebuilt here: only the members the app calls. The SDK licence always refuses
 * (LightEngine.initAuth), so the app never builds an engine and these parts stay idle.
 */
package org.light;

import java.io.File;

/** A loaded effect template; the stand-in reads nothing from the file. */
public class LightAsset {

    /** Null when the template file is missing. */
    public static LightAsset Load(String path, int flags) {
        return new File(path).exists() ? new LightAsset() : null;
    }

    public boolean hasLut() {
        return false;
    }

    public boolean hasMakeup() {
        return false;
    }

    public boolean hasMesh() {
        return false;
    }

    public boolean needResetAssetWhenStartRecord() {
        return false;
    }

    public String[] getBoundsTrackerPlaceHolders() {
        return new String[0];
    }

    public MaterialConfig[] getMaterialConfigs() {
        return new MaterialConfig[0];
    }

    public LUTPlaceHolder[] getLUTPlaceHolders() {
        return new LUTPlaceHolder[0];
    }

    /** The songs the template names; the stand-in reads none. */
    public String[] getMusicIds() {
        return new String[0];
    }

    /** The fonts the template's texts use; the stand-in reads none. */
    public FontAsset[] getFontAssets() {
        return new FontAsset[0];
    }

    public void nativeFinalize() {
    }

    /** A font a template names: its family and style. */
    public static class FontAsset {
        public String fontFamily = "";
        public String fontStyle = "";
    }
}
