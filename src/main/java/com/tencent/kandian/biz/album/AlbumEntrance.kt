/*
 * Drives an avatar pick flow. pickAvatar stores the crop parameters and callback, registers for
 * application-wide activity lifecycle events and opens the gallery page. The first
 * PublisherActivity created after that is held weakly. Once it is held, GalleryEvent dispatches
 * are subscribed and a result launcher for PhotoCropActivity is registered on that activity. A
 * gallery selection puts the first media's file path into cropParam and opens the crop screen; a
 * non-null crop result finishes the tracked PublisherActivity and reports success. Destroying the
 * tracked PublisherActivity undoes the registrations and reports cancellation unless success was
 * already reported.
 */
package com.tencent.kandian.biz.album

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.LifecycleObserver
import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.biz.album.activity.PhotoCropActivity
import com.tencent.kandian.biz.album.data.PhotoCropParam
import com.tencent.kandian.biz.publisher.topicSdkImpl.PublisherActivity
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.framework.openPage
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.eventdispatch.IEventObserver
import com.tencent.tkd.topicsdk.gallery.common.GalleryEvent
import com.tencent.tkd.topicsdk.gallery.mediaPicker.GalleryPage
import java.lang.ref.WeakReference

class AlbumEntrance(
    val activity: BaseActivity,
) : IEventObserver<GalleryEvent>, LifecycleObserver, Application.ActivityLifecycleCallbacks {


    /**
     * Registered on the tracked PublisherActivity and unregistered when that activity is
     * destroyed.
     */
    private var launcher: ActivityResultLauncher<PhotoCropParam>? = null

    private var callback: PickAvatarCallback? = null

    /**
     * Weak, so this object does not keep the picker activity alive; null means no
     * PublisherActivity is tracked yet.
     */
    private var photoPageWeakRef : WeakReference<PublisherActivity>? = null

    /**
     * Set by pickAvatar and filled with the source path by cropPhoto, whose non-null assertions
     * require pickAvatar to have run first.
     */
    private var cropParam: PhotoCropParam? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is PublisherActivity){
            return
        }
        // Only the first PublisherActivity is tracked until it is destroyed; any others created
        // meanwhile are ignored.
        if (photoPageWeakRef != null){
            return
        }
        photoPageWeakRef = WeakReference(activity)
        DispatchManager.addObserver(GalleryEvent::class.java, this)
        launcher?.unregister()
        // Registering inside onActivityCreated meets the AndroidX rule that result launchers be
        // registered before the activity reaches STARTED.
        launcher = activity.registerForActivityResult(object : ActivityResultContract<PhotoCropParam,PhotoCropParam?>(){
            override fun createIntent(context: Context, input: PhotoCropParam): Intent {
                val intent = Intent(context, PhotoCropActivity::class.java)
                intent.putExtra("data",input)
                return intent
            }

            override fun parseResult(resultCode: Int, intent: Intent?): PhotoCropParam? {
                // A cancelled crop or a missing intent yields null, which the result callback
                // below ignores.
                return  if(resultCode == Activity.RESULT_OK && intent!=null){
                        intent.getParcelableExtra<PhotoCropParam>("data")
                }else{
                    null
                }
            }
        }){
            // Clearing the callback matters: finish() leads to onActivityDestroyed, which would
            // otherwise also report a cancellation.
            if (it!=null){
                photoPageWeakRef?.get()?.finish()
                callback?.onPickAvatar(false, it)
                callback = null
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity !is PublisherActivity){
            return
        }
        // Identity check, so the destruction of some other PublisherActivity leaves this flow
        // running.
        if(photoPageWeakRef?.get() !== activity){
            return
        }
        application.unregisterActivityLifecycleCallbacks(this)
        DispatchManager.removeObserver(GalleryEvent::class.java, this)
        photoPageWeakRef = null

        launcher?.unregister()
        // The callback is not cleared here; it is already null only if a crop succeeded.
        callback?.onPickAvatar(true, null)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    fun pickAvatar(cropParam: PhotoCropParam, callback: PickAvatarCallback?) {
        this.cropParam = cropParam
        this.callback = callback
        application.registerActivityLifecycleCallbacks(this)
        val b = Bundle()
        b.putAll(GalleryPage.getGalleryBundle(1, false, false, null, null))
        openPage(activity,GalleryPage::class.java,b)
    }


    private fun cropPhoto(path : String?){
        if(photoPageWeakRef?.get()==null){
            return
        }
        // A null path becomes an empty string, and cropParam!! throws if pickAvatar never ran.
        cropParam!!.sourcePath = path ?: ""
        launcher?.launch(cropParam!!)
    }

    override fun onEvent(event: GalleryEvent) {
        // Only the first selected media is cropped; an empty selection does nothing.
        if (event.selectedMedias.isNotEmpty()) {
                val filePath = (event.selectedMedias[0] as Media).filePath
                cropPhoto(filePath)
        }
    }
}
