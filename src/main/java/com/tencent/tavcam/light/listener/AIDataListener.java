package com.tencent.tavcam.light.listener;

import com.tencent.tavcam.light.model.BoundData;

import java.util.List;

import org.light.bean.BodyData;
import org.light.bean.FaceData;
import org.light.bean.HandData;

/**
 * Gets what the engine's AI detection finds in each frame.
 */
public interface AIDataListener {

    void onBodyDataUpdated(List<BodyData> list);

    void onFaceDataUpdated(List<FaceData> list);

    void onHandDataUpdated(List<HandData> list);

    /**
     * The bounds of the material's tracked placeholders, in their order; null when it has none.
     */
    void onBoundsUpdated(long timestamp, List<BoundData> bounds);
}
