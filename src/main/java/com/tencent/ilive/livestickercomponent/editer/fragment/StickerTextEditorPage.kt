/*
 * Shows a full-screen dialog where the user edits one text layer of a TAV sticker. The caller
 * hands in the sticker, its text item and an adapter through setStickerData before showing it, and
 * onViewCreated then builds the color swatches, wires the controls and loads the item's current
 * text. Each edit or color pick goes through updateText, which writes the text, color and font
 * into the preview view's PAG text data for the item's layer and refreshes the sticker. Tapping
 * finish sends the text to the adapter's word check on an IO thread. Only a compliant result
 * commits the text and color to the item and closes the page; otherwise the adapter shows the
 * response message.
 */
package com.tencent.ilive.livestickercomponent.editer.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.tencent.ilive.livestickercomponent.R
import com.tencent.ilive.livestickercomponent.editer.StickerEditer
import com.tencent.ilive.livestickercomponent.editer.keyboard.KeyboardUtils
import com.tencent.ilivesdk.livebroadcastserviceinterface.bean.LiveWordComplianceResponse
import com.tencent.tavsticker.core.TAVStickerView
import com.tencent.tavsticker.model.TAVSticker
import com.tencent.tavsticker.model.TAVStickerTextItem

import io.reactivex.android.schedulers.AndroidSchedulers

class StickerTextEditorPage : DialogFragment(), View.OnClickListener {
    private val TAG = StickerTextEditorPage::class.java.simpleName
    /**
     * Swatch views in layout order; a swatch's position here selects its color from colorList at
     * the same index.
     */
    private val colorViewList = ArrayList<ImageView>()
    /**
     * Palette filled by initColorList. It holds eight colors while only seven swatch views exist,
     * so the last color never gets a swatch.
     */
    private val colorList = ArrayList<Int>()
    /**
     * Length cap for the trimmed input. initData narrows it to the item's maxLength when that
     * value is from 1 to 39.
     */
    private var textMaxLength = MAX_INPUT_TEXT_COUNT
    /**
     * Color used by the preview and, on finish, written to the item. It starts as white, then
     * takes the item's color in initData.
     */
    private var mCurrentColor: Int = FONT_COLOR_WHITE
    private var sticker: TAVSticker? = null
    /**
     * Swatch that is currently enlarged, kept so the next pick can shrink it back.
     */
    private var preSelectedColorView: View? = null
    private var textItem: TAVStickerTextItem? = null
    /**
     * When false, the color row is made INVISIBLE, so it still takes up its space in the layout.
     */
    private var isPlaintextSticker: Boolean = true
    /**
     * Source of the word check and the toasts. A null adapter is how onViewCreated detects that no
     * data was set.
     */
    private var adapter: StickerEditer.StickerEditerAdapter? = null

    /**
     * Builds a title-less dialog that spans the whole window over a translucent dark backdrop. The
     * RelativeLayout only fills the dialog until DialogFragment installs the view returned by
     * onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val layout = RelativeLayout(activity)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        layout.layoutParams = params;
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#33000000")))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sticker_text_editor_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored by the fragment manager, the page has lost what setStickerData set, so it closes.
        if (adapter == null) {
            dismiss()
            return
        }
        // Order matters here. Colors must exist before initView paints the swatches, and initData
        // runs after the text watcher is attached, so setting the saved text already fires
        // updateText and draws it in the preview with the item's color.
        initColorList()
        initView()
        initData()
    }

    /**
     * Must be called before show, or onViewCreated dismisses the page. It stores references only,
     * so later edits act on these same objects.
     */
    fun setStickerData(sticker: TAVSticker, textItem: TAVStickerTextItem, isPlaintextSticker: Boolean,
                       adapter: StickerEditer.StickerEditerAdapter) {
        this.sticker = sticker
        this.textItem = textItem
        this.isPlaintextSticker = isPlaintextSticker
        this.adapter = adapter
    }

    /**
     * Skips the call while the page is visible, so a repeated call does not add a second copy
     * under the same tag.
     */
    fun show(fragmentManager: FragmentManager) {
        if (!isVisible) {
            show(fragmentManager, TAG)
        }
    }

    /**
     * Adds each palette color only once, so a second pass through onViewCreated on the same
     * instance keeps eight entries and leaves the index mapping to the swatches unchanged.
     */
    private fun initColorList() {
        if (!colorList.contains(FONT_COLOR_WHITE)) {
            colorList.add(FONT_COLOR_WHITE)
        }
        if (!colorList.contains(FONT_COLOR_BLACK)) {
            colorList.add(FONT_COLOR_BLACK)
        }
        if (!colorList.contains(FONT_COLOR_RED)) {
            colorList.add(FONT_COLOR_RED)
        }
        if (!colorList.contains(FONT_COLOR_YELLOW)) {
            colorList.add(FONT_COLOR_YELLOW)
        }
        if (!colorList.contains(FONT_COLOR_GREEN)) {
            colorList.add(FONT_COLOR_GREEN)
        }
        if (!colorList.contains(FONT_COLOR_BLUE)) {
            colorList.add(FONT_COLOR_BLUE)
        }
        if (!colorList.contains(FONT_COLOR_PURPLE)) {
            colorList.add(FONT_COLOR_PURPLE)
        }
        if (!colorList.contains(FONT_COLOR_ROSE_RED)) {
            colorList.add(FONT_COLOR_ROSE_RED)
        }
    }

    private fun initView() {
        val scrollView = requireView().findViewById<HorizontalScrollView>(R.id.sv_color_view_container)
        scrollView.visibility = if (isPlaintextSticker) View.VISIBLE else View.INVISIBLE
        initColorViews()
        requireView().findViewById<ImageView>(R.id.font_color_one).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.font_color_two).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.font_color_three).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.font_color_four).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.font_color_five).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.font_color_six).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.font_color_seven).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            close()
        }
        requireView().findViewById<TextView>(R.id.tv_finish).setOnClickListener {
            val inputText = requireView().findViewById<EditText>(R.id.et_input)
            // The check uses the trimmed text, or DEFAULT_TEXT when that is blank. handleComplete
            // gets the raw trimmed text and makes the same blank-to-default swap itself.
            val trimmedText = inputText.text.toString().trim()
            val outputText = if (TextUtils.isEmpty(trimmedText.trim())) DEFAULT_TEXT else trimmedText
            // A null response, given when the check fails, does nothing, so the dialog stays open.
            checkWord(text = outputText) { response ->
                if (response != null) {
                    handleComplete(response, trimmedText)
                }
            }

        }
        // Posted so that focus and the keyboard are requested only after the view is attached.
        requireView().findViewById<EditText>(R.id.et_input).post {
            requireView().findViewById<EditText>(R.id.et_input).requestFocus()
            requireView().findViewById<EditText>(R.id.et_input).performClick()
            KeyboardUtils.showKeyboard(requireView().findViewById<EditText>(R.id.et_input))
        }

        // The preview loads the asset path first and uses the file path only when no asset path is
        // set; with neither, the view is given no source.
        if (!TextUtils.isEmpty(sticker?.assetFilePath)) {
            requireView().findViewById<TAVStickerView>(R.id.tav_sticker_view).setStickerAssetPath(sticker?.assetFilePath)
        } else if (!TextUtils.isEmpty(sticker?.filePath)) {
            requireView().findViewById<TAVStickerView>(R.id.tav_sticker_view).setStickerPath(sticker?.filePath)
        }
        initTextChangedListener()
    }

    private fun initData() {
        val textItem = textItem
        if (textItem != null) {
            mCurrentColor = textItem.textColor
            var maxLength = textItem.maxLength
            // For example, a maxLength of 12 gives a cap of 12, while 0, 40 or 100 all fall back
            // to 40.
            textMaxLength = if (1 <= maxLength && MAX_INPUT_TEXT_COUNT > maxLength) {
                maxLength
            } else {
                MAX_INPUT_TEXT_COUNT
            }
            // Prefers the item's current text over its default. If both are empty, the field stays
            // blank and nothing here triggers a preview update.
            var text = if (!TextUtils.isEmpty(textItem.text)) {
                textItem.text
            } else {
                textItem.defaultText
            }
            if (!TextUtils.isEmpty(text)) {
                requireView().findViewById<EditText>(R.id.et_input).setText(text)
                requireView().findViewById<EditText>(R.id.et_input).setSelection(requireView().findViewById<EditText>(R.id.et_input).text.length)
            }
        }
    }

    /**
     * Runs the adapter's check for one text on an IO thread and delivers the result on the main
     * thread, turning any error into a null response. It needs a non-null adapter, which
     * onViewCreated has already checked for a page that is shown.
     */
    @SuppressLint("CheckResult")
    fun checkWord(text: String, handleCompletionResponse: (response: LiveWordComplianceResponse?) -> Unit) {
        adapter?.checkEditerWords(arrayListOf(text))!!
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    handleCompletionResponse(response)
                }, {
                    handleCompletionResponse(null)
                })
    }

    /**
     * Commits only on a compliant response: the text (the default when empty) and the current
     * color go to the item, the sticker refreshes and the page closes. Otherwise the response
     * message is toasted and the page stays open for more edits.
     */
    fun handleComplete(response: LiveWordComplianceResponse, text: String?) {
        if (response.hasCompliance) {
            textItem?.setText(if (TextUtils.isEmpty(text)) DEFAULT_TEXT else text)
            textItem?.setTextColor(mCurrentColor)
            sticker?.updateTextData()
            close()
        } else {
            adapter?.toast(response.msg)
        }
    }


    /**
     * Dismisses only while visible, so a close after the page has already gone away does nothing.
     */
    private fun close() {
        if (isVisible) {
            dismiss()
        }
    }

    /**
     * Collects the seven swatch views in the order that onClick later indexes into, then paints
     * them.
     */
    private fun initColorViews() {
        colorViewList.clear()
        colorViewList.add(requireView().findViewById<android.widget.ImageView>(R.id.font_color_one))
        colorViewList.add(requireView().findViewById<android.widget.ImageView>(R.id.font_color_two))
        colorViewList.add(requireView().findViewById<android.widget.ImageView>(R.id.font_color_three))
        colorViewList.add(requireView().findViewById<android.widget.ImageView>(R.id.font_color_four))
        colorViewList.add(requireView().findViewById<android.widget.ImageView>(R.id.font_color_five))
        colorViewList.add(requireView().findViewById<android.widget.ImageView>(R.id.font_color_six))
        colorViewList.add(requireView().findViewById<android.widget.ImageView>(R.id.font_color_seven))
        initDrawables()
    }

    private fun initDrawables() {
        // Pairs views with colors by index up to the shorter list. With seven views and eight
        // colors, colors 0 to 6 are painted and the eighth is left unused.
        val length = Math.min(colorViewList.size, colorList.size)
        for (i in 0 until length) {
            colorViewList.get(i).setImageDrawable(getColorBarDrawable(colorList.get(i)))
        }
    }

    /**
     * Each swatch is a filled oval of size d24 with a white ring of width d02.
     */
    private fun getColorBarDrawable(color: Int): GradientDrawable {
        val colorBarDrawable = GradientDrawable()
        colorBarDrawable.setColor(color)
        colorBarDrawable.setStroke(resources.getDimensionPixelSize(R.dimen.d02), resources.getColor(R.color.white))
        colorBarDrawable.setSize(resources.getDimensionPixelSize(R.dimen.d24), resources.getDimensionPixelSize(R.dimen.d24))
        colorBarDrawable.setShape(GradientDrawable.OVAL)
        return colorBarDrawable
    }

    private fun initTextChangedListener() {
        requireView().findViewById<EditText>(R.id.et_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Measured on trimmed text, so leading and trailing spaces never count toward the
                // item's limit (textMaxLength, at most 40).
                val s = editable.trim()
                val inputs = if (s.length > textMaxLength) {
                    Toast.makeText(activity, INPUT_MAX_LIMIT_TIPS, Toast.LENGTH_SHORT).show()
                    val limited = s.subSequence(0, textMaxLength)
                    // setText fires this watcher again. The second pass sees textMaxLength or fewer
                    // characters and stops, so there is no loop. With the limit 40, a 45-character
                    // paste keeps its first 40.
                    requireView().findViewById<EditText>(R.id.et_input).setText(limited)
                    requireView().findViewById<EditText>(R.id.et_input).setSelection(limited.length)
                    limited
                } else {
                    s
                }
                // When the text was clipped, the nested pass fired by setText has already updated
                // the preview, so this call repeats it with the same text.
                updateText(inputs.toString())
            }
        })
    }

    /**
     * All seven swatch ids share one path, in which the view's position in colorViewList picks the
     * color.
     */
    override fun onClick(view: View?) {
        if (view == null) return;
        when (view.id) {
            R.id.font_color_one -> {
                selectTextColor(colorViewList.indexOf(view), view)
            }
            R.id.font_color_two -> {
                selectTextColor(colorViewList.indexOf(view), view)
            }
            R.id.font_color_three -> {
                selectTextColor(colorViewList.indexOf(view), view)
            }
            R.id.font_color_four -> {
                selectTextColor(colorViewList.indexOf(view), view)
            }
            R.id.font_color_five -> {
                selectTextColor(colorViewList.indexOf(view), view)
            }
            R.id.font_color_six -> {
                selectTextColor(colorViewList.indexOf(view), view)
            }
            R.id.font_color_seven -> {
                selectTextColor(colorViewList.indexOf(view), view)
            }
        }
    }

    private fun selectTextColor(vecColorIndex: Int, view: View) {
        // indexOf returns -1 for a view that is not in the list; that case and any index past
        // colorList both give the color value -1.
        val vecColor = if (vecColorIndex in 0 until colorList.size) colorList[vecColorIndex] else -1
        mCurrentColor = vecColor
        setClickZoomEffect(view)
        // Re-renders the current field text so the new color shows at once, without waiting for
        // the next edit.
        updateText(requireView().findViewById<EditText>(R.id.et_input).text.toString())
    }

    /**
     * Shrinks the previous pick back to 1.0 unless it is the same swatch, then enlarges the tapped
     * one to 1.25.
     */
    private fun setClickZoomEffect(view: View) {
        preSelectedColorView?.run {
            if (id != view.id) {
                scaleTo(this, 1.0f)
            }
        }
        scaleTo(view, 1.25f)
        preSelectedColorView = view
    }

    /**
     * Scales the view; on old API levels its layout params are resized instead.
     */
    private fun scaleTo(v: View, scale: Float) {
        if (Build.VERSION.SDK_INT >= 11) {
            v.scaleX = scale
            v.scaleY = scale
            return
        }
        // Below API 11 the last applied scale is kept in a view tag, so sizes are divided back to
        // their base before the new factor is applied. For example, a 40-pixel swatch at 1.25
        // becomes 50 pixels, and going back to 1.0 gives 50 / 1.25 * 1.0 = 40.
        val oldScale = v.getTag(Int.MIN_VALUE) as Float? ?: 1.0f
        val lp = v.layoutParams
        lp.width = (lp.width / oldScale * scale).toInt()
        lp.height = (lp.height / oldScale * scale).toInt()
        v.setTag(Int.MIN_VALUE, scale)
    }

    /**
     * A blank string shows DEFAULT_TEXT in the preview without changing the field. The text data
     * is read from the preview's PAG file at the item's layer, given the text, the current color
     * and the item's font, and written back to that layer. If the text data is missing, only the
     * sticker refresh runs; if the item is null, nothing happens.
     */
    private fun updateText(text: String) {
        val lastText = if (TextUtils.isEmpty(text.trim())) DEFAULT_TEXT else text
        textItem?.run {
            val item = this
            val textData = requireView().findViewById<TAVStickerView>(R.id.tav_sticker_view)?.pagFile?.getTextData(layerIndex)
            textData?.run {
                this.text = lastText
                fillColor = mCurrentColor
                fontFamily = item.fontFamily
                requireView().findViewById<TAVStickerView>(R.id.tav_sticker_view).setTextData(item.layerIndex, this)
            }
            sticker?.updateTextData()
        }
    }

    /**
     * Creates the page with an empty arguments bundle. The sticker data is not carried in it, so
     * setStickerData is still required before showing.
     */
    companion object {
        @JvmStatic
        fun newInstance(): StickerTextEditorPage {
            val args = Bundle()
            val fragment = StickerTextEditorPage()
            fragment.arguments = args
            return fragment
        }

        /**
         * Upper bound for the input length; the item's own maxLength can only lower it.
         */
        private const val MAX_INPUT_TEXT_COUNT = 40
        private const val INPUT_MAX_LIMIT_TIPS = "文字已达上限"
        private const val DEFAULT_TEXT = "点击输入文字"
        private val FONT_COLOR_WHITE = Color.parseColor("#ffffffff")
        private val FONT_COLOR_BLACK = Color.parseColor("#ff121212")
        private val FONT_COLOR_RED = Color.parseColor("#ffff3232")
        private val FONT_COLOR_YELLOW = Color.parseColor("#ffffd628")
        private val FONT_COLOR_GREEN = Color.parseColor("#ff0eb263")
        private val FONT_COLOR_BLUE = Color.parseColor("#ff0eb6d9")
        private val FONT_COLOR_PURPLE = Color.parseColor("#ff6038e3")
        private val FONT_COLOR_ROSE_RED = Color.parseColor("#ffe11b89")
    }
}
