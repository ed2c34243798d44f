/*
 * A single settings-style row inflated from a layout, with an icon, title, subtitle, optional
 * arrow, switch and hidden text editor. Most properties hold no state of their own; they read or
 * write the child views directly, and several setters also toggle a child's visibility. Init reads
 * the XML attributes once and pushes them through those same setters. It then anchors the subtitle
 * either to the parent's right edge or to the left of the arrow, depending on showArrow at that
 * moment.
 */
package com.tencent.kandian.base.view.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.tencent.kandian.R

class MenuItem(context: Context, attrs: AttributeSet?)
    : RelativeLayout(context, attrs){
    var title: CharSequence
        get() = mTitleText.text
        set(value){
            mTitleText.text = value
        }

    var subtitle: CharSequence
        get() = mSubTitleText.text
        set(value){
            mSubTitleText.text = value
        }

    var editorHint: CharSequence
        get() = mEditor.hint
        set(value){
            mEditor.hint = value
        }

    var singleLine: Boolean = false
        set(value){
            mSubTitleText.setSingleLine(value)
        }

    var editorVisible:Boolean
        get() = mEditor.visibility == View.VISIBLE
        set(value){
            mEditor.visibility = if( value ) View.VISIBLE else View.GONE
        }

    var inputText: CharSequence
        get() = mEditor.text
        set(value){
            mEditor.setText(value)
        }

    var showArrow: Boolean = true
        set(value) {
            field = value
            mArrowView.visibility = if( value ) View.VISIBLE else View.GONE
        }

    /**
     * 0 means no icon: the image is cleared and the view is set to GONE. Any other resource id
     * shows the view.
     */
    var icon:  Int = 0
        set(value) {
            mIconView.setImageResource(value)
            mIconView.visibility = if( value == 0 ) View.GONE else View.VISIBLE
        }

    var showSwitch: Boolean = false
        set(value) {
            field = value
            mSwitchView.visibility = if( value ) View.VISIBLE else View.GONE
        }

    var isSwitchChecked: Boolean
        get() = mSwitchView.isChecked
        set(value) {
            mSwitchView.isChecked = value
        }

    /**
     * The stored lambda receives the clicked view as its receiver. Setting null removes the row's
     * click listener.
     */
    var onMenuClickListener:(android.view.View.() -> Unit)? = null
        set(onClick) {
            if (null == onClick) {
                setOnClickListener(null)
            } else {
                setOnClickListener { onClick(it) }
            }
        }

    var switchOnClickListener:(android.view.View.() -> Unit)? = null
        set(onClick) {
            if (null == onClick) {
                mSwitchView.setOnClickListener(null)
            } else {
                mSwitchView.setOnClickListener { onClick(it) }
            }
        }

    /**
     * The switch holds a single checked-change listener. Assigning this property, even to null,
     * therefore replaces the listener init installs, and switchInterface stops being called.
     */
    var onSwitchChangedListener:(( CompoundButton, Boolean) -> Unit)? = null
        set(onSwitch) {
            if (null == onSwitch) {
                mSwitchView.setOnCheckedChangeListener(null)
            } else {
                mSwitchView.setOnCheckedChangeListener{button, checked->  onSwitch(button,checked) }
            }
            field = onSwitch
        }

    /**
     * Receives the new checked state through the listener installed in init, and only while
     * onSwitchChangedListener has not been assigned.
     */
    var switchInterface: ((Boolean) -> Unit)? = null

    var textColor: Int = 0
        set(textColor){
            mTitleText.setTextColor(textColor)
        }

    private lateinit var mTitleText: TextView
    private lateinit var mSubTitleText: TextView
    private lateinit var mArrowView: ImageView
    lateinit var mIconView: ImageView
    private lateinit var mSwitchView: Switch
    /**
     * A val rather than lateinit because init assigns it exactly once.
     */
    private val mEditor: EditText

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_menu_item,this)
        mIconView = findViewById(R.id.left_icon)
        mTitleText = findViewById(R.id.title_text)
        mSubTitleText = findViewById(R.id.subtitle_text)
        mArrowView = findViewById(R.id.menu_arrow)
        mSwitchView = findViewById(R.id.menu_switch)
        mSwitchView.setOnCheckedChangeListener { buttonView, isChecked ->
             switchInterface?.invoke(isChecked)
        }
        mEditor  = findViewById(R.id.editor)
        // The editor stays hidden until editorVisible is set to true.
        mEditor.visibility = View.GONE
        // attrs may be null, as in the code-built rows, and then every read below falls back to
        // its default: no icon, empty title and subtitle, arrow shown, switch hidden, black text.
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.MenuItem)
        // Attributes are read by their position in the MenuItem styleable array.
        icon =  typedArray.getResourceId(18,0)
        title = typedArray.getString(26)?:""
        subtitle = typedArray.getString(25)?:""
        showArrow = typedArray.getBoolean(22,true)
        showSwitch= typedArray.getBoolean(24,false)
        textColor = typedArray.getColor(27,Color.BLACK)
        // Recycled only after every read, because the typed array must not be used after recycle.
        typedArray.recycle()
        background =  resources.getDrawable(R.drawable.item_bg)
        (mSubTitleText.layoutParams as RelativeLayout.LayoutParams).apply {
            if (!showArrow) {
                addRule(ALIGN_PARENT_RIGHT)
            } else {
                addRule(LEFT_OF, R.id.menu_arrow)
            }
        }
    }
}
