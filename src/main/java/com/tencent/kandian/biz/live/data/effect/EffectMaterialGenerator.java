/*
 * Factory helpers that fill EffectProcessItem objects for the effect panels — cosmetic, magic,
 * beauty, filter and body items — and build the storage paths for their material. Each factory
 * sets the item type, id, slider behaviour and default progress, then attaches a type-specific
 * info object. The remote variants check whether the local folder exists to mark an item as
 * downloaded or not yet downloaded. The magic and remote-filter builders draw their localPriority
 * from the shared static counter index.
 */
package com.tencent.kandian.biz.live.data.effect;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.data.BeautyItemInfo;
import com.tencent.falco.base.libapi.effect.data.BodyItemInfo;
import com.tencent.falco.base.libapi.effect.data.CosmeticItemInfo;
import com.tencent.falco.base.libapi.effect.data.FilterItemInfo;
import com.tencent.ilivesdk.beautyfilterservice_interface.model.BeautyConfig;
import com.tencent.kandian.biz.live.data.material.MaterialManager;
import com.tencent.kandian.biz.live.util.LiveStorageUtils;

import java.io.File;

/**
 * Generator of effect item data
 */
public class EffectMaterialGenerator {

    /**
     * Shared counter for localPriority. Each local magic, remote magic and remote filter item
     * takes the current value and then decrements it, so items built in order get 100, 99, 98 and
     * so on. It is never reset.
     */
    public static int index = 100;

    /**
     * 获得编辑用贴纸类型
     *
     * @param itemName 名称
     * @param itemIcon 图标
     * @param folder   贴纸素材文件夹路径
     * @param id       id
     */
    public static EffectProcessItem getCosmeticProcessItem(String itemName, int itemIcon, String folder, String id, int defProgress) {
        // Cosmetic items carry no remote icon URL. The NONE id hides the slider; any other id is
        // marked as already downloaded.
        EffectProcessItem effectProcessItem = new EffectProcessItem(EffectProcessItem.EffectType.ITEM_TYPE_COSMETIC, itemName, itemIcon, "");
        if (id.equals(EffectProcessItem.ItemId.ITEM_ID_NONE.value)) {
            effectProcessItem.hasProgress = false;
        } else {
            effectProcessItem.itemDownloadStatus = EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_DOWNLOADED;
        }
        effectProcessItem.itemId = id;
        effectProcessItem.setDefProgress(defProgress);
        CosmeticItemInfo itemInfo = new CosmeticItemInfo(folder, "");
        effectProcessItem.setItemInfo(itemInfo);
        return effectProcessItem;
    }

    /**
     * 获得编辑用贴纸类型
     *
     * @param itemName 名称
     * @param itemIcon 图标
     * @param folder   贴纸素材文件夹路径
     * @param id       id
     */
    public static EffectProcessItem getLocalMagicProcessItem(String itemName, int itemIcon, String folder, String id, int defProgress) {
        // Local magic items are always treated as downloaded and have no slider; the folder serves
        // both as the local URL and as the CosmeticItemInfo path.
        EffectProcessItem effectProcessItem = new EffectProcessItem(EffectProcessItem.EffectType.ITEM_TYPE_MAGIC, itemName, itemIcon, "");
        effectProcessItem.itemDownloadStatus = EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_DOWNLOADED;
        effectProcessItem.itemLocalUrl = folder;
        effectProcessItem.hasProgress = false;
        effectProcessItem.localPriority = index--;
        effectProcessItem.itemId = id;
        effectProcessItem.setDefProgress(defProgress);
        CosmeticItemInfo itemInfo = new CosmeticItemInfo(folder, "");
        effectProcessItem.setItemInfo(itemInfo);
        return effectProcessItem;
    }

    /**
     * 获得本地特效素材资源路径: the copy of the app's material assets that MaterialManager keeps, for example
     * "filter/a.png" gives "<external files dir>/material/filter/a.png".
     */
    public static String getTargetMaterialPath(@NonNull String path) {
        return LiveStorageUtils.getExternalFilesDir().getAbsolutePath() + File.separator
                + MaterialManager.MATERIAL_DIR_NAME + File.separator + path;
    }

    /**
     * 获得远端特效素材资源路径
     *
     * @param id 路径转换标识
     */
    public static String getDownloadMaterialPath(@NonNull String id) {
        // For id "abc" this returns "<external files dir>/download_material/abc"; it does not
        // check whether the directory exists.
        String filePath = LiveStorageUtils.getExternalFilesDir().getAbsolutePath();
        StringBuilder sb = new StringBuilder();
        sb.append(filePath).append(File.separator).append("download_material").append(File.separator).append(id);
        return sb.toString();
    }

    /**
     * 获得远端特效素材资源路径
     *
     * @param id 路径转换标识
     */
    public static String getDownloadMaterialPath(@NonNull String id, @NonNull String folder) {
        String filePath = LiveStorageUtils.getExternalFilesDir().getAbsolutePath();
        StringBuilder sb = new StringBuilder();
        // Builds the same base path as the one-argument overload.
        sb.append(filePath).append(File.separator).append("download_material").append(File.separator).append(id);
        String downloadPath = sb.toString();
        File file = new File(downloadPath);
        // The folder is appended only when the id directory already exists; otherwise the bare id
        // directory is returned, e.g. ".../download_material/abc" rather than
        // ".../download_material/abc/sub".
        if (file.exists()) {
            sb.append(File.separator).append(folder);
            downloadPath = sb.toString();
        }
        return downloadPath;
    }

    /**
     * 获得编辑用贴纸类型
     *
     * @param itemName      名称
     * @param itemIcon      图标
     * @param folder        贴纸素材文件夹路径
     * @param id            id
     * @param remoteFolder  远端下载地址
     * @param iconImageUrl  图标远端url
     */
    public static EffectProcessItem getRemoteMagicProcessItem(String itemName, int itemIcon, String remoteFolder, String folder, String id, int defProgress, String iconImageUrl) {
        // Note the argument order: remoteFolder comes before folder in the signature.
        EffectProcessItem effectProcessItem = new EffectProcessItem(EffectProcessItem.EffectType.ITEM_TYPE_MAGIC, itemName, itemIcon, iconImageUrl);
        File file = new File(folder);
        // The presence of the local folder alone decides between downloaded and initial status;
        // its contents are not checked.
        if (file.exists()) {
            effectProcessItem.itemDownloadStatus = EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_DOWNLOADED;
        } else {
            effectProcessItem.itemDownloadStatus = EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_INIT;
        }
        effectProcessItem.itemOnLineUrl = remoteFolder;
        effectProcessItem.itemLocalUrl = folder;
        effectProcessItem.hasProgress = false;
        effectProcessItem.localPriority = index--;
        effectProcessItem.itemId = id;
        effectProcessItem.setDefProgress(defProgress);
        CosmeticItemInfo itemInfo = new CosmeticItemInfo(folder, "");
        effectProcessItem.setItemInfo(itemInfo);
        return effectProcessItem;
    }

    /**
     * 美颜
     * @param itemName 名称
     * @param itemIcon 图标
     * @param beautyType 美颜信息
     * @param defProgress 滤镜效果程度
     */
    public static EffectProcessItem getBeautyProcessItem(@NonNull Context context, boolean softLord, int itemName, int itemIcon, int beautyType, int id, int defProgress) {
        // context is used only to resolve the itemName string resource.
        EffectProcessItem effectProcessItem = new EffectProcessItem(EffectProcessItem.EffectType.ITEM_TYPE_BEAUTY, context.getString(itemName), itemIcon, "");
        // The NONE type becomes a reset entry with no slider; any other type uses its numeric
        // value as the item id.
        if (beautyType == BeautyConfig.TYPE.NONE.value) {
            effectProcessItem.hasProgress = false;
            effectProcessItem.itemId = EffectProcessItem.ItemId.ITEM_ID_RESET.value;
        } else {
            effectProcessItem.itemId = "" + beautyType;
        }
        if (beautyType == BeautyConfig.TYPE.COLOR_TONE.value) {
            effectProcessItem.progressStartText = "红润";
            effectProcessItem.progressEndText = "白皙";
        }
        effectProcessItem.setDefProgress(defProgress);
        // The save key is built from the type value, so a type of 3 gives "filter_progress_3";
        // filter items use the same prefix with their filter value.
        effectProcessItem.saveKey = "filter_progress_" + beautyType;
        BeautyItemInfo filterItemInfo = new BeautyItemInfo(beautyType);
        effectProcessItem.setItemInfo(filterItemInfo);
        return effectProcessItem;
    }

    /**
     * 滤镜
     * @param itemName 名称
     * @param itemIcon 图标
     * @param amakeName amakeName
     * @param filter 滤镜效果
     */
    public static EffectProcessItem getFilterProcessItem(String itemName, int itemIcon, String amakeName, int filter) {
        // A filter value of -1 means no filter, so the slider is hidden; every filter defaults to
        // 50.
        EffectProcessItem effectProcessItem = new EffectProcessItem(EffectProcessItem.EffectType.ITEM_TYPE_FILTER, itemName, itemIcon, "");
        if (filter == -1) {
            effectProcessItem.hasProgress = false;
        }
        effectProcessItem.itemId = "" + filter;
        effectProcessItem.setDefProgress(50);
        effectProcessItem.saveKey = "filter_progress_" + filter;
        FilterItemInfo filterItemInfo = new FilterItemInfo(filter, amakeName);
        effectProcessItem.setItemInfo(filterItemInfo);
        return effectProcessItem;
    }

    /**
     * 肢体
     * @param itemName 名称
     * @param itemIcon 图标
     * @param bodyType 美体信息
     * @param defProgress 滤镜效果程度
     */
    public static EffectProcessItem getBodyProcessItem(String itemName, int itemIcon, int bodyType, int id, int defProgress) {
        // Works like the beauty builder, but sets no save key and no slider end labels.
        EffectProcessItem effectProcessItem = new EffectProcessItem(EffectProcessItem.EffectType.ITEM_TYPE_BODY, itemName, itemIcon, "");
        if (bodyType == BeautyConfig.TYPE.NONE.value) {
            effectProcessItem.hasProgress = false;
            effectProcessItem.itemId = EffectProcessItem.ItemId.ITEM_ID_RESET.value;
        } else {
            effectProcessItem.itemId = "" + bodyType;
        }
        effectProcessItem.setDefProgress(defProgress);
        BodyItemInfo itemInfo = new BodyItemInfo(bodyType);
        effectProcessItem.setItemInfo(itemInfo);
        return effectProcessItem;
    }

    /**
     * 获得编辑用滤镜类型
     *
     * @param itemName      名称
     * @param itemIcon      图标
     * @param amakeFolder   amake滤镜文件夹路径
     * @param remoteFolder  远端下载地址
     * @param iconImageUrl  图标远端url
     */
    public static EffectProcessItem getRemoteFilterProcessItem(String itemName, int itemIcon, String amakeFolder, String remoteFolder, String amakeName, int filterType, String iconImageUrl) {
        EffectProcessItem effectProcessItem = new EffectProcessItem(EffectProcessItem.EffectType.ITEM_TYPE_FILTER, itemName, itemIcon, iconImageUrl);
        // Download status follows the same folder-existence check as getRemoteMagicProcessItem.
        File file = new File(amakeFolder);
        if (file.exists()) {
            effectProcessItem.itemDownloadStatus = EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_DOWNLOADED;
        } else {
            effectProcessItem.itemDownloadStatus = EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_INIT;
        }
        effectProcessItem.itemOnLineUrl = remoteFolder;
        effectProcessItem.itemLocalUrl = amakeFolder;
        // Takes a priority from the shared index counter, which also affects the priorities of
        // magic items built afterwards.
        effectProcessItem.localPriority = index--;
        // Unlike remote magic items, remote filters keep their slider unless filterType is -1.
        if (filterType == -1) {
            effectProcessItem.hasProgress = false;
        }
        effectProcessItem.itemId = "" + filterType;
        effectProcessItem.setDefProgress(50);
        effectProcessItem.saveKey = "filter_progress_" + filterType;
        FilterItemInfo filterItemInfo = new FilterItemInfo(filterType, amakeName);
        effectProcessItem.setItemInfo(filterItemInfo);
        return effectProcessItem;
    }

}
