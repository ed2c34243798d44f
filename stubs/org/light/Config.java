/*
 * Stand-in for the Light effects SDK (org.light), a GPU renderer of beauty, filter and sticker
 * effects that is not rebuilt here: only the members the app calls. The SDK licence always refuses
 * (LightEngine.initAuth), so the app never builds an engine and these parts stay idle.
 */
package org.light;

public class Config {

    public enum ConfigKeys {
        ResourceDir("resource_dir");

        private final String value;

        ConfigKeys(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }
}
