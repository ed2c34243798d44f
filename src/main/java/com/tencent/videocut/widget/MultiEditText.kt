/*
 * Wraps an inflated layout holding an EditText, a clear-all icon and a count label, and keeps the
 * field's text within a maximum count. Attribute flags read once at construction decide whether
 * the clear icon and count label may appear, and whether counting uses TextCntUtils or plain
 * string length. All trimming and visibility updates happen in one TextWatcher's afterTextChanged,
 * so typing, setContent and the clear icon all pass through the same path. Callers can read the
 * field, replace its text, change the limit and receive an out-of-limit callback.
 */
package com.tencent.videocut.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.tencent.tavcut.app.R
import com.tencent.videocut.rescenter.databinding.MultiEditTextLayoutBinding
import com.tencent.videocut.utils.TextCntUtils
import com.tencent.videocut.widget.listener.OnTextInputListener

/**
 * 多行输入框，带最大字符数控制，超限自动截断
 */
class MultiEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Used until setInputMaxCount is called; no XML attribute sets it.
         */
        private const val DEFAULT_MAX_INPUT_COUNT = 40
    }

    private lateinit var binding: MultiEditTextLayoutBinding
    private var allowClearAll = false
    private var maxInputCount = DEFAULT_MAX_INPUT_COUNT
    private var textInputListener: OnTextInputListener? = null
    private var isShowTextCntLimit = false
    /**
     * When true, both counting and trimming go through TextCntUtils instead of String.length and
     * substring, so a trimmed text is measured the same way it was cut.
     */
    private var isDiffCN = false

    init {
        initAttrs(attrs, context)
        initView()
    }

    private fun getTextCnt(content: String): Int {
        return if (isDiffCN) {
            TextCntUtils.getTextCnt(content)
        } else {
            content.length
        }
    }

    private fun initAttrs(attrs: AttributeSet?, context: Context) {
        // With no attributes, as when built from code, all three flags stay false, so neither the
        // clear icon nor the count label is shown.
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.MultiEditText).apply {
                try {
                    allowClearAll = getBoolean(R.styleable.MultiEditText_allowClearAll, false)
                    isShowTextCntLimit = getBoolean(R.styleable.MultiEditText_showTextCntLimit, false)
                    isDiffCN = getBoolean(R.styleable.MultiEditText_isDiffCN, false)
                } finally {
                    recycle()
                }
            }
        }
    }

    private fun initView() {
        // Inflated without a parent and then added, so the layout's root becomes the single child
        // this class adds to the FrameLayout.
        binding = MultiEditTextLayoutBinding.inflate(LayoutInflater.from(context)).also {
            addView(it.root)
        }

        binding.ivClearAll.setOnClickListener {
            // Goes through the watcher, which sees empty text and hides both the clear icon and
            // the count label.
            binding.etUserInput.setText("")
        }

        binding.etUserInput.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable?) {
                var content = editable?.toString() ?: ""
                if (content.isNotEmpty() && allowClearAll) {
                    binding.ivClearAll.visibility = View.VISIBLE
                } else {
                    binding.ivClearAll.visibility = View.GONE
                }
                // 超过最大可输入内容则裁剪
                if (getTextCnt(content) > maxInputCount) {
                    content = if(!isDiffCN){
                        content.substring(0, maxInputCount)
                    }else{
                        TextCntUtils.getTextByMaxLen(content, maxInputCount)
                    }
                    // setText fires afterTextChanged again before the lines below run; that nested
                    // pass sees the trimmed text and updates the icon and label itself.
                    binding.etUserInput.setText(content)
                    binding.etUserInput.setSelection(content.length)
                    textInputListener?.onTextOutOfLimit()
                }
                if (content.isNotEmpty() && isShowTextCntLimit) {
                    binding.tvDescCnt.visibility = View.VISIBLE
                    // Shows the current count and the limit through a format string, using the
                    // same counting as the limit check above.
                    binding.tvDescCnt.text = String.format(resources.getString(R.string.text_cnt_limit_format),
                        getTextCnt(content), maxInputCount)
                } else {
                    binding.tvDescCnt.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Exposes the inner field directly; text set through it still passes the watcher's trimming.
     */
    fun getEditText(): EditText = binding.etUserInput

    fun getText(): String = binding.etUserInput.text.toString()

    fun setContent(content: String) {
        binding.etUserInput.setText(content)
        // Text longer than the limit is trimmed by the watcher, so the cursor is placed at the end
        // of the text actually held by the field.
        binding.etUserInput.setSelection(binding.etUserInput.text.length) // 这里文本变化会回调 afterTextChanged
    }

    fun setDeleteIcon(resId: Int) {
        binding.ivClearAll.setImageResource(resId)
    }

    fun setInputMaxCount(maxCount: Int) {
        // Only stored; text already in the field is checked against the new limit at its next
        // change.
        this.maxInputCount = maxCount
    }

    fun setOnTextInputListener(listener: OnTextInputListener) {
        // Replaces any earlier listener; onTextOutOfLimit is the only callback invoked here.
        textInputListener = listener
    }
}
