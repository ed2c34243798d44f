/*
 * Stand-in for the Light effects SDK (org.light), a GPU renderer of beauty, filter and sticker
 * effects that is not rebuilt here: only the members the app calls. The SDK licence always refuses
 * (LightEngine.initAuth), so the app never builds an engine and these parts stay idle.
 */
package org.light;

import java.util.HashMap;
import java.util.Map;

/** What a material asks of the user media it takes. */
public class MaterialConfig {

    public String key;
    public String description;
    public int sourceType;
    public int minImageWidth;
    public int minImageHeight;
    /** The AI checks the media must pass, as JSON by AI key ("ai.face"). */
    public Map<String, String> aiFilterList = new HashMap<>();
}
