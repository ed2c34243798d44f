/*
 * Two composables for the edit screen: MenuItemView draws a clickable 56 by 50 dp cell with an
 * icon over a small white label, and PlayButton draws a play or pause icon. Neither holds state.
 * PlayButton only reports the state the user asked for, so the caller must feed the new isPlaying
 * back for the icon to change.
 */
package com.tencent.tav.publisher.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tencent.tav.publisher.compose.menu.MenuItemInfo
import com.tencent.tavcut.app.R

/**
 * Default id given to PlayButton, so a parent layout that places children by layoutId can find it.
 */
const val PLAY_BUTTON_DEFAULT_LAYOUT_ID = "playButton"

@Composable
fun MenuItemView(data: MenuItemInfo, onClick: () -> Unit) {
    // clickable comes before size, so the whole 56 by 50 dp cell is the touch target, not just the
    // icon.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .size(56.dp, 50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The accessibility description always uses the nameDefault resource, even when a custom
        // name is shown below.
        Image(
            painter = painterResource(data.iconDefault),
            contentDescription = stringResource(data.nameDefault),
            modifier = Modifier.size(25.dp)
        )
        Spacer(modifier = Modifier.size(4.dp))
        // A null or empty custom name falls back to the nameDefault string; the non-null assertion
        // cannot fail because that check runs first.
        Text(
            text = if (data.name.isNullOrEmpty()) stringResource(data.nameDefault)
            else data.name!!,
            color = Color.White, fontSize = 10.sp
        )
    }
}

@Composable
fun PlayButton(layoutId: String? = PLAY_BUTTON_DEFAULT_LAYOUT_ID, isPlaying: Boolean, onClick: (Boolean) -> Unit) {
    Image(
        painter = painterResource(if (isPlaying) R.drawable.icon_edit_player_pause_normal else R.drawable.icon_edit_player_play_normal),
        contentDescription = "播放按钮",
        modifier = Modifier
            .padding(0.5.dp)
            .width(40.dp)
            .height(40.dp)
            .let { if (layoutId != null) it.layoutId(layoutId) else it }
            .clickable { onClick(!isPlaying) },
        contentScale = ContentScale.Crop
    )
}
