package com.tencent.tkd.topicsdk.bean.globalconfig

import java.io.Serializable

/** Which buttons the input panel of a publish page shows. */
class InputPanelConfig : Serializable {
    var showPicPanel = true
    var showVideoPanel = true
    var showAtPanel = true
    var showTopicPanel = true
    var showEmotionLPanel = true
    var disableBounceTopic = false
}

/** Limits of the media a post takes. Sizes in KB, lengths in milliseconds. */
class BottomPanelConfig : Serializable {
    var maxImageNum = 9
    var maxImageSize = 10L * 1024
    var maxVideoSize = 1024L * 1024
    var minVideoLength = 1000L
    var maxVideoLength = 15L * 60 * 1000
}

class ReprintAuthorityConfig : Serializable {
    var allowReprint = false
}

class PrivacySettingConfig : Serializable {
    var privacySetting = 0
}

/** The tip that leads from a publish page to the app at [jumpUrl]. */
class GoToKanDianAppTipConfig : Serializable {
    var jumpUrl = ""
}
