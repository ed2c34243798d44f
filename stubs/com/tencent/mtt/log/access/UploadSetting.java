package com.tencent.mtt.log.access;

/**
 * Stand-in for the mtt log SDK's upload request: how many hours of logs, under which search tag.
 */
public class UploadSetting {
    float uploadLogHours = 24;
    boolean ignoreNetwork;
    String searchTag = "";

    public void setUploadLogTime(float hours) {
        uploadLogHours = hours;
    }

    public void setUploadIgnoreNetwork(boolean ignore) {
        ignoreNetwork = ignore;
    }

    public void setSearchTag(String tag) {
        searchTag = tag == null ? "" : tag;
    }
}
