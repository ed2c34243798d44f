/*
 * Copies the bundled "material" asset directory into the app's external files folder, then builds
 * magic-effect entries in four named groups and registers them with the beauty-filter service.
 * Every entry comes from EffectMaterialGenerator.getRemoteMagicProcessItem with a name, an icon
 * resource, an archive URL, a local download path, a material id, a number and a preview image
 * URL. The groups go into dataMap, keyed by category label, and display settings are set on the
 * same EffectResourceInfo. The asset copy always runs first, before any entry is built.
 */
package com.tencent.kandian.biz.live.data.effect;

import android.content.Context;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectResourceInfo;
import com.tencent.falco.base.libapi.effect.EffectResourceInterface;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.util.soloader.SoUtils;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;
import com.tencent.kandian.R;
import com.tencent.kandian.biz.live.util.LiveStorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MagicMaterialGenerator {

    /**
     * The source asset folder and the target subfolder share the name "material", so the target is
     * "<external files dir>/material". Since initMagicEffect calls this every time, the copy is
     * repeated on each registration.
     */
    private static void copyAssetToAppData(Context context) {
        SoUtils.copyAssetsDirectory(context, "material", LiveStorageUtils.getExternalFilesDir().getAbsolutePath() + File.separator + "material");
    }

    public static void initMagicEffect(Context context) {
        copyAssetToAppData(context);
        // The first group has four entries. Each has icon 0, the number 80 and a remote preview
        // image URL. Each also uses the two-argument getDownloadMaterialPath, with a
        // "magic/<name>" folder and the same name.
        List<EffectProcessItem> cuteMagic = new ArrayList();
        cuteMagic.add(EffectMaterialGenerator.getRemoteMagicProcessItem(
                "video_rabbitlongear",
                0,
                "https://shootmaterial.gtimg.cn/material/113bd51c2a4754c29abc9f727bedd125/video_rabbitlongear.zip",
                EffectMaterialGenerator.getDownloadMaterialPath("magic/video_rabbitlongear", "video_rabbitlongear"),
                "video_rabbitlongear",
                80,
                "https://shootmedia.qpic.cn/material/c1f6aa2b19325afdec0c4339a8da316b.png"));
        cuteMagic.add(EffectMaterialGenerator.getRemoteMagicProcessItem("video_morning" ,
                0,
                "https://shootmaterial.gtimg.cn/material/773e40cb639786b671dc9e057b99abbb/video_morning.zip",
                EffectMaterialGenerator.getDownloadMaterialPath("magic/video_morning", "video_morning"),
                "video_morning",
                80,
                "https://shootmedia.qpic.cn/material/cb371117d04fd92392ca1afacd02e24c.png"));
        cuteMagic.add(EffectMaterialGenerator.getRemoteMagicProcessItem("video_pandamask",
                0,
                "https://shootmaterial.gtimg.cn/material/dd00db95ef7e6a3f4e2d0c29975a0214/dd00db95ef7e6a3f4e2d0c29975a0214/video_pandamask.zip",
                EffectMaterialGenerator.getDownloadMaterialPath("magic/video_pandamask", "video_pandamask"),
                "video_pandamask",
                80,
                "https://shootmedia.qpic.cn/material/c5e87e31ee8e81064d08898b56001ad8.png"));
        cuteMagic.add(EffectMaterialGenerator.getRemoteMagicProcessItem("video_toothdecay",
                0,
                "https://shootmaterial.gtimg.cn/material/83378f8ff36457073ac51cb85080fbdb/83378f8ff36457073ac51cb85080fbdb/video_toothdecay.zip",
                EffectMaterialGenerator.getDownloadMaterialPath("magic/video_toothdecay", "video_toothdecay"),
                "video_toothdecay",
                80,
                "https://shootmedia.qpic.cn/material/0966738bdb6f1361226b8a4210e838f2.png"));

        // The second group has the same shape as the first: four entries, icon 0, the number 80, a
        // preview URL and the two-argument download path.
        List<EffectProcessItem> poetryMagic = new ArrayList();
        poetryMagic.add(EffectMaterialGenerator.getRemoteMagicProcessItem(
                "video_areyoupolite",
                0,
                "https://shootmaterial.gtimg.cn/material/3507792ba3e8c0ccf02790cbaba193e8/3507792ba3e8c0ccf02790cbaba193e8/video_areyoupolite.zip",
                EffectMaterialGenerator.getDownloadMaterialPath("magic/video_areyoupolite", "video_areyoupolite"),
                "video_areyoupolite",
                80,
                "https://shootmedia.qpic.cn/material/6b1ab999123503caa0784999d6ae28f8/6b1ab999123503caa0784999d6ae28f8.png"));
        poetryMagic.add(EffectMaterialGenerator.getRemoteMagicProcessItem("video_effectivelybeautify",
                0,
                "https://shootmaterial.gtimg.cn/material/b6f28d4fbbefd7953aad07b8cde1c7a1/video_effectivelybeautify.zip",
                EffectMaterialGenerator.getDownloadMaterialPath("magic/video_effectivelybeautify", "video_effectivelybeautify"),
                "video_effectivelybeautify",
                80,
                "https://shootmedia.qpic.cn/material/6e24d2dda5cb648997c98cebc64f5530/6e24d2dda5cb648997c98cebc64f5530.png"));
        poetryMagic.add(EffectMaterialGenerator.getRemoteMagicProcessItem(
                "video_aiwokuaidian",
                0,
                "https://shootmaterial.gtimg.cn/material/7ebb16bf717b649864fb4548cbc8fa42/video_aiwokuaidian.zip",
                EffectMaterialGenerator.getDownloadMaterialPath("magic/video_aiwokuaidian","video_aiwokuaidian"),
                "video_aiwokuaidian",
                80,
                "https://shootmedia.qpic.cn/material/cf42630db8245efc9b94ccd3a069e514.png"));
        poetryMagic.add(EffectMaterialGenerator.getRemoteMagicProcessItem("video_themaninthemirror",
                0,
                "https://shootmaterial.gtimg.cn/material/0a03942ca83d25adc8f79ae565f02d08/video_themaninthemirror.zip",
                EffectMaterialGenerator.getDownloadMaterialPath("magic/video_themaninthemirror","video_themaninthemirror"),
                "video_themaninthemirror",
                80,
                "https://shootmedia.qpic.cn/material/37e09f3d9af4f1403bb7f31f4306d4b5.png"));

        // The avatar entry differs from the groups above. It uses a local drawable as its icon,
        // the number 0 and an empty preview URL. Its download path comes from the one-argument
        // getDownloadMaterialPath.
        List<EffectProcessItem> VrAvatar = new ArrayList();
        EffectProcessItem vr2 = EffectMaterialGenerator.getRemoteMagicProcessItem(
                "video_avatar2d_girl_0608",
                R.drawable.macgic_2d_temp,
                "https://down.qq.com/ysdk/ilive_light_live2d_material/video_avatar2d_girl_0608.zip",
                EffectMaterialGenerator.getDownloadMaterialPath("magic/video_avatar2d_girl_0608"),
                "video_avatar2d_girl_0608",
                0,
                "");
        // The factory takes no subtype, so 101 must be set on the returned item here, before it is
        // added to its list.
        vr2.subType = 101;
        VrAvatar.add(vr2);

        // This list also holds a single avatar entry, built the same way as vr2 but with a
        // different name and archive. Below, VrAvatar is stored under the first avatar label and
        // this list under the second.
        List<EffectProcessItem> allVrAvatar = new ArrayList();
        EffectProcessItem vr3 = EffectMaterialGenerator.getRemoteMagicProcessItem(
                "video_avatar2d_girl_basic",
                R.drawable.macgic_2d_temp,
                "https://down.qq.com/ysdk/ilive_light_live2d_material/video_avatar2d_girl_basic.zip",
                EffectMaterialGenerator.getDownloadMaterialPath("magic/video_avatar2d_girl_basic"),
                "video_avatar2d_girl_basic",
                0,
                "");
        vr3.subType = 101;
        allVrAvatar.add(vr3);

        // Each dataMap key is the label of its group, and its value is the list built above. Here
        // the lists are grouped, while the filter generator fills only dataList.
        EffectResourceInfo resourceInfo = new EffectResourceInfo();
        resourceInfo.dataMap.put("可爱", cuteMagic);
        resourceInfo.dataMap.put("唯美", poetryMagic);
        resourceInfo.dataMap.put("虚拟形象-全部", VrAvatar);
        resourceInfo.dataMap.put("虚拟形象-基本", allVrAvatar);
        // The list height is given as 238 dp and turned into pixels with the context's display
        // metrics. The pixel count therefore depends on screen density, for example about 476 px
        // at density 2.0.
        resourceInfo.itemListShowType = 1;
        resourceInfo.itemListShowHeight = UIUtil.dp2px(context, 238.0F);
        // Setting effectType on the info object lets the registration call below reuse the same
        // value, so the stored type and the registration key cannot drift apart.
        resourceInfo.effectType = EffectProcessItem.EffectType.ITEM_TYPE_MAGIC;

        // The service is looked up the same way as in FilterMaterialGenerator, so the user engine
        // must already exist when this runs.
        BeautyFilterServiceInterface beautyFilterService = BizEngineMgr.getInstance().getUserEngine()
                .getService(BeautyFilterServiceInterface.class);
        EffectResourceInterface magicEffectResourceService = beautyFilterService.getEffectResourceService();
        magicEffectResourceService.addEffectResource(resourceInfo.effectType, resourceInfo);
    }
}
