package com.tencent.tkd.topicsdk.mediaselector

/** The panels of the bottom selector. */
enum class PanelType {
    PHOTO, VIDEO, EMOJI
}
