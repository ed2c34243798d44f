/*
 * Covers the camera's beauty, body, makeup, filter and magic panels from a tap to what reaches the
 * render chain. setUp clears the service registry and installs proxies whose materials are written
 * into a temp folder and marked COMPLETE. openCamera swaps the render component's filter manager
 * for a proxy that appends each LightData passed to updateData into handed. It then calls the
 * fragment's onCreate as the GL thread would. Each test opens a panel, lays out its list at
 * 1080x1920 and taps an item. It then checks the newest matching entry in handed. The temp folder
 * and handed belong to each test instance, and the registry is cleared after every test.
 */
package com.tencent.tavcam.ui.camera.fragment

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.tencent.kandian.idleUntil
import com.tencent.router.core.IService
import com.tencent.router.core.Router
import com.tencent.tavcam.base.protocol.LightEngine
import com.tencent.tavcam.base.protocol.component.IRenderComponent
import com.tencent.tavcam.base.protocol.component.RenderComponent
import com.tencent.tavcam.base.render.protocol.IFilterManager
import com.tencent.tavcam.light.model.LightData
import com.tencent.tavcam.light.view.LightGLSurfaceView
import com.tencent.tavcam.rescenter.ResCenterConfig
import com.tencent.tavcam.ui.R
import com.tencent.tavcam.ui.TavCamUtils
import com.tencent.tavcam.ui.camera.activity.TAVCameraActivity
import com.tencent.tavcam.ui.camera.view.top.view.FunctionItemView
import com.tencent.tavcam.uibusiness.camera.data.BeautyConstants
import com.tencent.tavcam.uibusiness.camera.data.BeautyData
import com.tencent.tavcam.uibusiness.camera.data.CategoryMetaData
import com.tencent.tavcam.uibusiness.camera.data.TAVBeautyRealConfig
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialExtra
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.interfaces.MaterialDownloadService
import com.tencent.videocut.interfaces.MaterialResourceService
import com.tencent.videocut.repository.Resource
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The camera page's panels, each opened by its button: the panel lists its items, and a pick reaches the effect
 * engine as the LightData that the camera hands to its render chain (the GL filter chain, which Robolectric can't
 * run, is replaced by a recorder of what it is handed; the Light node behind it stays off, its licence refusing).
 * The material gateway is outside: it answers with materials already downloaded to a folder of this test.
 */
@RunWith(RobolectricTestRunner::class)
class CameraPanelsTest {
    /**
     * The application that setUp passes to TavCamUtils.init.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fresh folder for each test instance, removed recursively in tearDown.
     */
    private val dir = Files.createTempDirectory("materials").toFile()
    /**
     * Appended in call order, so the last entry is the data handed most recently.
     */
    private val handed = mutableListOf<LightData>()

    @Before
    fun setUp() {
        Router.unregisterAllService()
        // Answers by method name and, for two branches, by the category id in the first argument.
        // Each match is wrapped in a successful LiveData. A null result falls through to the
        // default in serve.
        serve<MaterialResourceService> { name, args ->
            when {
                // The camera category has a single sub-category, the hot one, which is the tab the
                // magic panel opens on.
                name == "getSubCategoryByCategoryId" && args[0] == "kandian_camera" -> listOf(category(BeautyConstants.SUB_CATEGORY_ID_CAMERA_VIDEO_HOT))
                name == "getSubCategoryByCategoryId" && args[0] == "kandian_filter_shoot" -> listOf(category("filters"))
                // The material reports the requested sub-category id (args[1]), so any
                // sub-category asked for gets one magic material.
                name == "getMaterialsBySubCategoryId" -> listOf(material("magic1", "kandian_camera", args[1] as String))
                // Both filter materials unpack lutPackage, so each has a source.png and a
                // config.json with intensity 0.8.
                name == "getMaterialsBySubCategoryList" -> listOf("lut1", "lut2").map { material(it, "kandian_filter_shoot", "filters", lutPackage) }
                name == "getMaterialsByCategoryId" && args[0] == "kandian_cosmetic" -> listOf(material("makeup1", "kandian_cosmetic", "cosmetic"))
                else -> null
            }?.let { MutableLiveData(Resource.success(it)) }
        }
        // Every download-service call falls to the default. LiveData methods get an empty success
        // list, and the rest return null.
        serve<MaterialDownloadService> { _, _ -> null }
        TavCamUtils.init(app)
        ResCenterConfig.init()
    }

    @After
    fun tearDown() {
        Router.unregisterAllService()
        dir.deleteRecursively()
    }

    /**
     * When answer gives null for a method returning LiveData, the proxy returns a successful empty
     * list instead. Callers then always receive a value.
     */
    private inline fun <reified T : IService> serve(crossinline answer: (String, Array<out Any?>) -> Any?) =
        Router.registerServiceForTest(T::class.java, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
                ?: if (LiveData::class.java.isAssignableFrom(m.returnType)) MutableLiveData(Resource.success(emptyList<Any>())) else null
        } as T)

    /**
     * The id doubles as the category name.
     */
    private fun category(id: String) = CategoryEntity(id, "", "", id, 0, emptyMap(), 0)

    /** A filter package whose LUT is a picture (no Light template: the Light engine stays off). */
    private val lutPackage = mapOf("source.png" to "", "config.json" to """{"intensity":0.8}""")

    /** A material whose package is unpacked in this test's folder (a Light template unless [files] say otherwise). */
    private fun material(id: String, category: String, sub: String, files: Map<String, String> = mapOf("template.json" to "{}")) =
        MaterialEntity(id, id, "", "", 0, category, sub, "", "", emptyMap(), MaterialExtra()).apply {
            // Each file of the package is written under dir/<id>. For source.png the text is
            // empty, so only its path matters.
            val path = File(dir, id).apply { mkdirs(); files.forEach { (name, text) -> File(this, name).writeText(text) } }
            // COMPLETE with the folder's path makes the panels treat the material as downloaded,
            // even though the package URL is empty.
            downloadInfo = DownloadInfo(DownloadStatus.COMPLETE, DownloadableRes(ResType.TYPE_MATERIAL, ""), path.path)
        }

    /**
     * Runs main-looper tasks, including those delayed by up to one second of advanced clock.
     */
    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /** The camera page once its renderer is created (the GL thread's call), its render chain recording what it is handed. */
    private fun openCamera(): TAVCameraFragment {
        val screen = Robolectric.buildActivity(TAVCameraActivity::class.java).setup().get()
        val fragment = screen.supportFragmentManager.findFragmentByTag("TAVCameraActivity") as TAVCameraFragment
        // The engine is the one that the fragment's GL surface view drives.
        val engine = (fragment.getGLSurfaceView() as LightGLSurfaceView).mLifeCircle as LightEngine
        (engine.getComponent<IRenderComponent>(IRenderComponent::class.java) as RenderComponent).mFilterManager =
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IFilterManager::class.java)) { _, m, args ->
                if (m.name == "updateData") (args[0] as? LightData)?.let { handed += it }
                // Every filter-manager call returns null. Only the LightData argument of
                // updateData is kept.
                null
            } as IFilterManager
        // Must come after the swap above, so LightData handed during renderer creation is also
        // recorded.
        fragment.onCreate()
        idle()
        return fragment
    }

    private fun TAVCameraFragment.topBarButton(type: Int): View {
        val bar = requireView().findViewById<ViewGroup>(R.id.functions_container)
        // Throws if no top-bar item has that function type.
        return (0 until bar.childCount).map { bar.getChildAt(it) }.first { (it as FunctionItemView).functionType == type }
    }

    /**
     * Each panel is added to the parent fragment manager under this shared tag, so only one panel
     * is open at a time.
     */
    private inline fun <reified T> TAVCameraFragment.panel(): T = parentFragmentManager.findFragmentByTag("bottom_fragment_container") as T

    /** Lays the page out as the screen would, then taps the item's clickable view. */
    private fun tap(list: RecyclerView, position: Int) {
        val root = list.rootView
        // Without an exact layout pass, the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition at 514 would return null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        // Searches depth-first and returns the first view in the item that has a click listener,
        // starting with the item itself.
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(item)!!.performClick()
        idle()
    }

    private fun layOut(view: View) {
        view.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.rootView.layout(0, 0, 1080, 1920)
        idle()
    }

    @Test
    fun theBeautyPanelsBeautyAndBodyPicksReachTheEngineAsBeautyValues() {
        val camera = openCamera()
        camera.topBarButton(2).performClick() // "beauty"
        idle()
        val panel = camera.panel<CameraBeautyFragment>()
        val beautyList = panel.mBeautyListFragment.mBeautyListView
        assertTrue(beautyList.adapter!!.itemCount > 2)
        layOut(beautyList)
        // Takes the first position that is neither the clear item nor the reset item, so the tap
        // applies a real beauty value.
        val position = (0 until beautyList.adapter!!.itemCount).first {
            val adapter = panel.mBeautyListFragment.mCameraBeautyAdapter
            !adapter.isClearItem(it) && !adapter.isResetItem(it)
        }
        tap(beautyList, position)
        val picked = beautyList.findViewHolderForAdapterPosition(position)!!.itemView.tag as BeautyData
        // The engine's beautyConfig is keyed by the type's value as text. It holds the integer
        // part of adjustValue, so 40.0 becomes "40".
        assertEquals(picked.adjustValue.toInt().toString(), handed.last().beautyModel.beautyConfig[picked.type.value.toString()])

        panel.mTabLayout.getTabAt(2)!!.getmView().performClick() // "body"
        idle()
        val bodyList = panel.mBodyListFragment.requireView().findViewById<RecyclerView>(R.id.rv_beauty_list)
        layOut(bodyList)
        val longLeg = (0 until bodyList.adapter!!.itemCount).first {
            // getOrNull skips adapter positions that have no entry in the body list.
            panel.mBodyViewModel.beautyBodyList.getOrNull(it)?.id == "body_long_leg"
        }
        tap(bodyList, longLeg)
        panel.onProgressChanged(panel.mProgressSeekBar, 40.0) // the strength slider that the pick shows
        idle()
        // Slider value 40.0 reaches the engine as "40" under the long-leg type's key.
        assertEquals("40", handed.last().beautyModel.beautyConfig[TAVBeautyRealConfig.TYPE.LONG_LEG.value.toString()])
    }

    /** A body strength set on its tab does not bring the slider up on the makeup tab once the panel is reopened there. */
    @Test
    fun theBodyStrengthSliderStaysOffTheMakeupTabWhenThePanelReopens() {
        val camera = openCamera()
        camera.topBarButton(2).performClick()
        idle()
        var panel = camera.panel<CameraBeautyFragment>()
        panel.mTabLayout.getTabAt(2)!!.getmView().performClick() // "body"
        idle()
        val bodyList = panel.mBodyListFragment.requireView().findViewById<RecyclerView>(R.id.rv_beauty_list)
        layOut(bodyList)
        // Selects the long-leg item on the body tab before its strength is set below.
        tap(bodyList, (0 until bodyList.adapter!!.itemCount).first { panel.mBodyViewModel.beautyBodyList.getOrNull(it)?.id == "body_long_leg" })
        panel.onProgressChanged(panel.mProgressSeekBar, 40.0)
        idle()
        panel.mTabLayout.getTabAt(1)!!.getmView().performClick() // "makeup"
        idle()
        camera.onSingleTapUp(0f, 0f) // a tap on the preview closes the panel
        layOut(camera.requireView())
        idle()
        // A null lookup confirms the panel was removed, so the tap at 576 creates a new panel
        // instance. That is why panel is fetched again.
        assertEquals(null, camera.parentFragmentManager.findFragmentByTag("bottom_fragment_container"))
        camera.topBarButton(2).performClick()
        idle()
        panel = camera.panel()
        assertEquals(2, panel.getCurrentTabType())
        // The new panel opens on the makeup tab, where the body pick's slider must stay hidden.
        assertEquals(View.GONE, panel.mProgressSeekBar.visibility)
    }

    @Test
    fun aCosmeticPickReachesTheEngineAsItsTemplateAtHalfStrength() {
        val camera = openCamera()
        camera.topBarButton(2).performClick()
        idle()
        val panel = camera.panel<CameraBeautyFragment>()
        panel.mTabLayout.getTabAt(1)!!.getmView().performClick() // "makeup"
        idle()
        val list = panel.mCosmeticsListFragment.requireView().findViewById<RecyclerView>(R.id.rv_beauty_list)
        idleUntil(stepMs = 1000) { list.adapter!!.itemCount > 0 }
        assertEquals(2, list.adapter!!.itemCount) // "none", then the gateway's one
        tap(list, 1)
        val template = handed.last().templateModel
        // The template path is the unpacked folder of the gateway's makeup material.
        assertEquals(File(dir, "makeup1").path, template.templatePath)
        // The engine receives half strength, 0.5, for the picked cosmetic template.
        assertEquals(0.5f, template.cosmeticStrength)
    }

    @Test
    fun aFilterPickReachesTheEngineAsItsLut() {
        val camera = openCamera()
        camera.topBarButton(1).performClick() // "filter"
        idle()
        val panel = camera.panel<CameraFilterFragment>()
        // Waits until both LUT materials from the gateway are in the view model's list.
        idleUntil(stepMs = 1000) { panel.mFilterViewModel.filterList.value?.size == 2 }
        val lut2 = panel.mFilterViewModel.filterList.value!!.first { it.id == "lut2" }
        layOut(panel.mFilterListView)
        // The position comes from the adapter's own lookup, since it can differ from the index in
        // the view model's list.
        tap(panel.mFilterListView, panel.mCameraFilterAdapter.getPosition(lut2))
        // Takes the newest LightData that carries a LUT, skipping later entries without one.
        val lut = handed.last { it.lutModel != null }.lutModel
        assertEquals(File(dir, "lut2/source.png").path, lut.lutPath)
        // The path is the package's source.png, and the strength is the intensity 0.8 from its
        // config.json.
        assertEquals(0.8f, lut.lutStrength)
    }

    @Test
    fun aMagicPickOnItsHotTabReachesTheEngineAsItsTemplate() {
        val camera = openCamera()
        // The magic panel opens from the video button rather than from the top bar.
        camera.requireView().findViewById<View>(R.id.btnVideoContainer).performClick()
        idle()
        val panel = camera.panel<CameraMagicFragment>()
        val pager = panel.requireView().findViewById<ViewPager>(R.id.mVPMagic)
        layOut(pager)
        assertEquals(1, pager.currentItem) // "mine", then the hot tab it opens on
        // Finds the hot tab's list fragment by the category id in its arguments, not by its
        // position in the pager.
        val hot = panel.childFragmentManager.fragments.filterIsInstance<MagicListFragment>()
            .first { it.requireArguments().getParcelable<CategoryMetaData>("category")!!.id == BeautyConstants.SUB_CATEGORY_ID_CAMERA_VIDEO_HOT }
        val list = hot.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil(stepMs = 1000) { list.adapter!!.itemCount > 0 }
        // The hot sub-category lists only magic1 from the resource proxy.
        assertEquals(1, list.adapter!!.itemCount)
        tap(list, 0)
        // The magic pick reaches the engine as a template whose path is magic1's unpacked folder.
        assertEquals(File(dir, "magic1").path, handed.last().templateModel.templatePath)
    }
}
