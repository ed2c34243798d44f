/*
 * Declares the contract for the cover UI component: it is set up with a host adapter, takes cover
 * info and listeners, gets the upload result through setCoverSuccess or setCoverFailed, and is
 * passed activity results.
 */
package com.tencent.ilive.covercomponent_interface;

import android.content.Intent;

import com.tencent.ilive.covercomponent_interface.model.CoverInfo;
import com.tencent.ilive.uicomponent.UIOuter;

import org.json.JSONObject;

/**
 * 封面UI容器组件
 */
public interface CoverComponent extends UIOuter {
    public void init(CoverComponentAdapter coverComponentAdapter);

    void setCoverInfo(CoverInfo coverInfo);

    void setOnCoverChangedListener(OnCoverChangedListener onCoverChangedListener);

    void setCoverSuccess(JSONObject rspInfo);

    void setCoverFailed();

    void setStoreFileTaskCallback(StoreFileTaskCallback callback);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
