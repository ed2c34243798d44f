/*
 * Collects string IDs for real-time face effects. The first group covers face shaping, including
 * the "none" and "origin" entries. The second covers skin and feature enhancement, plus one UI
 * divider ID. A last standalone ID covers curve-adjust smoothing. Code elsewhere matches these IDs
 * by string value, so each value must stay unique and unchanged.
 */
package com.tencent.tavcam.uibusiness.camera.data;

public class OpDataManager {

    //人脸美型
    public static final String FLAG_ID_CAMERA_COSMETICS_FACETHIN                   = "RealTimeFaceThin";//瘦脸
    public static final String FLAG_ID_CAMERA_COSMETICS_FACECHIN                   = "RealTimeFaceChin";//下巴
    public static final String FLAG_ID_CAMERA_COSMETICS_FOREHEAD                   = "RealTimeForeHead";//额头
    public static final String FLAG_ID_CAMERA_COSMETICS_NOSE_POSITION              = "RealTimeFaceNosePosition";//鼻子位置
    public static final String FLAG_ID_CAMERA_COSMETICS_THINNOSE                   = "RealTimeFaceThinNose";//瘦鼻
    public static final String FLAG_ID_CAMERA_COSMETICS_NOSEWING                   = "RealTimeFaceNoseWing";//鼻翼
    public static final String FLAG_ID_CAMERA_COSMETICS_EYE_DISTANCE               = "RealTimeEyeDistance";//眼睛间距
    public static final String FLAG_ID_CAMERA_COSMETICS_EYE_ANGLE                  = "RealTimeEyeAngle";//眼睛角度
    public static final String FLAG_ID_CAMERA_COSMETICS_MOUTH_SHAPE                = "RealTimeMouthShape";//嘴巴大小
    /**
     * Both "none" and "origin" are plain IDs here; this class gives them no special handling.
     */
    public static final String FLAG_ID_CAMERA_COSMETICS_NONE                       = "RealTimeFaceNone";//无
    public static final String FLAG_ID_CAMERA_COSMETICS_ORIGIN                     = "RealTimeFaceOrigin";//原图

    //美容增强
    public static final String FLAG_ID_CAMERA_COSMETICS_REMOVE_POUNCH              = "RealTimeRemovePounch";//去眼袋
    /**
     * REMOVE_WRINKLE and REMOVE_WRINKLE2 are separate IDs with different string values, and each
     * one selects a different effect.
     */
    public static final String FLAG_ID_CAMERA_COSMETICS_REMOVE_WRINKLE             = "RealTimeRemoveWrinkle";//去法令纹
    public static final String FLAG_ID_CAMERA_COSMETICS_REMOVE_WRINKLE2             = "RealTimeRemoveWrinkle2";//去皱
    public static final String FLAG_ID_CAMERA_COSMETICS_EYE_LIGHTEN                = "RealTimeEyeLighten";//亮眼
    public static final String FLAG_ID_CAMERA_COSMETICS_TOOTH_WHITEN               = "RealTimeToothWhiten";//美牙
    public static final String FLAG_ID_CAMERA_COSMETICS_MOUTH_THICKNESS            = "RealTimeMouthThickness";//嘴巴厚度
    /**
     * FACE_SMOOTH and the CurveAdjustAlphaSmooth ID below carry the same comment label but
     * different string values, so code treats them as two separate IDs.
     */
    public static final String FLAG_ID_CAMERA_COSMETICS_SMOOTH                     = "RealTimeFaceSmooth";//磨皮
    public static final String FLAG_ID_CAMERA_COSMETICS_BASIC3                     = "RealTimeFaceBasic3";//美白
    public static final String FLAG_ID_CAMERA_COSMETICS_FACEV                      = "RealTimeFaceVFace";//甜美（白皙）
    public static final String FLAG_ID_CAMERA_COSMETICS_SKIN_COLOR                 = "RealTimeSkinColor";//肤色
    public static final String FLAG_ID_CAMERA_COSMETICS_CONTRAST_RATIO             = "RealTimeContrastRatio";//对比度
    public static final String FLAG_ID_CAMERA_COSMETICS_EYE_EXPANDED               = "RealTimeFaceEyeExpand";//眼睛放大
    /**
     * This ID tags a divider button in the list, not a face effect, and follows a different naming
     * pattern from the "RealTime" IDs.
     */
    public static final String CAMERA_COSMETICS_DATA_DIVIDER_ID                    = "camera_cosmetics_data_divider_id";// 分割线按钮唯一ID

    //Alpha_Smooth
    public static final String FLAG_ID_CAMERA_CURVE_ADJUST_ALPHA_SMOOTH            = "CurveAdjustAlphaSmooth";//磨皮

}
