/*
 * Carries a dark-corner level and an intensity to the render chain; getNodeType names
 * DarkCornerEffectNode, which is how that node recognizes and accepts this data in updateData.
 */
package com.tencent.tavcam.base.render.model;

import com.tencent.tavcam.base.render.node.DarkCornerEffectNode;
import com.tencent.tavcam.base.render.node.LightBaseEffectNode;

public class DarkCornerData implements IData {

    /**
     * Null until setDarkCorner is called.
     */
    private DarkCorner darkCorner;
    private float intensity;

    public DarkCorner getDarkCorner() {
        return darkCorner;
    }

    public float getIntensity() {
        return intensity;
    }

    @Override
    public Class<? extends LightBaseEffectNode> getNodeType() {
        return DarkCornerEffectNode.class;
    }

    @Override
    public int getOption() {
        // Always 0; no option flags are used.
        return 0;
    }

    public void setDarkCorner(DarkCorner darkCorner) {
        this.darkCorner = darkCorner;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
