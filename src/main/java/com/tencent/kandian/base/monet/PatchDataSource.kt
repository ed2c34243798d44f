/*
 * Holds patch display settings and patch lists in one process-wide singleton and turns them into
 * render parameters and click hits. initPatchSettings loads the hide flags and the hidden-id
 * string from SharedPreferences. addAllPatches and addLocalPatch fill the network and local lists.
 * simpleCombine then rebuilds the shared builders and sScreenPatchList from both lists.
 * getClickedPatch hit-tests only against the sScreenPatchList left by the most recent
 * simpleCombine, so it finds nothing until a combine has produced visible patches.
 */
package com.tencent.kandian.base.monet

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.tencent.kandian.base.ktx.getAppContext
import com.tencent.kandian.base.monet.data.PatchDetail
import com.tencent.kandian.base.monet.data.PatchInteractiveInfo
import com.tencent.kandian.base.monet.data.PatchRenderParams
import com.tencent.kandian.base.monet.data.PatchType
import com.tencent.kandian.log.QLog
import kotlin.math.sqrt

object PatchDataSource {

    const val TAG = "PatchDataSource"

    private const val KEY_SP_NAME = "patch_setting"
    private const val KEY_SP_IS_ALL_HIDE = "key_sp_is_all_hide"
    private const val KEY_SP_IS_MAGNIFY_HIDE = "key_sp_is_magnify_hide"
    private const val KEY_SP_IS_SHRINK_HIDE = "key_sp_is_shrink_hide"
    private const val KEY_SP_IS_MOSAIC_HIDE = "key_sp_is_mosaic_hide"
    private const val KEY_SP_IS_HAHA_HIDE = "key_sp_is_haha_hide"
    private const val KEY_SP_LOCAL_HIDE_PATCH_ID_LIST = "key_sp_local_hide_patch_id_list"

    // 最大数目默认为20个
    private const val PATCH_MAX_NUM = 20

    // 当前需要显示的贴片数目
    private var sCount: Int = 0

    /**
     * When sIsAllHide is true, simpleCombine returns null; the other four flags only feed
     * sHidePatchTypeListStr.
     */
    var sIsAllHide = false
    var sIsMagnifyHide = false
    var sIsShrinkHide = false
    var sIsMosaicHide = false
    var sIsHahaHide = false

    /**
     * sNetPatchList is emptied by clearPatches, while sLocalPatchList only shrinks through
     * deletePatch.
     */
    private var sNetPatchList = ArrayList<PatchDetail>()
    private var sLocalPatchList = ArrayList<PatchDetail>()
    /**
     * Holds the patches accepted by the last simpleCombine, in the same order as the values in the
     * joined strings.
     */
    var sScreenPatchList = ArrayList<PatchDetail>()

    /**
     * Each builder collects one value per accepted patch, each followed by a comma that formatData
     * trims.
     */
    private var sPatchTypeStrSb = StringBuilder()
    private var sPatchLocDesc1Sb = StringBuilder()
    private var sPatchLocDesc2Sb = StringBuilder()
    private var sPatchLocDesc3Sb = StringBuilder()

    /**
     * Each hidden type is wrapped in its own pair of semicolons, for example ";A;;B;", so a
     * contains(";" + type + ";") check matches whole tokens only.
     */
    var sHidePatchTypeListStr = ""

    /**
     * Ids are stored with a leading semicolon, for example ";a;b" after hiding "a" then "b";
     * isPatchNeedHide appends the trailing semicolon the last id needs.
     */
    var sAllHidePatchIdListStr = ""

    /**
     * Each flag defaults to false when absent, and the type string is rebuilt afterwards so it
     * matches the loaded flags.
     */
    private fun initPatchClearTypeStr() {
        sIsAllHide = getAppContext().getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_SP_IS_ALL_HIDE, false)
        sIsMagnifyHide = getAppContext().getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_SP_IS_MAGNIFY_HIDE, false)
        sIsShrinkHide = getAppContext().getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_SP_IS_SHRINK_HIDE, false)
        sIsMosaicHide = getAppContext().getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_SP_IS_MOSAIC_HIDE, false)
        sIsHahaHide = getAppContext().getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_SP_IS_HAHA_HIDE, false)
        updatePatchClearTypeListStr()
    }

    private fun initAllHidePatchIdListStr() {
        // The default of "" covers a missing key; the let only guards the nullable return type.
        val pidStr = getAppContext().getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE)
            .getString(KEY_SP_LOCAL_HIDE_PATCH_ID_LIST, "")
        pidStr?.let {
            sAllHidePatchIdListStr = pidStr
        }
        if (QLog.isColorLevel()) {
            QLog.d(TAG, "hide patch id list str init : $sAllHidePatchIdListStr")
        }
    }

    /**
     * Rebuilds from scratch on every call, so a cleared flag drops its type; sIsAllHide is not
     * represented here.
     */
    fun updatePatchClearTypeListStr() {
        val builder = StringBuffer()
        if (sIsMagnifyHide) {
            builder.append(";")
            builder.append(PatchType.PATCH_TYPE_MAGNIFY.value)
            builder.append(";")
        }
        if (sIsShrinkHide) {
            builder.append(";")
            builder.append(PatchType.PATCH_TYPE_SHRINK.value)
            builder.append(";")
        }
        if (sIsMosaicHide) {
            builder.append(";")
            builder.append(PatchType.PATCH_TYPE_MOSAIC.value)
            builder.append(";")
        }
        if (sIsHahaHide) {
            builder.append(";")
            builder.append(PatchType.PATCH_TYPE_HAHA.value)
            builder.append(";")
        }
        sHidePatchTypeListStr = builder.toString()
    }

    private fun savePatchSettings() {
        if (QLog.isColorLevel()) {
            QLog.d(TAG, "savePatchSettings()")
        }
        // Each flag goes through its own edit and apply, and apply writes to disk asynchronously.
        getAppContext().getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(KEY_SP_IS_ALL_HIDE, sIsAllHide).apply()
        getAppContext().getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(KEY_SP_IS_MAGNIFY_HIDE, sIsMagnifyHide).apply()
        getAppContext().getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(KEY_SP_IS_SHRINK_HIDE, sIsShrinkHide).apply()
        getAppContext().getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(KEY_SP_IS_MOSAIC_HIDE, sIsMosaicHide).apply()
        getAppContext().getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(KEY_SP_IS_HAHA_HIDE, sIsHahaHide).apply()
    }

    fun updatePatchSettings(isAllHide: Boolean, isMagnifyHide: Boolean, isShrinkHide: Boolean, isMosaicHide: Boolean, isHahaHide: Boolean) {
        if (QLog.isColorLevel()) {
            QLog.d(TAG, "updatePatchSettings()")
        }
        sIsAllHide = isAllHide
        sIsMagnifyHide = isMagnifyHide
        sIsShrinkHide = isShrinkHide
        sIsMosaicHide = isMosaicHide
        sIsHahaHide = isHahaHide
        // The in-memory type string is refreshed before persisting, so filtering uses the new
        // flags at once even while the writes are pending.
        updatePatchClearTypeListStr()
        savePatchSettings()
    }

    /**
     * Call this before simpleCombine; otherwise every flag stays false and both hide strings stay
     * empty.
     */
    fun initPatchSettings() {
        if (QLog.isColorLevel()) {
            QLog.d(TAG, "initPatchSettings()")
        }
        initPatchClearTypeStr()
        initAllHidePatchIdListStr()
    }

    fun hidePatch(patchId: String) {
        // Duplicates are not checked, and the whole growing string is rewritten to preferences on
        // each call.
        sAllHidePatchIdListStr += ";" + patchId
        if (QLog.isColorLevel()) {
            QLog.d(TAG, "hide patch id list str : $sAllHidePatchIdListStr")
        }
        getAppContext().getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE)
            .edit().putString(KEY_SP_LOCAL_HIDE_PATCH_ID_LIST, sAllHidePatchIdListStr).apply()
    }

    /**
     * Toggles the like state of the first patch with this id in each list; a null id does nothing.
     */
    fun likePatch(patchId: String?) {
        patchId?.let {
            for(patch in sNetPatchList) {
                if (patch.basicInfo.patchId == patchId) {
                    updatePatchLikedInfo(patch)
                    break
                }
            }

            for(patch in sLocalPatchList) {
                if (patch.basicInfo.patchId == patchId) {
                    updatePatchLikedInfo(patch)
                    break
                }
            }
        }
    }

    /**
     * Removes only the first match in each list; the break ends iteration right after remove, so
     * the loop never advances over the modified list.
     */
    fun deletePatch(patchId: String?) {
        patchId?.let {
            for(patch in sNetPatchList) {
                if (patch.basicInfo.patchId == patchId) {
                    sNetPatchList.remove(patch)
                    break
                }
            }

            for (patch in sLocalPatchList) {
                if (patch.basicInfo.patchId == patchId) {
                    sLocalPatchList.remove(patch)
                    break
                }
            }
        }
    }

    /**
     * Appends without de-duplicating, so adding the same batch twice lists those patches twice.
     */
    fun addAllPatches(patchList: List<PatchDetail>) {
        sNetPatchList.addAll(patchList)
    }

    /**
     * Local patches are kept; the screen list is cleared so stale hits cannot be returned.
     */
    fun clearPatches() {
        sNetPatchList.clear()
        sScreenPatchList.clear()
        if (QLog.isColorLevel()) {
            QLog.d(TAG, "clearPatches()")
        }
    }

    fun addLocalPatch(patch: PatchDetail?) {
        if (patch != null) {
            sLocalPatchList.add(patch)
        }
    }

    /**
     * everLiked 0 becomes 1 and adds one like; any other value becomes 0 and removes one. A
     * missing info object is first replaced by a new PatchInteractiveInfo.
     */
    private fun updatePatchLikedInfo(pd: PatchDetail) {
        var patchInteractiveInfo = pd.interactiveInfo
        if (patchInteractiveInfo == null) {
            patchInteractiveInfo = PatchInteractiveInfo()
            pd.interactiveInfo = patchInteractiveInfo
        }
        if (patchInteractiveInfo.everLiked == 0) {
            patchInteractiveInfo.everLiked = 1
            patchInteractiveInfo.likeTotalNums++
        } else {
            patchInteractiveInfo.everLiked = 0
            patchInteractiveInfo.likeTotalNums--
        }
    }

    /**
     * Clearing the screen list here also makes getClickedPatch return null until the next combine
     * adds patches.
     */
    fun resetRenderParams() {
        sCount = 0
        sPatchTypeStrSb.clear()
        sPatchLocDesc1Sb.clear()
        sPatchLocDesc2Sb.clear()
        sPatchLocDesc3Sb.clear()
        sScreenPatchList.clear()
    }

    /**
     * Example: three visible patches of types 1, 2 and 1 give count "3" and type string "1,2,1".
     * Returns null when everything is hidden, the rowkey is empty, or no patch is accepted.
     */
    fun simpleCombine(rowkey: String, curTime: Long): PatchRenderParams? {
        if (sIsAllHide || TextUtils.isEmpty(rowkey)) {
            return null
        }

        // The reset must come first because both passes append to the shared builders and counter.
        resetRenderParams()
        processNetData(curTime)
        processLocalData(rowkey, curTime)

        if (sCount == 0) {
            return null
        }

        return PatchRenderParams(
            sCount.toString(),
            formatData(sPatchTypeStrSb),
            formatData(sPatchLocDesc1Sb),
            formatData(sPatchLocDesc2Sb),
            formatData(sPatchLocDesc3Sb)
        )
    }

    /**
     * Network patches are not matched against the rowkey, and the cap is checked before each
     * patch.
     */
    private fun processNetData(curTime: Long) {
        for (pd in sNetPatchList) {
            if (sCount == PATCH_MAX_NUM) {
                break
            }

            if (isPatchNeedHide(pd)) {
                continue
            }

            processDataForTime(pd, curTime)
        }
    }

    /**
     * Runs after the network pass, so local patches only get the slots left under the limit of 20.
     */
    private fun processLocalData(rowkey: String, curTime: Long) {
        for (pd in sLocalPatchList) {
            if (sCount == PATCH_MAX_NUM) {
                break
            }

            if (pd.basicInfo.rowkey != rowkey) {
                continue
            }

            if (isPatchNeedHide(pd)) {
                continue
            }

            processDataForTime(pd, curTime)
        }
    }

    /**
     * Both time bounds are inclusive; patches outside the window are skipped without using a slot.
     */
    private fun processDataForTime(pd: PatchDetail, curTime: Long) {
        if ((pd.basicInfo.patchStartTime <= curTime)
            && (pd.basicInfo.patchEndTime >= curTime)) {
            sCount++
            sPatchTypeStrSb.append(pd.basicInfo.patchType).append(',')
            sPatchLocDesc1Sb.append(pd.basicInfo.patchDesc1).append(',')
            sPatchLocDesc2Sb.append(pd.basicInfo.patchDesc2).append(',')
            sPatchLocDesc3Sb.append(pd.basicInfo.patchDesc3).append(',')
            sScreenPatchList.add(pd)
        }
    }

    /**
     * The type filter runs first, then the per-id hidden list.
     */
    private fun isPatchNeedHide(pd: PatchDetail): Boolean {
        // 屏蔽贴片类型 start
        if (sHidePatchTypeListStr.contains(";" + pd.basicInfo.patchType + ";")) {
            return true
        }
        // 屏蔽贴片类型 end

        // 手动个别隐藏 start
        if ((sAllHidePatchIdListStr + ";").contains(";" + pd.basicInfo.patchId + ";")) {
            return true
        }
        // 手动个别隐藏 end

        return false
    }

    /**
     * Trims the trailing comma in place, so the builder itself changes, for example "1,2," becomes
     * "1,2"; an empty builder gives "".
     */
    private fun formatData(sb: StringBuilder): String {
        if (sb.isEmpty()) {
            return ""
        }
        sb.setLength(sb.length - 1)
        return sb.toString()
    }

    /**
     * The click is scaled to fractions of the video size and compared against desc1 and desc2 as a
     * centre and desc3 as a radius. For example, width 1000, height 500 and a click at (500, 250)
     * give (0.5, 0.5). A patch at (0.6, 0.5) with radius 0.2 is 0.1 away, so it hits. The zero
     * checks keep the divisions from producing infinite or NaN values.
     */
    fun getClickedPatch(videoWidth: Float, videoHeight: Float, clickX: Float, clickY: Float): PatchDetail? {
        if (QLog.isColorLevel()) {
            QLog.d(TAG, "getClickedPatch()")
        }
        if (sScreenPatchList.isEmpty() || videoWidth == 0F || videoHeight == 0F) {
            return null
        }

        val relatedX = clickX / videoWidth
        val relatedY = clickY / videoHeight

        var targetPatch: PatchDetail? = null
        // The loop does not stop at a hit, so when circles overlap the last matching patch in the
        // list wins.
        for (patchDetail in sScreenPatchList) {
            val dx = relatedX - patchDetail.basicInfo.patchDesc1
            val dy = relatedY - patchDetail.basicInfo.patchDesc2
            if (sqrt(dx * dx + dy * dy) < patchDetail.basicInfo.patchDesc3) {
                targetPatch = patchDetail
            }
        }
        targetPatch?.let {
            Log.i("render ClickPatch", "click $it")
        }
        return targetPatch
    }
}
