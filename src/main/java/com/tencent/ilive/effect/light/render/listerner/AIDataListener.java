package com.tencent.ilive.effect.light.render.listerner;

import com.tencent.ilive.effect.light.render.model.BoundData;

import java.util.List;

import org.light.bean.BodyData;
import org.light.bean.FaceData;
import org.light.bean.HandData;

/**
 * Gets what the Light engine's AI detection finds in each frame.
 */
public interface AIDataListener {
    void onBodyDataUpdated(List<BodyData> list);

    void onFaceDataUpdated(List<FaceData> list);

    void onHandDataUpdated(List<HandData> list);

    /**
     * The bounds of the template's tracked placeholders, in their order; null when it has none.
     */
    void onBoundsUpdated(long timestamp, List<BoundData> bounds);
}
