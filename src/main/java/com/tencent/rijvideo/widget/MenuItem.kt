/*
 * Builds one settings-style row from layout_menu_item: a left icon, a title, a subtitle, and on
 * the right an arrow, a switch or both. The init block inflates the layout into this view and
 * binds the child views before any property setter runs, because every setter reaches into those
 * lateinit children. XML attributes then seed the icon, texts, arrow, switch and title color. The
 * subtitle is anchored once, depending on whether the arrow shows. Several properties keep no
 * state of their own and write straight through to a child view.
 */
package com.tencent.rijvideo.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.StyleableAttrs
import com.tencent.rijvideo.common.util.DisplayUtil
import com.tencent.rijvideo.library.picloader.PicLoader
import com.tencent.rijvideo.widget.button.Switch

class MenuItem(
    context: Context,
    attrs: AttributeSet?
): RelativeLayout(context, attrs) {
    lateinit var mIconView: ImageView
    private lateinit var mTitleText: TextView
    private lateinit var mSubTitleText: TextView
    private lateinit var mArrowView: ImageView
    private lateinit var mSwitchView: Switch

    /**
     * Wraps the lambda as the switch's checked-change listener, through the same setter that init
     * uses to feed switchInterface. Assigning null passes null to that setter.
     */
    var onSwitchChangedListener: ((CompoundButton, Boolean)->Unit)? = null
        set(value) {
            mSwitchView.setOnCheckedChangeListener(if (value != null) object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    value.invoke(buttonView, isChecked)
                }
            } else null)
            field = value
        }

    /**
     * Makes the whole row clickable by wrapping the lambda in a click listener on this layout;
     * null clears it.
     */
    var onMenuClickListener: ((View)->Unit)? = null
        set(value) {
            setOnClickListener(if (value != null) object : OnClickListener {
                override fun onClick(v: View) {
                    value(v)
                }
            } else null)
        }


    var switchOnClickListener: ((View)->Unit)? = null
        set(value) {
            mSwitchView.setOnClickListener(if (value != null) object: OnClickListener {
               override fun onClick(v: View) {
                   value(v)
               }
            } else null)
        }

    /**
     * A resource id of 0 hides the icon view with GONE; any other id is set on the image and the
     * view is shown.
     */
    var icon : Int = 0
        set(value) {
            mIconView.setImageResource(value)
            mIconView.visibility = if (value == 0) GONE else View.VISIBLE
        }

    /**
     * A non-empty URL shows the icon and loads it through PicLoader into mIconView, resized to
     * 24dp on each side with useDefaultPic applied. A zero-length URL hides the view instead.
     */
    var iconUrl: String = ""
        set(url) {
            field = url
            if (url.length > 0) {
                mIconView.visibility = View.VISIBLE
                val request = PicLoader.with(context).load(url)
                request.resize(DisplayUtil.dp2px(24), DisplayUtil.dp2px(24))
                request.useDefaultPic()
                request.into(mIconView)
            } else {
                mIconView.visibility = View.GONE
            }
        }

    /**
     * Reads and writes the title TextView directly; no copy of the text is kept here.
     */
    var title : CharSequence
        get() = mTitleText.text
        set(value) {
           mTitleText.text = value
        }

    var subtitle : CharSequence
        get() = mSubTitleText.text
        set(value) {
            mSubTitleText.text = value
        }

    var showSubTitleText: Boolean = true
        set(value) {
            field = value
            mSubTitleText.visibility = if (field) View.VISIBLE else View.GONE
        }

    var singleLine : Boolean = false
        set(value) {
            mSubTitleText.isSingleLine = value
        }

    /**
     * The height goes into the subtitle's existing layout params in pixels. The params are then
     * assigned back so the view picks up the change and lays out again.
     */
    var subTitleTextHeight : Int = 0
        set(height) {
            field = height
            val layoutParams = mSubTitleText.layoutParams
            layoutParams.height = height
            mSubTitleText.layoutParams = layoutParams
        }

    var showArrow: Boolean = true
        set(value) {
            field = value
            mArrowView.visibility = if (field) View.VISIBLE else View.GONE
        }

    /**
     * Same write-back pattern as subTitleTextHeight, applied to the arrow image.
     */
    var arrowHeight: Int = 0
    get() = field
    set(value) {
        field = value
        val layoutParams = mArrowView.layoutParams
        layoutParams.height = value
        mArrowView.layoutParams = layoutParams
    }

    var showSwitch: Boolean = false
        set(value) {
            field = value
            mSwitchView.visibility = if (field) View.VISIBLE else View.GONE
        }

    /**
     * Backed only by the switch's own checked state, so reads also reflect toggles made by the
     * user.
     */
    var isSwitchChecked: Boolean
        get() = mSwitchView.isChecked
        set(value) {
            mSwitchView.isChecked = value
        }

    var textColor: Int = 0
        set(value) {
            mTitleText.setTextColor(value)
        }

    init {
        // Inflates the layout with this view as parent and binds the children first. Every
        // property setter used below dereferences these lateinit fields and would throw if it ran
        // earlier.
        LayoutInflater.from(context).inflate(R.layout.layout_menu_item, this)
        mIconView = findViewById(R.id.left_icon)
        mTitleText = findViewById(R.id.title_text)
        mSubTitleText = findViewById(R.id.subtitle_text)
        mArrowView = findViewById(R.id.menu_arrow)
        mSwitchView = findViewById(R.id.menu_switch)
        // Forwards switch state changes to switchInterface
        mSwitchView.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    switchInterface?.invoke(isChecked)
                }
            })
        // Values are read by index from StyleableAttrs.MenuItem and applied through the property
        // setters. Absent ones fall back to no icon, empty title and subtitle, arrow shown, switch
        // hidden and a black title.
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.MenuItem)
        icon = array.getResourceId(18, 0)
        title = array.getString(26) ?: ""
        subtitle = array.getString(25) ?: ""
        showArrow = array.getBoolean(22, true)
        showSwitch = array.getBoolean(24, false)
        textColor = array.getColor(27, Color.BLACK)
        // recycle hands the TypedArray back to the framework, so it must come after the last read.
        array.recycle()
        setBackground(resources.getDrawable(R.drawable.item_bg))
        // Subtitle anchoring is decided only here, from showArrow. Without the arrow, the subtitle
        // aligns to the parent's right edge with a 12dp margin; otherwise it sits left of
        // menu_arrow with no margin. Setting showArrow later does not move it.
        if (!showArrow) {
            val layoutParams = mSubTitleText.layoutParams as LayoutParams
            layoutParams.rightMargin = DisplayUtil.dp2px(12)
            layoutParams.addRule(ALIGN_PARENT_RIGHT)
        } else {
            val layoutParams = mSubTitleText.layoutParams as LayoutParams
            layoutParams.rightMargin = 0
            layoutParams.addRule(LEFT_OF, R.id.menu_arrow)
        }
    }

    /**
     * Receives only the checked state from the forwarder set in init. Its null initializer runs
     * after the init block, and the forwarder looks it up only when the switch changes.
     */
    var switchInterface: ((Boolean)->Unit)? = null
}
