package com.tencent.tav.publisher.music.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tencent.tavcut.app.R

/**
 * A list's section header: a full-width bar in the music background colour holding a white 16sp
 * title (the hot music header of the music library).
 */
@Composable
fun TitleIndicator(titleStringRes: Int) {
    Box(modifier = Modifier.fillMaxWidth().background(colorResource(R.color.common_music_bg))) {
        Text(
            text = stringResource(titleStringRes),
            modifier = Modifier.padding(start = 15.dp, top = 25.dp, end = 15.dp, bottom = 5.dp),
            color = colorResource(R.color.white),
            fontSize = 16.sp
        )
    }
}
