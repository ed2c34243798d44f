/*
 * Runs the bottom panel for editing a text sticker and keeps it in sync with the shared
 * ComposeViewModel. When the view is created it sets up a tab-driven pager and the text input. It
 * then loads the active text sticker's first text into the input, or builds a default sticker from
 * a PAG file and publishes it. Once that is done it watches activeId so that switching to another
 * text sticker reloads the input. Each edit is pushed out as a new StickerState, and keyboard open
 * or close events resize the pager.
 */
package com.tencent.tav.publisher.compose.text

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.logger.Logger
import com.tencent.tav.publisher.compose.StickerState
import com.tencent.tav.publisher.compose.menu.CloseBottomDetailAction
import com.tencent.tav.publisher.compose.viewmodel.ComposeViewModel
import com.tencent.tav.publisher.databinding.FragmentTextStickerPanelBinding
import com.tencent.tavcut.app.R
import com.tencent.videocut.base.edit.EditResourceImporter
import com.tencent.videocut.base.edit.IFragmentBackPress
import com.tencent.videocut.base.edit.utils.TextStickerPAGParser
import com.tencent.videocut.base.edit.utils.correctScaleByRenderSize
import com.tencent.videocut.model.Size
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.utils.DensityUtils
import com.tencent.videocut.utils.KeyboardStateHelper
import com.tencent.videocut.utils.KeyboardUtils
import java.io.File

/**
 * Back presses routed through IFragmentBackPress always come back as handled, so the host never
 * acts on them itself.
 */
class TextStickerFragment : Fragment(R.layout.fragment_text_sticker_panel), IFragmentBackPress{

    companion object {
        private const val TAG = "TextStickerFragment"
        /**
         * Set as the materialId of the sticker that addDefaultText creates.
         */
        const val DEFAULT_STICKER_MATERIAL_ID = "default_text_material"
        /**
         * Set only when the background render size is known, and correctScaleByRenderSize then
         * adjusts it.
         */
        private const val DEFAULT_STICKER_SCALE = 2f
        /**
         * Width and height are in dp and are converted with dp2px into the first text item's
         * layerSize.
         */
        private const val DEFAULT_TEXT_WIDTH = 134f
        private const val DEFAULT_TEXT_HEIGHT = 31f
        val DEFAULT_TEXT_PAG_PATH = EditResourceImporter.DEST_RES_DIR + File.separator + "sticker_res" + File.separator + "main.pag"
    }

    /**
     * Assigned in initView, which runs from onViewCreated, and then used by onBackPressed, onStop
     * and onDestroyView.
     */
    private lateinit var keyBoardHelper: KeyboardStateHelper

    private lateinit var binding: FragmentTextStickerPanelBinding
    private val composeViewModel: ComposeViewModel by activityViewModels()

    /**
     * An empty string means no sticker is bound yet.
     */
    private var stickerId = ""
    /**
     * Mirrors the editor text so the watcher can skip echoes, and lets onStop tell whether the
     * user left the text empty.
     */
    private var currentContent = ""

    private fun updateStickerData() {
        val mediaModel = composeViewModel.composeState.mediaModel
        if(stickerId.isNotEmpty()) {
            val textInfo = mediaModel.stickers?.get(stickerId)?.textItems
            if (textInfo != null && textInfo.isNotEmpty()) {
                val content = textInfo.first().text
                // Set before setText so that the watcher sees equal content and does not push the
                // same text back as an update.
                currentContent = content
                binding.textStickerInput.getEditText().setText(content)
                binding.textStickerInput.getEditText().requestFocus()
                KeyboardUtils.showKeyboard(binding.textStickerInput.getEditText())
            }
        }
    }

    /**
     * Hiding the keyboard on a tab switch fires onSoftKeyboardClosed, which gives the pager its
     * full 240dp height.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            KeyboardUtils.hideKeyboard(binding.textStickerInput.getEditText())
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    private fun initObserver() {
        // Only non-empty ids of TEXT stickers get through, and the input reloads only when the id
        // differs from stickerId, so a repeated emission of the current id leaves the editor
        // alone.
        composeViewModel.composeState.activeId.observe(viewLifecycleOwner){ id ->
            if (id.isNullOrEmpty()) {
                return@observe
            }
            val stickerModel = composeViewModel.composeState.mediaModel.stickers[id]
            if (stickerModel?.type != StickerModel.Type.TEXT) {
                return@observe
            }

            if(stickerId != id) {
                stickerId = id
                updateStickerData()
            }
        }
    }

    private fun initStickerData() {
        stickerId = composeViewModel.composeState.activeId.value ?: ""
        // With no active id, or when the active sticker is not TEXT, a new default sticker is
        // created instead of loading one.
        if(stickerId.isEmpty() || composeViewModel.composeState.mediaModel.stickers[stickerId]?.type != StickerModel.Type.TEXT){
            addDefaultText()
            return
        }
        updateStickerData()
    }

    private fun addDefaultText() {
        val stickerModel = TextStickerPAGParser.parsePAGtoStickerModel(
            DEFAULT_TEXT_PAG_PATH
        )
        if (stickerModel == null) {
            Logger.e(TAG, "addDefaultText error: can not parse default text pag path $DEFAULT_TEXT_PAG_PATH")
            return
        }

        // Every text item gets the hint string, but only the first item also gets the fixed
        // default layer size.
        val textList = stickerModel.textItems.mapIndexed { index, textItem ->
            if (index == 0) {
                val size = Size(DensityUtils.dp2px(DEFAULT_TEXT_WIDTH), DensityUtils.dp2px(DEFAULT_TEXT_HEIGHT))
                textItem.copy(
                    layerSize = size,
                    text = resources.getString(R.string.edit_text_hint_content)
                )
            } else {
                textItem.copy(text = getResources().getString(R.string.edit_text_hint_content))
            }
        }

        // When no render size is available, the parsed model is used as it is, without
        // DEFAULT_STICKER_SCALE.
        val correctStickerModel = composeViewModel.composeState.mediaModel.backgroundModel?.renderSize?.let {
            correctScaleByRenderSize(
                stickerModel.copy(scale = DEFAULT_STICKER_SCALE), it
            )
        } ?: stickerModel

        // stickerId is updated before activeId is published, so the observer registered later in
        // onViewCreated sees the same id and does not reload.
        stickerId = correctStickerModel.id

        composeViewModel.composeState.activeId.value = stickerId
        // The sticker is published with both StickerState flags false, forced to TEXT type, and
        // carries the hint text items.
        composeViewModel.composeState.stickerState.value = StickerState(
            false, 
            false,
            correctStickerModel.copy(
                textItems = textList,
                type = StickerModel.Type.TEXT,
                materialId = DEFAULT_STICKER_MATERIAL_ID,
                configType = "text_fit"
            )
        )
    }

    /**
     * Builds one page per textStickerMenuList entry, creating a new fragment and giving it that
     * entry's arguments.
     */
    class TextStickerStateFragment(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return textStickerMenuList.size
        }

        override fun createFragment(position: Int): Fragment {
            return textStickerMenuList[position].fragment.newInstance().apply {
                arguments = textStickerMenuList[position].arguments
            }
        }

    }

    private fun initView() {
        // Swiping is disabled, so pages change only through the tabs.
        binding.textStickerViewpager.isUserInputEnabled = false
        binding.textStickerViewpager.adapter = TextStickerStateFragment(this)

        binding.tabTextSticker.setSelectedTabIndicator(null)
        binding.tabTextSticker.addOnTabSelectedListener(tabSelectedListener)
        TabLayoutMediator(
            binding.tabTextSticker,
            binding.textStickerViewpager
        ) { tab, position ->
            tab.text = resources.getString(textStickerMenuList[position].defaultNameResId)
        }.attach()

        binding.ivConfirm.setOnClickListener {
            close()
            Logger.i(TAG, "ivConfirm click")
        }

        // view is already set here because initView is called from onViewCreated.
        view?.let {
            keyBoardHelper = KeyboardStateHelper(it)
            keyBoardHelper.addSoftKeyboardStateListener(keyboardListener)
        }

        // Int.MAX_VALUE removes any practical limit on input length.
        binding.textStickerInput.setInputMaxCount(Int.MAX_VALUE)
        binding.textStickerInput.getEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Skips calls where the text equals currentContent, such as the setText in
                // updateStickerData.
                if (s != null && currentContent != s.toString()) {
                    currentContent = s.toString()
                    // An empty input shows the hint string on the sticker, while currentContent
                    // stays empty for the check in onStop.
                    updateStickerContent(if (currentContent.isEmpty()) getString(R.string.edit_text_hint_content) else currentContent)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

    }

    /**
     * With REPLACE_ALL every text item gets the new content, otherwise only the first does. The
     * else branch needs at least one text item.
     */
    private fun updateStickerContent(content: String) {
        val stickerModel = composeViewModel.composeState.mediaModel.stickers[stickerId] ?: return
        val textList = stickerModel.textItems.toMutableList()
        if (stickerModel.actionType == StickerModel.ActionType.REPLACE_ALL) {
            textList.forEachIndexed { index, textItem ->
                textList[index] = textItem.copy(text = content)
            }
        } else{
            textList[0] = textList[0].copy(text = content)
        }

        val updatedStickerModel = stickerModel.copy(textItems = textList)
        // The updated sticker is published with both flags false, the same way addDefaultText
        // publishes.
        composeViewModel.composeState.stickerState.value = StickerState(false, false,updatedStickerModel)
    }

    private val keyboardListener = object : KeyboardStateHelper.KeyboardStateListener {

        override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
            binding.textStickerInput.getEditText().isCursorVisible = true
            val layoutParams = binding.textStickerViewpager.layoutParams
            // The pager fills the keyboard height minus 30dp; for example, an 800px keyboard at
            // density 3 gives 800 - 90 = 710px.
            layoutParams.height = keyboardHeightInPx - DensityUtils.dp2px(30f)
            binding.textStickerViewpager.requestLayout()
        }

        override fun onSoftKeyboardClosed() {
            binding.textStickerInput.getEditText().isCursorVisible = false
            val layoutParams = binding.textStickerViewpager.layoutParams
            // Restores the fixed 240dp panel height when the keyboard closes.
            layoutParams.height = DensityUtils.dp2px(240f)
            binding.textStickerViewpager.requestLayout()
        }

    }

    private fun close() {
        // Closing is asked of the host through the action LiveData, tagged with this fragment's
        // class.
        composeViewModel.action.value =
            CloseBottomDetailAction(TextStickerFragment::class.java)
    }

    override fun onBackPressed(): Boolean {
        // The first back press only hides an open keyboard, and a later one closes the panel.
        if(keyBoardHelper.isSoftKeyboardOpened()) {
            KeyboardUtils.hideKeyboard(binding.textStickerInput.getEditText())
            return true
        }
        close()
        Logger.i(TAG, "onBackPressed")
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the keyboard and tab listeners so that they no longer touch this view.
        keyBoardHelper.removeSoftKeyboardStateListener(keyboardListener)
        keyBoardHelper.recycler()
        binding.tabTextSticker.removeOnTabSelectedListener(tabSelectedListener)
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(binding.textStickerInput.getEditText())
    }

    override fun onStop() {
        super.onStop()
        // If the text was left empty, the sticker is republished with the second StickerState flag
        // set and activeId is cleared.
        if(currentContent.isEmpty()){
            composeViewModel.composeState.mediaModel.stickers[stickerId]?.let {
                composeViewModel.composeState.stickerState.value = StickerState(false,true,it)
            }
            composeViewModel.composeState.activeId.value = null
        }
        if(keyBoardHelper.isSoftKeyboardOpened()) {
            KeyboardUtils.hideKeyboard(binding.textStickerInput.getEditText())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initStickerData, because loading a sticker fills the input that
        // initView wires up, and initObserver comes last so the initial id does not trigger a
        // second load.
        binding = FragmentTextStickerPanelBinding.bind(view)
        initView()
        initStickerData()
        initObserver()

        Logger.i(TAG, "onViewCreated")
    }
}
