/*
 * Builds the filter list for the camera UI from all subcategories of "kandian_filter_shoot".
 * getMaterialDataList loads the subcategories, onTabInfoLoadFinish and loadMaterialList fetch
 * their materials and turn each into FilterData tagged with its subcategory name, and
 * checkDownloadMaterial splits them by download state. Materials already on disk get their filter
 * details extracted and are reported at once; the rest are downloaded, and after every one of
 * those has finished or failed the whole list is reported again. Before each report, entries
 * failing FilterData.isValid are removed, and an empty subcategory or material list is reported as
 * null.
 */
package com.tencent.tavcam.rescenter.beauty.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.router.core.Router;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.utils.CollectionUtils;
import com.tencent.tavcam.rescenter.beauty.convert.FilterDataConvert;
import com.tencent.tavcam.uibusiness.camera.data.FilterData;
import com.tencent.tavcam.uibusiness.camera.data.MaterialDownloadInfo;
import com.tencent.tavcam.uibusiness.camera.factory.IFilterDataFactory;
import com.tencent.videocut.download.DownloadConfig;
import com.tencent.videocut.download.DownloadInfo;
import com.tencent.videocut.download.DownloadPriority;
import com.tencent.videocut.download.DownloadStatus;
import com.tencent.videocut.entity.CategoryEntity;
import com.tencent.videocut.entity.MaterialEntity;
import com.tencent.videocut.interfaces.MaterialDownloadService;
import com.tencent.videocut.interfaces.MaterialResourceService;
import com.tencent.videocut.repository.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 滤镜二级分类数据提供层
 *
 */
public class FilterDataFactory implements IFilterDataFactory {

    /**
     * 日志
     */
    private static final String TAG = "FilterDataFactory";
    /**
     * 滤镜功能类
     */
    private final FilterMaterialManager mFilterMaterialManager = new FilterMaterialManager();

    /**
     * 下载并通知下载完成的列表
     *
     * @param dataList 所有数据列表
     * @param needDownloadList 需要下载数据列表
     * @param needDownloadMaterialList 需要下载素材数据列表
     * @param lifecycleOwner 生命周期
     * @param observer 观察者
     */
    private void downloadAndNotifyList(@NonNull List<FilterData> dataList,
        @NonNull List<FilterData> needDownloadList,
        @NonNull List<MaterialEntity> needDownloadMaterialList,
        @NonNull LifecycleOwner lifecycleOwner,
        @NonNull Observer<List<FilterData>> observer) {
        // 记录下载完成素材总数
        AtomicInteger downloadCount = new AtomicInteger();
        // size is the number of pending downloads and is also the target the shared counter must
        // reach before the full list is reported.
        int size = needDownloadList.size();
        // needDownloadList and needDownloadMaterialList are parallel: index i holds the UI item
        // and the entity it came from, so both must stay the same length.
        for (int i = 0; i < size; i++) {
            FilterData filterData = needDownloadList.get(i);
            MaterialEntity downloadMaterialEntity = needDownloadMaterialList.get(i);
            Logger.i(TAG, "downloadMaterial, 滤镜未下载，开始下载, " + downloadMaterialEntity.getName());
            // 下载并解析路径
            downloadMaterial(filterData, downloadMaterialEntity, downloadCount, size, dataList,
                lifecycleOwner, observer);
        }
    }

    /**
     * Starts one high-priority download and bumps the shared counter on its terminal state; every
     * call in a batch shares the same counter, size, list and observer.
     */
    private void downloadMaterial(FilterData filterData, MaterialEntity materialEntity, AtomicInteger downloadCount,
        int size, @NonNull List<FilterData> dataList,
        @NonNull LifecycleOwner lifecycleOwner,
        @NonNull Observer<List<FilterData> > observer) {
        Router.getService(MaterialDownloadService.class).download(materialEntity,
                new DownloadConfig(DownloadPriority.HIGH))
            .observe(lifecycleOwner, info -> {
                if (info == null) {
                    return;
                }
                // A failure still counts toward the total so one broken download does not hold
                // back the final notification; the item keeps no extracted info and is left for
                // validation in notifyDataChanged to judge.
                if (info.getStatus() == DownloadStatus.FAILED) {
                    Logger.i(TAG, "downloadMaterial,  下载失败 " + filterData.name + " "
                        + downloadCount.hashCode());
                    downloadCount.addAndGet(1);
                    // Passes true only on the event that brings the counter to size; earlier
                    // events return early in notifyDataChanged. With size 3, the first two
                    // finishes are ignored and the third reports the full list.
                    notifyDataChanged(dataList, downloadCount.get() == size, observer);
                    return;
                }

                if (info.getStatus() == DownloadStatus.COMPLETE) {
                    Logger.i(TAG, "downloadMaterial,  下载成功 " + filterData.name + " "
                        + downloadCount.hashCode());
                    downloadCount.addAndGet(1);
                    // Filter details are written into filterData before notifyDataChanged runs, so
                    // the item is filled in by the time the list may be reported.
                    extractFilterInfo(info.getSavePath(), filterData);
                    notifyDataChanged(dataList, downloadCount.get() == size, observer);
                }
            });
    }


    /***
     * 提取滤镜信息
     *
     * @param materialPath 素材路径
     * @param filterData 需要更新的数据类
     */
    private void extractFilterInfo(String materialPath, @NonNull FilterData filterData) {
        // Delegates to the shared FilterMaterialManager with the material's save path and the item
        // to update.
        mFilterMaterialManager.extractFilterInfo(materialPath, filterData);
    }

    /**
     * 检查并下载滤镜素材文件
     *
     * @param dataList 数据UI层列表
     * @param materialDatas 素材数据列表
     * @param lifecycleOwner 生命周期
     * @param observer 观察者
     */
    private void checkDownloadMaterial(@NonNull List<FilterData> dataList,
        @NonNull List<MaterialEntity> materialDatas,
        @NonNull LifecycleOwner lifecycleOwner,
        @NonNull Observer<List<FilterData>> observer) {
        Logger.i(TAG, "checkDownloadMaterial, 检查并下载最新素材文件");
        // 完成后需要通知UI层的对象列表
        List<FilterData> filterDataForDownloadedList = new ArrayList<>();
        // 需要下载素材列表
        List<FilterData> needDownloadList = new ArrayList<>();
        // Entities are collected alongside their FilterData so each item can later be paired with
        // its save path or its download.
        List<MaterialEntity> filterMaterialForDownloadedList = new ArrayList<>();
        List<MaterialEntity> needDownloadMaterialList = new ArrayList<>();

        // 过滤出已下载、未下载的数据
        int size = materialDatas.size();
        // dataList and materialDatas must be index-aligned, as built in loadMaterialList; the loop
        // runs over the size of materialDatas.
        for (int i = 0; i < size; i++) {
            FilterData filterData = dataList.get(i);
            MaterialEntity materialEntity = materialDatas.get(i);
            // Anything not COMPLETE, including a null entity, goes to the download batch.
            if (hasNotDownload(materialEntity)) {
                // 未下载
                needDownloadList.add(filterData);
                needDownloadMaterialList.add(materialEntity);
            } else {
                // 已下载
                filterDataForDownloadedList.add(filterData);
                filterMaterialForDownloadedList.add(materialEntity);
            }
        }
        // 已下载的、直接通知结果给UI层
        notifyDownloadedList(filterDataForDownloadedList, filterMaterialForDownloadedList, observer);
        // 需要下载的，下载完成后通知结果给UI层
        downloadAndNotifyList(dataList, needDownloadList, needDownloadMaterialList,
            lifecycleOwner, observer);
    }

    @Override
    public void downloadMaterialFile(String materialId, LifecycleOwner owner,
        Observer<MaterialDownloadInfo> callback) {
        // Not supported for filters: only a warning is logged and the callback is never invoked.
        Logger.w(TAG, "downloadMaterialFile not support!");
    }

    /**
     * 是否未下载
     */
    private boolean hasNotDownload(MaterialEntity entity) {
        // Null counts as not downloaded.
        if (entity == null) {
            return true;
        }
        DownloadInfo downInfo = entity.getNonNullDownloadInfo();
        return downInfo.getStatus() != DownloadStatus.COMPLETE;
    }

    @Override
    public void getMaterialDataList(@NonNull LifecycleOwner owner,
        @NonNull Observer<List<FilterData>> callback) {
        // Unfinished loads are ignored; each finished subcategory result triggers a fresh material
        // query.
        Router.getService(MaterialResourceService.class).getSubCategoryByCategoryId(
                "kandian_filter_shoot")
            .observe(owner, categoryEntityResource -> {
                // 判断数据是否加载完成
                if (categoryEntityResource == null
                    || MaterialDataUtils.isNotLoadFinish(categoryEntityResource)) {
                    return;
                }
                onTabInfoLoadFinish(owner, callback, categoryEntityResource);
            });
    }

    /**
     * tab信息加载完成
     */
    private void onTabInfoLoadFinish(@NonNull LifecycleOwner owner,
        @NonNull Observer<List<FilterData>> callback,
        @NonNull Resource<List<CategoryEntity>> resource) {
        List<CategoryEntity> categoryDataList = resource.getData();
        // No subcategories means nothing to show, so null is sent to the callback and no material
        // query is made.
        if (CollectionUtils.isEmpty(categoryDataList)) {
            Logger.i(TAG, "滤镜tab列表为空");
            callback.onChanged(null);
            return;
        }
        loadMaterialList(categoryDataList, owner, callback);
    }

    /**
     * 使用二级分类去请求数据。
     */
    private void loadMaterialList(List<CategoryEntity> categoryDataList,
        @NonNull LifecycleOwner lifecycleOwner,
        @NonNull Observer<List<FilterData>> observer) {
        // 过滤出所有的二级分类ID
        List<String> categoryIdList = new ArrayList<>();

        // Each subcategory ID goes into the query list and maps to its name; a repeated ID appears
        // twice in the list and its later name wins.
        Map<String, String> subCategoryNameMap = new HashMap<>(categoryDataList.size());
        for (CategoryEntity item : categoryDataList) {
            String id = item.getId();
            categoryIdList.add(id);
            subCategoryNameMap.put(id, item.getName());
        }

        // All subcategories are queried in one call under the same parent category ID.
        Router.getService(MaterialResourceService.class).getMaterialsBySubCategoryList(
            "kandian_filter_shoot", categoryIdList)
            .observe(lifecycleOwner, materialEntityResource -> {
                if (materialEntityResource == null || MaterialDataUtils
                    .isNotLoadFinish(materialEntityResource)) {
                    return;
                }
                List<MaterialEntity> materialDatas = materialEntityResource.getData();
                // An empty material result reports null rather than an empty list.
                if (CollectionUtils.isEmpty(materialDatas)) {
                    Logger.i(TAG, "滤镜二级数据列表为空");
                    observer.onChanged(null);
                    return;
                }

                List<FilterData> dataList = new ArrayList<>();
                for (MaterialEntity materialEntity : materialDatas) {
                    FilterData filterData = FilterDataConvert.convert(materialEntity);
                    // subName is the name of the material's subcategory, or null if that
                    // subcategory ID was not in the loaded list.
                    filterData.subName = subCategoryNameMap.get(materialEntity.getSubCategoryId());
                    dataList.add(filterData);
                }
                // dataList is built in the same order as materialDatas, which
                // checkDownloadMaterial relies on to pair them by index.
                checkDownloadMaterial(dataList, materialDatas, lifecycleOwner, observer);
            });
    }

    /**
     * 通知下载后的数据
     */
    private void notifyDownloadedList(@NonNull List<FilterData> filterDataForDownloadedList,
        @NonNull List<MaterialEntity> filterMaterialForDownloadedList,
        @NonNull Observer<List<FilterData>> observer) {
        int size = filterDataForDownloadedList.size();
        for (int i = 0; i < size; i++) {
            FilterData filterData = filterDataForDownloadedList.get(i);
            MaterialEntity materialEntity = filterMaterialForDownloadedList.get(i);
            // Already-downloaded entities carry their save path, so info is extracted straight
            // from it without downloading.
            String path = materialEntity.getNonNullDownloadInfo().getSavePath();
            Logger.i(TAG, "downloadMaterial, 滤镜已下载, " + materialEntity.getName()
                + ",保存路径 = " + path);
            extractFilterInfo(path, filterData);
        }
        // This subset is reported immediately, even when empty, before any pending download
        // finishes.
        notifyDataChanged(filterDataForDownloadedList, true, observer);
    }

    /**
     * 通知数据集改变
     *
     * @param dataList 数据列表
     * @param isLastDownload 是否下载完成
     * @param observer 观察者
     */
    private void notifyDataChanged(@NonNull List<FilterData> dataList,
        boolean isLastDownload,
        @NonNull Observer<List<FilterData>> observer) {
        // Intermediate download events pass false and are dropped here without notifying.
        if (!isLastDownload) {
            // 需要下载的数据没有全部下载完成，不通知UI层
            return;
        }
        // 剔除校验失败的数据
        List<FilterData> removedDataList = new ArrayList<>();
        // Invalid items are collected first and removed afterwards, since removing inside this
        // for-each would throw ConcurrentModificationException.
        for (FilterData data : dataList) {
            verifyFilterData(data, removedDataList);
        }
        // The removal changes the caller's list in place, so the observer receives that same list
        // object, now pruned.
        dataList.removeAll(removedDataList);
        Logger.i(TAG, "notifyDataChanged, 通知素材列表更新，dataList = " + dataList.size()
            + " removedList size = " + removedDataList.size());
        observer.onChanged(dataList);
    }

    /**
     * 校验滤镜数据
     */
    private void verifyFilterData(@NonNull FilterData filterData,
        @NonNull List<FilterData> removedResultDataList) {
        // Valid items are kept; invalid ones are only queued here and removed by the caller.
        if (filterData.isValid()) {
            return;
        }
        Logger.i(TAG, "素材校验失败，name = " + filterData.name);
        removedResultDataList.add(filterData);
    }
}
