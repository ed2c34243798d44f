/*
 * Draws a 56dp-high title bar with a clickable icon at the left and the title centred in the
 * remaining width. A tap on the icon calls the optional listener, or does nothing when it is null.
 */
package com.tencent.tav.publisher.music.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tencent.tavcut.app.R

@Composable
fun MusicPageTitle(title: String, iconID: Int, iconClickListener: (() -> Unit)?) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .background(colorResource(id = R.color.common_music_bg))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is a fixed string, whatever iconID is passed.
        Image(
            painter = painterResource(id = iconID),
            contentDescription = "返回按钮",
            modifier = Modifier
                .padding(start = 10.dp)
                .size(27.dp)
                .clickable {
                    // The icon stays clickable with a null listener, so taps are taken but nothing
                    // runs.
                    iconClickListener?.let {
                        it()
                    }
                }
        )

        // weight(1f) gives the text all width left after the icon. The 37dp end padding matches
        // the icon's 10dp start padding plus its 27dp size (10 + 27 = 37), so the title centres on
        // the whole bar.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(end = 37.dp),
            color = colorResource(id = R.color.white),
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
    }
}
