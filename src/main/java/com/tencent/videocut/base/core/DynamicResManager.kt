/*
 * Maps string keys to download URLs and fetches the matching resource through the router's
 * MaterialDownloadService. downloadRes resolves the key with getResInfo and wraps the URL as a
 * TYPE_SO DownloadableRes. It then switches to the main dispatcher and suspends on an observer of
 * the service's download data, which forwards progress and resumes once a finished value arrives.
 * The resource table is a computed property, so it and the downloadsHost system property are
 * re-read on every lookup.
 */
package com.tencent.videocut.base.core

import androidx.lifecycle.Observer
import com.tencent.router.core.Router
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.interfaces.MaterialDownloadService
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers

object DynamicResManager {
    /**
     * A separate list of keys from the resource table. KEY_AI_FACE, KEY_AI_SEGMENT, KEY_AI_GAN,
     * KEY_AI_EXPRESSION and AI_EXPRESSION_TRANSFER have no entry in resInfo, so getResInfo returns
     * null and downloadRes throws for them.
     */
    val aiPresetKey = listOf(
        KEY_AI_FACE,
        KEY_AI_BODY,
        KEY_AI_SEGMENT,
        KEY_AI_SEGMENT_SKY,
        KEY_AI_SEGMENT_HAIR,
        KEY_AI_SEGMENT_HAND,
        KEY_AI_FACE_3D,
        KEY_AI_CAT_FACE,
        KEY_AI_GENDER,
        KEY_AI_RGB_DEPTH,
        KEY_AI_GAN,
        KEY_AI_EXPRESSION,
        AI_EXPRESSION_TRANSFER,
        KEY_AI_HEADINSET,
        KEY_MATERIAL_STICKER_3D,
        KEY_AI_MOTION_FACE,
        KEY_AI_MOTION_BODY,
        KEY_AI_MOTION_MESH
    )

    /**
     * Download a resource By [key]
     */
    suspend fun downloadRes(key: String, progressListener: (current: Int) -> Unit = {}): DownloadInfo<DownloadableRes> {
        // An unknown key throws IllegalStateException here, before any dispatcher switch or
        // download starts.
        val info = getResInfo(key) ?: throw IllegalStateException("$key res not found ")
        // Every entry is requested as TYPE_SO, whether it is a model zip or a tflite file. Only
        // the URL is passed on; the entry's agent is not used here.
        val resInfo = DownloadableRes(ResType.TYPE_SO, info.url)
        // Running on Main keeps the download call, observeForever, every onChanged callback and
        // the removeObserver in the finally block on one thread.
        return withContext(Dispatchers.Main) {
            // Starts as a no-op so the finally block can run safely if the block throws before an
            // observer is attached.
            var clearTask: () -> Unit = {}
            val taskRes = try { suspendCancellableCoroutine<DownloadInfo<DownloadableRes>> {
                val data = Router.getService(MaterialDownloadService::class.java)
                    .download(resInfo)
                // reports progress and resumes once the download has ended
                val observer = object : Observer<DownloadInfo<DownloadableRes>> {
                    override fun onChanged(downloadInfo: DownloadInfo<DownloadableRes>) {
                        // Progress is forwarded on every change, including the finishing one,
                        // before the continuation is resumed.
                        progressListener(downloadInfo.progress)
                        // After the first resume the continuation is no longer active. Later
                        // finished values, or values after cancellation, therefore never resume it
                        // a second time.
                        if (downloadInfo.isFinish && it.isActive) {
                            it.resume(downloadInfo)
                        }
                    }
                }
                // observeForever ties the observer to no lifecycle owner, so it stays attached
                // until clearTask removes it.
                data.observeForever(observer)
                // Assigned only after the observer is attached, so clearTask detaches exactly this
                // observer.
                clearTask = { data.removeObserver(observer) }
            } } finally {
                // This runs after a normal resume or a cancellation, on this context. It detaches
                // the observer once the coroutine leaves the suspension.
                clearTask()
            }
            // The finished DownloadInfo is the withContext result. The caller continues on its own
            // dispatcher after this.
            taskRes
        }
    }

    /**
     * A linear search over a freshly built list. The first entry whose key is equal wins, and null
     * is returned when none match.
     */
    fun getResInfo(key: String) = resInfo.find {
        it.key == key
    }

    /**
     * agent defaults to empty. The SO, light, score, age and classify entries leave it unset.
     */
    data class ResInfo(val key: String = "", val url: String = "", val agent: String = "")

    /** Host of the light assets and image score model below: system property `videocut.downloads.url`. */
    private val downloadsHost: String
        get() = System.getProperty("videocut.downloads.url", "https://downloads.example")

    private val resInfo: List<ResInfo> get() = listOf(
        ResInfo(
            KEY_LIGHT_BASE_32,
            "$downloadsHost/sdk/27665_light_assets_32.zip"
        ),
        ResInfo(
            KEY_LIGHT_BASE_64,
            "$downloadsHost/sdk/27665_light_assets_64.zip"
        ),
        ResInfo(
            KEY_IMAGE_SCORE_MODEL,
            "$downloadsHost/sdk/tensorflow/nima_mobilenet.tflite"
        ),
        ResInfo(
            KEY_AI_SEGMENT_HAND,
            "https://res.example/android/videocut/24043/LightHandModel.zip",
            "HAND_AGENT"
        ),
        ResInfo(
            KEY_AI_CAT_FACE,
            "https://res.example/android/videocut/24043/cat_model.zip",
            "CAT_AGENT"
        ),
        ResInfo(
            KEY_AI_BODY,
            "https://res.example/android/videocut/24043/full_body.zip",
            "FULL_BODY_AGENT"
        ),
        ResInfo(
            KEY_AI_GENDER,
            "https://res.example/android/videocut/24043/gender_model.zip",
            "GENDER_AGENT"
        ),
        ResInfo(
            KEY_AI_FACE_3D,
            "https://res.example/android/videocut/24043/3d_mm.zip",
            "k3D_MM_AGENT"
        ),
        ResInfo(
            KEY_AI_RGB_DEPTH,
            "https://res.example/android/videocut/24043/depth_model.zip",
            "DEPTH_AGENT"
        ),
        ResInfo(
            KEY_AI_SEGMENT_HAIR,
            "https://res.example/android/videocut/24043/segment_hair_model.zip",
            "HAIR_SEG_AGENT"
        ),
        ResInfo(
            KEY_AI_SEGMENT_SKY,
            "https://res.example/android/videocut/24043/segment_sky_model.zip",
            "SKY_SEG_AGENT"
        ),
        ResInfo(
            KEY_MATERIAL_STICKER_3D,
            "https://res.example/android/videocut/24043/ace3d.zip",
            "Ace_3d_Engine"
        ),

        ResInfo(
            KEY_AI_HEADINSET, "https://res.example/android/videocut/26003/segment_head_model.zip",
            "HEAD_SEG_AGENT"
        ),

        ResInfo(
            KEY_AI_MOTION_FACE, "https://res.example/android/videocut/24085/motion_face.zip",
            "MOTION_FACE_AGENT"
        ),

        ResInfo(
            KEY_AI_MOTION_BODY, "https://res.example/android/videocut/24085/motion_body.zip",
            "MOTION_BODY_AGENT"
        ),

        ResInfo(
            KEY_AI_MOTION_MESH, "https://res.example/android/videocut/24085/motion_mesh.zip",
            "MOTION_MESH_NET_AGENT"
        ),

        ResInfo(
            KEY_SO_FFMPEG_32,
            "https://static.example/android_misc_res/ffmpeg_so/v7/armv7a/libffmpeg.zip",
        ),

        ResInfo(
            KEY_SO_FFMPEG_64,
            "https://static.example/android_misc_res/ffmpeg_so/v7/armv8a/libffmpeg.zip",
        ),
        ResInfo(KEY_AI_AGE,
            "https://res.example/android/videocut/24043/age_model.zip",
        ),
        ResInfo(KEY_AI_CV,
            "https://res.example/android/videocut/24043/classify_model.zip",
        )
    )

    /**
     * The key constants below are matched by exact, case-sensitive string equality in getResInfo.
     */
    const val KEY_IMAGE_SCORE_MODEL = "model.image.score"

    const val KEY_AI_FACE_3D = "ai.face3d"

    const val KEY_MATERIAL_STICKER_3D = "material.sticker3d"

    const val KEY_AI_RGB_DEPTH = "ai.rgbDepth"

    const val KEY_AI_SEGMENT_HAIR = "ai.segmentHair"

    const val KEY_AI_SEGMENT_SKY = "ai.segmentSky"

    const val KEY_AI_CAT_FACE = "ai.catFace"

    const val KEY_AI_GENDER = "ai.gender"

    const val KEY_AI_BODY = "ai.body"

    const val KEY_AI_SEGMENT_HAND = "ai.hand"

    const val KEY_AI_HEADINSET = "ai.headInset"

    const val KEY_LIGHT_BASE_32 = "light.base32"

    const val KEY_LIGHT_BASE_64 = "light.base64"

    const val KEY_AI_SEGMENT = "ai.segment"

    const val KEY_AI_FACE = "ai.face"

    const val KEY_AI_GAN = "ai.gan"

    const val KEY_AI_EXPRESSION = "ai.expression"

    const val AI_EXPRESSION_TRANSFER = "ai.expressionTransfer"

    const val KEY_AI_MOTION_FACE = "ai.motion.face"

    const val KEY_AI_MOTION_BODY = "ai.motion.body"

    const val KEY_AI_MOTION_MESH = "ai.motion.mesh"

    /**
     * The 32 and 64 variants are separate keys with separate URLs. The caller picks which one to
     * request.
     */
    const val KEY_SO_FFMPEG_32 = "so.ffmpeg32"

    const val KEY_SO_FFMPEG_64 = "so.ffmpeg64"

    const val KEY_AI_AGE = "ai.age"

    const val KEY_AI_CV = "ai.cv"
}
