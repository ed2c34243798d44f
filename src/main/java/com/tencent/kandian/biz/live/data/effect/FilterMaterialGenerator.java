/*
 * Builds a fixed, ordered list of filter entries and registers it with the beauty-filter service
 * of the current user engine under the filter effect type. getDataList makes sixteen entries. Each
 * entry pairs a display label, a drawable icon, a material path resolved through
 * EffectMaterialGenerator.getTargetMaterialPath, and a numeric id. initFilterEffect looks up the
 * service, wraps the list in an EffectResourceInfo and hands it over. Nothing is cached, so each
 * call to initFilterEffect builds a new list and registers it again.
 */
package com.tencent.kandian.biz.live.data.effect;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectResourceInfo;
import com.tencent.falco.base.libapi.effect.EffectResourceInterface;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;
import com.tencent.kandian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; both members are static, so callers only need initFilterEffect and never create
 * an instance.
 */
public class FilterMaterialGenerator {

    /**
     * Entries are shown in the order they are added here. The first entry has an empty material
     * path and id -1. In every other entry the id equals the numeric folder in its asset path
     * (11078 with "filter/11078/...", 210001 with "filter/210001/..."). Keep the two in step when
     * adding or changing an entry.
     */
    private static List<EffectProcessItem> getDataList() {
        List<EffectProcessItem> itemList = new ArrayList();
        itemList.add(EffectMaterialGenerator.getFilterProcessItem("无", R.drawable.icon_mv_filter_none, "", -1));
        itemList.add(EffectMaterialGenerator.getFilterProcessItem("标准", R.drawable.icon_mv_filter_normal, EffectMaterialGenerator.getTargetMaterialPath("filter/11078/normal/filter_none.png"), 11078));
        itemList.add(EffectMaterialGenerator.getFilterProcessItem("自然", R.drawable.icon_mv_filter_ziran, EffectMaterialGenerator.getTargetMaterialPath("filter/11080/ziran/filter_ziran.png"), 11080));
        itemList.add(EffectMaterialGenerator.getFilterProcessItem("白皙", R.drawable.icon_mv_filter_baixi, EffectMaterialGenerator.getTargetMaterialPath("filter/210001/baixi/filter_baixi.png"), 210001));
        itemList.add(EffectMaterialGenerator.getFilterProcessItem("超白", R.drawable.icon_mv_filter_chaobai, EffectMaterialGenerator.getTargetMaterialPath("filter/210003/chujian/filter_chujian.png"), 210003));
        itemList.add(EffectMaterialGenerator.getFilterProcessItem("恋曲", R.drawable.icon_mv_filter_chaobai, EffectMaterialGenerator.getTargetMaterialPath("filter/210004/lianqv/filter_lianqv.png"), 210004));
        itemList.add(EffectMaterialGenerator.getFilterProcessItem("微光", R.drawable.icon_mv_filter_weiguang, EffectMaterialGenerator.getTargetMaterialPath("filter/210012/weiguang/filter_weiguang.png"), 210012));
        itemList.add(EffectMaterialGenerator.getFilterProcessItem("纯净", R.drawable.icon_mv_filter_chunjing, EffectMaterialGenerator.getTargetMaterialPath("filter/210002/chunjing/filter_chunjing.png"), 210002));
        itemList.add(EffectMaterialGenerator.getFilterProcessItem("日系", R.drawable.icon_mv_filter_rixi, EffectMaterialGenerator.getTargetMaterialPath("filter/210006/rixi/filter_rixi.png"), 210006));
        itemList.add(EffectMaterialGenerator.getFilterProcessItem("清新", R.drawable.icon_mv_filter_qingxin, EffectMaterialGenerator.getTargetMaterialPath("filter/210005/qingxin/filter_qingxin.png"), 210005));
        itemList.add(EffectMaterialGenerator.getFilterProcessItem("甜系", R.drawable.icon_mv_filter_tianxi, EffectMaterialGenerator.getTargetMaterialPath("filter/210010/tianxi/filter_tianxi.png"), 210010));
        itemList.add(EffectMaterialGenerator.getFilterProcessItem("元气", R.drawable.icon_mv_filter_yuanqi, EffectMaterialGenerator.getTargetMaterialPath("filter/20010002/Vigour/filter_Vigour.png"), 20010002));
        itemList.add(EffectMaterialGenerator.getFilterProcessItem("郁金香", R.drawable.icon_mv_filter_yujinxiang, EffectMaterialGenerator.getTargetMaterialPath("filter/20010000/Tulip/filter_Tulip2.png"), 20010000));
        itemList.add(EffectMaterialGenerator.getFilterProcessItem("温柔白", R.drawable.icon_mv_filter_wenroubai, EffectMaterialGenerator.getTargetMaterialPath("filter/20010003/White/filter_White.png"), 20010003));
        itemList.add(EffectMaterialGenerator.getFilterProcessItem("粉橘", R.drawable.icon_mv_filter_fenju, EffectMaterialGenerator.getTargetMaterialPath("filter/20010005/pinkpumpkin/filter_pinkpumpkin.png"), 20010005));
        itemList.add(EffectMaterialGenerator.getFilterProcessItem("干净", R.drawable.icon_mv_filter_ganjing, EffectMaterialGenerator.getTargetMaterialPath("filter/20010001/clean/filter_clean.png"), 20010001));
        return itemList;
    }

    /**
     * The service is reached through the current user engine and its result is used directly, so
     * this must run only once that engine exists.
     */
    public static void initFilterEffect() {
        BeautyFilterServiceInterface beautyFilterService = BizEngineMgr.getInstance().getUserEngine()
                .getService(BeautyFilterServiceInterface.class);
        EffectResourceInterface effectResourceService = beautyFilterService.getEffectResourceService();
        EffectResourceInfo resourceInfo = new EffectResourceInfo();
        // Only dataList is filled here, as one flat list. The magic generator in this package
        // groups its entries in dataMap instead.
        resourceInfo.dataList = getDataList();
        // The filter type is passed as an argument, and resourceInfo.effectType is not set here.
        // The magic generator instead sets that field and passes it back in.
        effectResourceService.addEffectResource(EffectProcessItem.EffectType.ITEM_TYPE_FILTER, resourceInfo);
    }
}
