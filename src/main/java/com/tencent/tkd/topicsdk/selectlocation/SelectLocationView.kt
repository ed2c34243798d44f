/*
 * Builds a popup for picking a location from a paged list, optionally narrowed by typing.
 * Construction inflates the layout. It then wires the search field to a SearchTextWatcher and the
 * list to a SelectLocationPresenter, and both share one SelectLocationModel. The cancel button,
 * refresh button and back keys are hooked up to dismissal or reload. Attaching to a window loads
 * the first page, and detaching detaches the presenter. Dismissal returns either the tapped item,
 * marked as user-selected, or the location passed in.
 */
package com.tencent.tkd.topicsdk.selectlocation

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tencent.tkd.R
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.common.DisplayUtils
import com.tencent.tkd.topicsdk.mvp.BaseListAdapter
import com.tencent.tkd.topicsdk.mvp.BaseListView
import com.tencent.tkd.topicsdk.mvp.ListContract
import com.tencent.tkd.topicsdk.mvp.ListPresenter
import com.tencent.tkd.topicsdk.framework.BasePopupView

/**
 * userPoi is the current selection. It is highlighted in the adapter and handed back unchanged
 * when the popup is cancelled.
 */
class SelectLocationView(
        parentView: ViewGroup,
        userPoi: LocationInfo?,
        context: Context,
        attrs: AttributeSet?
) : BasePopupView<LocationInfo>(parentView, context, attrs) {

    private var userPoi: LocationInfo? = null

    private val locationAdapter: BaseListAdapter<LocationInfo>

    private lateinit var cancelView: TextView

    private lateinit var refreshView: ImageView

    internal lateinit var searchLocationView: EditText

    private lateinit var contentLayout: RelativeLayout

    private lateinit var locationListView: RelativeLayout

    internal lateinit var selectLocationModel: SelectLocationModel

    internal lateinit var selectLocationPresenter: SelectLocationPresenter

    companion object {

        const val TAG = "SelectLocationView"
    }

    init {
        this.userPoi = userPoi
        val adapter = SelectLocationAdapter(context)
        adapter.setSelectedLocation(this.userPoi)
        locationAdapter = adapter
        // Inflation must come before initView, whose findViewById calls look up views in this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.tkdp_layout_select_location, this, true)
        initView()
    }

    internal fun getLeftIcon(): Drawable {
        // The !! throws if the drawable cannot be loaded. Bounds are set explicitly because
        // setCompoundDrawables draws with whatever bounds the drawable already has.
        val leftIcon = ContextCompat.getDrawable(context, R.drawable.tkdp_icon_search)!!
        val iconSize = DisplayUtils.dip2px(context, 16f)
        leftIcon.setBounds(0, 0, iconSize, iconSize)
        return leftIcon
    }

    private fun initSearchLocationView() {
        searchLocationView = findViewById(com.tencent.tkd.weibo.component.R.id.et_search_bar)
        searchLocationView.setCompoundDrawables(getLeftIcon(), null, null, null)
        searchLocationView.addTextChangedListener(SearchTextWatcher(this))
    }

    private fun initView() {
        // The model is created first so that the watcher and the presenter built below share this
        // one instance.
        selectLocationModel = SelectLocationModel()
        cancelView = findViewById(R.id.tv_cancel)
        cancelView.setOnClickListener {
            dismissWithAnimation(userPoi)
        }
        refreshView = findViewById(R.id.iv_refresh)
        refreshView.setOnClickListener {
            // Refresh reloads with false, while text edits pass true.
            selectLocationPresenter.loadFirstPage(false)
        }
        initSearchLocationView()
        contentLayout = findViewById(R.id.rl_content_container)
        selectLocationPresenter = SelectLocationPresenter(selectLocationModel)
        // The anonymous list view supplies the adapter built in init and the empty-state text.
        locationListView = object : BaseListView<LocationInfo>(context, selectLocationPresenter) {
            override fun getAdapter(): BaseListAdapter<LocationInfo> {
                return locationAdapter
            }

            override fun getEmptyText(): String {
                return context.resources.getString(R.string.empty_location) + "..."
            }
        }.apply {
            // Tapping an item flags it as chosen by the user and closes the popup with that item
            // as the result.
            setItemSelectCallback {
                it.isUserSelect = true
                dismissWithAnimation(it)
            }
        }
        contentLayout.addView(locationListView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        ))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first page loads each time the view is attached, not at construction.
        selectLocationPresenter.loadFirstPage(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        selectLocationPresenter.detachView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back and Escape both cancel, returning the original userPoi and consuming the event.
        // Other keys return false, so the event is not consumed here.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                dismissWithAnimation(userPoi)
                true
            }
            KeyEvent.KEYCODE_ESCAPE -> {
                dismissWithAnimation(userPoi)
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Adds no behaviour of its own and only fixes ListPresenter's type parameters to LocationInfo
     * and its list view contract.
     */
    class SelectLocationPresenter(model: SelectLocationModel)
        : ListPresenter<LocationInfo, ListContract.IListView<LocationInfo>>(model)
}
