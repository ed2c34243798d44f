/*
 * Wraps the given content in MaterialTheme with its default colors, typography and shapes,
 * overriding nothing.
 */
package com.tencent.tav.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun TavSdkMaterialTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        content = content
    )
}
