/*
 * Declares the tavcut_module router module; NAME lets other annotations, such as the app's module
 * list, reference it.
 */
package com.tencent.tavcut.internal

import com.tencent.router.annotation.Module

@Module(
    "tavcut_module",
)
object TAVCutModule {
    const val NAME = "tavcut_module"
}
