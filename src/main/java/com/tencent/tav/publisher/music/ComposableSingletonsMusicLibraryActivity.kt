/*
 * Defines a lazy-list item composable for a header row: a full-width box filled with the music
 * background color, holding a white 16 sp label padded 15 dp at each side, 25 dp above and 5 dp
 * below.
 */
package com.tencent.tav.publisher.music

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tencent.tavcut.app.R

internal val hotMusicHeader: @androidx.compose.runtime.Composable LazyItemScope.() -> Unit = {
    androidx.compose.foundation.layout.Box(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth()
            .background(androidx.compose.ui.res.colorResource(R.color.common_music_bg)),
    ) {
        // The label text is a fixed literal here, not read from string resources.
        androidx.compose.material.Text(
            text = "热门音乐",
            modifier = androidx.compose.ui.Modifier.padding(
                start = 15.dp,
                top = 25.dp,
                end = 15.dp,
                bottom = 5.dp,
            ),
            color = androidx.compose.ui.res.colorResource(R.color.white),
            fontSize = 16.sp,
        )
    }
}
