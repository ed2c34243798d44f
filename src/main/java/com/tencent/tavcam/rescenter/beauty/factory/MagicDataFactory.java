/*
 * Adapts material entities from the material resource service into MagicData objects for the
 * camera UI, and drives their downloads through the download service. Three in-memory maps are
 * shared across calls: the latest MagicData and MaterialEntity per id, and a download-path cache
 * where an empty string means not downloaded. fillDownloadStatus is the single place that fills
 * the first two maps on a cache miss, so downloadMaterialFile only works for ids already passed
 * through a list or lookup call. The maps are touched from the observer thread and from background
 * tasks, and results always reach observers through ThreadManager.runOnUiThread.
 */
package com.tencent.tavcam.rescenter.beauty.factory;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.tencent.router.core.Router;
import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.thread.ThreadManager;
import com.tencent.tavcam.base.common.utils.CollectionUtils;
import com.tencent.tavcam.base.common.utils.FileUtils;
import com.tencent.tavcam.rescenter.beauty.convert.CategoryDataConvert;
import com.tencent.tavcam.rescenter.beauty.convert.MagicDataConvert;
import com.tencent.tavcam.uibusiness.camera.data.CategoryMetaData;
import com.tencent.tavcam.uibusiness.camera.data.MagicData;
import com.tencent.tavcam.uibusiness.camera.data.MaterialDownloadInfo;
import com.tencent.tavcam.uibusiness.camera.factory.IMagicDataFactory;
import com.tencent.tavcam.uibusiness.common.utils.NetworkUtils;
import com.tencent.tavcam.uibusiness.common.utils.ToastUtils;
import com.tencent.tavcut.app.R;
import com.tencent.videocut.download.DownloadConfig;
import com.tencent.videocut.download.DownloadInfo;
import com.tencent.videocut.download.DownloadPriority;
import com.tencent.videocut.download.DownloadStatus;
import com.tencent.videocut.download.DownloadableRes;
import com.tencent.videocut.entity.CategoryEntity;
import com.tencent.videocut.entity.MaterialEntity;
import com.tencent.videocut.entity.ResType;
import com.tencent.videocut.interfaces.MaterialDownloadService;
import com.tencent.videocut.interfaces.MaterialResourceService;
import com.tencent.videocut.repository.Resource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MagicDataFactory implements IMagicDataFactory {

    private static final String TAG = "MagicDataFactory";

    /**
     * Maps an id to the MagicData most recently built for it; getMagicData answers from here
     * without asking the service again.
     */
    private final Map<String, MagicData> mMagicDataCacheMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Maps an id to the entity used to start downloads; changeCacheDownloadState replaces entries
     * with a copy carrying the new status.
     */
    private final Map<String, MaterialEntity> mMaterialEntityMap = Collections.synchronizedMap(new HashMap<>());

    // 魔法素材下载状态缓存（素材id -> 素材目录）
    private final Map<String, String> mDownloadCacheMap = new ConcurrentHashMap<>();

    /**
     * 更新魔法下载状态缓存
     *
     * @param id 素材id
     * @param isDownload 是否下载完成
     */
    private void changeCacheDownloadState(String id, boolean isDownload) {
        MagicData oldMagicData = mMagicDataCacheMap.get(id);
        MaterialEntity oldMaterialEntity = mMaterialEntityMap.get(id);

        // Dropping the path entry forces the next fillDownloadStatus for this id to rebuild from
        // the entity instead of trusting a stale path.
        mDownloadCacheMap.remove(id);

        if (oldMagicData != null) {
            oldMagicData.setResDownload(isDownload);
        }

        if (oldMaterialEntity != null) {
            // Stores a copy marked COMPLETE or NOT_STARTED, so a later downloadMaterialFile call
            // starts from the updated entity.
            MaterialEntity updatedEntity = MagicDataConvert.changeDownloadState(
                    oldMaterialEntity,
                    isDownload ? DownloadStatus.COMPLETE : DownloadStatus.NOT_STARTED);
            mMaterialEntityMap.put(id, updatedEntity);
        }
    }

    /**
     * 从本地或缓存填充下载状态到魔法数据
     *
     * @param materialEntity 魔法数据
     * @return 填充下载状态的魔法数据
     */
    @NonNull
    private MagicData fillDownloadStatus(MaterialEntity materialEntity) {
        String materialId = materialEntity.getId();
        // A new MagicData is built on every call, even when the id is already cached.
        MagicData magicData = MagicDataConvert.convert(materialEntity);

        // 查看是否在缓存内，如果有缓存，以缓存为准，懒加载优化
        String cachePath = mDownloadCacheMap.get(materialId);
        // Only a non-empty path counts as a hit. Ids cached with "" take the else branch each time
        // and are rebuilt, and on a hit the two object maps are not refreshed.
        if (!TextUtils.isEmpty(cachePath)) {
            magicData.setResDownload(true);
            magicData.setPath(cachePath);
        } else {

            // put到缓存
            mMaterialEntityMap.put(materialEntity.getId(), materialEntity);
            mMagicDataCacheMap.put(magicData.getId(), magicData);

            // An entity marked COMPLETE whose directory lacks template.json still gets resDownload
            // true, but its path and cache entry become "".
            DownloadInfo<DownloadableRes> downloadInfo = materialEntity.getNonNullDownloadInfo();
            if (downloadInfo.getStatus() == DownloadStatus.COMPLETE) {
                magicData.setResDownload(true);
                String path = getLightMagicDir(downloadInfo.getSavePath());
                magicData.setPath(path);
                mDownloadCacheMap.put(magicData.getId(), path);
            } else {
                magicData.setResDownload(false);
                magicData.setPath("");
                mDownloadCacheMap.put(magicData.getId(), "");
            }
        }
        return magicData;
    }

    /**
     * 获取有效的轻魔法数据目录
     *
     * @param dir 轻魔法数据目录
     * @return 返回非空的目录或则空字符串
     */
    private String getLightMagicDir(String dir) {
        if (FileUtils.exists(dir + File.separator + "template.json")) {
            return dir;
        }
        return "";
    }

    @Override
    public LiveData<Boolean> deleteMagicData(MagicData magicData) {
        // Local state is cleared before the service delete runs, so the UI sees the item as not
        // downloaded even while the returned LiveData is pending. The request is identified only
        // by the package URL.
        magicData.setResDownload(false);
        changeCacheDownloadState(magicData.getId(), false);
        DownloadableRes downloadableRes =
                new DownloadableRes(ResType.TYPE_MATERIAL, magicData.getPackageUrl(), 0);
        return Router.getService(MaterialDownloadService.class).delete(downloadableRes);
    }

    @Override
    public void downloadMaterialFile(String materialId, LifecycleOwner lifecycleOwner,
                                     Observer<MaterialDownloadInfo> materialDownloadInfoObserver) {
        // Entities enter this map only through fillDownloadStatus on a cache miss, so an id never
        // listed or looked up gets a null callback.
        MaterialEntity entity = mMaterialEntityMap.get(materialId);
        if (entity == null) {
            Logger.i(TAG, "没有素材信息，返回文件路径null");
            ThreadManager.runOnUiThread(() -> materialDownloadInfoObserver.onChanged(null));
            return;
        }
        String path;

        String cachePath = mDownloadCacheMap.get(materialId);
        // A cached path that still exists on disk short-circuits with an immediate success and no
        // network check.
        if (FileUtils.exists(cachePath)) {
            path = cachePath;
            Logger.i(TAG, "素材文件已下载，使用内存缓存，返回文件路径 = " + path);

            //有路径回调
            MaterialDownloadInfo info = new MaterialDownloadInfo();
            info.status = MaterialDownloadInfo.STATUS_SUCCESS;
            info.path = path;
            ThreadManager.runOnUiThread(() -> materialDownloadInfoObserver.onChanged(info));
            return;
        }

        // Without a network the observer is never called, so callers get no failure callback for
        // this case.
        if (!NetworkUtils.isNetworkConnected(App.getContext())) {
            ToastUtils.show(App.getContext(), R.string.tavcam_network_error);
            Logger.i(TAG, "net not connect");
            return;
        }

        // One info instance is posted first with its default fields, then mutated and posted again
        // on each status change, so anyone holding it sees later updates.
        MaterialDownloadInfo info = new MaterialDownloadInfo();

        ThreadManager.runOnUiThread(() -> materialDownloadInfoObserver.onChanged(info));

        DownloadConfig downloadConfig = new DownloadConfig(DownloadPriority.HIGH);
        // The download LiveData is bound to lifecycleOwner, so progress callbacks stop once that
        // owner is destroyed.
        Router.getService(MaterialDownloadService.class).download(entity, downloadConfig)
                .observe(lifecycleOwner, downloadInfo -> {
                    if (downloadInfo == null) {
                        return;
                    }
                    DownloadStatus status = downloadInfo.getStatus();

                    Logger.i(TAG, "下载进度更新 status = " + status);

                    switch (status) {
                        case DOWNLOADING:
                            info.status = MaterialDownloadInfo.STATUS_DOWNLOADING;
                            info.progress = downloadInfo.getProgress();
                            ThreadManager.runOnUiThread(() -> materialDownloadInfoObserver.onChanged(info));
                            break;
                        case FAILED:
                            info.status = MaterialDownloadInfo.STATUS_FAILED;
                            ThreadManager.runOnUiThread(() -> materialDownloadInfoObserver.onChanged(info));
                            break;
                        case COMPLETE:
                            info.status = MaterialDownloadInfo.STATUS_SUCCESS;
                            // The caches are updated here so later lookups see the completed
                            // state and the resolved directory.
                            info.path = getLightMagicDir(downloadInfo.getSavePath());
                            // changeCacheDownloadState removes the path entry, so the put on the
                            // next line must come after it or the new path would be lost.
                            changeCacheDownloadState(materialId, true);
                            mDownloadCacheMap.put(materialId, info.path);
                            MagicData cachedData = mMagicDataCacheMap.get(materialId);
                            if (cachedData != null) {
                                // resDownload was already set by changeCacheDownloadState; only
                                // the path still has to be copied onto the cached object.
                                cachedData.setPath(info.path);
                            }
                            ThreadManager.runOnUiThread(() -> materialDownloadInfoObserver.onChanged(info));
                            break;
                        default:
                            break;
                    }
                });
    }

    @Override
    public void getCategoryMetaDataList(@NonNull LifecycleOwner lifecycleOwner,
                                        @NonNull Observer<List<CategoryMetaData>> categoryMetaDataObserver) {
        Router.getService(MaterialResourceService.class)
                .getSubCategoryByCategoryId("kandian_camera").observe(lifecycleOwner, (resource) -> {
                    // Loading and error states are skipped. Cached and network results both pass,
                    // so the observer can be called more than once per request.
                    if (resource == null || MaterialDataUtils.isNotLoadFinish(resource)) {
                        return;
                    }
                    Logger.i(TAG,
                            "getCategoryMetaDataList，返回魔法tab信息 " + resource.toString() + " 是否缓存 = " +
                                    MaterialDataUtils.isCacheData(resource));
                    notifyGetCategoryList(categoryMetaDataObserver, resource);
                });
    }

    @Override
    public void getDownloadedMagicData(@NonNull LifecycleOwner lifecycleOwner,
                                       @NonNull Observer<List<MagicData>> magicDataObserver) {
        Router.getService(MaterialResourceService.class)
                .getMaterialsByCategoryId("kandian_camera").observe(lifecycleOwner, (resource) -> {
                    if (resource == null || MaterialDataUtils.isNotLoadFinish(resource)) {
                        return;
                    }
                    // Runs on the LiveData observer thread, so fillDownloadStatus and its file
                    // checks happen there for each completed entity.
                    List<MaterialEntity> categorys = resource.getData();
                    if (categorys == null) {
                        return;
                    }
                    List<MagicData> resultList = new ArrayList<>();
                    for (MaterialEntity materialEntity : categorys) {
                        if (materialEntity == null) {
                            continue;
                        }
                        DownloadInfo<DownloadableRes> downloadInfo =
                                materialEntity.getNonNullDownloadInfo();
                        DownloadStatus status = downloadInfo.getStatus();
                        // Only entities marked COMPLETE are converted. The exists check then drops
                        // those whose path became "" because template.json was missing.
                        if (status == DownloadStatus.COMPLETE) {
                            MagicData data = fillDownloadStatus(materialEntity);
                            String path = data.getPath();
                            if (FileUtils.exists(path)) {
                                resultList.add(data);
                            }
                        }
                    }
                    ThreadManager.runOnUiThread(() -> magicDataObserver.onChanged(resultList));
                });
    }

    @Override
    public void getMagicData(String materialId, @NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<MagicData> magicDataObserver) {
        // A cache hit returns the stored object without asking the service, so its fields reflect
        // the last fillDownloadStatus or download update.
        MagicData magicData = mMagicDataCacheMap.get(materialId);
        if (magicData != null) {
            ThreadManager.runOnUiThread(() -> magicDataObserver.onChanged(magicData));
            return;
        }

        Router.getService(MaterialResourceService.class)
                .getMaterialsByCategoryId("kandian_camera").observe(lifecycleOwner, (resource) -> {
                    if (resource == null || MaterialDataUtils.isNotLoadFinish(resource)) {
                        return;
                    }

                    List<MaterialEntity> materialEntityList = resource.getData();

                    if (materialEntityList == null) {
                        return;
                    }

                    for (MaterialEntity materialEntity : materialEntityList) {
                        if (materialEntity == null) {
                            continue;
                        }
                        if (TextUtils.equals(materialEntity.getId(), materialId)) {
                            // The first entity with a matching id wins, and its conversion runs on
                            // an IO thread because fillDownloadStatus checks the file system.
                            ThreadManager.execIo(() -> {
                                MagicData resultData = fillDownloadStatus(materialEntity);
                                ThreadManager.runOnUiThread(() -> magicDataObserver.onChanged(resultData));
                            });
                            return;
                        }
                    }
                    // Reached only when the loaded list has no entity with this id.
                    ThreadManager.runOnUiThread(() -> magicDataObserver.onChanged(null));
                });
    }

    @Override
    public void getMagicListByCategory(String categoryId, LifecycleOwner lifecycleOwner,
                                       @NonNull Observer<List<MagicData>> magicDataObserver) {
        // Materials are fetched per subcategory under the same fixed category id that the other
        // queries use.
        Router.getService(MaterialResourceService.class)
                .getMaterialsBySubCategoryId("kandian_camera", categoryId).observe(lifecycleOwner,
                        (resource) -> {
                            if (resource == null || MaterialDataUtils.isNotLoadFinish(resource)) {
                                return;
                            }
                            Logger.i(TAG, "getMagicListByCategory，返回魔法列表信息 " + resource.toString() +
                                    " 是否缓存 = " + MaterialDataUtils.isCacheData(resource));
                            notifyGetMagicList(magicDataObserver, resource);
                        });
    }

    /**
     * 通知魔法分类列表
     *
     * @param categoryMetaDataObserver 魔法分类观察者
     * @param resource 魔法列表资源
     */
    private void notifyGetCategoryList(@NonNull Observer<List<CategoryMetaData>> categoryMetaDataObserver,
                                       @NonNull Resource<List<CategoryEntity>> resource) {
        List<CategoryEntity> categoryEntityList = resource.getData();
        // A null or empty list is reported to the observer as null, not as an empty list.
        if (CollectionUtils.isEmpty(categoryEntityList)) {
            ThreadManager.runOnUiThread(() -> categoryMetaDataObserver.onChanged(null));
            return;
        }
        List<CategoryMetaData> resultList = new ArrayList<>();
        for (CategoryEntity entity : categoryEntityList) {
            CategoryMetaData data = CategoryDataConvert.convert(entity);
            resultList.add(data);
        }
        ThreadManager.runOnUiThread(() -> categoryMetaDataObserver.onChanged(resultList));
    }

    /**
     * 通知魔法列表
     *
     * @param magicDataObserver 魔法列表观察者
     * @param resource 魔法列表资源
     */
    private void notifyGetMagicList(@NonNull Observer<List<MagicData>> magicDataObserver,
                                    @NonNull Resource<List<MaterialEntity>> resource) {
        List<MaterialEntity> magicDataEntityList = resource.getData();
        // As with categories, an empty result is delivered as null.
        if (CollectionUtils.isEmpty(magicDataEntityList)) {
            ThreadManager.runOnUiThread(() -> magicDataObserver.onChanged(null));
            return;
        }

        // Conversion moves to a background task because each fillDownloadStatus may check
        // template.json on disk. Results are then posted in the same order as the entities.
        ThreadManager.execTask(() -> {
            List<MagicData> resultList = new ArrayList<>();
            for (MaterialEntity materialEntity : magicDataEntityList) {
                MagicData resultData = fillDownloadStatus(materialEntity);
                resultList.add(resultData);
            }
            ThreadManager.runOnUiThread(() -> magicDataObserver.onChanged(resultList));
        });
    }
}
