// Stand-in for the DT report SDK (com.tencent.qqlive.module.videoreport.dtreport.video.data.VideoEntity):
// what a bound player is playing.
package com.tencent.qqlive.module.videoreport.dtreport.video.data;

import java.util.HashMap;
import java.util.Map;

public class VideoEntity {
    public String contentId;
    public Object page;
    public boolean ignoreReport;
    public int contentType;
    public long videoDuration;
    public String identifier;
    public final Map<String, Object> customParams = new HashMap<>();

    public static class Builder {
        private final VideoEntity e = new VideoEntity();

        public Builder setContentId(String id) { e.contentId = id; return this; }

        public Builder setPage(Object page) { e.page = page; return this; }

        public Builder ignoreReport(boolean ignore) { e.ignoreReport = ignore; return this; }

        public Builder setContentType(int type) { e.contentType = type; return this; }

        public Builder setVideoDuration(long duration) { e.videoDuration = duration; return this; }

        public Builder addCustomParams(Map<String, ?> params) {
            if (params != null) e.customParams.putAll(params);
            return this;
        }

        public Builder setIdentifier(String id) { e.identifier = id; return this; }

        public VideoEntity build() { return e; }
    }
}
