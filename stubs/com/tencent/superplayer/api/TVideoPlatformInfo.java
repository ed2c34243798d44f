// Stand-in for SuperPlayer, the maker's video player SDK over ThumbPlayer (not served): the host's video platform
// (platform id, sdtfrom, app key, package name) that the SDK sends with its video address requests.
package com.tencent.superplayer.api;

public class TVideoPlatformInfo {
    private final int platform;
    private final String sdtfrom;
    private final String appKey;
    private final String pkgName;

    private TVideoPlatformInfo(Builder builder) {
        platform = builder.platform;
        sdtfrom = builder.sdtfrom;
        appKey = builder.appKey;
        pkgName = builder.pkgName;
    }

    public static class Builder {
        private int platform;
        private String sdtfrom;
        private String appKey;
        private String pkgName;

        public Builder platform(int platform) {
            this.platform = platform;
            return this;
        }

        public Builder sdtfrom(String sdtfrom) {
            this.sdtfrom = sdtfrom;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder pkgName(String pkgName) {
            this.pkgName = pkgName;
            return this;
        }

        public TVideoPlatformInfo build() {
            return new TVideoPlatformInfo(this);
        }
    }
}
