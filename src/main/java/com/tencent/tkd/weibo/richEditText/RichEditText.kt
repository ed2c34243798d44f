package com.tencent.tkd.weibo.richEditText

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.events.RichEditTextEvent
import com.tencent.tkd.weibo.bean.EditObject
import org.json.JSONObject

/**
 * The post's text box: plain text with @-mentions and topics as whole objects (shown as "@name" and
 * "#name", deleted at once) and emoji drawn from the host's drawables.
 */
class RichEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /** Told when an object leaves the text. */
    interface OnEditObjectListener {
        fun onEditObjectRemoved(editObject: EditObject)
    }

    /** Marks the characters of one object. */
    private class ObjectSpan(val editObject: EditObject) : ForegroundColorSpan(Color.rgb(0x12, 0x8A, 0xF7))

    /** Never null: the text box always holds an editable text. */
    override fun getText(): Editable = super.getText() ?: Editable.Factory.getInstance().newEditable("")

    var countLimit: Int = 0
        set(value) {
            field = value
            applyTruncation()
        }
    private var needTextTruncation = false
    private var countChangeListener: ((Int) -> Unit)? = null
    private var atInputListener: (() -> Unit)? = null
    private var editObjectListener: OnEditObjectListener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (count == 1 && before == 0 && s[start] == '@') {
                    atInputListener?.invoke()
                }
            }

            override fun afterTextChanged(s: Editable) {
                countChangeListener?.invoke(s.length)
            }
        })
    }

    fun setCountChangeListener(listener: (Int) -> Unit) {
        countChangeListener = listener
    }

    fun setAtInputListener(listener: (() -> Unit)?) {
        atInputListener = listener
    }

    fun setEditObjectListener(listener: OnEditObjectListener?) {
        editObjectListener = listener
    }

    /** With truncation, input past [countLimit] characters is cut off. */
    fun setNeedTextTruncation(need: Boolean) {
        needTextTruncation = need
        applyTruncation()
    }

    private fun applyTruncation() {
        filters = if (needTextTruncation && countLimit > 0) arrayOf(InputFilter.LengthFilter(countLimit)) else arrayOf()
    }

    /** A mention shows as "@name"; a topic's wording already holds its "#". */
    private fun displayText(editObject: EditObject): String =
        if (editObject.type == EditObject.EditObjectType.TYPE_AT && !editObject.wording.startsWith("@")) "@" + editObject.wording
        else editObject.wording

    /** Inserts the object at the cursor and reports it as inserted with [extra]. */
    fun addEditObject(editObject: EditObject, extra: JSONObject?) {
        insertObject(editObject)
        DispatchManager.dispatchEvent(
            RichEditTextEvent(1, editObject.type, editObject.key.ifEmpty { editObject.id }, extra)
        )
    }

    private fun insertObject(editObject: EditObject) {
        val editable = text
        if (editObject.type == EditObject.EditObjectType.TYPE_NORMAL) {
            editable.insert(selectionStart.coerceAtLeast(0), editObject.wording)
            return
        }
        val shown = displayText(editObject)
        val start = selectionStart.coerceAtLeast(0)
        val lengthBefore = editable.length
        editable.insert(start, shown)
        val end = start + (editable.length - lengthBefore)
        if (end - start == shown.length) editable.setSpan(ObjectSpan(editObject), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSelection(end.coerceAtMost(editable.length))
    }

    /** Inserts an emoji: its keyword in the text, drawn as [drawable]. */
    fun insertIcon(drawable: Drawable, showName: String) {
        val editable = text
        val size = (textSize * 1.2f).toInt()
        drawable.setBounds(0, 0, size, size)
        val start = selectionStart.coerceAtLeast(0)
        val lengthBefore = editable.length
        editable.insert(start, showName)
        if (editable.length - lengthBefore == showName.length) editable.setSpan(ImageSpan(drawable), start, start + showName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Puts back a saved text: plain pieces and objects in order, without reporting them again. */
    fun restoreDataFromList(list: List<EditObject>) {
        list.forEach { insertObject(it) }
    }

    /** The text as objects: plain runs as TYPE_NORMAL pieces, mentions and topics as they were inserted. */
    val dataList: ArrayList<EditObject>
        get() {
            val result = ArrayList<EditObject>()
            val editable = text
            val spans = editable.getSpans(0, editable.length, ObjectSpan::class.java).sortedBy { editable.getSpanStart(it) }
            var pos = 0
            for (span in spans) {
                val start = editable.getSpanStart(span)
                if (start > pos) result.add(EditObject(editable.substring(pos, start)))
                result.add(span.editObject)
                pos = editable.getSpanEnd(span)
            }
            if (pos < editable.length) result.add(EditObject(editable.substring(pos)))
            return result
        }

    /** Delete right after an object removes the whole object. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val editable = text
        if (keyCode == KeyEvent.KEYCODE_DEL && selectionStart == selectionEnd) {
            val span = editable.getSpans(selectionStart, selectionStart, ObjectSpan::class.java)
                .firstOrNull { editable.getSpanEnd(it) == selectionStart }
            if (span != null) {
                val start = editable.getSpanStart(span)
                editable.removeSpan(span)
                editable.delete(start, selectionStart)
                editObjectListener?.onEditObjectRemoved(span.editObject)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
