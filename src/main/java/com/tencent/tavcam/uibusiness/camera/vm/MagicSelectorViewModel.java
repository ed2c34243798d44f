/*
 * Tracks which album image the magic feature last applied. It posts the picked image and a
 * clear-selection signal for observers when a new one is chosen.
 */
package com.tencent.tavcam.uibusiness.camera.vm;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tencent.tavcam.picker.data.TinLocalImageInfoBean;
import com.tencent.tavcam.uibusiness.camera.data.LocalMagicMediaData;
import com.tencent.tavcam.uibusiness.camera.data.MagicMediaData;

public class MagicSelectorViewModel extends BaseViewModel {
    private final MutableLiveData<TinLocalImageInfoBean> mLocalMediaData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mClearAllSelectedLiveData = new MutableLiveData<>();

    /**
     * Last clicked item; only a LocalMagicMediaData with the same path blocks a repeat click.
     */
    private MagicMediaData mLastClickMediaData;
    /**
     * Path of the image last applied; a click on this path is ignored.
     */
    private String lastAppliedPath;

    public MutableLiveData<Boolean> getClearAllSelectedLiveData() {
        return mClearAllSelectedLiveData;
    }

    public MutableLiveData<TinLocalImageInfoBean> getLocalMediaData() {
        return mLocalMediaData;
    }

    public void putLocalMediaData(TinLocalImageInfoBean mediaData) {
        mLocalMediaData.postValue(mediaData);
    }

    /**
     * Skips the click when it repeats the last clicked local item or the last applied path.
     * Otherwise it first signals observers to clear their selections, records the path, drops the
     * last click and posts the image.
     */
    public final void onAlbumItemClickCallBack(@NonNull TinLocalImageInfoBean anData) {
        if (mLastClickMediaData instanceof LocalMagicMediaData
            && TextUtils.equals(((LocalMagicMediaData) mLastClickMediaData).getData().mPath, anData.mPath)) {
            // 如果是相同的点击，则不重复处理
            return;
        }
        if (TextUtils.equals(lastAppliedPath, anData.mPath)) {
            return;
        }
        mClearAllSelectedLiveData.postValue(true);
        lastAppliedPath = anData.mPath;
        mLastClickMediaData = null;
        putLocalMediaData(anData);
    }

    public void setLastAppliedPath(String path) {
        lastAppliedPath = path;
    }

    public String getLastAppliedPath() {
        return lastAppliedPath;
    }

    public MagicMediaData getLastClickMediaData() {
        return mLastClickMediaData;
    }

    public void setmLastClickMediaData(MagicMediaData mLastClickMediaData) {
        this.mLastClickMediaData = mLastClickMediaData;
    }
}
