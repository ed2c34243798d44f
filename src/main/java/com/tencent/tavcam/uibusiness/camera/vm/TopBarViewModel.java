/*
 * Holds LiveData flags for the camera top bar, such as camera switch, enabled state, visibility
 * and red-packet state. An engine reference is stored through init.
 */
package com.tencent.tavcam.uibusiness.camera.vm;

import androidx.lifecycle.MutableLiveData;

import com.tencent.tavcam.business.engine.ILightEngineBusinessInteract;
import com.tencent.tavcam.draft.protocol.DraftBoxProxy;
import com.tencent.tavcam.draft.protocol.model.DraftData;

public class TopBarViewModel extends BaseViewModel {
    private final MutableLiveData<Boolean> mChangeCameraType = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mCameraEnable = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mVisibleData = new MutableLiveData<>();
    private final MutableLiveData<Integer> mAllViewVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mRedPacketEnable = new MutableLiveData<>();

    public ILightEngineBusinessInteract mEngine;

    public MutableLiveData<Boolean> getChangeCamera() {
        return mChangeCameraType;
    }

    public MutableLiveData<Boolean> getCameraEnable() {
        return mCameraEnable;
    }

    /**
     * Writes the flag into the current draft's business data and saves the draft before posting.
     * It assumes getCurDraft returns a draft.
     */
    public void enableRedPacket(boolean enable) {
        DraftData draft = DraftBoxProxy.getDraftBox().getCurDraft();
        draft.getBusinessData().setRedPacket(enable);
        DraftBoxProxy.getDraftBox().updateDraft(draft, null);
        mRedPacketEnable.postValue(enable);
    }

    public MutableLiveData<Boolean> getVisibleData() {
        return mVisibleData;
    }

    public MutableLiveData<Integer> getAllViewVisible() {
        return mAllViewVisible;
    }

    public MutableLiveData<Boolean> getRedPacketEnable() {
        return mRedPacketEnable;
    }

    public void init(ILightEngineBusinessInteract engine) {
        mEngine = engine;
    }

}
