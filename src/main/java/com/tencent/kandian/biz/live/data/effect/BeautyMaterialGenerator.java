/*
 * Builds the list of beauty adjustment items shown by the live beauty panel and registers it with
 * the beauty filter service of the current user engine. Each item comes from
 * EffectMaterialGenerator.getBeautyProcessItem, given a label string, an icon, a BeautyConfig type
 * and a default slider value. The items are gathered under one category key and added to the
 * effect resource service under the beauty effect type.
 */
package com.tencent.kandian.biz.live.data.effect;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectResourceInfo;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;
import com.tencent.ilivesdk.beautyfilterservice_interface.model.BeautyConfig;
import com.tencent.kandian.R;

import java.util.ArrayList;
import java.util.List;

public class BeautyMaterialGenerator {
    /**
     * Must run after BizEngineMgr's user engine is available, because the service is fetched from
     * it on the first line.
     */
    public static void initBeautyEffect(@NonNull Context context) {
        // Looks up the beauty service before building the list; the list is only handed to it at
        // the end.
        BeautyFilterServiceInterface beautyService = BizEngineMgr.getInstance().getUserEngine().getService(BeautyFilterServiceInterface.class);

        // Items are appended in panel order: reset first, then skin, face shape, eyes, nose and
        // mouth groups.
        List<EffectProcessItem> beautyEffectList = new ArrayList<>();

        // The NONE type makes getBeautyProcessItem build a reset entry with no slider and the
        // reset item id.
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_beauty_reset,
                R.drawable.ic_camera_beauty_reset_square, BeautyConfig.TYPE.NONE.value, 0, 0));
        // The last argument is the default slider value; smoothing starts at 5, while many shape
        // items start at 0.
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_smooth,
                R.drawable.ic_camera_beauty_smooth_square, BeautyConfig.TYPE.BEAUTY.value, 0, 5));

        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_basic3,
                R.drawable.ic_camera_beauty_nature_square, BeautyConfig.TYPE.BASIC3.value, 0, 30));
        // COLOR_TONE is the only type for which getBeautyProcessItem sets the two end labels of
        // the slider.
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_color_tone,
                R.drawable.ic_camera_beauty_skin_tone_square, BeautyConfig.TYPE.COLOR_TONE.value, 0, 50));
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_contrast_ratio,
                R.drawable.ic_camera_beauty_contrast_square, BeautyConfig.TYPE.CONTRAST_RATIO.value, 0, 50));

        // Pouch and wrinkle removal default to 0, so they have no effect until the user moves the
        // slider.
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_removepounch,
                R.drawable.ic_camera_beauty_remove_pounch_square, BeautyConfig.TYPE.REMOVE_POUNCH.value, 0, 0));
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_removewrinkle2,
                R.drawable.ic_camera_beauty_remove_wrinkle2_square, BeautyConfig.TYPE.REMOVE_WRINKLES2.value, 0, 0));

        // Face contour items: V-face defaults to 0, while thin face, forehead and chin each start
        // at 40.
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_slimface1,
                R.drawable.ic_camera_beauty_slim_face_v_square, BeautyConfig.TYPE.FACE_V.value, 0, 0));
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_slimface2,
                R.drawable.ic_camera_beauty_face_zhai_square, BeautyConfig.TYPE.FACE_THIN.value, 0, 40));
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_forehead,
                R.drawable.ic_camera_beauty_forhead_square, BeautyConfig.TYPE.FOREHEAD.value, 0, 40));
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_slimface3,
                R.drawable.ic_camera_beauty_xiaba_square, BeautyConfig.TYPE.CHIN.value, 0, 40));

        // Eye adjustments all default to 0.
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_eyeenlarger,
                R.drawable.ic_camera_beauty_eye_enlarger_square, BeautyConfig.TYPE.EYE.value, 0, 0));
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_eyelighten,
                R.drawable.ic_camera_beauty_eye_lighten_square, BeautyConfig.TYPE.EYE_LIGHTEN.value, 0, 0));
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_eye_distance,
                R.drawable.ic_camera_beauty_eye_distance_square, BeautyConfig.TYPE.EYE_DISTANCE.value, 0, 0));
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_canthus,
                R.drawable.ic_camera_beauty_eye_angle_square, BeautyConfig.TYPE.EYE_ANGLE.value, 0, 0));

        // Nose width and wing default to 30; nose position defaults to 50.
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_slimnose,
                R.drawable.ic_camera_beauty_slim_nose_square, BeautyConfig.TYPE.NOSE.value, 0, 30));
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_nose_wing,
                R.drawable.ic_camera_beauty_nose_wing_square, BeautyConfig.TYPE.NOSE_WING.value, 0, 30));
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_nose_position,
                R.drawable.ic_camera_beauty_nose_position_square, BeautyConfig.TYPE.NOSE_POSITION.value, 0, 50));

        // Mouth shape and lip thickness default to 50; tooth whitening defaults to 0.
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_mouth_shape,
                R.drawable.ic_camera_beauty_mouth_shape_square, BeautyConfig.TYPE.MOUTH_SHAPE.value, 0, 50));
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_mouth_thickness,
                R.drawable.ic_camera_beauty_lips_thickness_square, BeautyConfig.TYPE.LIPS_THICKNESS.value, 0, 50));
        beautyEffectList.add(EffectMaterialGenerator.getBeautyProcessItem(context, false, R.string.camera_cosmetics_toothwhiten,
                R.drawable.ic_camera_beauty_tooth_whiten_square, BeautyConfig.TYPE.TOOTH_WHITEN.value, 0, 0));

        EffectResourceInfo effectResourceInfo = new EffectResourceInfo();
        // The whole list is stored under a single category key in dataMap.
        effectResourceInfo.dataMap.put("美颜", beautyEffectList);
        effectResourceInfo.effectType = EffectProcessItem.EffectType.ITEM_TYPE_BEAUTY;

        // The resource is registered under the same effect type it carries, ITEM_TYPE_BEAUTY.
        beautyService.getEffectResourceService().addEffectResource(effectResourceInfo.effectType, effectResourceInfo);
    }
}
