/*
 * Builds a collapsible, vertical group of menu rows from an inflated title bar and an item
 * container, using Kotlin builder lambdas. The builder methods create MenuItem rows, dividers or
 * nested MenuGroup instances and append them to the item container. Rows appear on screen in the
 * order the calls are made. Tapping the title flips the expanded flag, then swaps the container's
 * visibility and the arrow icon. The title bar stays hidden until a non-empty title is set.
 */
package com.tencent.kandian.base.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.kandian.R
import com.tencent.kandian.base.util.device.getDp

open class MenuGroup constructor(context: Context?, attrs: AttributeSet?)
    : LinearLayout(context, attrs) {
    /**
     * Assigning this updates the views at once, the same as a tap on the title.
     */
    var isExpend: Boolean
        get() = mIsExpend
        set(value) {
            mIsExpend = value
            updateExpendStatus()
        }

    /**
     * Builder constructor: runs the lambda on the fully initialised group and ignores the
     * MenuGroup it returns.
     */
    constructor(context: Context?, with: MenuGroup.()->MenuGroup): this(context, null){
        this.with()
    }

    /**
     * The group starts expanded. Init never calls updateExpendStatus, so the title's arrow comes
     * from the layout until the first toggle or assignment.
     */
    private var mIsExpend = true
    private val mTitleText: TextView
    private val mItemLayout: LinearLayout

    private fun updateExpendStatus() {
        if (mIsExpend) {
            mItemLayout.visibility = VISIBLE
            mTitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0)
        }else {
            mItemLayout.visibility = GONE
            mTitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0)
        }
    }

    fun divider(){
        val div = View(context)
        div.setBackgroundColor(context.resources.getColor(R.color.light_gray))
        // A full-width strip, 10 dp tall after getDp converts it to pixels.
        mItemLayout.addView(div, ViewGroup.LayoutParams.MATCH_PARENT, getDp(10f).toInt())
    }

    /**
     * The title is applied before the lambda runs, so the lambda can override it. The group is
     * appended only after configuration and is returned for further use.
     */
    fun menuGroup(title: String? = null, with:(MenuGroup.() -> Unit)? = null): MenuGroup {
        val group = MenuGroup(context, null)
        if (title != null) {
            group.title = title
        }
        if (with != null) {
            group.with()
        }
        mItemLayout.addView(group)
        return group
    }

    fun menuItem(with:(MenuItem.() -> Unit)? = null){
        val menuItem = MenuItem(context, null)
        if(with != null){
            menuItem.with()
        }
        mItemLayout.addView(menuItem)
    }

    /**
     * The arrow is hidden and the switch shown before the lambda runs, so the lambda may change
     * either one.
     */
    fun menuSwitch(with:(MenuItem.() -> Unit)){
        val menuItem = MenuItem(context, null)
        menuItem.showArrow = false
        menuItem.showSwitch = true
        menuItem.with()
        mItemLayout.addView(menuItem)
    }

    /**
     * A null title leaves the row with the empty title that MenuItem sets from its missing
     * attributes.
     */
    fun menuItem(title: String?, onClick:(View.() -> Unit)){
        val menuItem = MenuItem(context, null)
        if(title != null){
            menuItem.title = title
        }
        menuItem.onMenuClickListener = onClick
        mItemLayout.addView(menuItem)
    }

    fun menuSwitch(title: String, isOpen: Boolean = false, onSwitch:((buttonView: CompoundButton?, isChecked: Boolean) -> Unit)){
        val menuItem = MenuItem(context, null)
        menuItem.title = title
        // The checked state is set before the listener is attached, so this initial value does not
        // fire onSwitch.
        menuItem.isSwitchChecked = isOpen
        menuItem.onSwitchChangedListener= onSwitch
        menuItem.showArrow = false
        menuItem.showSwitch = true
        mItemLayout.addView(menuItem)
    }

    /**
     * Must stay above the title property: that property's initializer reads mTitleText, which is
     * assigned only here.
     */
    init{
        LayoutInflater.from(context).inflate(R.layout.layout_menu_group,this)
        mTitleText = findViewById(R.id.group_title)
        mItemLayout = findViewById(R.id.item_layout)
        // Hidden until the title setter receives a non-empty value.
        mTitleText.visibility = GONE
        orientation = VERTICAL
        mTitleText.setOnClickListener(View.OnClickListener {
            mIsExpend = !mIsExpend
            updateExpendStatus()
        })
    }

    /**
     * The initializer writes the backing field directly and skips the setter, so the title bar
     * keeps the GONE set in init.
     */
    var title: CharSequence? = mTitleText.text
        set(value) {
            field = value
            mTitleText.text = value
            // Both null and "" hide the title bar, which also removes the tap target for
            // collapsing.
            if (field == null || field!!.isEmpty()) {
                mTitleText.visibility = GONE
            } else {
                mTitleText.visibility = VISIBLE
            }
        }
}
