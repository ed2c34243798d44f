/*
 * Classifies a material-service Resource by its numeric status: 3 means cached data, 0 means
 * network data, and any other value means loading has not finished.
 */
package com.tencent.tavcam.rescenter.beauty.factory;

import com.tencent.videocut.repository.Resource;

/**
 * 素材服务返回的数据工具
 */
public class MaterialDataUtils {
    
    /**
     * 是否缓存数据
     */
    public static boolean isCacheData(Resource<?> resource) {
        return resource != null && resource.getStatus() == 3;
    }
    
    /**
     * 是否网络数据
     */
    public static boolean isNetData(Resource<?> resource) {
        return resource != null && resource.getStatus() == 0;
    }
    
    /**
     * 是否未加载完成（未成功从网络加载，也没有缓存数据）
     */
    public static boolean isNotLoadFinish(Resource<?> resource) {
        // A null resource returns false, so callers must check for null themselves before treating
        // a resource as finished.
        if (resource == null) {
            return false;
        }
        return !isCacheData(resource) && !isNetData(resource);
    }
}
