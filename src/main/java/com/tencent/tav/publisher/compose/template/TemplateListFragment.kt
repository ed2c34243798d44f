/*
 * Shows the template picker of the compose flow as a ComposeView: a play-time label sits above a
 * horizontal template strip and a bottom menu bar. Tapping a template goes to the list view model.
 * Its currentTemplate LiveData is observed here, and a new non-null choice is parsed through
 * TemplateResolver behind a cancellable progress dialog, with the result written to the shared
 * compose state's templateModel. Menu taps and the next button set the activity-scoped view
 * model's action, and the next button also sends a click report built from the current media
 * model.
 */
package com.tencent.tav.publisher.compose.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import coil.compose.rememberImagePainter
import com.tencent.logger.Logger
import com.tencent.logger.report.Reporter
import com.tencent.tav.publisher.compose.base.LoadingRoundProgressBarDialog
import com.tencent.tav.publisher.compose.menu.ExportAction
import com.tencent.tav.publisher.compose.menu.publisherMenuList
import com.tencent.tav.publisher.compose.ui.MenuItemView
import com.tencent.tav.publisher.compose.viewmodel.ComposeFragmentViewModelFactory
import com.tencent.tav.publisher.compose.viewmodel.ComposeViewModel
import com.tencent.tav.theme.TavSdkMaterialTheme
import com.tencent.tavcut.app.R
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TemplateModel
import java.util.concurrent.CancellationException
import org.json.JSONArray
import org.json.JSONObject

internal class TemplateListFragment : Fragment() {
    /**
     * Scoped to the host activity, so its action and composeState outlive this fragment; menu
     * actions and the parsed template are written here.
     */
    internal val composeViewModel: ComposeViewModel by activityViewModels()
    /**
     * Fragment-scoped; the factory is handed the activity view model's session and compose state,
     * which is how this model reaches the same compose state the activity model holds.
     */
    private val templateListViewModel: TemplateListViewModel by viewModels {
        ComposeFragmentViewModelFactory(
            composeViewModel.tavSession,
            composeViewModel.composeState
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Registered before the Compose view is built, so template changes are handled by the
        // observer rather than by anything the UI composes.
        initObserver()

        val context = requireContext()
        // ComposeView hosts the Compose tree inside the fragment's ordinary view hierarchy.
        return ComposeView(context).apply {
            setContent {
                TavSdkMaterialTheme {
                    ConstraintLayoutContent()
                }
            }
        }
    }

    @Composable
    private fun BottomMenuBar() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // One MenuItemView per entry in publisherMenuList, in list order; a tap publishes that
            // entry's action on the activity view model for its observers.
            for (menuItemInfo in publisherMenuList) {
                MenuItemView(menuItemInfo, onClick = {
                    composeViewModel.action.value = menuItemInfo.action
                    Logger.i(TAG, "menu item click ${menuItemInfo.name}")
                })
            }
            // weight(1f) takes the row's leftover width and wrapContentWidth(End) pushes the
            // button to the right edge, so it stays at the far end whatever the number of menu
            // items.
            Button(
                onClick = {
                    composeViewModel.action.value = ExportAction()
                    reportNextBtnClick()
                    Logger.i(TAG, "next btn click")
                },
                modifier = Modifier
                    .weight(1f)
                    .wrapContentWidth(Alignment.End)
                    .padding(end = 8.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = colorResource(id = R.color.tkdp_theme_color)
                )
            ) {
                Text(
                    stringResource(id = R.string.publisher_next),
                    modifier = Modifier,
                    color = Color.White,
                    fontSize = 14.sp
                )
            }
        }
    }

    // Constraints are looked up by layout id, separately from the composed content
    private fun decoupledConstraints(): ConstraintSet {
        return ConstraintSet {
            // These ids must match the layoutId modifiers used in ConstraintLayoutContent, or the
            // matching composable gets no constraints.
            val playTime = createRefFor(PLAY_TIME_LAYOUT_ID)
            val templateAndMenuContainer = createRefFor(TEMPLATE_AND_MENU_CONTAINER_LAYOUT_ID)
            constrain(templateAndMenuContainer) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
            // The play-time label is left-aligned and sits directly on top of the template and
            // menu container.
            constrain(playTime) {
                start.linkTo(parent.start)
                bottom.linkTo(templateAndMenuContainer.top)
            }
        }
    }

    @Composable
    fun ConstraintLayoutContent() {
        // Initial values apply until the LiveData emits: playing is assumed true and the time
        // starts at 0.
        val playState = templateListViewModel.composeState.playState
        val playStatus = playState.playStatus.observeAsState(true)
        val currentPlayTimeUs = playState.currentPlayTimeUs.observeAsState(0L)
        val allTemplateList = templateListViewModel.allTemplateList.observeAsState()
        ConstraintLayout(
            constraintSet = decoupledConstraints(),
            modifier = Modifier.background(Color.Transparent)
        ) {
            Text(
                text = "${(currentPlayTimeUs.value ?: 0L) / 1000 / 1000}s/${playState.videoTimeUs / 1000 / 1000}s",
                modifier = Modifier
                    .layoutId(PLAY_TIME_LAYOUT_ID)
                    .alpha(if (playStatus.value) 1f else 0.5f),
                color = Color.White,
                fontSize = 12.sp
            )
            Column(modifier = Modifier.layoutId(TEMPLATE_AND_MENU_CONTAINER_LAYOUT_ID)) {
                // An empty or not yet loaded list still shows the clear item; currentTemplate is
                // read once via value and only seeds the list's initial selection.
                TemplateListView(
                    allTemplateList.value?.data ?: emptyList(),
                    templateListViewModel.currentTemplate.value
                ) {
                    templateListViewModel.onSelectTemplate(it)
                }
                BottomMenuBar()
            }
        }
    }

    @Composable
    fun TemplateItemView(materialEntity: MaterialEntity?, isSelected: Boolean, onClick: () -> Unit) {
        Column(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Fixed 56 by 72.5 dp tile; clipping before background makes the translucent fill
            // follow the rounded corners, and only the tile, not the label, is clickable.
            Box(
                Modifier
                    .width(56.dp)
                    .height(72.5.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(Color(116, 116, 128, 39))
                    .clickable(onClick = onClick),
                contentAlignment = Alignment.TopStart
            ) {
                // Selection changes only the border; both branches fill the tile, so the image
                // keeps its size either way.
                val borderModifier = if (isSelected) {
                    Modifier
                        .matchParentSize()
                        .border(
                            2.dp,
                            colorResource(id = R.color.iconlist_item_selected_color),
                            RoundedCornerShape(5.dp)
                        )
                } else {
                    Modifier.matchParentSize()
                }
                // A null entity is the clear entry: a fixed drawable drawn unscaled, with the
                // label falling back to the clear string below.
                if (materialEntity == null) {
                    Image(
                        painter = painterResource(id = R.drawable.compose_template_delete),
                        contentDescription = stringResource(id = R.string.template_item_clear),
                        modifier = borderModifier,
                        contentScale = ContentScale.None
                    )
                } else {
                    val imgUrl = materialEntity.icon
                    // Coil loads the icon URL; Crop fills the whole tile.
                    Image(
                        painter = rememberImagePainter(imgUrl),
                        contentDescription = null,
                        modifier = borderModifier,
                        contentScale = ContentScale.Crop
                    )
                }
            }

            val label = materialEntity?.name ?: stringResource(id = R.string.template_item_clear)
            Text(
                text = label,
                modifier = Modifier.padding(top = 8.dp),
                color = Color.White,
                fontSize = 12.sp
            )
        }
    }

    @Composable
    fun TemplateListView(
        data: List<MaterialEntity>,
        currentTemplate: MaterialEntity?,
        onItemSelected: (MaterialEntity?) -> Unit
    ) {
        // remember has no key, so currentTemplate only sets the first selection and later changes
        // to it don't move the highlight. An empty string marks the clear entry as selected, which
        // is also the start state when currentTemplate is null.
        val selectMaterialEntityId = remember { mutableStateOf(currentTemplate?.id ?: "") }
        LazyRow(modifier = Modifier.layoutId("templateList")) {
            item {
                // The clear entry is always first and resets the selection to the empty marker
                // before reporting null upward.
                TemplateItemView(null, isSelected = selectMaterialEntityId.value == "") {
                    selectMaterialEntityId.value = ""
                    onItemSelected.invoke(null)
                }
            }

            // Each entry is added as its own unkeyed item; selection compares ids, so entries
            // sharing an id highlight together.
            for (item in data) {
                item {
                    TemplateItemView(
                        item,
                        isSelected = selectMaterialEntityId.value == item.id,
                        onClick = {
                            selectMaterialEntityId.value = item.id
                            onItemSelected.invoke(item)
                            Logger.i(TAG, "on template item selected, templateId: ${item.id}")
                        })
                }
            }
        }
    }


    private fun initObserver() {
        // A null choice clears templateModel only if it is set, which avoids a redundant LiveData
        // emission.
        templateListViewModel.currentTemplate.observe(viewLifecycleOwner) {
            if (it == null) {
                if (templateListViewModel.composeState.templateModel.value != null) {
                    templateListViewModel.composeState.templateModel.value = null
                }
                return@observe
            }
            // Builds categoryId_id (category "3" and id "abc" give "3_abc"); parsing is skipped
            // when this equals the id of the template already in the media model.
            val id = templateId(it)
            if (id == templateListViewModel.composeState.mediaModel.templateModel?.id) {
                return@observe
            }
            parseTemplate(it)
            Logger.i(TAG, "select template id is ${it.id}")
        }
    }

    private fun parseTemplate(materialEntity: MaterialEntity) {
        // The dialog is shown before parsing starts, and cancelling it cancels the parse job.
        val dialog = LoadingRoundProgressBarDialog(context = requireActivity()).apply {
            show()
            setDevText("模板加载中")
        }
        val parseJob =
            TemplateResolver.prepareTemplate(materialEntity, this, object : TavCutCallback {
                override fun onTaskFail(code: Int, errorMsg: String?) {
                    requireActivity().runOnUiThread {
                        dialog.dismiss()
                        CommonToastWidget.showErrorToast(
                            requireContext(),
                            R.string.publisher_template_parse_fail
                        )
                        Logger.i(TAG, "parse template failed, id is ${materialEntity.id}")
                    }
                }

                override fun onTaskProgress(progress: Float) {
                    requireActivity().runOnUiThread {
                        // Converts the fraction to a truncated percent, so 0.456 becomes 45.
                        dialog.setProgress((progress * 100).toInt())
                    }
                }

                override fun onTaskSuccess(model: Any?) {
                    requireActivity().runOnUiThread {
                        dialog.dismiss()
                        // Success is the only path that sets templateModel, and this notifies its
                        // observers with the parsed model.
                        composeViewModel.composeState.templateModel.value = model as TemplateModel
                        Logger.i(TAG, "parse template success, id is ${materialEntity.id}")
                    }
                }
            })
        // Attached after prepareTemplate returns, so the job handle already exists when the user
        // cancels.
        dialog.setOnCancelListener {
            parseJob.cancel(CancellationException("manually canceled"))
        }
        Logger.i(TAG, "parse template,id is ${materialEntity.id}")
    }

    private fun reportNextBtnClick() {
        // Collects the report fields from the current media model at the moment the next button is
        // tapped.
        val composeMediaModel = templateListViewModel.composeState.mediaModel
        val stickerIdArr = JSONArray()
        val textStickerIdArr = JSONArray()
        // Text stickers and all other stickers go into two separate arrays of material ids.
        for ((_, sticker) in composeMediaModel.stickers) {
            if (sticker.type == StickerModel.Type.TEXT) {
                textStickerIdArr.put(sticker.materialId)
            } else {
                stickerIdArr.put(sticker.materialId)
            }
        }
        val json = JSONObject().apply {
            put("media_numbers", composeMediaModel.videos.size)
            // Missing template, filter or music values are reported as an empty string instead of
            // being left out.
            put("editor_id", composeMediaModel.templateModel?.id ?: "")
            put(
                "filter_id",
                composeMediaModel.filterModels.values.elementAtOrNull(0)?.lut?.filterId ?: "",
            )
            put("sticker_id", stickerIdArr)
            put("textsticker_id", textStickerIdArr)
            put("music_id", composeMediaModel.audioModels.values.elementAtOrNull(0)?.musicId ?: "")
            // Reported as 1 when the video has been cut and 2 when it has not.
            put("is_cut", if (composeViewModel.hasCutVideo()) 1 else 2)
            // Total length in whole seconds, truncated the same way as the on-screen label.
            put("duration", templateListViewModel.composeState.playState.videoTimeUs / 1000L / 1000L)
        }
        Reporter.eventCode("kd_click_editor").addJSONParams(json.toString()).report()
    }

    /**
     * Combines category and entity id so that ids from different categories do not match each
     * other in the already-loaded check.
     */
    private fun templateId(entity: MaterialEntity): String {
        return "${entity.categoryId}_${entity.id}"
    }

    companion object {
        private const val TAG = "TemplateListFragment"
        private const val PLAY_TIME_LAYOUT_ID = "playTime"

        //包含模板列表 & 底部栏的容器
        private const val TEMPLATE_AND_MENU_CONTAINER_LAYOUT_ID = "templateAndMenuContainer"
    }
}
