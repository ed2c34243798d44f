package com.tencent.tavcam.ui.camera.activity

import android.content.Intent
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.tencent.router.core.IService
import com.tencent.router.core.Router
import com.tencent.tavcam.business.recorder.state.RecordStatus
import com.tencent.tavcam.draft.protocol.DraftBoxProxy
import com.tencent.tavcam.draft.protocol.model.DraftData
import com.tencent.tavcam.draft.storage.DraftManager
import com.tencent.tavcam.base.protocol.LightEngine
import com.tencent.tavcam.light.view.LightGLSurfaceView
import com.tencent.tavcam.rescenter.ResCenterConfig
import com.tencent.tavcam.ui.R
import com.tencent.tavcam.ui.TavCamUtils
import com.tencent.tavcam.ui.camera.fragment.TAVCameraFragment
import com.tencent.tavcam.uibusiness.camera.vm.BottomBarViewModel
import com.tencent.tavcam.uibusiness.camera.vm.CameraSwitchViewModel
import com.tencent.tavcam.uibusiness.camera.vm.TopBarViewModel
import com.tencent.videocut.interfaces.MaterialDownloadService
import com.tencent.videocut.interfaces.MaterialResourceService
import com.tencent.videocut.repository.Resource
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The camera screen (TAVCameraActivity with its TAVCameraFragment), opened behind the SDK's start as a passed
 * licence check would leave it (TavCamUtils.init, then the resource center). Its controls wait for the GL
 * surface, which Robolectric never creates.
 */
@RunWith(RobolectricTestRunner::class)
class TAVCameraActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The material gateway is outside: unless a test answers, its services list nothing. */
    @Before
    fun setUp() {
        Router.unregisterAllService() // the app's start registered the real ones, which would be found first
        serve<MaterialResourceService> { _, _ -> null }
        serve<MaterialDownloadService> { _, _ -> null }
        TavCamUtils.init(app)
        ResCenterConfig.init()
    }

    @After
    fun tearDown() = Router.unregisterAllService()

    private inline fun <reified T : IService> serve(crossinline answer: (String, Array<out Any?>) -> Any?) =
        Router.registerServiceForTest(T::class.java, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
                ?: if (LiveData::class.java.isAssignableFrom(m.returnType)) MutableLiveData(Resource.success(emptyList<Any>())) else null
        } as T)

    private fun open() = Robolectric.buildActivity(TAVCameraActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

    @Test
    fun cameraScreenOpensItsFragmentOverThePreviewAndWaitsForTheSurface() {
        val screen = open()
        val fragment = screen.supportFragmentManager.findFragmentByTag("TAVCameraActivity") as TAVCameraFragment
        assertTrue(fragment.isResumed)
        assertSame(screen.findViewById<View>(R.id.layout_tav_camera), (fragment.requireView().parent as View))
        val preview = fragment.requireView().findViewById<LightGLSurfaceView>(R.id.light_preview)!!
        assertSame(preview, fragment.getGLSurfaceView())
        assertTrue(preview.mLifeCircle != null) // the capture engine drives it
        // The bar, switch and top controls are placed once the renderer is created.
        assertTrue(fragment.requireView().findViewById<View>(R.id.bottom_normal_container_view_stub) is ViewStub)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.progress_view)!!.visibility)
    }

    /**
     * What the renderer's creation starts (the GL thread calls the fragment's RenderListener.onCreate): the screen
     * makes a draft that the draft box keeps in its file, and a shutter tap records into it through LightRecorder.
     */
    @Test
    fun theRendererCreationStartsADraftThatTheShutterRecordsInto() {
        DraftBoxProxy.getDraftBox().curDraftId = null // an earlier test's current draft
        val screen = open()
        val fragment = screen.supportFragmentManager.findFragmentByTag("TAVCameraActivity") as TAVCameraFragment
        fragment.onCreate()
        ShadowLooper.idleMainLooper()

        val draftId = DraftBoxProxy.getDraftBox().curDraftId
        assertFalse(draftId.isNullOrEmpty())
        // The draft is written on the draft thread; read it back from its file once written (the cache forgotten).
        var saved: DraftData? = null
        val end = System.currentTimeMillis() + 10_000
        while (saved == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            DraftManager.getInstance().getDraftSession().reset()
            saved = DraftBoxProxy.getDraftBox().getDraft(draftId)
        }
        assertEquals(draftId, saved!!.draftId)

        val bottomBar = ViewModelProvider(screen)[BottomBarViewModel::class.java]
        bottomBar.onRecordSingleTap()
        ShadowLooper.idleMainLooper()
        assertEquals(RecordStatus.RECORD_START, bottomBar.cameraRecordModel.recordStatus.value)
        assertEquals(View.GONE, ViewModelProvider(screen)[TopBarViewModel::class.java].allViewVisible.value)
    }

    /** A start whose extras name where it came from but leave out the display state keeps the controls shown. */
    @Test
    fun extrasWithoutTheDisplayStateLeaveTheControlsShown() {
        val intent = Intent(app, TAVCameraActivity::class.java).putExtra(TAVCameraFragment.KEY_FROM_TYPE, 1)
        val screen = Robolectric.buildActivity(TAVCameraActivity::class.java, intent).setup().get()
        val fragment = screen.supportFragmentManager.findFragmentByTag("TAVCameraActivity") as TAVCameraFragment
        fragment.onCreate()
        ShadowLooper.idleMainLooper()
        assertEquals(true, ViewModelProvider(screen)[CameraSwitchViewModel::class.java].visibleData.value)
    }

    /**
     * Recreated by a configuration change (the page restored with the view models that its fragment kept), the camera
     * page starts the preview of its new surface's engine once the renderer is created.
     */
    @Test
    fun aRecreatedCameraPageStartsThePreviewOfItsNewSurface() {
        val screen = Robolectric.buildActivity(TAVCameraActivity::class.java).setup().recreate().get()
        ShadowLooper.idleMainLooper()
        val fragment = screen.supportFragmentManager.fragments.first() as TAVCameraFragment // the restored one
        fragment.onCreate()
        ShadowLooper.idleMainLooper()
        assertTrue(((fragment.getGLSurfaceView() as LightGLSurfaceView).mLifeCircle as LightEngine).mRequestPreview)
    }
}
