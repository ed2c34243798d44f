/*
 * Coordinates a camera preview screen. At construction it pulls a set of child view models from
 * the lifecycle factory and observes their LiveData. It turns beauty, body, cosmetic, filter,
 * magic and user-media changes into LightData sent to the light engine's render component, and
 * turns camera actions into calls on its camera component. After the renderer exists,
 * onRenderCreate must be called: the first time it loads or creates the draft (or lets a schema
 * take over), and on later calls it pushes the current magic, cosmetic and filter settings again.
 * The delete-segment and camera-switch buttons are kept opposite to each other, following whether
 * the bottom bar holds recorded segments.
 */
package com.tencent.tavcam.uibusiness.camera.vm

import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.tencent.cameracomponent.camera.CameraKitFactory
import com.tencent.tavcam.base.common.App
import com.tencent.tavcam.base.common.TAVCamConfig
import com.tencent.tavcam.base.common.log.Logger
import com.tencent.tavcam.base.common.res.ResManager
import com.tencent.tavcam.base.common.thread.ThreadManager
import com.tencent.tavcam.base.common.utils.CollectionUtils
import com.tencent.tavcam.base.common.utils.TimeUtils
import com.tencent.tavcam.base.protocol.component.ICameraComponent
import com.tencent.tavcam.base.protocol.component.IRenderComponent
import com.tencent.tavcam.base.protocol.listener.CameraAutoFocusCallBack
import com.tencent.tavcam.base.render.model.IData
import com.tencent.tavcam.base.render.node.GaussianBlurEffectNode
import com.tencent.tavcam.business.engine.ILightEngineBusinessInteract
import com.tencent.tavcam.business.recorder.state.ExitType
import com.tencent.tavcam.business.recorder.state.RecordStatus
import com.tencent.tavcam.draft.protocol.DraftBoxProxy
import com.tencent.tavcam.draft.protocol.model.DraftData
import com.tencent.tavcam.draft.protocol.model.DraftVideoSegment
import com.tencent.tavcam.light.listener.MaterialPresetDataListener
import com.tencent.tavcam.light.model.LightData
import com.tencent.tavcam.light.model.LightMaterialConfigData
import com.tencent.tavcam.light.model.PresetData
import com.tencent.tavcam.light.model.SoAndModel
import com.tencent.tavcam.light.node.LightEffectNode
import com.tencent.tavcam.light.protocol.ILightNodeInteract
import com.tencent.tavcam.light.utils.LightConfig
import com.tencent.tavcam.light.utils.LightSDKUtils
import com.tencent.tavcam.music.protocol.IAudioPlayerComponent
import com.tencent.tavcam.picker.data.TinLocalImageInfoBean
import com.tencent.tavcam.uibusiness.R
import com.tencent.tavcam.uibusiness.camera.data.BeautyData
import com.tencent.tavcam.uibusiness.camera.data.CosmeticData
import com.tencent.tavcam.uibusiness.camera.data.MagicData
import com.tencent.tavcam.uibusiness.camera.data.Pair
import com.tencent.tavcam.uibusiness.camera.data.TAVBeautyRealConfig
import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory
import com.tencent.tavcam.uibusiness.camera.utils.AIModelConfig
import com.tencent.tavcam.uibusiness.camera.utils.MagicSelectorUtil
import com.tencent.tavcam.uibusiness.common.dialog.ProgressDialogData
import com.tencent.tavcam.uibusiness.common.dialog.ProgressDialogViewModel
import com.tencent.tavcam.uibusiness.common.interface_.DataCallback
import com.tencent.tavcam.uibusiness.common.utils.PrefsUtils
import com.tencent.tavcam.uibusiness.common.utils.ToastUtils

/**
 * The light engine calls back into this class for auto-focus results and material preset data. The
 * DataCallback overrides near the end give other code the draft id and segment state, and let it
 * push data to the renderer.
 */
class PreviewViewModel(
    private val lightEngine: ILightEngineBusinessInteract,
    private val factory: ILifecycleFactory
) : ViewModel(), CameraAutoFocusCallBack, MaterialPresetDataListener, DataCallback {

    private lateinit var cameraSwitchViewModel: CameraSwitchViewModel
    private lateinit var topBarViewModel: TopBarViewModel
    /**
     * Nullable, unlike most siblings; every use goes through a safe call, so when it is absent
     * segment, timer and speed actions do nothing and hasSegment reports false.
     */
    private var bottomBarViewModel: BottomBarViewModel? = null
    private lateinit var deleteSegViewModel: DeleteSegmentViewModel
    private lateinit var beautyViewModel: BeautyViewModel
    private lateinit var zoomViewModel: ZoomViewModel
    private lateinit var filterModule: CameraFilterModule
    private lateinit var focusViewModel: FocusViewModel
    lateinit var magicViewModel: MagicListViewModel
    private lateinit var progressViewModel: ProgressDialogViewModel
    private lateinit var stateViewModel: StateViewModel
    /**
     * Nullable; initData treats a null instance the same as a schema that was not handled and goes
     * on to restore the draft.
     */
    private var schemaViewModel: SchemaViewModel? = null
    lateinit var musicViewModel: MusicViewModel
    private lateinit var tipsViewModel: TipsViewModel
    /**
     * Zoom level captured by onScaleBegin; onScale measures every pinch step from this baseline
     * rather than from the live zoom.
     */
    private var scaleBeginZoom = 0
    /**
     * Assigned only in onRenderCreate; until then touch events passed to onTouchEvent are dropped.
     */
    private var lightInteract: ILightNodeInteract? = null
    /**
     * Last preset delivered by onMaterialInit; deleteSegment rebuilds the material config from it
     * once the final segment is gone.
     */
    private var presetData: PresetData? = null

    init {
        // Updates the light AI model path before any child view model is wired to the engine.
        LightSDKUtils.updateLightAIModelPath()
        initTopBarViewModel()
        initBottomBarViewModel()
        initDeleteSegmentViewModel()
        initCameraSwitchViewModel()
        initBeautyViewModel()
        initBodyViewModel()
        initFilterViewModel()
        initMagicViewModel()
        initFocusViewModel()
        initTipsViewModel()
        initStatusViewModel()
        initProgressViewModel()
        initSchemaViewModel()
        initMusicViewModel()

        initZoomViewModel()
    }

    /**
     * Deletes one segment through the bottom bar and stops if others remain. Only when none are
     * left does it hide the delete button, show the camera switch again and re-post the material
     * config, which onRecordStart had set to null.
     */
    private fun deleteSegment() {
        bottomBarViewModel?.deleteSegment()
        if (bottomBarViewModel?.hasSegment() == true) {
            return
        }
        deleteSegViewModel.isVisibleData.postValue(false)
        cameraSwitchViewModel.visibleData.postValue(true)
        magicViewModel.materialConfig.postValue(getConfigData(presetData))
    }

    /**
     * Returns the first material config of the preset, or null when the preset is null or has no
     * configs.
     */
    private fun getConfigData(presetData: PresetData?): LightMaterialConfigData? {
        return if (presetData != null && !CollectionUtils.isEmpty(presetData.getLightMaterialConfigs())) {
            presetData.getLightMaterialConfigs()?.firstOrNull()
        } else null
    }

    /**
     * Forwards picked media to the magic list only when MagicSelectorUtil confirms it exists;
     * otherwise it just logs the path.
     */
    private fun handleSelectedLocalMedia(localMedia: TinLocalImageInfoBean) {
        if (MagicSelectorUtil.checkMediaExist(localMedia)) {
            Logger.i(
                TAG,
                "handleSelectedLocalMedia - " + localMedia.getPath()
            )
            magicViewModel.processSourceMedia(localMedia)
        } else {
            Logger.i(
                TAG,
                "media not exist，" + " path = " + localMedia.getPath()
            )
        }
    }

    private fun hasSegment(): Boolean {
        return bottomBarViewModel?.hasSegment() ?: false
    }

    private fun initBeautyViewModel() {
        beautyViewModel = factory.getViewModel(BeautyViewModel::class.java)
        // The compare flag is inverted before it reaches the light node, so true here passes false
        // to contrastWithOrigin. The render component and interact are looked up on every change,
        // and nothing happens if either is missing.
        beautyViewModel.getEnableCompare().observe(factory.getOwner(), Observer { contrastWithOrigin: Boolean ->
            lightEngine.getComponent(IRenderComponent::class.java)?.getInteract(ILightNodeInteract::class.java)
                ?.contrastWithOrigin(!contrastWithOrigin)
        })
        // Each pair carries one beauty type and its strength, applied as a single-entry update.
        beautyViewModel.getCurrentBeautyType().observe(factory.getOwner()) { pair ->
            updateBeautyModelAndRender(
                pair.first, pair.second
            )
        }
        // RESET_INDEX applies every item's defaultValue, CLEAR_INDEX applies every item's
        // adjustValue, and any other index or null is ignored.
        beautyViewModel.getBeautySelectedIndex().observe(factory.getOwner()) { index ->
            if (index != null && index == BeautyViewModel.RESET_INDEX) resetBeautyParams(true)
            else if (index != null && index == BeautyViewModel.CLEAR_INDEX) resetBeautyParams(false)
        }
        // LUT preference is set to 0 before the cosmetic template is applied.
        beautyViewModel.getCosmeticForLight().observe(factory.getOwner()) { pair ->
            LightConfig.setLUTPrefer(0)
            updateCosmeticForLight(pair)
        }
        // Builds the first beauty list for whichever camera facing is active at construction.
        beautyViewModel.initBeautyListData(CameraKitFactory.get().isFrontCamera())
    }

    /**
     * Each body slider maps to one fixed beauty type and sends a one-entry map to the engine, so
     * moving one slider leaves the other body values untouched.
     */
    private fun initBodyViewModel() {
        val bodyViewModel = factory.getViewModel(CameraBodyViewModel::class.java)
        bodyViewModel.setRenderComponent(lightEngine.getComponent(IRenderComponent::class.java))
        bodyViewModel.getLongLegStrength().observe(factory.getOwner()) {
            updateBeautyModelAndRender(TAVBeautyRealConfig.TYPE.LONG_LEG, it)
        }
        bodyViewModel.getSlimWaistStrength().observe(factory.getOwner()) {
            updateBeautyModelAndRender(TAVBeautyRealConfig.TYPE.SLIM_WAIST, it)
        }
        bodyViewModel.getThinBodyStrength().observe(factory.getOwner()) {
            updateBeautyModelAndRender(TAVBeautyRealConfig.TYPE.THIN_BODY, it)
        }
        bodyViewModel.getThinShoulderStrength().observe(factory.getOwner()) {
            updateBeautyModelAndRender(TAVBeautyRealConfig.TYPE.THIN_SHOULDER, it)
        }
        bodyViewModel.createBodyList()
    }

    private fun initBottomBarViewModel() {
        bottomBarViewModel = factory.getViewModel(BottomBarViewModel::class.java)
        bottomBarViewModel?.init(lightEngine, factory)
        // Only RECORD_START and RECORD_END change the UI; all other statuses, including null, are
        // ignored.
        bottomBarViewModel?.cameraRecordModel?.recordStatus
            ?.observe(factory.getOwner(), Observer<RecordStatus?> { recordStatus: RecordStatus? ->
                when (recordStatus) {
                    RecordStatus.RECORD_START -> onRecordStart()
                    RecordStatus.RECORD_END -> onRecordStop()
                    else -> {}
                }
            })
    }

    private fun initCameraSwitchViewModel() {
        cameraSwitchViewModel =
            factory.getViewModel(CameraSwitchViewModel::class.java)
        // Each camera mode change decides whether music is available.
        cameraSwitchViewModel.currentModeData.observe(factory.getOwner()) { current ->
            switchCameraMode(
                current
            )
        }
    }

    /**
     * The draft is created or loaded first so that schema handling always runs with a current
     * draft id. The saved draft is restored only when no schema was handled, so a schema takes
     * precedence over draft restoration.
     */
    private fun initData(factory: ILifecycleFactory) {
        initDraftData()
        if(schemaViewModel?.handleSchema(factory) == true){
            return
        }
        val lifecycleOwner = factory.getOwner()
        restoreDraftData(lifecycleOwner)
    }

    private fun initDeleteSegmentViewModel() {
        deleteSegViewModel =
            factory.getViewModel(DeleteSegmentViewModel::class.java)
        deleteSegViewModel.deleteData.observe(factory.getOwner()) { aBoolean ->
            if (aBoolean) {
                deleteSegment()
            }
        }
    }

    /**
     * 初始化草稿数据，没有则新建一个
     */
    private fun initDraftData() {
        // With no current draft id, the current time in milliseconds becomes the new id and is
        // saved as the current draft.
        var draftId = DraftBoxProxy.getDraftBox().curDraftId
        if (TextUtils.isEmpty(draftId)) {
            draftId = System.currentTimeMillis().toString()
            DraftBoxProxy.getDraftBox().curDraftId = draftId
        }
        // When no draft is stored under the id, an empty one carrying that id is written. The
        // update callback only logs its result.
        val draftData = DraftBoxProxy.getDraftBox().getDraft(draftId)
        if (draftData == null) {
            val data = DraftData()
            data.setDraftId(draftId)
            DraftBoxProxy.getDraftBox().updateDraft(data) { result ->
                Logger.i(
                    TAG,
                    "update draft. result: $result"
                )
            }
        }
        // The id is persisted under this key; deleteCurDraft clears the same key.
        PrefsUtils.setString("PREFS_KEY_TAV_CAM_DRAFT_ID", draftId)
    }

    private fun initFilterViewModel() {
        // The filter module keeps the render component looked up here at construction time.
        filterModule = CameraFilterModule(lightEngine.getComponent(IRenderComponent::class.java))
        filterModule.initViewModel(factory)
    }

    private fun initFocusViewModel() {
        focusViewModel = factory.getViewModel(FocusViewModel::class.java)
        // Registers this object so that camera focus results arrive in onAutoFocusCallback.
        lightEngine.setCameraAutoFocusListener(this)
    }

    private fun initMagicViewModel() {
        magicViewModel = factory.getViewModel(MagicListViewModel::class.java)
        // A null selection clears magic completely: LUT preference goes to 0, the engine template
        // is set to null and the bottom icon is cleared.
        magicViewModel.selectedMagicData.observe(factory.getOwner()) { magicDataWrapper ->
            if (magicDataWrapper == null) {
                LightConfig.setLUTPrefer(0)
                updateMagicToEngine(null)
                updateBottomMagicIcon(null)
            } else {
                // A non-null selection resets the LUT preference only when the wrapper asks for
                // it.
                if (magicDataWrapper.isNeedSetLutPre()) {
                    LightConfig.setLUTPrefer(0)
                }
                val magicData = magicDataWrapper.getMagicData()
                updateMagicToEngine(magicData)
                updateBottomMagicIcon(magicData?.getIconUrl())
            }
        }
        // Each new user media model from the magic list is sent to the renderer.
        magicViewModel.userMediaModelLiveData.observe(factory.getOwner()) { userMediaModel ->
            updateCameraUserMediaModel(
                userMediaModel
            )
        }
        val magicSelectorViewModel =
            factory.getViewModel(MagicSelectorViewModel::class.java)
        // Media picked in the magic selector is checked for existence, then handed to the magic
        // list.
        magicSelectorViewModel.getLocalMediaData().observe(factory.getOwner()) { bean ->
            handleSelectedLocalMedia(
                bean
            )
        }
    }

    private fun initMusicViewModel(){
        musicViewModel = factory.getViewModel(MusicViewModel::class.java)
        musicViewModel.init(lightEngine)
    }

    private fun initProgressViewModel(){
        progressViewModel = factory.getViewModel(ProgressDialogViewModel::class.java)
    }

    private fun initSchemaViewModel(){
        schemaViewModel = factory.getViewModel(SchemaViewModel::class.java)
    }

    private fun initStatusViewModel(){
        stateViewModel =  factory.getViewModel(StateViewModel::class.java)
        // Posts the facing detected at construction; switchCamera posts it again after every
        // change.
        stateViewModel.getIsFrontCamera().postValue(isFrontCamera)
    }

    private fun initTipsViewModel(){
        tipsViewModel = factory.getViewModel(TipsViewModel::class.java)
        tipsViewModel.init(lightEngine)
    }

    private fun initTopBarViewModel(){
        topBarViewModel = factory.getViewModel(TopBarViewModel::class.java)
        topBarViewModel.init(lightEngine)
        // Any emitted value triggers a switch; the boolean itself is not checked.
        topBarViewModel.getChangeCamera().observe(factory.getOwner()) { aBoolean ->
            switchCamera()
        }
    }

    private fun initZoomViewModel() {
        zoomViewModel = factory.getViewModel(ZoomViewModel::class.java)
        zoomViewModel.init(lightEngine.getComponent(ICameraComponent::class.java))
    }

    /**
     * Reads the facing from the camera component on each access and reports false when no
     * component exists.
     */
    private val isFrontCamera: Boolean
        get() {
            val cameraComponent = lightEngine.getComponent(ICameraComponent::class.java)
            return cameraComponent?.isFrontCamera ?: false
        }

    /**
     * Hides the top bar, the delete and camera-switch buttons and the timer when recording starts.
     * Posting a null material config also notifies observerMagicPicSelect observers that no config
     * applies.
     */
    private fun onRecordStart() {
        topBarViewModel.getAllViewVisible().postValue(View.GONE)
        deleteSegViewModel.isVisibleData.postValue(false)
        cameraSwitchViewModel.visibleData.postValue(false)
        bottomBarViewModel?.timerData?.postValue(false)
        magicViewModel.materialConfig.postValue(null)
    }

    /**
     * The material config is not posted again here; deleteSegment does that only after every
     * segment is removed.
     */
    private fun onRecordStop() {
        topBarViewModel.getAllViewVisible().postValue(View.VISIBLE)
        deleteSegViewModel.isVisibleData.postValue(hasSegment())
        cameraSwitchViewModel.visibleData.postValue(!hasSegment())
    }

    /**
     * Does nothing until the beauty list has loaded.
     */
    private fun resetBeautyParams(isBeauty: Boolean) {
        val beautyList = beautyViewModel.getBeautyListData().value
        if (beautyList == null) {
            return
        }
        updateBeautyParamsByList(beautyList, isBeauty)
    }

    /**
     * Returns early when there is no current draft, no video data or no segments. Durations are
     * collected in order, and speed ends up as the last segment's speed because the loop
     * overwrites it. Example: segments of 2000 ms at speed 1.5 and 3000 ms at speed 1.5 give
     * durations [2000, 3000] and speed 1.5; a stored speed of 0 falls back to RECORD_SPEED_NORMAL.
     */
    private fun restoreDraftData(lifecycleOwner: LifecycleOwner) {
        val draftData = DraftBoxProxy.getDraftBox().curDraft ?: return
        val videoBaseData = draftData.getVideoData() ?: return
        val segments = videoBaseData.getVideoSegments()
        if (segments == null || segments.size == 0) {
            return
        }
        var speed = TAVCamConfig.RECORD_SPEED_NORMAL
        val durations: MutableList<Long> = java.util.ArrayList(segments.size)
        for (segment in segments) {
            durations.add(segment.getDuration())
            speed = segment.getSpeed()
        }
        if (speed == 0f) {
            speed = TAVCamConfig.RECORD_SPEED_NORMAL
        }
        bottomBarViewModel?.restoreDraftData(durations)
        bottomBarViewModel?.changeSpeed(speed)
        // A restored draft always has at least one segment, so deletion is offered and camera
        // switching is hidden.
        deleteSegViewModel.isVisibleData.postValue(true)
        cameraSwitchViewModel.visibleData.postValue(false)
        // Only the last segment decides which filter and magic are restored.
        val lastSegment = segments[segments.size - 1]
        restoreFilterAndMagic(lastSegment, lifecycleOwner)
        val businessData = draftData.getBusinessData()
        if (businessData != null) {
            // Red packet state is restored only when the draft has business data.
            topBarViewModel.enableRedPacket(businessData.isRedPacket())
        }
    }

    /**
     * Applies the segment's LUT preference before restoring the filter and magic, so both are
     * restored under that preference.
     */
    private fun restoreFilterAndMagic(lastSegment: DraftVideoSegment, lifecycleOwner: LifecycleOwner) {
        val lutPre = lastSegment.getlUTPrefer()
        val filterId = lastSegment.filterId
        val magicId = lastSegment.magicId
        Logger.i(
            TAG,
            "restoreFilterAndMagic, lutPrefer = $lutPre filterId = $filterId magicId = $magicId"
        )
        LightConfig.setLUTPrefer(lutPre)
        filterModule.restoreFilter(filterId)
        magicViewModel.restoreMagic(magicId, false, lifecycleOwner)
    }

    /**
     * The facing is read after changeCamera, so the beauty list, the posted state and the
     * re-applied adjust values all match the new camera. Without a camera component, only the
     * refresh steps run.
     */
    private fun switchCamera() {
        Logger.i(TAG, "do switchCamera")
        val cameraComponent = lightEngine.getComponent(ICameraComponent::class.java)
        if (cameraComponent != null) {
            cameraComponent.changeCamera()
        }
        val isFront = isFrontCamera
        beautyViewModel.updateBeautyListData(isFront)
        stateViewModel.getIsFrontCamera().postValue(isFront)
        updateBeautyParams()
    }

    /**
     * Mode 1 disables music; every other mode enables it.
     */
    private fun switchCameraMode(newModeState: Int) {
        musicViewModel.musicEnable.value = newModeState != 1
    }

    /**
     * Shows the toast and logs only when the resolved path is empty; a non-empty path produces no
     * output.
     */
    private fun tipsNotLightMagic(magicData: MagicData, path: String?) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show(
                App.getContext(),
                App.getContext().getString(R.string.tavcam_not_light_magic_tips)
            )
            Logger.i(
                TAG,
                "not light magic, path = " + magicData.getPath()
            )
        }
    }

    /**
     * A null type is ignored and a null strength is sent as 0. For example, LONG_LEG with null
     * becomes the map {LONG_LEG.value: 0}.
     */
    private fun updateBeautyModelAndRender(type: TAVBeautyRealConfig.TYPE?, strength: Int?) {
        if (type == null) {
            return
        }
        var value = strength
        if (value == null) {
            value = 0
        }
        Logger.d(
            TAG,
            "new render updateBeautyModelAndRender type = $type  value = $value"
        )
        val beautyMap = HashMap<Int, Int>(1)
        beautyMap[type.value] = value
        updateBeautyToEngine(beautyMap)
    }

    private fun updateBeautyParams() {
        val beautyList = beautyViewModel.getBeautyListData().value
        if (beautyList != null) {
            updateBeautyParamsByList(beautyList, false)
        }
    }

    /**
     * isBeauty true takes each item's defaultValue and false takes its adjustValue, each converted
     * with toInt. Entries are keyed by type value, so if two items share a type, the later one
     * wins.
     */
    private fun updateBeautyParamsByList(beautyList: List<BeautyData>, isBeauty: Boolean) {
        val beautyMap = HashMap<Int, Int>(Math.min(1, beautyList.size))
        var value: Int
        for (beautyValue in beautyList) {
            value =
                (if (isBeauty) beautyValue.defaultValue else beautyValue.adjustValue).toInt()
            beautyMap[beautyValue.type.value] = value
        }
        updateBeautyToEngine(beautyMap)
    }

    /**
     * Converts the type-to-strength map through AIModelConfig into the LightData beauty field. The
     * update is dropped when there is no render component.
     */
    private fun updateBeautyToEngine(beautyMap: HashMap<Int, Int>) {
        val data = LightData()
        data.setBeauty(AIModelConfig.covertToCameraConfig(beautyMap))
        val renderComponent = lightEngine.getComponent(IRenderComponent::class.java)
        renderComponent?.updateData(data)
    }

    private fun updateBottomMagicIcon(iconUrl: String?) {
        bottomBarViewModel?.magicIconUrl?.postValue(iconUrl)
    }

    /**
     * Wraps the user media model in a fresh LightData with a fixed option flag before handing it
     * to the render component.
     */
    private fun updateCameraUserMediaModel(newState: LightData.LightUserMediaModel) {
        val lightData = LightData()
        lightData.setUserMediaModel(newState)
        lightData.setOption(16)
        val renderComponent = lightEngine.getComponent(IRenderComponent::class.java)
        renderComponent?.updateData(lightData)
    }

    /**
     * Starts from an empty path and alpha 0, so a null pair sends an empty template with no toast.
     * The strength is read as a percentage: 80 becomes alpha 0.8. A pair whose path is empty shows
     * the not-light toast but is still sent.
     */
    private fun updateCosmeticForLight(pair: Pair<CosmeticData, Int>?) {
        var cosmeticPath = ""
        var alpha = 0f
        if (pair != null) {
            if (pair.first != null) {
                cosmeticPath = pair.first!!.getResPath()
            }
            if (pair.second != null) {
                alpha = pair.second!!.toFloat() / 100
            }
            if (TextUtils.isEmpty(cosmeticPath)) {
                ToastUtils.show(
                    App.getContext(),
                    R.string.tavcam_not_light_magic_tips
                )
            }
        }
        val lightData = LightData()
        lightData.setTemplate(cosmeticPath, alpha)
        Logger.e(TAG, "更新美妆， path = $cosmeticPath")
        val renderComponent = lightEngine.getComponent(IRenderComponent::class.java)
        renderComponent?.updateData(lightData)
    }

    private fun updateCosmeticParams() {
        val cosmetic = beautyViewModel.getCosmeticForLight().value
        if (cosmetic != null) {
            updateCosmeticForLight(cosmetic)
        }
    }

    private fun updateFilterParams() {
        filterModule.updateSelectedParams()
    }

    /**
     * Unlike the selection observer, this never clears magic: it re-sends only a non-null
     * selection, for example after the renderer is recreated.
     */
    private fun updateMagicParams() {
        val magicDataWrapper = magicViewModel.selectedMagicData.value
        if (magicDataWrapper != null && magicDataWrapper.getMagicData() != null) {
            val magicData = magicDataWrapper.getMagicData()
            updateMagicToEngine(magicData)
            updateBottomMagicIcon(magicData?.getIconUrl())
        }
    }

    /**
     * A template path is sent only for checked magic; null or unchecked magic sends a null
     * template, which replaces the current one. For AR light material the camera is switched with
     * changeCamera(false) and the top bar's camera button is disabled; any other or null magic
     * re-enables it.
     */
    private fun updateMagicToEngine(magicData: MagicData?) {
        var magicPath: String? = null
        if (magicData != null && magicData.isChecked) {
            magicPath = magicData.getPath()
            tipsNotLightMagic(magicData, magicPath)
        }

        val lightData = LightData()
        lightData.setTemplate(magicPath, -1f)
        val renderComponent =
            lightEngine.getComponent(IRenderComponent::class.java)
        renderComponent?.updateData(lightData)
        if (magicData != null && TextUtils.equals(
                magicData.getMaterialType(),
                "magic_type_light_ar"
            )
        ) {
            val cameraComponent = lightEngine.getComponent(ICameraComponent::class.java)
            if (cameraComponent != null) {
                cameraComponent.changeCamera(false)
            }
            topBarViewModel.getCameraEnable().postValue(false)
        } else {
            topBarViewModel.getCameraEnable().postValue(true)
        }
    }

    private fun updateTipsViewModel() {
        tipsViewModel.onRenderCreate()
    }

    fun changeSpeedPanelState() {
        bottomBarViewModel?.changeSpeedPanelState()
    }

    /**
     * Does nothing when no draft id is set; otherwise it deletes the draft and clears both the
     * current id and the persisted preference.
     */
    fun deleteCurDraft() {
        val draftBox = DraftBoxProxy.getDraftBox()
        val draftId = draftBox.curDraftId
        if (!TextUtils.isEmpty(draftId)) {
            draftBox.deleteDraft(draftId)
            draftBox.curDraftId = null
            PrefsUtils.setString("PREFS_KEY_TAV_CAM_DRAFT_ID", null)
        }
    }

    /**
     * Runs only when the DYNAMIC_LIGHT_BASE resource is downloaded. The same resource path is used
     * as both the library path and the model path, then the light effect node is enabled and the
     * Gaussian blur node disabled. Otherwise the render nodes are left unchanged.
     */
    fun enableLightRender() {
        val isDownloaded =
            ResManager.getResLoader().isResDownloaded("DYNAMIC_LIGHT_BASE")
        if (isDownloaded) {
            val lightPath =
                ResManager.getResLoader().getResPath("DYNAMIC_LIGHT_BASE")
            val model = SoAndModel()
            model.setSoPath(lightPath)
            model.setModelPath(lightPath)
            LightSDKUtils.setSoAndModel(model)
            val component = lightEngine.getComponent(IRenderComponent::class.java)
            component?.enableNode(LightEffectNode::class.java, true)
            component?.enableNode(GaussianBlurEffectNode::class.java, false)
        }
    }

    override fun getDraftId(): String {
        val draftBox = DraftBoxProxy.getDraftBox()
        return draftBox.curDraftId
    }

    override fun hasRecordSegment(): Boolean {
        return hasSegment()
    }

    /**
     * The delete and camera-switch buttons are hidden with a synchronous setValue, while the bars
     * use postValue and update only on a later main-thread pass.
     */
    fun hideAllUIComponents() {
        topBarViewModel.getAllViewVisible().postValue(View.GONE)
        bottomBarViewModel?.visibleData?.postValue(false)
        deleteSegViewModel.isVisibleData.value = false
        cameraSwitchViewModel.visibleData.value = false
    }

    fun initSchemaData(bundle: Bundle?){
        schemaViewModel?.initSchemaData(bundle)
    }

    val isRecording: Boolean
        get() = lightEngine.isRecording

    /**
     * Reports false when the bottom bar or its timer value is absent.
     */
    val isTiming: Boolean
        get() = bottomBarViewModel?.timerData?.value ?: false

    fun notifyExitType(exitType: ExitType) {
        bottomBarViewModel?.exitType?.postValue(exitType)
    }

    fun observeRecord(owner: LifecycleOwner, observer: Observer<RecordStatus?>) {
        bottomBarViewModel?.cameraRecordModel?.recordStatus?.observe(owner, observer)
    }

    fun observeTimer(owner: LifecycleOwner, observer: Observer<Boolean?>) {
        bottomBarViewModel?.timerData?.observe(owner, observer)
    }

    fun observerLoading(owner: LifecycleOwner, observer: Observer<ProgressDialogData>) {
        progressViewModel.dialogData.observe(owner, observer)
    }

    fun observerMagicPicSelect(owner: LifecycleOwner, observer: Observer<LightMaterialConfigData?>) {
        magicViewModel.materialConfig.observe(owner, observer)
    }

    /**
     * Posts null focus data whatever the success flag says; the flag is only logged.
     */
    override fun onAutoFocusCallback(success: Boolean) {
        Logger.i(TAG, "onAutoFocusCallback success = $success")
        focusViewModel.getFocusData().postValue(null)
    }

    /**
     * Restores the bars and sets the delete and camera-switch buttons from the current segment
     * state.
     */
    fun onBottomFragmentHide() {
        Logger.i(TAG, "touch onBottomFragmentHide")
        topBarViewModel.getVisibleData().postValue(true)
        bottomBarViewModel?.onBottomFragmentHide()
        deleteSegViewModel.isVisibleData.postValue(hasSegment())
        cameraSwitchViewModel.visibleData.postValue(!hasSegment())
    }

    /**
     * Hides the delete and camera-switch buttons synchronously before telling the bottom bar that
     * the fragment is showing.
     */
    fun onBottomFragmentShow() {
        Logger.i(TAG, "touch onBottomFragmentShow")
        topBarViewModel.getVisibleData().postValue(false)
        deleteSegViewModel.isVisibleData.value = false
        cameraSwitchViewModel.visibleData.value = false
        bottomBarViewModel?.onBottomFragmentShow()
    }

    /**
     * Resets the global LightConfig and releases the audio player only when it holds audio.
     */
    public override fun onCleared() {
        super.onCleared()
        LightConfig.reset()

        val audioComponent =
            lightEngine.getComponent(IAudioPlayerComponent::class.java)
        if (audioComponent != null && audioComponent.hasAudio()) {
            audioComponent.release()
        }
    }

    fun onDoubleClick() {
        switchCamera()
    }

    override fun onMaterialBeautyMesh(beautyMesh: Boolean) {
    }

    /**
     * presetData is stored on the calling thread, while the config is derived and compared on the
     * UI thread. The LiveData is written only when the value differs, so observers are not
     * notified again for an unchanged config.
     */
    override fun onMaterialInit(
        data: PresetData,
        magicPath: String?
    ) {
        this.presetData = data
        ThreadManager.runOnUiThread {
            val lightMaterialConfigData = getConfigData(data)
            if (lightMaterialConfigData != magicViewModel.materialConfig.value) {
                magicViewModel.materialConfig.value = lightMaterialConfigData
            }
        }
    }

    fun onPause() {
        bottomBarViewModel?.onPause()
    }

    /**
     * The first creation loads or creates the draft. Later creations push magic, cosmetic and
     * filter state to the new renderer again. Tips and beauty params are refreshed in both cases,
     * then the light interact is fetched and this object is registered for preset callbacks.
     */
    fun onRenderCreate(firstCreate: Boolean, factory: ILifecycleFactory) {
        if (firstCreate) {
            initData(factory)
        } else {
            updateMagicParams()
            updateCosmeticParams()
            updateFilterParams()
        }
        updateTipsViewModel()
        updateBeautyParams()
        lightInteract = lightEngine.getLightInteract()
        lightInteract?.setMaterialPresetDataListener(this)
    }

    fun onResume() {
        lightEngine.startPreview()
    }

    /**
     * Scale is clamped to [0, 5]. Below 1 the zoom is begin*(2s-1), so 1 keeps the starting zoom
     * and 0.5 gives 0. From 1 to 5 the zoom rises linearly to the maximum: with begin 10, max 50
     * and s 3, the result is 10+40*2/4 = 30. toInt truncates the value toward zero.
     */
    fun onScale(scale: Float) {
        var scale = scale
        scale = Math.min(Math.max(0f, scale), 5f)
        val maxZoom = zoomViewModel.getMaxZoom()
        var value: Float
        value = if (scale < 1f) {
            scaleBeginZoom * (2 * scale - 1)
        } else {
            scaleBeginZoom + (maxZoom - scaleBeginZoom) * (scale - 1) / 4
        }
        Logger.i(TAG, "onScale scale =$scale value = $value")
        zoomViewModel.setZoom(value.toInt())
    }

    /**
     * Must run before each pinch so that onScale has a baseline.
     */
    fun onScaleBegin() {
        scaleBeginZoom = zoomViewModel.getCurrentZoom()
        Logger.i(TAG, "onScaleBegin scaleBeginZoom =$scaleBeginZoom")
    }

    /**
     * Swiping left moves to the next filter and swiping right to the previous one.
     */
    fun onSwipeLeft() {
        filterModule.swipeToNextFilter()
    }

    fun onSwipeRight() {
        filterModule.swipeToPreviousFilter()
    }

    /**
     * Touches are forwarded with the view size only after onRenderCreate has set lightInteract.
     */
    fun onTouchEvent(event: MotionEvent?, width: Int, height: Int) {
        lightInteract?.updateTouchEvent(event, width, height)
    }

    /**
     * The limit arrives in milliseconds and is posted in seconds via TimeUtils.
     */
    override fun setRecordMaxDuration(duration: Long) {
        bottomBarViewModel?.recordMaxTime?.postValue(TimeUtils.msToS(duration))
    }


    override fun setRecordVideoSize(width: Int, height: Int) {
        bottomBarViewModel?.setRecordVideoSize(width, height)

    }

    override fun hideBottomPopBar() {

    }

    /**
     * Shows both bars and restores the delete and camera-switch buttons from the current segment
     * state.
     */
    fun showAllUIComponent() {
        topBarViewModel.getAllViewVisible().postValue(View.VISIBLE)
        bottomBarViewModel?.visibleData?.postValue(true)
        deleteSegViewModel.isVisibleData.postValue(hasSegment())
        cameraSwitchViewModel.visibleData.postValue(!hasSegment())
    }

    /**
     * Posts the tap point for the focus indicator, then asks the engine to focus there; the result
     * comes back through onAutoFocusCallback.
     */
    fun showFocus(x: Float, y: Float) {
        focusViewModel.getFocusData().postValue(PointF(x, y))
        lightEngine.requestCameraFocus(x, y)
    }

    override fun showToast(tips: String) {
        ToastUtils.show(App.getContext(), tips)
    }

    /**
     * Forwards any render data to the current render component and drops it when none exists.
     */
    override fun updateData(data: IData) {
        val renderComponent =
            lightEngine.getComponent(IRenderComponent::class.java)
        renderComponent?.updateData(data)
    }

    fun updateSelectedTabType() {
        beautyViewModel.updateSelectedTabType()
    }

    companion object {
        private const val TAG = "PreviewViewModel"
    }
}
