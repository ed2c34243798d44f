package com.tencent.build

import androidx.appcompat.app.AppCompatActivity

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The aapt step's resource apk reaches Robolectric, and an AAR's classes find their own resources. */
@RunWith(RobolectricTestRunner::class)
class ResourcePipelineTest {
    @Test
    fun appResourcesAndAppCompatThemeLoad() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("看点", context.getString(com.tencent.rijvideo.R.string.app_name))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertEquals(false, activity.isFinishing)
    }
}
