/*
 * Three-state bar immersion setting, used by TabInfo for top and bottom bars.
 */
package com.tencent.kandian.repo.main

enum class ImmersiveMode {
    IMMERSIVE,
    NON_IMMERSIVE,
    DEPEND_ON_SUB_TAB
}
