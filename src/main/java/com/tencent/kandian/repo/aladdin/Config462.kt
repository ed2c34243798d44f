/*
 * Declares eight entries of remote config group 462: two int switches and six strings for an
 * intro's title and text and for a left and a right segue button's title and URL. Each method
 * takes an optional defValue that replaces the annotation default. Config462Reader implements them
 * by reading the same keys from the same group.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(462)
abstract class Config462 : IRemoteConfigData {
    /**
     * intro_after_publish is the one entry here whose default is 1, so it reads as on unless
     * configured otherwise.
     */
    @IntConfigItem(name = "intro_after_publish", defaultValue = 1)
    abstract fun introAfterPublish(defValue:  Int? = null): Int

    /**
     * intro_entrance defaults to 0, the opposite of intro_after_publish.
     */
    @IntConfigItem(name = "intro_entrance", defaultValue = 0)
    abstract fun introEntrance(defValue:  Int? = null): Int

    @StringConfigItem(name = "intro_text", defaultValue = "")
    abstract fun introText(defValue:  String? = null): String

    @StringConfigItem(name = "intro_title", defaultValue = "")
    abstract fun introTitle(defValue:  String? = null): String

    /**
     * The four segue button entries form left and right title/URL pairs. Each pair's keys must
     * change together with the matching reader methods.
     */
    @StringConfigItem(name = "segue_button_left_title", defaultValue = "")
    abstract fun segueButtonLeftTitle(defValue:  String? = null): String

    @StringConfigItem(name = "segue_button_left_url", defaultValue = "")
    abstract fun segueButtonLeftUrl(defValue:  String? = null): String

    @StringConfigItem(name = "segue_button_right_title", defaultValue = "")
    abstract fun segueButtonRightTitle(defValue:  String? = null): String

    @StringConfigItem(name = "segue_button_right_url", defaultValue = "")
    abstract fun segueButtonRightUrl(defValue:  String? = null): String

}
