/*
 * Builds a vertical menu in code: each builder method creates a row (nested group, clickable item,
 * switch item or divider) and appends it to the inflated item container, so rows show in call
 * order. The title row sits outside that container, and its visibility is driven by the title
 * setter.
 */
package com.tencent.rijvideo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.util.DensityUtil

/**
 *  A titled group of menu items, switches, nested groups and dividers.
 */
open class MenuGroup(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val titleView: TextView
    private val itemContainer: LinearLayout

    private var expanded = true

    init {
        // Attaching the layout directly to this group means the title and container views can be
        // looked up from it right after.
        LayoutInflater.from(context).inflate(R.layout.layout_menu_group, this)

        titleView = findViewById(R.id.group_title)
        itemContainer = findViewById(R.id.item_layout)

        titleView.visibility = View.GONE
        orientation = LinearLayout.VERTICAL

        // An empty listener still marks the group clickable, so taps on its blank area stop here.
        setOnClickListener { }
    }

    // The title row is only shown while the title is non-empty
    var title: CharSequence? = titleView.text
        set(value) {
            titleView.text = value
            if (value != null && value.length > 0) {
                titleView.visibility = View.VISIBLE
            } else {
                titleView.visibility = View.GONE
            }
            field = value
        }

    constructor(context: Context?, with: (group: MenuGroup) -> MenuGroup) : this(context, null as AttributeSet?) {
        // The lambda's returned group is ignored; only its changes to this group count.
        with(this)
    }


    fun menuGroup(title: String? = null, with: (MenuGroup.() -> Unit)? = null) {
        val group = MenuGroup(context, null as AttributeSet?).apply {
            if (title != null && title.isNotEmpty()) {
                this.title = title
            }
            // The block runs after the title is set and before the group is attached, so its rows
            // are in place when it appears.
            with?.invoke(this)
        }
        itemContainer.addView(group)
    }


    fun menuItem(title: String?, onClick: (v: View) -> Unit) {
        val item = MenuItem(context, null).apply {
            if (title != null && title.isNotEmpty()) {
                this.title = title
            }
            onMenuClickListener = onClick
        }
        itemContainer.addView(item)
    }

    fun menuSwitch(with: MenuItem.() -> Unit) {
        val item = MenuItem(context, null).apply {
            showArrow = false
            showSwitch = true
            // The block runs after the defaults, so it can turn the arrow back on or hide the
            // switch.
            with()
        }
        itemContainer.addView(item)
    }


    fun menuSwitch(title: String, isOpen: Boolean, onSwitch: (button: CompoundButton, isOpen: Boolean) -> Unit): MenuItem {
        val item = MenuItem(context, null).apply {
            this.title = title
            switchChecked = isOpen
            onSwitchChangedListener = onSwitch
            showArrow = false
            showSwitch = true
        }
        itemContainer.addView(item)
        // Returned so callers can change the switch state later.
        return item
    }

    fun divider() {
        val view = View(context)
        view.setBackgroundColor(context.resources.getColor(R.color.light_gray))
        // The height is 10 dp converted to pixels, so the gap is the same physical size at any
        // screen density.
        itemContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, 10.0f))
    }
}
