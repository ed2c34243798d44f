/*
 * Shows a full-screen history panel for music search: a header row with a title and a delete icon,
 * followed by the past search keys laid out as wrapping, tappable pill chips. The composable holds
 * no state of its own and redraws from whatever historyList it receives. Taps go back to the
 * caller through two optional callbacks.
 */
package com.tencent.tav.publisher.music.page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowRow
import com.tencent.tav.publisher.music.history.SearchHistoryEntity
import com.tencent.tavcut.app.R

/**
 * Both listeners are nullable and are invoked with safe calls, so when one is null, tapping the
 * chip or the icon does nothing.
 */
@Composable
fun MusicSearchHistoryPage(
    historyList: List<SearchHistoryEntity>,
    itemClickListener: ((SearchHistoryEntity) -> Unit)? = null,
    onDeleteListener: (() -> Unit)? = null,
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(color = colorResource(id = R.color.common_music_bg)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // weight(1f) gives the title all width the icon does not use, which pushes the icon to
            // the right end of the row.
            Text(
                text = stringResource(id = R.string.music_last_search),
                color = colorResource(id = R.color.white),
                fontSize = 16.sp,
                modifier = Modifier
                    .padding(15.dp)
                    .weight(1f)
            )
            // Color.Unspecified keeps the drawable's own colors instead of tinting it.
            Icon(
                painter = painterResource(R.drawable.icon_music_nav_delete_normal),
                contentDescription = null,
                modifier = Modifier
                    .padding(15.dp)
                    .size(22.dp)
                    .clickable { onDeleteListener?.invoke() }, tint = Color.Unspecified
            )
        }
        // FlowRow starts a new line when the chips run out of width; an empty historyList shows
        // only the header.
        FlowRow(
            modifier = Modifier
                .fillMaxSize(),
            content = {
                historyList.forEach {
                    // Modifier order matters: the first 5dp padding is an outer margin that is
                    // neither clickable nor coloured, and the last 5dp sits inside the pill.
                    // RoundedCornerShape(50) rounds each corner by 50 percent, so the chip ends
                    // are fully round.
                    Text(
                        text = it.searchKey,
                        color = colorResource(id = R.color.white),
                        fontSize = 12.sp,
                        modifier = Modifier
                            .padding(5.dp)
                            .wrapContentSize()
                            .clickable { itemClickListener?.invoke(it) }
                            .background(color = colorResource(id = R.color.music_search_recent_color),
                                shape = RoundedCornerShape(50))
                            .padding(5.dp)
                    )
                }
            }
        )
    }
}

@Composable
fun TestSearchPage() {
    // An empty list draws the header and no chips.
    val byLabel = emptyList<SearchHistoryEntity>()
    MusicSearchHistoryPage(byLabel)
}
