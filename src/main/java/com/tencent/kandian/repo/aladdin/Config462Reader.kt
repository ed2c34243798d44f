/*
 * Implements Config462 with one getAladdinConfig(462) lookup per call and no caching, so each call
 * reflects whatever the group holds at that moment. Int entries go through getIntFromString and
 * string entries through getString. A null defValue is swapped for the annotation's default before
 * the lookup.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config462Reader : Config462() {
    /**
     * The fallback here is 1, unlike introEntrance's 0. For example, introAfterPublish() passes 1
     * and introAfterPublish(0) passes 0.
     */
    override fun introAfterPublish(defValue: Int?): Int {
        return RemoteConfig.getAladdinConfig(462).getIntFromString("intro_after_publish", defValue ?: 1)
    }

    override fun introEntrance(defValue: Int?): Int {
        return RemoteConfig.getAladdinConfig(462).getIntFromString("intro_entrance", defValue ?: 0)
    }

    /**
     * All six string methods follow the same pattern and differ only in the key literal, which
     * must match the annotation name exactly.
     */
    override fun introText(defValue: String?): String {
        return RemoteConfig.getAladdinConfig(462).getString("intro_text", defValue ?: "")
    }

    override fun introTitle(defValue: String?): String {
        return RemoteConfig.getAladdinConfig(462).getString("intro_title", defValue ?: "")
    }

    /**
     * The left and right segue readers mirror each other. A new button field needs both an
     * annotated declaration in Config462 and an override here.
     */
    override fun segueButtonLeftTitle(defValue: String?): String {
        return RemoteConfig.getAladdinConfig(462).getString("segue_button_left_title", defValue ?: "")
    }

    override fun segueButtonLeftUrl(defValue: String?): String {
        return RemoteConfig.getAladdinConfig(462).getString("segue_button_left_url", defValue ?: "")
    }

    override fun segueButtonRightTitle(defValue: String?): String {
        return RemoteConfig.getAladdinConfig(462).getString("segue_button_right_title", defValue ?: "")
    }

    override fun segueButtonRightUrl(defValue: String?): String {
        return RemoteConfig.getAladdinConfig(462).getString("segue_button_right_url", defValue ?: "")
    }

}
