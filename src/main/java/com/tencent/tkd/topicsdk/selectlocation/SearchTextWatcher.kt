/*
 * Keeps the model's locationInfo in step with the search field's text, shows or hides the clear
 * icon, and reloads the list from its first page after every edit.
 */
package com.tencent.tkd.topicsdk.selectlocation

import android.text.Editable
import android.text.TextWatcher

import com.tencent.tkd.R
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.weibo.utils.setOnDrawableClickListener

class SearchTextWatcher(val view: SelectLocationView) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        val searchContent = editable?.toString() ?: ""
        // Empty text leaves only the search icon and clears any typed location.
        if (searchContent.isEmpty()) {
            view.searchLocationView.setCompoundDrawables(view.getLeftIcon(), null, null, null)
            view.selectLocationModel.locationInfo = null
        } else {
            setViewLeftIcon()
            // Each non-empty edit builds a fresh LocationInfo carrying just the typed name.
            view.selectLocationModel.locationInfo = LocationInfo().apply {
                name = searchContent
            }
        }
        // The reload runs on every edit, whether or not the text became empty.
        view.selectLocationPresenter.loadFirstPage(true)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    private fun setViewLeftIcon() {
        view.apply {
            val clearIcon = this.context.resources.getDrawable(R.drawable.tkdp_icon_search_bar_clear)
            // 设置右侧清除按钮的大小
            clearIcon.setBounds(0, 0, clearIcon.intrinsicWidth, clearIcon.intrinsicHeight)
            view.searchLocationView.apply {
                this.setCompoundDrawables(getLeftIcon(), null, clearIcon, null)
                // A new ClearDrawableListener is attached every time the text is non-empty.
                setOnDrawableClickListener(ClearDrawableListener(this@SearchTextWatcher))
            }
        }
    }
}
