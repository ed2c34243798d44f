/*
 * Holds the body-reshaping panel's state. This covers the body item list taken from
 * BeautyDataManager's body factory, the selected item pair, and an enable flag and strength
 * LiveData for each of four features: long leg, slim waist, thin body and thin shoulder.
 * getBeautyBodyStrength maps a property id string to the matching strength. reloadLightTemplate
 * asks the render component's ILightNodeInteract to reload its base template. createBodyList must
 * run before getBeautyBodyList returns anything but null, and setRenderComponent must run before a
 * reload has any effect.
 */
package com.tencent.tavcam.uibusiness.camera.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tencent.tavcam.base.protocol.component.IRenderComponent;
import com.tencent.tavcam.light.protocol.ILightNodeInteract;
import com.tencent.tavcam.uibusiness.camera.data.BeautyBodyData;
import com.tencent.tavcam.uibusiness.camera.data.Pair;
import com.tencent.tavcam.uibusiness.camera.manager.BeautyDataManager;

import java.util.List;

public class CameraBodyViewModel extends BaseViewModel {

    /**
     * Null until setRenderComponent runs. While it is null, reloadLightTemplate returns without
     * doing anything.
     */
    private IRenderComponent mRenderComponent;

    private List<BeautyBodyData> mBeautyBodyList;
    private final MutableLiveData<Pair<String, Integer>> mSelectedBeautyBody = new MutableLiveData<>();

    private final MutableLiveData<Boolean> mEnableLongLeg = new MutableLiveData<>();
    private final MutableLiveData<Integer> mLongLegStrength = new MutableLiveData<>();

    private final MutableLiveData<Boolean> mEnableSlimWaist = new MutableLiveData<>();
    private final MutableLiveData<Integer> mSlimWaistStrength = new MutableLiveData<>();

    private final MutableLiveData<Boolean> mEnableThinBody = new MutableLiveData<>();
    private final MutableLiveData<Integer> mThinBodyStrength = new MutableLiveData<>();

    private final MutableLiveData<Boolean> mEnableThinShoulder = new MutableLiveData<>();
    private final MutableLiveData<Integer> mThinShoulderStrength = new MutableLiveData<>();

    public void createBodyList() {
        // Replaces any earlier list with a fresh one from the factory on each call.
        mBeautyBodyList = BeautyDataManager.getBodyDataFactory().getData();
    }

    public List<BeautyBodyData> getBeautyBodyList() {
        return mBeautyBodyList;
    }

    /**
     * Only these four ids are recognised. An unknown id, or a known id whose strength was never
     * set, gives 0. For example, "body_slim_waist" before any value is posted gives 0.
     */
    public int getBeautyBodyStrength(@NonNull String propertyId) {
        switch (propertyId) {
            case "body_thin_shoulder":
                return mThinShoulderStrength.getValue() != null ? mThinShoulderStrength.getValue() : 0;
            case "body_thin_body":
                return mThinBodyStrength.getValue() != null ? mThinBodyStrength.getValue() : 0;
            case "body_slim_waist":
                return mSlimWaistStrength.getValue() != null ? mSlimWaistStrength.getValue() : 0;
            case "body_long_leg":
                return mLongLegStrength.getValue() != null ? mLongLegStrength.getValue() : 0;
            default:
                return 0;
        }
    }

    public MutableLiveData<Integer> getLongLegStrength() {
        return mLongLegStrength;
    }

    public MutableLiveData<Pair<String, Integer>> getSelectedBeautyBody() {
        return mSelectedBeautyBody;
    }

    public MutableLiveData<Integer> getSlimWaistStrength() {
        return mSlimWaistStrength;
    }

    public MutableLiveData<Integer> getThinBodyStrength() {
        return mThinBodyStrength;
    }

    public MutableLiveData<Integer> getThinShoulderStrength() {
        return mThinShoulderStrength;
    }

    public void reloadLightTemplate() {
        if (mRenderComponent == null) {
            return;
        }
        // The component may not provide this interact. In that case getInteract's null result
        // means nothing is reloaded.
        ILightNodeInteract lightNodeInteract = mRenderComponent.getInteract(ILightNodeInteract.class);
        if (lightNodeInteract != null) {
            lightNodeInteract.reloadBaseTemplate();
        }
    }

    public void setRenderComponent(IRenderComponent renderComponent) {
        this.mRenderComponent = renderComponent;
    }
}
