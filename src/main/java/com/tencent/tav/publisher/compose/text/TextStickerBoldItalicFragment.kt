/*
 * Keeps the bold and italic toggles in step with the active text sticker. The selection state of
 * the two views is the shared state: a click flips one toggle and sends both flags to the font
 * style view model, and a change of the active sticker id reloads both flags from that sticker.
 * Binding is set before initView and initObserver run, since both use it.
 */
package com.tencent.tav.publisher.compose.text

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.tencent.tav.publisher.compose.viewmodel.ComposeStateViewModelFactory
import com.tencent.tav.publisher.compose.viewmodel.ComposeViewModel
import com.tencent.tav.publisher.compose.viewmodel.TextStickerFontStyleViewModel
import com.tencent.tav.publisher.databinding.FragmentTextStickerBoldItalicBinding
import com.tencent.tavcut.app.R
import com.tencent.videocut.model.StickerModel

class TextStickerBoldItalicFragment : Fragment(R.layout.fragment_text_sticker_bold_italic) {
    private lateinit var binding: FragmentTextStickerBoldItalicBinding

    private val composeViewModel by activityViewModels<ComposeViewModel>()
    /**
     * The factory is given the activity-scoped compose state, so this fragment-scoped model edits
     * the same stickers as the rest of the screen.
     */
    private val textStickerFontStyleViewModel by viewModels<TextStickerFontStyleViewModel> {
        ComposeStateViewModelFactory(composeViewModel.composeState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTextStickerBoldItalicBinding.bind(view)

        initView()
        initObserver()
    }

    private fun initObserver() {
        // If there is no active sticker, it is not a text sticker, or it has no text items, the
        // toggles keep their previous selection.
        textStickerFontStyleViewModel.composeState.activeId.observe(viewLifecycleOwner) {
            val activeSticker = textStickerFontStyleViewModel.composeState.activeSticker ?: return@observe
            if (activeSticker.type != StickerModel.Type.TEXT) {
                return@observe
            }

            // Only the first text item's flags are shown, even when the sticker has several.
            activeSticker.textItems.firstOrNull()?.let {
                binding.bold.isSelected = it.fauxBold
                binding.italic.isSelected = it.fauxItalic
            }
        }
    }

    private fun initView() {
        binding.bold.setOnClickListener {
            binding.bold.isSelected = !binding.bold.isSelected

            // Both flags are sent on every click, so the view model always gets the whole style
            // rather than just the one that changed.
            textStickerFontStyleViewModel.updateTextFontStyle(
                italic = binding.italic.isSelected,
                bold = binding.bold.isSelected
            )
        }

        binding.italic.setOnClickListener {
            binding.italic.isSelected = !binding.italic.isSelected

            textStickerFontStyleViewModel.updateTextFontStyle(
                italic = binding.italic.isSelected,
                bold = binding.bold.isSelected
            )
        }
    }
}
