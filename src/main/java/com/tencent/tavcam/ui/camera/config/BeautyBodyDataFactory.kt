/*
 * Builds the fixed list of body-shaping options: a reset entry first, then four body effects, each
 * pairing a string id with a localized label and a thumbnail drawable. A new list is built on
 * every getData call, so callers may change it freely.
 */
package com.tencent.tavcam.ui.camera.config

import com.tencent.tavcam.ui.R
import com.tencent.tavcam.uibusiness.camera.data.BeautyBodyData
import com.tencent.tavcam.uibusiness.camera.factory.IDataFactory
import com.tencent.tavcam.uibusiness.common.utils.ResourcesUtils

class BeautyBodyDataFactory : IDataFactory<BeautyBodyData> {

    companion object {
        const val ID_ORIGIN = "origin"
    }

    override fun getData(): MutableList<BeautyBodyData> {
        val dataList = mutableListOf<BeautyBodyData>()
        // The reset entry sits at index 0 with ID_ORIGIN, the only id this class exposes as a
        // constant; the other ids are plain string literals.
        dataList.add(BeautyBodyData(ID_ORIGIN, ResourcesUtils.getString(R.string.tavcam_camera_beauty_reset), R.drawable.tavcam_ic_beauty_reset_gray))
        dataList.add(BeautyBodyData("body_long_leg", ResourcesUtils.getString(R.string.tavcam_module_camera_camera_video_tab_longleg), R.drawable.tavcam_body_beauty_long_leg_thumb))
        dataList.add(BeautyBodyData("body_slim_waist", ResourcesUtils.getString(R.string.tavcam_video_slim_waist), R.drawable.tavcam_body_beauty_slim_waist_thumb))
        dataList.add(BeautyBodyData("body_thin_body", ResourcesUtils.getString(R.string.tavcam_video_thin_body), R.drawable.tavcam_body_beauty_slim_body_thumb))
        dataList.add(BeautyBodyData("body_thin_shoulder", ResourcesUtils.getString(R.string.tavcam_video_thin_shoulder), R.drawable.tavcam_body_beauty_thin_shoulder_thumb))
        return dataList
    }
}
