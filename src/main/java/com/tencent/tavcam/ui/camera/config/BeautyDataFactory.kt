/*
 * Supplies the face-beauty options for the camera and the starting strength of each effect. The
 * option list is built once in the constructor, in display order, and getData hands back that same
 * list. getDefaultValue is a separate lookup keyed by TAVBeautyRealConfig.TYPE and does not
 * consult the list. Five entries are added only when DeviceUtils.isLowPhone() returns false, so
 * the list holds 24 items or 19, and positions from index 2 onward differ between the two cases.
 */
package com.tencent.tavcam.ui.camera.config

import com.tencent.tavcam.base.common.utils.DeviceUtils
import com.tencent.tavcam.ui.R
import com.tencent.tavcam.uibusiness.camera.data.BeautyData
import com.tencent.tavcam.uibusiness.camera.data.TAVBeautyRealConfig
import com.tencent.tavcam.uibusiness.camera.factory.IBeautyDataFactory

class BeautyDataFactory : IBeautyDataFactory {

    /**
     * Filled only in init, so the device check is made once per factory instance rather than on
     * each getData call.
     */
    private val cosmetics = mutableListOf<BeautyData>()

    init {
        // ORIGIN and NONE are added before any device check, so they are always at index 0 and 1
        // on every device.
        cosmetics.add(
            BeautyData(
                "RealTimeFaceOrigin",
                R.string.tavcam_camera_cosmetics_none,
                R.drawable.tavcam_ic_beauty_forbid,
                TAVBeautyRealConfig.TYPE.ORIGIN
            )
        )
        cosmetics.add(
            BeautyData(
                "RealTimeFaceNone",
                R.string.tavcam_camera_beauty_reset,
                R.drawable.tavcam_ic_camera_beauty_reset_square,
                TAVBeautyRealConfig.TYPE.NONE
            )
        )
        // Skipped when isLowPhone() is true; BEAUTY still gets a default of 20 from
        // getDefaultValue even when no entry for it is listed.
        if (!DeviceUtils.isLowPhone()) {
            cosmetics.add(
                BeautyData(
                    "RealTimeFaceSmooth",
                    R.string.tavcam_camera_cosmetics_smooth,
                    R.drawable.tavcam_ic_camera_beauty_smooth_square,
                    TAVBeautyRealConfig.TYPE.BEAUTY
                )
            )
        }
        // BASIC3 is at index 3 when the smooth entry above was added, and at index 2 otherwise.
        cosmetics.add(
            BeautyData(
                "RealTimeFaceBasic3",
                R.string.tavcam_camera_cosmetics_basic3,
                R.drawable.tavcam_ic_camera_beauty_nature_square,
                TAVBeautyRealConfig.TYPE.BASIC3
            )
        )

        cosmetics.add(
            BeautyData(
                "RealTimeSkinColor",
                R.string.tavcam_camera_cosmetics_color_tone,
                R.drawable.tavcam_ic_camera_beauty_skin_tone_square,
                TAVBeautyRealConfig.TYPE.COLOR_TONE
            )
        )
        cosmetics.add(
            BeautyData(
                "RealTimeContrastRatio",
                R.string.tavcam_camera_cosmetics_contrast_ratio,
                R.drawable.tavcam_ic_camera_beauty_contrast_square,
                TAVBeautyRealConfig.TYPE.CONTRAST_RATIO
            )
        )
        // These three entries are dropped together when isLowPhone() is true; with the smooth
        // entry above and eye lighten below, they make up the five-item difference between the
        // 24-item and 19-item lists.
        if (!DeviceUtils.isLowPhone()) {
            cosmetics.add(
                BeautyData(
                    "RealTimeRemoveWrinkle",
                    R.string.tavcam_camera_cosmetics_removewrinkle,
                    R.drawable.tavcam_ic_camera_beauty_remove_wrinkle_square,
                    TAVBeautyRealConfig.TYPE.REMOVE_WRINKLES
                )
            )
            cosmetics.add(
                BeautyData(
                    "RealTimeRemovePounch",
                    R.string.tavcam_camera_cosmetics_removepounch,
                    R.drawable.tavcam_ic_camera_beauty_remove_pounch_square,
                    TAVBeautyRealConfig.TYPE.REMOVE_POUNCH
                )
            )
            cosmetics.add(
                BeautyData(
                    "RealTimeRemoveWrinkle2",
                    R.string.tavcam_camera_cosmetics_removewrinkle2,
                    R.drawable.tavcam_ic_camera_beauty_remove_wrinkle2_square,
                    TAVBeautyRealConfig.TYPE.REMOVE_WRINKLES2
                )
            )
        }
        // Example of the shift: FACE_V is at index 9 in the full list and at index 5 in the
        // reduced one, because four conditional entries come before it.
        cosmetics.add(
            BeautyData(
                "RealTimeFaceVFace",
                R.string.tavcam_camera_cosmetics_slimface1,
                R.drawable.tavcam_ic_camera_beauty_slim_face_v_square,
                TAVBeautyRealConfig.TYPE.FACE_V
            )
        )

        cosmetics.add(
            BeautyData(
                "RealTimeFaceThin",
                R.string.tavcam_camera_cosmetics_slimface2,
                R.drawable.tavcam_ic_camera_beauty_face_zhai_square,
                TAVBeautyRealConfig.TYPE.FACE_THIN
            )
        )

        cosmetics.add(
            BeautyData(
                "RealTimeForeHead",
                R.string.tavcam_camera_cosmetics_forehead,
                R.drawable.tavcam_ic_camera_beauty_forhead_square,
                TAVBeautyRealConfig.TYPE.FOREHEAD
            )
        )
        cosmetics.add(
            BeautyData(
                "RealTimeFaceChin",
                R.string.tavcam_camera_cosmetics_slimface3,
                R.drawable.tavcam_ic_camera_beauty_xiaba_square,
                TAVBeautyRealConfig.TYPE.CHIN
            )
        )
        cosmetics.add(
            BeautyData(
                "RealTimeFaceEyeExpand",
                R.string.tavcam_camera_cosmetics_eyeenlarger,
                R.drawable.tavcam_ic_camera_beauty_eye_enlarger_square,
                TAVBeautyRealConfig.TYPE.EYE
            )
        )
        // Eye lighten is the last conditional entry; its default of 40 is shared with FACE_THIN.
        if (!DeviceUtils.isLowPhone()) {
            cosmetics.add(
                BeautyData(
                    "RealTimeEyeLighten",
                    R.string.tavcam_camera_cosmetics_eyelighten,
                    R.drawable.tavcam_ic_camera_beauty_eye_lighten_square,
                    TAVBeautyRealConfig.TYPE.EYE_LIGHTEN
                )
            )
        }
        cosmetics.add(
            BeautyData(
                "RealTimeEyeDistance",
                R.string.tavcam_camera_cosmetics_eye_distance,
                R.drawable.tavcam_ic_camera_beauty_eye_distance_square,
                TAVBeautyRealConfig.TYPE.EYE_DISTANCE
            )
        )
        cosmetics.add(
            BeautyData(
                "RealTimeEyeAngle",
                R.string.tavcam_camera_cosmetics_canthus,
                R.drawable.tavcam_ic_camera_beauty_eye_angle_square,
                TAVBeautyRealConfig.TYPE.EYE_ANGLE
            )
        )

        cosmetics.add(
            BeautyData(
                "RealTimeFaceThinNose",
                R.string.tavcam_camera_cosmetics_slimnose,
                R.drawable.tavcam_ic_camera_beauty_slim_nose_square,
                TAVBeautyRealConfig.TYPE.NOSE
            )
        )
        cosmetics.add(
            BeautyData(
                "RealTimeFaceNoseWing",
                R.string.tavcam_camera_cosmetics_nose_wing,
                R.drawable.tavcam_ic_camera_beauty_nose_wing_square,
                TAVBeautyRealConfig.TYPE.NOSE_WING
            )
        )
        cosmetics.add(
            BeautyData(
                "RealTimeFaceNosePosition",
                R.string.tavcam_camera_cosmetics_nose_position,
                R.drawable.tavcam_ic_camera_beauty_nose_position_square,
                TAVBeautyRealConfig.TYPE.NOSE_POSITION
            )
        )
        cosmetics.add(
            BeautyData(
                "RealTimeMouthShape",
                R.string.tavcam_camera_cosmetics_mouth_shape,
                R.drawable.tavcam_ic_camera_beauty_mouth_shape_square,
                TAVBeautyRealConfig.TYPE.MOUTH_SHAPE
            )
        )
        cosmetics.add(
            BeautyData(
                "RealTimeMouthThickness",
                R.string.tavcam_camera_cosmetics_mouth_thickness,
                R.drawable.tavcam_ic_camera_beauty_lips_thickness_square,
                TAVBeautyRealConfig.TYPE.LIPS_THICKNESS
            )
        )
        cosmetics.add(
            BeautyData(
                "RealTimeToothWhiten",
                R.string.tavcam_camera_cosmetics_toothwhiten,
                R.drawable.tavcam_ic_camera_beauty_tooth_whiten_square,
                TAVBeautyRealConfig.TYPE.TOOTH_WHITEN
            )
        )

        // This entry is added on every device and reuses the smooth icon, so in a reduced list it
        // is the only entry with that drawable; it is always the last item, at index 23 or 18.
        cosmetics.add(
            BeautyData(
                "CurveAdjustAlphaSmooth",
                R.string.tavcam_camera_auto_brightness_smooth,
                R.drawable.tavcam_ic_camera_beauty_smooth_square,
                TAVBeautyRealConfig.TYPE.CURVE_ADJUST_ALPHA
            )
        )
    }

    /**
     * Returns the internal list itself, not a copy, so a caller that adds, removes or reorders
     * items changes what every later getData call on this instance returns.
     */
    override fun getData(): MutableList<BeautyData> {
        return cosmetics
    }


    /**
     * Maps an effect type to its initial value with a when expression, and several types share one
     * value; for example REMOVE_WRINKLES2, REMOVE_POUNCH and NOSE all start at 30. The result does
     * not depend on whether the type appears in the list from getData.
     */
    override fun getDefaultValue(type: TAVBeautyRealConfig.TYPE): Float {
        return when (type) {
            TAVBeautyRealConfig.TYPE.BASIC3 -> {
                15f
            }

            TAVBeautyRealConfig.TYPE.BEAUTY,
            TAVBeautyRealConfig.TYPE.REMOVE_WRINKLES,
            TAVBeautyRealConfig.TYPE.EYE -> {
                20f
            }

            TAVBeautyRealConfig.TYPE.REMOVE_WRINKLES2,
            TAVBeautyRealConfig.TYPE.REMOVE_POUNCH,
            TAVBeautyRealConfig.TYPE.NOSE -> {
                30f
            }

            TAVBeautyRealConfig.TYPE.FOREHEAD -> {
                50f
            }

            TAVBeautyRealConfig.TYPE.FACE_V -> {
                60f
            }
            TAVBeautyRealConfig.TYPE.FACE_THIN,
            TAVBeautyRealConfig.TYPE.EYE_LIGHTEN -> {
                40f
            }

            else -> {
                // Every type not named above starts at 0. This includes ORIGIN, NONE, COLOR_TONE,
                // CONTRAST_RATIO, CHIN, EYE_DISTANCE, EYE_ANGLE, NOSE_WING, NOSE_POSITION,
                // MOUTH_SHAPE, LIPS_THICKNESS, TOOTH_WHITEN and CURVE_ADJUST_ALPHA.
                0f
            }
        }
    }

}
