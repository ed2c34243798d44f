/*
 * Plain data holder for the material config.json: an overall version plus per-directory path and
 * version entries.
 */
package com.tencent.kandian.biz.live.data.material;

import java.util.List;

public class MaterialConfig {

    public int version;
    public List<DirConfig> dirs;

    public static class DirConfig {

        public String path;
        public int version;
    }
}
