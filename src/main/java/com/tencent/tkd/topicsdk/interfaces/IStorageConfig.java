/*
 * Storage locations supplied by the host as strings: a general directory, an SD-card directory, a
 * publish temp directory and the FileProvider authority.
 */
package com.tencent.tkd.topicsdk.interfaces;

public interface IStorageConfig {

    /**
     *  app通用存储路径
     */
    String getBaseDir();

    /**
     *  存储在SDCARD，方便外部读取的文件夹
     */
    String getBaseSDCardDir();

    /**
     *  发帖沙盒目录
     */
    String getPublishTempDir();

    /**
     *  FileProvider权限标志
     */
    String getFileProviderAuthority();
}
