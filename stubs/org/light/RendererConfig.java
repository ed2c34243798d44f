/*
 * Stand-in for the Light effects SDK (org.light), a GPU renderer of beauty, filter and sticker
 * effects that is not rebuilt here: only the members the app calls. The SDK licence always refuses
 * (LightEngine.initAuth), so the app never builds an engine and these parts stay idle.
 */
package org.light;

public class RendererConfig {

    public final String assetsDir;
    /** The folder of the SDK's own bundled resources. */
    public String bundlePath;

    public RendererConfig(String assetsDir) {
        this.assetsDir = assetsDir;
    }
}
