/*
 * Fakes two downloaded magic materials by writing their files and marking them COMPLETE. The
 * resource service proxy lists them, and the download service proxy records each URL passed to
 * delete. The test opens the local screen, which shows both items. It then chooses all, checks the
 * count in the delete label and taps delete. After that, both URLs must have reached the download
 * service and the list must be empty.
 */
package com.tencent.tavcam.ui.camera.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.tencent.router.core.IService
import com.tencent.router.core.Router
import com.tencent.tavcam.rescenter.ResCenterConfig
import com.tencent.tavcam.ui.R
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialExtra
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.interfaces.MaterialDownloadService
import com.tencent.videocut.interfaces.MaterialResourceService
import com.tencent.videocut.repository.Resource
import java.io.File
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Local materials (MaterialLocalManageActivity, opened from the camera's magic panel): the downloaded magic materials
 * the material service lists are shown; "choose all" selects them and delete removes their files through the download
 * service.
 */
@RunWith(RobolectricTestRunner::class)
class MaterialLocalManageActivityTest {
    @After
    fun tearDown() = Router.unregisterAllService()

    /**
     * Builds a proxy for interface T that passes each call's method name and arguments to answer,
     * then registers it. A call with no arguments gets an empty array instead of null.
     */
    private inline fun <reified T : IService> serve(crossinline answer: (String, Array<out Any?>) -> Any?) =
        Router.registerServiceForTest(T::class.java, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T)

    @Test
    fun chooseAllThenDeleteRemovesEveryDownloadedMagic() {
        val app = RuntimeEnvironment.getApplication()
        fun downloaded(id: String) = MaterialEntity(id, "magic $id", "http://127.0.0.1/$id.zip", "", 0, "kandian_camera", "magic", "",
            "", emptyMap(), MaterialExtra()).apply {
            // Writes a real template.json under files/magic/<id>, so the folder that downloadInfo
            // names exists on disk.
            val dir = File(app.filesDir, "magic/$id").apply { mkdirs(); File(this, "template.json").writeText("{}") }
            downloadInfo = DownloadInfo(DownloadStatus.COMPLETE, DownloadableRes(ResType.TYPE_MATERIAL, packageUrl), dir.path)
        }
        val deleted = mutableListOf<String>()
        // Removes the app's registered services first, so the proxies below are the ones found.
        Router.unregisterAllService()
        serve<MaterialResourceService> { name, _ ->
            if (name == "getMaterialsByCategoryId") MutableLiveData(Resource.success(listOf(downloaded("m1"), downloaded("m2")))) else null
        }
        serve<MaterialDownloadService> { name, args ->
            if (name == "delete") MutableLiveData(true).also { deleted += (args[0] as DownloadableRes).downloadUrl } else null
        }
        ResCenterConfig.init() // as the camera SDK's start does

        val screen = Robolectric.buildActivity(MaterialLocalManageActivity::class.java).setup().get()
        // Runs the main-thread tasks the screen posted, so the adapter holds both listed
        // materials.
        ShadowLooper.idleMainLooper()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, list.adapter!!.itemCount)
        screen.findViewById<View>(R.id.tv_choose_all).performClick()
        // After choose all, the label shows the delete text followed by the selected count: 2
        // items give "(2)".
        assertEquals(screen.getString(R.string.tavcam_magic_item_delete) + "(2)",
            screen.findViewById<TextView>(R.id.camera_magic_delete_btn_text).text.toString())
        screen.findViewById<View>(R.id.fl_delete_btn_container).performClick()
        ShadowLooper.idleMainLooper()

        // The URLs arrive in list order, m1 then m2, and each appears once.
        assertEquals(listOf("http://127.0.0.1/m1.zip", "http://127.0.0.1/m2.zip"), deleted)
        assertEquals(0, list.adapter!!.itemCount)
    }
}
