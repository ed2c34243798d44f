/*
 * Ways a tab selection can start, recorded in CurrentTab.from.
 */
package com.tencent.kandian.repo.main

enum class SelectTabFrom {
    DEFAULT, CLICK, SCROLL, SCHEMA_JUMP
}
