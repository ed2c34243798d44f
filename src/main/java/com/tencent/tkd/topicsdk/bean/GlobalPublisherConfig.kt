/*
 * Carries the host's settings for one publish page inside an Android Bundle, with the whole object
 * and its nested panel configs Java-serialized under one fixed key. putGlobalConfig stores it and
 * getGlobalConfig reads it back, so writer and reader must both go through this pair for the key
 * to match.
 */
package com.tencent.tkd.topicsdk.bean

import android.os.Bundle
import com.tencent.tkd.topicsdk.bean.globalconfig.BottomPanelConfig
import com.tencent.tkd.topicsdk.bean.globalconfig.InputPanelConfig
import com.tencent.tkd.topicsdk.bean.globalconfig.PrivacySettingConfig
import com.tencent.tkd.topicsdk.bean.globalconfig.ReprintAuthorityConfig
import com.tencent.tkd.weibo.bean.EditObject
import java.io.Serializable

/** What the host asks of one publish page: its scene, limits, panels and original media. */
class GlobalPublisherConfig : Serializable {
    var scene: String = ""
    var publishScene: String = ""
    var publisherTheme: Int = 0
    var navigationBarText: String = ""
    var defaultPublishText: String = ""
    var placeHolder: String = ""
    var contentUpperLimit: Int = 0
    var contentLowerLimit: Int = 0
    var allowEmoji: Boolean = true
    var allowCreateTweetTopic: Boolean = false
    var showAddLocation: Boolean = true
    var showCommunitySelector: Boolean = false
    var showBottomSelectorPanel: Boolean = true
    var showCommentAfterPublish: Boolean = false
    var needTextTruncation: Boolean = false
    var enableSaveDraft: Boolean = false
    var enableRestoreDraft: Boolean = false
    var draftInfoKey: Long? = null
    var communityInfo: CommunityInfo? = null
    var originContentInfo: String = ""
    /**
     * Null rather than empty when the page gets no original images, so readers must check for
     * null.
     */
    var originImageInfo: ArrayList<ImageInfo>? = null
    var originVideoInfo: VideoInfo? = null
    /** The text the page opens with, as rich-text objects (plain runs, mentions, topics). */
    var editObjectListByOriginText: ArrayList<EditObject> = ArrayList()
    var inputPanelConfig = InputPanelConfig()
    var bottomPanelConfig = BottomPanelConfig()
    var reprintAuthorityConfig = ReprintAuthorityConfig()
    var privacySettingConfig = PrivacySettingConfig()

    companion object {
        // The only key the config travels under; a bundle written under any other key reads back
        // as null.
        private const val KEY_GLOBAL_CONFIG = "bundle_key_global_publisher_config"

        // Returns null for a null bundle, a missing key or a value of another type, because the
        // safe cast turns any mismatch into null instead of throwing.
        @JvmStatic
        fun getGlobalConfig(bundle: Bundle?): GlobalPublisherConfig? =
            bundle?.getSerializable(KEY_GLOBAL_CONFIG) as? GlobalPublisherConfig

        @JvmStatic
        fun putGlobalConfig(bundle: Bundle, config: GlobalPublisherConfig) {
            bundle.putSerializable(KEY_GLOBAL_CONFIG, config)
        }
    }
}
