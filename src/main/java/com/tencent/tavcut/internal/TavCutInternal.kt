/*
 * Marks the app-level router entry, listing this module plus picker, network and resource as its
 * modules.
 */
package com.tencent.tavcut.internal

import com.tencent.router.annotation.App

@App(
    modules = [
        TAVCutModule.NAME,
        "picker",
        "network",
        "resource"
    ]
)
object TavCutInternal
