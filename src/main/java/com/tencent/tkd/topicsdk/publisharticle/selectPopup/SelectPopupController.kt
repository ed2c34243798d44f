package com.tencent.tkd.topicsdk.publisharticle.selectPopup

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.EditText

/**
 * Offers rows under the text box while the user types a "#word": a tap on a row, or a space
 * after the word, hands the word's position and the row to the page.
 */
class SelectPopupController<T> private constructor(
    private val activity: Activity,
    private val editText: EditText,
    private val model: IPopupModel<T>
) : TextWatcher {

    interface IPopupModel<T> {
        fun load(word: String, callback: (List<T>) -> Unit)
        fun nameOf(item: T): String
    }

    private val popup = ListPopupWindow(activity).apply {
        anchorView = editText
        setDropDownGravity(Gravity.START)
    }
    private var items: List<T> = emptyList()
    private var wordStart = -1
    private var loadingWord = ""
    private var replacing = false
    private var popupClickListener: ((Int, Boolean, T) -> Unit)? = null
    private var popupShowListener: ((Boolean) -> Unit)? = null

    init {
        popup.setOnItemClickListener { _, _, position, _ ->
            val item = items.getOrNull(position) ?: return@setOnItemClickListener
            val start = wordStart
            replaceWord(model.nameOf(item))
            hidePopupView(3)
            popupClickListener?.invoke(start, false, item)
        }
    }

    /** The typed word is swapped for the row's name, so the page finds the row's name at the word's place. */
    private fun replaceWord(name: String) {
        val text = editText.text
        val end = editText.selectionStart
        if (wordStart in 0..end) {
            replacing = true
            text.replace(wordStart, end, name)
            replacing = false
        }
    }

    fun isPopupShowing(): Boolean = popup.isShowing

    /** [reason] tells who closed it (0 keyboard, 1 pause, 2 back, 3 a row was taken, 4 the word ended). */
    fun hidePopupView(reason: Int) {
        if (popup.isShowing) {
            popup.dismiss()
            popupShowListener?.invoke(false)
        }
    }

    fun setOnPopupClickListener(listener: (Int, Boolean, T) -> Unit) {
        popupClickListener = listener
    }

    fun setOnPopupViewShowListener(listener: (Boolean) -> Unit) {
        popupShowListener = listener
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (replacing) return
        val cursor = start + count
        if (count == 1 && s[start] == ' ' && wordStart >= 0 && isPopupShowing()) {
            // A space ends the word: the typed word itself becomes the topic.
            val begin = wordStart
            val typed = items.firstOrNull()
            hidePopupView(4)
            wordStart = -1
            // After this change is done, as the page edits the text.
            if (typed != null) editText.post { popupClickListener?.invoke(begin, true, typed) }
            return
        }
        val hash = s.lastIndexOf('#', cursor - 1)
        val word = if (hash >= 0) s.substring(hash, cursor) else ""
        if (hash < 0 || word.length < 2 || word.any { it.isWhitespace() }) {
            wordStart = -1
            hidePopupView(4)
            return
        }
        wordStart = hash
        loadingWord = word
        model.load(word) { rows ->
            if (wordStart != hash || loadingWord != word) return@load
            items = rows
            popup.setAdapter(ArrayAdapter(activity, android.R.layout.simple_list_item_1, rows.map { model.nameOf(it) }))
            if (!popup.isShowing && !activity.isFinishing) {
                popup.show()
                popupShowListener?.invoke(true)
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}

    companion object {
        fun <T> init(activity: Activity, editText: EditText, model: IPopupModel<T>): SelectPopupController<T> =
            SelectPopupController(activity, editText, model).also { editText.addTextChangedListener(it) }
    }
}
