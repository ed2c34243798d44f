/*
 * Holds the beauty storage directory path with a trailing separator appended.
 */
package com.tencent.tavcam.uibusiness.test;

import com.tencent.tavcam.base.common.storage.StorageManager;

import java.io.File;

public class BeautyTest {
    public static String ROOT_PATH = StorageManager.getBeautyPath() + File.separator;
}
