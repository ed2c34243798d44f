/*
 * Lays out music categories in a wrapping row of icon-and-label cells, which can be folded to two
 * lines that end in a "more" cell. MusicCategoryGrid decides which items to emit and
 * MusicCategoryItem draws each one. Each cell passes its tapped category to the shared click
 * callback.
 */
package com.tencent.tav.publisher.music.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.tencent.tavcut.app.R
import com.tencent.videocut.entity.MusicCategory

@Composable
fun MusicCategoryGrid(
    musicCategory: List<MusicCategory>,
    isFold: Boolean = true,
    countInEachLine: Int = 5,
    onClickListener:((MusicCategory)->Unit)
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 6.dp),
        mainAxisAlignment = MainAxisAlignment.SpaceAround,
        mainAxisSpacing = 5.dp,
        crossAxisSpacing = 0.dp,
    ) {
        musicCategory.forEachIndexed { index, item ->
            if (isFold) {
                //折叠
                when {
                    // In folded mode the last slot of the second line is replaced by a synthetic
                    // "more" category. With 5 per line that is index 9, so items 0 to 8 show and
                    // item 9 becomes the more cell. Its empty thumbnail URL makes
                    // MusicCategoryItem draw the bundled more icon, and the click callback
                    // receives this synthetic item. Lists shorter than ten items get no more cell.
                    index == countInEachLine * 2 - 1 -> {
                        MusicCategoryItem(
                            // 添加更多icon
                            item = MusicCategory(
                                0,
                                "",
                                stringResource(id = R.string.music_more),
                                "",
                                emptyList(),
                                0
                            ),
                            onClickListener
                        )
                    }

                    // Items past the more slot match no branch and are not emitted; a
                    // countInEachLine of 0 or less makes both conditions false, so nothing is
                    // shown when folded.
                    index < countInEachLine * 2 - 1 -> {
                        MusicCategoryItem(item, onClickListener)
                    }
                }
            } else {
                //全部展开
                MusicCategoryItem(item, onClickListener)
            }
        }
    }
}

@Composable
fun MusicCategoryItem(item: MusicCategory, onClickListener: ((MusicCategory) -> Unit)?) {
    // The whole column is the click target; with a null listener a tap does nothing.
    Column(
        modifier = Modifier.clickable(onClick = {
            onClickListener?.invoke(item)
        }),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // An empty thumbnail URL selects the local more icon instead of loading the image through
        // the composition's coil ImageLoader.
        val painter = if (item.categoryThumbURL.isEmpty()) {
            painterResource(id = R.drawable.compose_music_more_icon)
        } else {
            // The empty builder block keeps coil's default request options.
            rememberImagePainter(
                data = item.categoryThumbURL,
                imageLoader = LocalImageLoader.current
            ) {

            }
        }
        // 标签图
        Image(
            painter = painter,
            contentDescription = "分类图片",
            modifier = Modifier
                .padding(top = 14.dp)
                .size(44.dp)
                .clip(RoundedCornerShape(22.dp))
        )

        // 标签名
        Text(
            text = item.categoryName,
            modifier = Modifier.width(60.dp),
            color = colorResource(id = R.color.white),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }

}
