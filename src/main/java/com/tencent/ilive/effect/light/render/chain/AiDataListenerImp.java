package com.tencent.ilive.effect.light.render.chain;

import com.tencent.ilive.effect.light.render.listerner.AIDataListener;
import com.tencent.ilive.effect.light.render.model.BoundData;

import java.util.ArrayList;
import java.util.List;

import org.light.bean.BodyData;
import org.light.bean.FaceData;
import org.light.bean.HandData;

/**
 * Keeps the faces and bodies the Light engine detected in the last frame, for the render service's detector
 * checks. A null list counts as none detected.
 */
public class AiDataListenerImp implements AIDataListener {
    private volatile List<BodyData> bodyDataList = new ArrayList<>();
    private volatile List<FaceData> faceDataList = new ArrayList<>();

    public List<BodyData> getBodyDataList() {
        return bodyDataList;
    }

    public List<FaceData> getFaceDataList() {
        return faceDataList;
    }

    @Override
    public void onBodyDataUpdated(List<BodyData> list) {
        bodyDataList = list == null ? new ArrayList<BodyData>() : list;
    }

    @Override
    public void onFaceDataUpdated(List<FaceData> list) {
        faceDataList = list == null ? new ArrayList<FaceData>() : list;
    }

    @Override
    public void onHandDataUpdated(List<HandData> list) {
    }

    @Override
    public void onBoundsUpdated(long timestamp, List<BoundData> bounds) {
    }
}
