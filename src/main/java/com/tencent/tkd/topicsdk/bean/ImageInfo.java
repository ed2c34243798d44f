/*
 * Holds one image of a post as a mutable Java-serializable record, with strings starting empty
 * rather than null and numbers at zero until a caller fills them.
 */
package com.tencent.tkd.topicsdk.bean;

import java.io.Serializable;

/** An image of a post: the local file, and once uploaded its url. */
public class ImageInfo implements Serializable {

    private String filePath = "";
    private String url = "";
    private String md5 = "";
    /**
     * Size in bytes, summed by PublishArticleInfo.getTotalFileSize.
     */
    private long sizeByte;
    /**
     * Zero means unknown: PublishArticleInfo.updateImageWH reads the size from the file only when
     * width or height is not above zero.
     */
    private int width;
    private int height;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getSizeByte() {
        return sizeByte;
    }

    public void setSizeByte(long sizeByte) {
        this.sizeByte = sizeByte;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
