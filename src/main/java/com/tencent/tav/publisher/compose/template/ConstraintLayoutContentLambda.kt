/*
 * Composes the template panel: a play button, an elapsed/total time label, and a container holding
 * the template list, a divider and the bottom menu bar. The label and container layout ids must
 * match the references created in DecoupledConstraintSet, which positions them relative to the
 * play button. Values are read from Compose State inside invoke, so changes to playback, play time
 * or template data recompose this content.
 */
package com.tencent.tav.publisher.compose.template

import androidx.compose.foundation.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tencent.tav.publisher.compose.PlayState
import com.tencent.tav.publisher.compose.ui.PlayButton
import com.tencent.tavcut.app.R
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.repository.Resource
import com.tencent.videocut.utils.TimeUtils

/**
 * Implements a composable function type, so an instance can be passed directly as composable
 * content, with all inputs supplied through the constructor.
 */
class ConstraintLayoutContentLambda(
    private val isPlaying: State<Boolean>,
    private val fragment: TemplateListFragment,
    private val playTime: State<Long>,
    private val playState: PlayState,
    private val templateData: State<Resource<List<MaterialEntity>>?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PlayButton(
            isPlaying = isPlaying.value,
            onClick = ConstraintLayoutContentPlayLambda(composeState = fragment.templateListViewModel.composeState)
        )
        // Elapsed time is read from State, while the total comes from playState; both go through
        // the same formatter.
        Text(
            text = "${TimeUtils.formatDuration(playTime.value)} / ${
                TimeUtils.formatDuration(
                    playState.videoTimeUs
                )
            }",
            color = Color.White,
            fontSize = 16.sp,
            modifier = Modifier.layoutId("playTime")
        )
        // Background comes before padding, so the colour fills the padded area; RoundedCornerShape
        // with two values rounds only the top corners and leaves the bottom ones square.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(
                    color = Color(0xFF1F1F23),
                    shape = RoundedCornerShape(16.dp, 16.dp)
                )
                .padding(top = 16.dp, bottom = 6.dp)
                .layoutId("templateAndMenuContainer")
        ) {
            // A null resource, or one without data, becomes an empty list; the initial selection
            // comes from the view model's current template.
            fragment.TemplateListView(
                data = templateData.value?.data ?: listOf(),
                initMaterialEntity = fragment.templateListViewModel.currentTemplate.value,
                onItemSelected = ConstraintLayoutContentSelectLambda(templateListViewModel = fragment.templateListViewModel)
            )
            Spacer(modifier = Modifier.size(16.dp))
            // A full-width hairline divider, with 16dp of space above and 12dp below.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(
                        colorResource(
                            R.color.compose_panel_divide_line_bg
                        )
                    )
            )
            Spacer(modifier = Modifier.size(12.dp))
            fragment.BottomMenuBar()
        }
    }
}
