/*
 * Edits one color aspect of the active text sticker, picked by the "CategoryId" argument: fill
 * color (0), stroke color and width (1), or background color and alpha (2). onViewCreated binds
 * the view, reads the category, wires the color selector and seek bar, then starts watching the
 * active sticker id. When that id changes, updateTextConfig copies the sticker's first text item
 * into the widgets. User edits flow through handleTextConfigChanged into the view model.
 * currentColor and isDefaultProgress are shared by both directions.
 */
package com.tencent.tav.publisher.compose.text

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.tencent.tav.publisher.compose.viewmodel.ComposeStateViewModelFactory
import com.tencent.tav.publisher.compose.viewmodel.ComposeViewModel
import com.tencent.tav.publisher.compose.viewmodel.TextStickerFontStyleViewModel
import com.tencent.tav.publisher.databinding.FragmentTextStickerColorBinding
import com.tencent.tavcut.app.R
import com.tencent.videocut.base.edit.common.EditColorLibrary
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.widget.SeekBarBubbleController
import com.tencent.videocut.widget.listener.OnColorSelectedListener

// categoryId: 0 文字颜色, 1 描边, 2 背景
@StabilityInferred(parameters = 0)
class TextStickerColorFragment : Fragment(R.layout.fragment_text_sticker_color) {
    private lateinit var binding: FragmentTextStickerColorBinding
    private val composeViewModel: ComposeViewModel by activityViewModels()
    /**
     * The factory is built from the activity-scoped view model's composeState, so this
     * fragment-scoped model edits the same state that composeViewModel reads. The lambda runs
     * lazily on first access.
     */
    private val stickerColorViewModel: TextStickerFontStyleViewModel by viewModels(
        factoryProducer = {
            ComposeStateViewModelFactory(composeViewModel.composeState)
        })

    /**
     * Defaults to 0 when no argument is given. Any value other than 0, 1 or 2 matches no branch
     * anywhere, so the fragment shows the selector but never reads or writes the sticker.
     */
    private var categoryId = 0
    /**
     * Stays true until the first onProgressChanged. It lets the first color pick apply a default
     * width or alpha instead of the bar's untouched value.
     */
    private var isDefaultProgress = true  // seekBar初始进度值是否为真的初始值
    /**
     * Holds the color for the current category. An empty value skips the seek bar sync in
     * updateTextConfig.
     */
    private var currentColor: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTextStickerColorBinding.bind(view)
        arguments?.run {
            categoryId = getInt("CategoryId")
        }

        initView()
        initObserver()
    }

    private fun initView() {
        binding.colorSelector.setData(EditColorLibrary.getTextColorLibrary())
        binding.colorSelector.setOnColorSelectedListener(object : OnColorSelectedListener {
            override fun onColorSelected(color: String, groupId: String) {
                currentColor = color
                handleTextConfigChanged()
            }
        })
        binding.colorSelector.scrollToSelectedPage(true)

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // This also runs for programmatic progress changes, such as those from
                // updateTextConfig or the defaults in handleTextConfigChanged. Each such change is
                // sent back to the view model.
                isDefaultProgress = false
                binding.seekbarValue.text = progress.toString()
                SeekBarBubbleController.updateBubblePosition(binding.seekBar, binding.seekbarValue)

                handleTextConfigChanged()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                binding.seekbarValue.visibility = View.VISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                binding.seekbarValue.visibility = View.GONE
            }
        })

        binding.seekBar.isClickable = true

        // Seeds the bubble label before any change event fires.
        binding.seekbarValue.text = binding.seekBar.progress.toString()

        //根据categoryId分别设置标题、seekbar，构造初始文字配置view
        val extraColorTitle: String
        // Category 0 leaves the description and seek bar as the layout defines them. Categories 1
        // and 2 reveal both, with different titles.
        when (categoryId) {
            0 -> {
                extraColorTitle = ""
            }

            1 -> {
                extraColorTitle = getString(R.string.text_sticker_stroke_size_des)
                binding.colorDescription.text = extraColorTitle
                binding.colorDescription.visibility = View.VISIBLE
                binding.seekBar.visibility = View.VISIBLE
            }

            2 -> {
                extraColorTitle = getString(R.string.text_sticker_color_alpha_des)
                binding.colorDescription.text = extraColorTitle
                binding.colorDescription.visibility = View.VISIBLE
                binding.seekBar.visibility = View.VISIBLE
            }
        }
    }

    private fun initObserver() {
        // Re-syncs the widgets whenever the active sticker changes. It is bound to the view
        // lifecycle, so updates stop when the view is destroyed.
        stickerColorViewModel.composeState.activeId.observe(viewLifecycleOwner, {
            updateTextConfig()
        })
    }

    private fun updateTextConfig() {
        val activeSticker = composeViewModel.composeState.activeSticker
        if (activeSticker != null && activeSticker.type == StickerModel.Type.TEXT) {
            when (categoryId) {
                0 -> {
                    // Only the first text item is read. With no items the widgets keep their
                    // previous state.
                    val textConfig = activeSticker.textItems.firstOrNull() ?: return
                    currentColor = textConfig.textColor
                    val groupId = EditColorLibrary.getGroupIdFromTextLib(currentColor)
                    binding.colorSelector.setDefaultSelected(groupId, currentColor)
                }

                1 -> {
                    val textConfig = activeSticker.textItems.firstOrNull() ?: return
                    currentColor = textConfig.strokeColor
                    val groupId = EditColorLibrary.getGroupIdFromTextLib(currentColor)
                    binding.colorSelector.setDefaultSelected(groupId, currentColor)

                    if (currentColor.isNotEmpty()) {
                        // The float width is truncated. For example, 12.7 becomes progress 12.
                        binding.seekBar.progress = textConfig.strokeWidth.toInt()
                    }
                }

                2 -> {
                    val textConfig = activeSticker.textItems.firstOrNull() ?: return
                    currentColor = textConfig.backgroundColor
                    val groupId = EditColorLibrary.getGroupIdFromTextLib(currentColor)
                    binding.colorSelector.setDefaultSelected(groupId, currentColor)

                    if (currentColor.isNotEmpty()) {
                        binding.seekBar.progress = textConfig.backgroundAlpha
                    }

                }
            }
        }
    }

    private fun handleTextConfigChanged() {
        when (categoryId) {
            0 -> {
                stickerColorViewModel.updateTextColor(currentColor)
            }

            1 -> {
                // Example: on a fresh stroke tab with the bar never moved, picking a color sets
                // progress to 50. That change fires onProgressChanged, which clears the flag and
                // sends an update. This call then sends the stroke with width 50 again.
                if (isDefaultProgress) {
                    binding.seekBar.progress = STROKE_DEFAULT_SIZE
                }
                stickerColorViewModel.updateTextStroke(currentColor, binding.seekBar.progress.toFloat())
            }

            2 -> {
                if (isDefaultProgress) {
                    binding.seekBar.progress = BACKGROUND_COLOR_DEFAULT_ALPHA
                }
                // The alpha is passed as the raw progress value, with no scaling.
                stickerColorViewModel.updateTextBackground(currentColor, binding.seekBar.progress)
            }
        }
    }

    companion object {
        // 默认背景颜色透明度
        private const val BACKGROUND_COLOR_DEFAULT_ALPHA = 100

        // 默认描边大小
        private const val STROKE_DEFAULT_SIZE = 50
    }
}
