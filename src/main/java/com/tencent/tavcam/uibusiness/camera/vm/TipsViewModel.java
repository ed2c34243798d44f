/*
 * Relays tips from the render engine to the UI. init stores the engine, and onRenderCreate
 * registers this view model as the tips listener on the engine's light node. Each show, hide or
 * asset-error callback becomes a TipsData posted to mTipsLiveData.
 */
package com.tencent.tavcam.uibusiness.camera.vm;

import androidx.lifecycle.MutableLiveData;

import com.tencent.tavcam.base.protocol.component.IRenderComponent;
import com.tencent.tavcam.business.engine.ILightEngineBusinessInteract;
import com.tencent.tavcam.light.listener.TipsListener;
import com.tencent.tavcam.light.protocol.ILightNodeInteract;

public class TipsViewModel extends BaseViewModel implements TipsListener {

    /**
     * Must be set through init before onRenderCreate, which dereferences it directly.
     */
    public ILightEngineBusinessInteract mEngine;

    public MutableLiveData<TipsData> mTipsLiveData = new MutableLiveData<>();

    public MutableLiveData<TipsData> getTipsLiveData() {
        return mTipsLiveData;
    }

    /**
     * Registration is skipped when the render component offers no light-node interact.
     */
    public void onRenderCreate() {
        ILightNodeInteract lightInteract =
            mEngine.getComponent(IRenderComponent.class)
                .getInteract(ILightNodeInteract.class);
        if (lightInteract != null) {
            lightInteract.setTipsListener(this);
        }
    }

    public void init(ILightEngineBusinessInteract engine) {
        mEngine = engine;
    }

    /**
     * One tip message; operate tells which callback produced it and which fields are meaningful.
     */
    public static class TipsData {

        /**
         * Values of operate: show carries text, icon, type and duration; hide omits duration;
         * error carries only errCode.
         */
        public final static int TIPS_SHOW = 0;
        public final static int TIPS_HIDE = 1;
        public final static int TIPS_ERROR_CODE = 2;

        private int type;
        private String tips;
        private String tipsIcon;
        private int durationMs;
        private int operate;
        private int errCode;


        public int getDurationMs() {
            return durationMs;
        }

        public int getErrCode() {
            return errCode;
        }

        public int getOperate() {
            return operate;
        }

        public String getTips() {
            return tips;
        }

        public String getTipsIcon() {
            return tipsIcon;
        }

        public int getType() {
            return type;
        }

        public void setDurationMs(int durationMs) {
            this.durationMs = durationMs;
        }

        public void setErrCode(int errCode) {
            this.errCode = errCode;
        }

        public void setOperate(int operate) {
            this.operate = operate;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTipsIcon(String tipsIcon) {
            this.tipsIcon = tipsIcon;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Uses postValue, so it can be called from the render thread.
     */
    @Override
    public void onTipsShow(String tips, String tipsIcon, int type, int durationMs) {
        TipsData tipsData = new TipsData();
        tipsData.setOperate(TipsData.TIPS_SHOW);
        tipsData.setTips(tips);
        tipsData.setTipsIcon(tipsIcon);
        tipsData.setType(type);
        tipsData.setDurationMs(durationMs);
        mTipsLiveData.postValue(tipsData);
    }

    @Override
    public void onTipsHide(String tips, String tipsIcon, int type) {
        TipsData tipsData = new TipsData();
        tipsData.setOperate(TipsData.TIPS_HIDE);
        tipsData.setTips(tips);
        tipsData.setTipsIcon(tipsIcon);
        tipsData.setType(type);
        mTipsLiveData.postValue(tipsData);
    }

    /**
     * Only the error code is set; the text fields stay null.
     */
    @Override
    public void onLoadAssetError(int errCode) {
        TipsData tipsData = new TipsData();
        tipsData.setOperate(TipsData.TIPS_ERROR_CODE);
        tipsData.setErrCode(errCode);
        mTipsLiveData.postValue(tipsData);
    }
}
