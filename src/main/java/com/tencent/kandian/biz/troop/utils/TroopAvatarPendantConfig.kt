package com.tencent.kandian.biz.troop.utils

/** Where the avatar pendant screen sends the user to pick a pendant. */
object TroopAvatarPendantConfig {
    /** The pendant center page, on the same web host as the profile edit page. */
    const val pendantCenterSchema = "https://app.example/m/vue/pendantCenter?_wv=3&_bid=3302"
}
