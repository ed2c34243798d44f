/*
 * Lets a tester change the immersive status bar settings at run time. Four check boxes write flags
 * through onCheckedChanged, and the overridden BaseActivity hooks return those flags or the color
 * picked with the radio buttons. The title bar is shown or hidden with the current flag only when
 * the button is pressed.
 */
package com.tencent.kandian.biz.debug

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton

import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.view.widgets.navbar.NavBarCommon
import com.tencent.kandian.base.view.widgets.navbar.OnItemSelectListener

class StatusBarSettingActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {
    /**
     * Each flag changes only when its check box is toggled. Until then it keeps the default given
     * here, so the status bar starts light and every other option starts off.
     */
    private var isShowTitle = false
    private var isFullscreen = false
    private var isAddEmptySpace = false
    private var isStatusLight = true
    /**
     * Kept as fields so customStatusBarColor can read the current selection each time it is
     * called.
     */
    private var redRadioButton: RadioButton? = null
    private var blueRadioButton: RadioButton? = null
    private var transRadioButton: RadioButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_statusbar)
        initView()
    }

    private fun initView() {
        val showTitle = findViewById<CheckBox>(R.id.show_title)
        val fullscreen = findViewById<CheckBox>(R.id.full_screen)
        val statusLight = findViewById<CheckBox>(R.id.status_light)
        val addEmptySpace = findViewById<CheckBox>(R.id.empty_space)
        showTitle.setOnCheckedChangeListener(this)
        fullscreen.setOnCheckedChangeListener(this)
        statusLight.setOnCheckedChangeListener(this)
        addEmptySpace.setOnCheckedChangeListener(this)
        redRadioButton = findViewById(R.id.red)
        blueRadioButton = findViewById(R.id.blue)
        transRadioButton = findViewById(R.id.trans)
        val btn = findViewById<Button>(R.id.button)
        // Toggling the title box only updates isShowTitle. The title bar changes when this button
        // is pressed, using the latest value.
        btn.setOnClickListener(View.OnClickListener { showTitleBar(isShowTitle) })
    }

    override fun shouldShowTitleBar(): Boolean {
        return isShowTitle
    }

    override fun initTitleBar(titleBar: NavBarCommon) {
        super.initTitleBar(titleBar)
        titleBar.title = "沉浸式状态栏设置"
        titleBar.setNotShowLeftText(false)
        titleBar.setLeftViewName(R.string.button_back)
        titleBar.setRightImage(getDrawable(R.drawable.aio_gallery_more))
        titleBar.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelect(v: View?, item: Int) {
                // Item values other than 5, 1 and 8 match no branch and do nothing.
                when (item) {
                    5 -> showToast("查看更多")
                    1, 8 -> finish()
                }
            }

            override fun onItemLonClick(v: View?, item: Int) {}
        })
    }

    override fun needFullScreenForImmersiveStatusBar(): Boolean {
        return isFullscreen
    }

    override fun isLightStatusBarColor(): Boolean {
        return isStatusLight
    }

    override fun customStatusBarColor(): Int {
        // Starts at 0, the fully transparent ARGB value. It is returned when neither red nor blue
        // is checked, including when the transparent option is selected.
        var color = 0
        // The ?. calls yield null, not true, before initView has run, so the color stays 0. Red is
        // tested first, so it wins over blue.
        if (redRadioButton?.isChecked == true) {
            color = Color.RED
        } else if (blueRadioButton?.isChecked == true) {
            color = Color.BLUE
        }
        return color
    }

    override fun needAddEmptySpaceForImmersiveStatusBar(): Boolean {
        return isAddEmptySpace
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Matches on view id, and a view with any other id is ignored.
        when (buttonView.id) {
            R.id.show_title -> isShowTitle = isChecked
            R.id.full_screen -> isFullscreen = isChecked
            R.id.status_light -> isStatusLight = isChecked
            R.id.empty_space -> isAddEmptySpace = isChecked
        }
    }
}
