/*
 * Supplies the cosmetics material list for the camera UI and downloads single materials on
 * request. getMaterialDataList loads the materials of the "kandian_cosmetic" category, converts
 * each to CosmeticData behind a leading "none" item, and caches every entity by ID in
 * mMaterialEntityMap. downloadMaterialFile looks the ID up in that cache, so it can only start a
 * download after a list has been loaded. Both report through the given Observer, and a downloaded
 * material's path is kept only when its directory holds template.json.
 */
package com.tencent.tavcam.rescenter.beauty.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.router.core.Router;
import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.thread.ThreadManager;
import com.tencent.tavcam.base.common.utils.CollectionUtils;
import com.tencent.tavcam.rescenter.beauty.convert.CosmeticsDataConvert;
import com.tencent.tavcam.uibusiness.R;
import com.tencent.tavcam.uibusiness.camera.data.CosmeticData;
import com.tencent.tavcam.uibusiness.camera.data.MaterialDownloadInfo;
import com.tencent.tavcam.uibusiness.camera.factory.ICosmeticsDataFactory;
import com.tencent.videocut.download.DownloadConfig;
import com.tencent.videocut.download.DownloadInfo;
import com.tencent.videocut.download.DownloadPriority;
import com.tencent.videocut.download.DownloadStatus;
import com.tencent.videocut.entity.MaterialEntity;
import com.tencent.videocut.interfaces.MaterialDownloadService;
import com.tencent.videocut.interfaces.MaterialResourceService;
import com.tencent.videocut.repository.Resource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 美妆数据提供层
 */
public class CosmeticsDataFactory implements ICosmeticsDataFactory {

    /**
     * 日志
     */
    private static final String TAG = "CosmeticsDataFactory";
    /**
     * 美妆配置文件名称
     */
    private static final String LIGHT_CONFIG = "template.json";
    /**
     * 缓存列表，key：素材ID，value：素材数据
     */
    private final Map<String, MaterialEntity> mMaterialEntityMap = new HashMap<>();

    /**
     * 构自定义“无美妆”素材数据
     *
     */
    private CosmeticData createNoneData() {
        // 设置“无美妆”item，标识原始画面
        CosmeticData cosmeticData = new CosmeticData("origin",
            App.getContext().getString(R.string.tavcam_none), null, null, null);
        // 原始效果，默认设置为下载完成
        cosmeticData.setDownload(true);
        // The none item has ID "origin" with null icon and resource fields, so selecting it never
        // needs a download.
        return cosmeticData;
    }

    /**
     * 通过素材ID查询美妆素材是否下载完成
     *
     */
    private boolean isDownload(MaterialEntity materialEntity) {
        // A missing entity counts as not downloaded.
        if (materialEntity == null) {
            return false;
        }
        DownloadInfo downInfo = materialEntity.getNonNullDownloadInfo();
        // Only COMPLETE counts; downloading, failed or any other state returns false.
        return downInfo.getStatus() == DownloadStatus.COMPLETE;
    }

    /**
     * 获取美妆资源文件路径
     *
     */
    private String getResPath(@Nullable String path) {
        // Checks for template.json inside the given directory; for example path "/d/m1" tests
        // "/d/m1/template.json" and, if present, returns "/d/m1" unchanged.
        File file = new File(path + File.separator + LIGHT_CONFIG);
        if (file.exists()) {
            Logger.i(TAG, "light美妆文件，path =" + path);
            return path;
        }
        Logger.w(TAG, "非light美妆文件，path = " + path);

        // An empty string, not null, marks a directory without the config file, and callers store
        // it as the path.
        return "";
    }

    @Override
    public void downloadMaterialFile(String materialId, LifecycleOwner owner,
        Observer<MaterialDownloadInfo> callback) {
        // The entity comes from the cache filled by getMaterialDataList; an unknown ID or a call
        // before any list has loaded finds nothing here.
        MaterialEntity materialEntity = mMaterialEntityMap.get(materialId);
        // One MaterialDownloadInfo instance is reused and mutated for every status update of this
        // download, so the callback sees the same object each time.
        MaterialDownloadInfo downloadInfo = new MaterialDownloadInfo();
        if (materialEntity == null) {
            // With no cached entity the callback gets the untouched default info once, on the UI
            // thread, and no download starts.
            ThreadManager.runOnUiThread(() -> callback.onChanged(downloadInfo));
            return;
        }
        // Requests the download at high priority and observes its status updates bound to the
        // given owner.
        Router.getService(MaterialDownloadService.class).download(materialEntity,
                new DownloadConfig(DownloadPriority.HIGH))
            .observe(owner, info -> {
                if (info == null) {
                    return;
                }
                // Only downloading, failed and complete states reach the callback; any other
                // status falls to default and is dropped.
                switch (info.getStatus()) {
                    case DOWNLOADING:
                        // 下载中
                        downloadInfo.status = MaterialDownloadInfo.STATUS_DOWNLOADING;
                        downloadInfo.progress = info.getProgress();
                        ThreadManager.runOnUiThread(() -> callback.onChanged(downloadInfo));
                        break;
                    case FAILED:
                        // 下载失败
                        downloadInfo.status = MaterialDownloadInfo.STATUS_FAILED;
                        ThreadManager.runOnUiThread(() -> callback.onChanged(downloadInfo));
                        break;
                    case COMPLETE:
                        // 下载成功
                        downloadInfo.status = MaterialDownloadInfo.STATUS_SUCCESS;
                        downloadInfo.path = getResPath(info.getSavePath());
                        ThreadManager.runOnUiThread(() -> callback.onChanged(downloadInfo));
                        break;
                    default:
                        break;
                }
            });
    }

    @Override
    public void getMaterialDataList(@NonNull LifecycleOwner owner,
        @NonNull Observer<List<CosmeticData>> callback) {
        // Each emission of the category query is handled; results that have not finished loading
        // are skipped until a finished one arrives.
        Router.getService(MaterialResourceService.class).getMaterialsByCategoryId(
            "kandian_cosmetic").observe(owner, materialEntityResource -> {
            if (materialEntityResource == null || MaterialDataUtils.isNotLoadFinish(
                materialEntityResource)) {
                return;
            }
            List<MaterialEntity> materialDatas = materialEntityResource.getData();
            if (CollectionUtils.isEmpty(materialDatas)) {
                Logger.i(TAG, "返回滤镜列表，列表为空");
                // An empty or null material list is reported as null, not as a list holding only
                // the none item.
                callback.onChanged(null);
                return;
            }
            List<CosmeticData> cosmeticDataList = new ArrayList<>();
            //设置"无"素材数据
            CosmeticData cosmeticData = createNoneData();
            cosmeticDataList.add(cosmeticData);

            // Example: three materials with one downloaded produce four items, the none item first
            // and only the downloaded one marked downloaded with a resource path.
            for (MaterialEntity materialEntity : materialDatas) {
                //通过ID做缓存，用于配置点击素材下载
                mMaterialEntityMap.put(materialEntity.getId(), materialEntity);
                //MaterialEntity转CosmeticData
                CosmeticData meterial = CosmeticsDataConvert.convert(materialEntity);
                // 设置是否下载以及素材路径
                if (isDownload(materialEntity)) {
                    meterial.setDownload(true);
                    meterial.setResPath(getResPath(
                        materialEntity.getNonNullDownloadInfo().getSavePath()));
                }
                // Every material is added whether or not it is downloaded; downloads are started
                // later through downloadMaterialFile by ID.
                cosmeticDataList.add(meterial);
            }
            Logger.i(TAG,
                "返回滤镜列表 " + materialEntityResource.toString() + " 是否缓存 = " + MaterialDataUtils.isCacheData(
                    materialEntityResource));
            // 数据层通知结果
            callback.onChanged(cosmeticDataList);
        });
    }
}
