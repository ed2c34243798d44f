package com.tencent.minisdk.minisdklivecase;

import com.tencent.minisdk.livecase.LiveCaseConfig;

/**
 * The live cases the mini SDK itself brings; the host's config is merged over it.
 */
public class MiniSDKLiveCaseConfig {

    public static LiveCaseConfig getLiveCasesInMiniSDK() {
        return new LiveCaseConfig();
    }
}
