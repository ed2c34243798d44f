/*
 * Builds the camera preview top bar: it inflates a layout, adds one FunctionItemView per entry of
 * CameraTopBarUtils.getFunctionDisplayList() to a horizontal container, and sets up a fixed
 * camera-flip button. Each item click is routed by its functionType code to open a panel through
 * IOpenPanelListener, post to a view model, or toggle a selected icon. bindViewModel wires
 * LiveData observers that show or hide the items, retitle the music item and enable individual
 * buttons. The view-model fields are lateinit and set only in bindViewModel, so it must run before
 * any music, timer or flip click.
 */
package com.tencent.tavcam.ui.camera.view.top.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tencent.tavcam.ui.R
import com.tencent.tavcam.ui.camera.view.top.data.Function
import com.tencent.tavcam.ui.camera.view.top.utils.CameraTopBarUtils
import com.tencent.tavcam.ui.common.utils.ToastUtils
import com.tencent.tavcam.uibusiness.camera.interfaces.ICameraPreviewTopBar
import com.tencent.tavcam.uibusiness.camera.interfaces.ICameraPreviewTopBar.OnTimerStatusChangedListener
import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory
import com.tencent.tavcam.uibusiness.camera.interfaces.IOpenPanelListener
import com.tencent.tavcam.uibusiness.camera.vm.BottomBarViewModel
import com.tencent.tavcam.uibusiness.camera.vm.MusicViewModel
import com.tencent.tavcam.uibusiness.camera.vm.TopBarViewModel
import kotlin.jvm.JvmOverloads

class PreviewTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ICameraPreviewTopBar {
    companion object {
        /**
         * Milliseconds the flip button stays disabled after a tap (1500 ms), used by switchCamera.
         */
        const val SWITCH_CAMERA_DURATION = 1500L
        /**
         * Music item alpha: full while no music is chosen, half once a track is selected.
         */
        private const val ALPHA_FULL = 1.0f
        private const val ALPHA_HALF = 0.5f
    }

    private var openPanelListener: IOpenPanelListener? = null
    /**
     * Filled by initData before the item views are built, then searched by getIconBySelected to
     * find icon URLs by type.
     */
    private var functionList: List<Function> = mutableListOf()
    private var timerStatusChangedListener: OnTimerStatusChangedListener? = null

    private lateinit var functionsContainer: LinearLayout
    private lateinit var overTurnView: FunctionItemView

    private lateinit var viewModel: TopBarViewModel
    private lateinit var musicViewModel: MusicViewModel
    private lateinit var bottomBarViewModel: BottomBarViewModel


    /**
     * Order matters: the layout must be inflated before findViewById, the list loaded before
     * parseView builds views, and overTurnView assigned before initListener uses it.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.tavcam_camera_preview_topbar_v2, this)
        initData()
        initView()
        initListener()
    }

    /**
     * Returns this so calls can be chained.
     */
    override fun setOnOpenPanelListener(listener: IOpenPanelListener): ICameraPreviewTopBar {
        this.openPanelListener = listener
        return this
    }

    private fun initListener() {
        overTurnView.setOnClickListener { switchCamera() }
    }

    private fun initOverTurnBtn() {
        overTurnView = findViewById(R.id.fv_overturn)
        overTurnView.iconView.setImageResource(R.drawable.tavcam_icon_top_bar_overturn)
        val title = resources.getString(R.string.tavcam_camera_overturn_icon_title)
        overTurnView.functionName = title
    }

    private fun initView() {
        functionsContainer = findViewById(R.id.functions_container)
        initOverTurnBtn()
        parseView()
    }

    private fun initData() {
        functionList = CameraTopBarUtils.getFunctionDisplayList()
    }

    private fun parseView() {
        for (function in functionList) {
            createAndAddView(function)
        }
    }

    private fun createAndAddView(function: Function) {
        val itemView = createFunctionView(function)
        functionsContainer.addView(itemView)
    }

    /**
     * The remote icon from getIcon() loads through Glide with the local defaultIcon as its
     * placeholder, so a drawable shows while loading.
     */
    private fun createFunctionView(function: Function): FunctionItemView {
        val itemView = FunctionItemView(context)
        //绑定图标
        val defaultDrawable = ContextCompat.getDrawable(context, function.defaultIcon)
        Glide.with(itemView.context).load(function.getIcon())
            .apply(RequestOptions().placeholder(defaultDrawable))
            .into(itemView.iconView)
        itemView.functionName = function.getName()
        itemView.functionType = function.type
        // Items whose showStatus isn't STATUS_DEFAULT are still added but set GONE, so getItemView
        // can still find them.
        itemView.visibility = getVisibility(function.showStatus == Function.STATUS_DEFAULT)
        //绑定点击事件
        itemView.setOnClickListener { onItemClick(itemView) }
        return itemView
    }

    /**
     * 功能项点击事件
     *
     * @param itemView
     */
    private fun onItemClick(itemView: FunctionItemView) {
        // Types 0, 1, 2, 4, 5 and 6 have handlers; a click on type 3 or any other code does
        // nothing.
        when (itemView.functionType) {
            // 音乐
            0 -> {
                onClickMusic()
            }

            // 滤镜
            1 -> {
                openFilterPanel()
            }

            // 美颜
            2 -> {
                openBeautyPanel()
            }

            // 定时器
            4 -> {
                onClickTimer(itemView)
            }

            // 变速
            5 -> {
                onClickSpeedChange(itemView)
            }

            // 红包
            6 -> {
                openRedPacketPanel()
            }

        }
    }

    /**
     * 红包按钮
     */
    private fun openRedPacketPanel() {
        // Panel codes differ from function types: red packet type 6 opens panel 7, filter 1 opens
        // 0, beauty 2 opens 1, speed 5 opens 5.
        openPanelListener?.onOpenPanel(7)
    }

    /**
     * 点击音乐
     */
    private fun onClickMusic() {
        // postValue hands the request to the music view model, which delivers it to observers on
        // the main thread.
        musicViewModel.openMusicLibrary.postValue(true)
    }

    /**
     * 定时器点击事件
     *
     * @param itemView
     */
    private fun onClickTimer(itemView: FunctionItemView) {
        //修改是否选中状态
        itemView.isSelected = !itemView.isSelected
        //根据是否选中 修改 icon
        Glide.with(itemView.context).load(getIconBySelected(
            4, itemView.isSelected
        )).apply(
            RequestOptions().placeholder(
                getLocalTimerIconDrawable(
                    itemView.isSelected
                )
            )
        ).into(itemView.iconView)
        //将是否选中的状态通知出去
        if (timerStatusChangedListener != null) {
            // Notifies the listener of the new state before the bottom bar's record timer is
            // switched to match.
            timerStatusChangedListener!!.onChanged(itemView.isSelected)
        }
        // Keeps the bottom bar's recording timer in step with the icon's new state.
        bottomBarViewModel.enableRecordTimer(itemView.isSelected)
        //拼接文案出去
        var stringBuilder = getString(R.string.tavcam_btn_timer)
        // The toast text is the timer label followed by the open or close word for the new state.
        stringBuilder += if (itemView.isSelected) getString(R.string.tavcam_btn_state_open)
        else getString(R.string.tavcam_btn_state_close)
        //显示toast
        ToastUtils.show(itemView.context, stringBuilder)
    }

    /**
     * 变速点击事件
     *
     * @param itemView
     */
    private fun onClickSpeedChange(itemView: FunctionItemView) {
        // Unlike the timer, speed keeps its toggle state on iconView, not on the item view itself.
        val iconView = itemView.iconView
        //修改选择状态
        iconView.isSelected = !iconView.isSelected
        //根据选择状态修改 icon
        Glide.with(iconView.context).load(getIconBySelected(
            5, iconView.isSelected
        )).apply(
            RequestOptions().placeholder(
                getLocalSpeedIconDrawable(
                    iconView.isSelected
                )
            )
        ).into(iconView)
        // Panel 5 opens on every tap, whichever state the icon was just toggled to.
        openPanelListener?.onOpenPanel(5)
    }

    /**
     * Fetches the three view models from the factory and observes them; must run before clicks
     * that use them.
     */
    fun bindViewModel(factory: ILifecycleFactory, owner: LifecycleOwner){
        viewModel = factory.getViewModel(TopBarViewModel::class.java)
        musicViewModel = factory.getViewModel(MusicViewModel::class.java)
        bottomBarViewModel = factory.getViewModel(BottomBarViewModel::class.java)

        viewModel.visibleData.observe(owner) {
            // Only functionsContainer is shown or hidden; the flip button keeps its visibility.
            if (it)resetShowing()
            else hideWithoutCloseAndSwitch()
        }

        viewModel.allViewVisible.observe(owner) {
            // allViewVisible carries a View visibility constant applied to the whole bar.
            visibility = it
        }

        //监听音乐库的音乐选中情况，设置不同的标题
        musicViewModel.musicData.observe(owner) {
            // No music selected gives full alpha and the default title; a chosen track gives half
            // alpha and its name, or "音乐" if the name is empty.
            getItemView(0)?.apply {
                alpha = if (it == null) ALPHA_FULL else ALPHA_HALF
                val name = if (it != null && !TextUtils.isEmpty(it.name)) it.name else "音乐"
                functionName = name
            }
        }

        // These observers are bound to factory.owner, not the owner parameter, so they follow that
        // lifecycle.
        musicViewModel.musicEnable.observe(factory.owner) {
            getItemView(0)?.enable = it
        }

        viewModel.cameraEnable.observe(factory.owner) {
            overTurnView.enable = it
        }

        viewModel.redPacketEnable.observe(factory.owner) {
            // Null values are ignored, leaving the red packet icon as it was.
            it?.let { changeRedPacketState(it) }
        }
    }

    /**
     * Linear scan of the container that returns the first child with a matching type, or null, for
     * example when the display list has no item of that type.
     */
    private fun getItemView(functionType: Int): FunctionItemView? {
        for (i in 0 until functionsContainer.childCount) {
            val child: FunctionItemView = functionsContainer.getChildAt(i) as FunctionItemView
            if (child.functionType == functionType) return child
        }
        return null
    }

    override fun resetShowing() {
        functionsContainer.visibility = VISIBLE
    }


    /**
     * 隐藏功能栏
     * * 注：隐藏状态不影响开关状态
     */
    override fun hideWithoutCloseAndSwitch() {
        functionsContainer.visibility = GONE
    }

    /**
     * 根据选中状态获取对应的 icon 地址
     *
     * @param type
     * @param isSelected
     * @return
     */
    private fun getIconBySelected(type: Int, isSelected: Boolean): String {
        // Returns the selected or normal icon URL of the first function with this type.
        val function = functionList.find { it.type == type }
        return if (function != null) {
            if (isSelected) function.getSelectedIcon() else function.getIcon()
        } else ""
    }

    /**
     * 获取显示类型
     */
    private fun getVisibility(defaultIsShow: Boolean): Int {
        return if (defaultIsShow) VISIBLE else GONE
    }

    /**
     * 本地加载定时器图标
     */
    private fun getLocalTimerIconDrawable(isSelected: Boolean): Drawable? {
        val icon =
            if (isSelected) R.drawable.tavcam_icon_top_bar_timer_selected else R.drawable.tavcam_icon_top_bar_timer
        return ContextCompat.getDrawable(context, icon)
    }

    /**
     * 本地加载变速图标
     */
    private fun getLocalSpeedIconDrawable(isSelected: Boolean): Drawable? {
        val icon =
            if (isSelected) R.drawable.tavcam_icon_top_bar_speed_change_selected else R.drawable.tavcam_icon_top_bar_speed_change
        return ContextCompat.getDrawable(context, icon)
    }


    /**
     * Picks the open or normal red packet drawable.
     */
    private fun getLocalRedPacketIconDrawable(isSelected: Boolean): Drawable? {
        val icon =
            if (isSelected) R.drawable.tavcam_icon_top_bar_redpacket_open else R.drawable.tavcam_icon_top_bar_redpacket
        return ContextCompat.getDrawable(context, icon)
    }

    /**
     * 获取文字资源
     *
     * @param stringId
     * @return
     */
    private fun getString(stringId: Int): String {
        return context.getString(stringId)
    }

    /**
     * 切换相机
     */
    private fun switchCamera() {
        // Disabling the button for SWITCH_CAMERA_DURATION blocks repeated taps while the camera
        // switches; the delayed runnable turns it back on.
        overTurnView.isEnabled = false
        overTurnView.postDelayed({ overTurnView.enable = true }, SWITCH_CAMERA_DURATION)
        // Posts false to changeCamera so the view model side can perform the switch.
        viewModel.changeCamera.postValue(false)
    }

    /**
     * 打开美颜面板
     */
    private fun openBeautyPanel() {
        openPanelListener?.onOpenPanel(1)
    }

    /**
     * 打开滤镜面板
     */
    private fun openFilterPanel() {
        openPanelListener?.onOpenPanel(0)
    }

    /**
     * Stores the state in iconView.isSelected and loads the matching local drawable, using the
     * same drawable as the placeholder.
     */
    private fun changeRedPacketState(isEnable: Boolean){
        getItemView(6)?.let { view ->
            view.iconView.isSelected = isEnable
            val defaultDrawable = getLocalRedPacketIconDrawable(isEnable)
            Glide.with(view.iconView.context).load(defaultDrawable)
                .apply(RequestOptions().placeholder(getLocalRedPacketIconDrawable(view.iconView.isSelected)))
                .into(view.iconView)
        }
    }

}
