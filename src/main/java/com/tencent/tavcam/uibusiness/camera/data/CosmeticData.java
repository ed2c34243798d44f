/*
 * A mutable bean for one cosmetic (makeup) item, holding its ID, display name, remote icon URL,
 * local resource path, remote resource URL and a downloaded flag. The caller fills it through the
 * full constructor or through the setters.
 */
package com.tencent.tavcam.uibusiness.camera.data;

public class CosmeticData {

    /**
     * Reserved ID for the "origin" item; nothing in this class tests for it.
     */
    public final static String ID_ORIGIN = "origin";
    private String id;   //唯一标识
    private String name; //底部展示
    private String iconUrl;  //网络icon
    private String resPath;  //本地资源路径
    /**
     * Neither constructor sets this, so every new instance starts as not downloaded until
     * setDownload(true) is called.
     */
    private boolean isDownload;
    private String resUrl; //网络资源

    /**
     * Leaves every field null and isDownload false; callers must fill the fields through the
     * setters.
     */
    public CosmeticData() {
    }

    /**
     * Sets every field except isDownload, which stays false.
     */
    public CosmeticData(String id, String name, String iconUrl, String resPath, String resUrl) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.resPath = resPath;
        this.resUrl = resUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getResPath() {
        return resPath;
    }

    public String getResUrl() {
        return resUrl;
    }

    public boolean isDownload() {
        return isDownload;
    }


    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResPath(String resPath) {
        this.resPath = resPath;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }
}
