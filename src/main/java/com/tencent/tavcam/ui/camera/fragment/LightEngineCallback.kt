package com.tencent.tavcam.ui.camera.fragment

import com.tencent.tavcam.light.LightComponentFactory

/**
 * What the camera fragment hands the capture engine to make its components: the Light
 * component factory under the name the fragment uses.
 */
typealias LightEngineCallback = LightComponentFactory
