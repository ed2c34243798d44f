/*
 * Decides whether a locally picked media item fits a material's requirements. It checks that the
 * item is a large enough image and that its file exists on disk, maps the material's source type
 * to a picker selection type, and passes face checks on to the face detection service. All methods
 * are static and share no state, so they can be called in any order.
 */
package com.tencent.tavcam.uibusiness.camera.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.gyailib.library.FaceDetectorFeature;
import com.tencent.tavcam.light.model.LightMaterialConfigData;
import com.tencent.tavcam.picker.data.TinLocalImageInfoBean;
import com.tencent.tavcam.uibusiness.camera.face.FaceDetectServiceImpl;
import com.tencent.tavcam.uibusiness.camera.face.LightAIFaceConfig;

import java.io.File;
import java.util.List;

public class MagicSelectorUtil {
    public static final float ANCHOR_MARGIN = 10;
    /**
     * 素材要求-媒体来源类型-视频
     */
    public final static int SOURCE_TYPE_VIDEO = 0;
    /**
     * 素材要求-媒体来源类型-照片
     */
    public final static int SOURCE_TYPE_PHOTO = 1;
    /**
     * 素材要求-媒体来源类型-全部
     */
    public final static int SOURCE_TYPE_MULTI_MEDIA = 2;
    /**
     * 选中类型-仅图片
     */
    public final static int TYPE_IMG = 1;
    /**
     * 选中类型-仅视频
     */
    public final static int TYPE_VIDEO = 2;
    /**
     * 选中类型-所有类型
     */
    public final static int TYPE_ALL = 3;


    /**
     * Only images qualify, so videos fail before any size check. The width must be at least
     * minImageWidth, and the height must be at least minImageHeight.
     */
    public static boolean checkImageSizeEnable(LightMaterialConfigData configData,
                                               TinLocalImageInfoBean bean) {
        if (!bean.isImage()) {
            return false;
        }

        // Both bounds are inclusive. With a minimum of 720x1280, a 720x1280 image passes, but a
        // 719x1280 image fails on width alone.
        return bean.mWidth >= configData.minImageWidth &&
            (bean.mHeight >= configData.minImageHeight);
    }

    public static boolean checkMediaExist(@NonNull TinLocalImageInfoBean mTinLocalImageInfoBean) {
        // TextUtils.isEmpty treats both null and "" as empty. Either case returns false before any
        // File is built.
        if (TextUtils.isEmpty(mTinLocalImageInfoBean.getPath())) {
            return false;
        }
        // File.exists is also true for a directory, so this checks that the path exists, not that
        // it is a media file.
        return new File(mTinLocalImageInfoBean.getPath()).exists();
    }

    /**
     * Source-type codes and selection-type codes differ. For example, sourceType 0 (video) gives
     * TYPE_VIDEO, which is 2, and 2 (multi-media) gives TYPE_ALL, which is 3. Photo (1) and any
     * unknown code fall through to TYPE_IMG.
     */
    public static int getMediaSourceType(@NonNull LightMaterialConfigData mConfig) {
        switch (mConfig.sourceType) {
            case SOURCE_TYPE_VIDEO:
                return TYPE_VIDEO;
            case SOURCE_TYPE_MULTI_MEDIA:
                return TYPE_ALL;
            default:
                return TYPE_IMG;
        }
    }

    public static boolean isFacesSatisfyConfig(LightAIFaceConfig aiFaceConfig, List<FaceDetectorFeature> faceDetectionInfos, int imageWidth, int imageHeight) {
        // Passes the same four arguments unchanged, so the result is whatever
        // FaceDetectServiceImpl decides.
        return FaceDetectServiceImpl.isFacesSatisfyConfig(aiFaceConfig, faceDetectionInfos, imageWidth, imageHeight);
    }

}
