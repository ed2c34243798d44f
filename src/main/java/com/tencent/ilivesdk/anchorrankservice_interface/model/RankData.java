package com.tencent.ilivesdk.anchorrankservice_interface.model;

/** One rank tag of the anchor: its key (activity_module), text, page and whether it is shown in colour. */
public class RankData {
    public String rankId;
    public String rankStr;
    public String rankUrl;
    public boolean hasColor;
    public String rankActId;
    public String rankModuleId;

    @Override
    public String toString() {
        return "RankData{rankId=" + rankId + ", rankStr=" + rankStr + ", rankUrl=" + rankUrl + ", hasColor=" + hasColor + "}";
    }
}
