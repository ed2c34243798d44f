package com.tencent.tkd.topicsdk.widget.effect

/** How a pressable view shows that it is pressed. */
enum class PressEffect(val pressedAlpha: Float) {
    DEFAULT(0.5f)
}
