/*
 * Fills two lookup tables that template-driven views depend on. StringCommon receives string keys
 * for click commands and setter-style calls, each paired with an integer id. ImageCommon receives
 * image names, each paired with an Android resource from R.drawable. The only public way in is
 * init, which calls initSetting, which runs initStrId and then initDrawable, so nothing is
 * registered until init has been called. The object keeps no fields of its own, so every mapping
 * lives in those two registries, and isSupportProteus just passes on a flag held by
 * ProteusSettingConstant.
 */
package com.tencent.kandian.biz.pts.loaders

import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.common.ImageCommon
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.common.StringCommon
import com.tencent.kandian.R
import com.tencent.kandian.biz.pts.entity.ProteusSettingConstant

/**
 * A Kotlin object, so there is exactly one instance and callers write ProteusSettingUtil.init()
 * without constructing anything. It declares no properties, so its methods share nothing with each
 * other except the ImageCommon and StringCommon registries they write into.
 */
object ProteusSettingUtil {
    /**
     * Public entry point for all registration. It delegates to initSetting, so one call issues
     * every registerId call and then every image registration call. Calling it again issues the
     * whole sequence a second time.
     */
    fun init() {
        initSetting()
    }

    /**
     * Reads ProteusSettingConstant.isSupportProteus on every call and keeps no copy here, so a
     * change to that flag shows up on the next call. It does not touch either registry and does
     * not need init to have run first.
     */
    fun isSupportProteus(): Boolean {
        return ProteusSettingConstant.isSupportProteus
    }

    /**
     * 初始化资源图片，每新增一个图片需要在此时进行注册
     */
    private fun initDrawable() {
        // mengceng.png and video_feed_bottom_controller_bg, registered further down, both point at
        // public_account_video_feed_bottom_controller_bg. A template may use either name and gets
        // the same background.
        ImageCommon.registerDrawable("mengceng.png", R.drawable.public_account_video_feed_bottom_controller_bg)
        // pa_video_play.png, rij_play_icon and, further down, rij_multi_video_column_play,
        // ReadInJoy/rij_play_icon.png and rij_play_icon.png all resolve to
        // qb_public_account_subscript_video_play. To change that play icon for every name, change
        // the resource rather than each line.
        ImageCommon.registerDrawable("pa_video_play.png", R.drawable.qb_public_account_subscript_video_play)
        ImageCommon.registerDrawable("rij_play_icon", R.drawable.qb_public_account_subscript_video_play)
        // The gallery count image is registered under the bare name, the ReadInJoy/...png path
        // form and, later, poly_gallery. These are three separate names for one resource, so a
        // template that uses any of the three spellings finds it.
        ImageCommon.registerDrawable("qq_readinjoy_gallery_count", R.drawable.qq_readinjoy_gallery_count)
        ImageCommon.registerDrawable("ReadInJoy/qq_readinjoy_gallery_count.png", R.drawable.qq_readinjoy_gallery_count)
        // public_account_video_profile shares qb_public_account_readinjoy_small_video_play_icon
        // with small_video_play_icon and ReadInJoy/small_video_play_icon.png below. That gives
        // three names for one image.
        ImageCommon.registerDrawable("public_account_video_profile", R.drawable.qb_public_account_readinjoy_small_video_play_icon)
        ImageCommon.registerDrawable("public_account_small_video_mengceng", R.drawable.public_account_small_video_mengceng)
        // like_normal and like_active map to two different resources, the unlike and like images.
        // like_active_gray, further down, reuses the same liked image as like_active.
        ImageCommon.registerDrawable("like_normal", R.drawable.qqreadinjoy_kandian_unlike)
        ImageCommon.registerDrawable("like_active", R.drawable.qqreadinjoy_kandian_like)
        // comment and comment_active are both mapped to qqreadinjoy_kandian_comment_normal, so the
        // active state draws the same image as the normal one. biu_icon and biu_icon_active below
        // likewise both use qb_public_account_readinjoy_biu_gray_icon.
        ImageCommon.registerDrawable("comment", R.drawable.qqreadinjoy_kandian_comment_normal)
        ImageCommon.registerDrawable("comment_active", R.drawable.qqreadinjoy_kandian_comment_normal)
        ImageCommon.registerDrawable("biu_icon", R.drawable.qb_public_account_readinjoy_biu_gray_icon)
        ImageCommon.registerDrawable("share_icon", R.drawable.qb_public_account_readinjoy_share_icon)
        ImageCommon.registerDrawable("biu_icon_active", R.drawable.qb_public_account_readinjoy_biu_gray_icon)
        ImageCommon.registerDrawable("green_v.png", R.drawable.qb_public_account_readinjoy_feeds_header_icon_v)
        // feeds_dislike and dislike_img, registered later, both use
        // qb_public_account_readinjoy_uninterest_close. feeds_dislike_light and feeds_dislike_grey
        // are separate names on different resources.
        ImageCommon.registerDrawable("feeds_dislike", R.drawable.qb_public_account_readinjoy_uninterest_close)
        ImageCommon.registerDrawable("topic_pre_image", R.drawable.qb_public_account_readinjoy_icon_hashtag_green)
        ImageCommon.registerDrawable("topic_arrow_image", R.drawable.qb_public_account_readinjoy_topic_arrow)
        ImageCommon.registerDrawable("small_video_play_icon", R.drawable.qb_public_account_readinjoy_small_video_play_icon)
        ImageCommon.registerDrawable("readinjoy_star_postmark.png", R.drawable.readinjoy_star_postmark)
        ImageCommon.registerDrawable("qqreadinjoy_kandian_down_arrow.png", R.drawable.qqreadinjoy_kandian_down_arrow)
        ImageCommon.registerDrawable("Base_Blue", R.drawable.qb_public_account_readinjoy_base_blue)
        ImageCommon.registerDrawable("Base_Grey", R.drawable.qb_public_account_readinjoy_base_grey)
        // The followed and unfollowed header names map to two distinct resources.
        // follow_info_avator_mask sits between them and is used exactly as spelled here.
        ImageCommon.registerDrawable("NativeArticleHeaderFollowed", R.drawable.qb_public_account_readinjoy_followed)
        ImageCommon.registerDrawable("follow_info_avator_mask", R.drawable.qb_public_account_readinjoy_avator_mask)
        ImageCommon.registerDrawable("NativeArticleHeaderUnfollowed", R.drawable.qb_public_account_readinjoy_un_followed)
        ImageCommon.registerDrawable("plus", R.drawable.qb_public_account_readinjoy_plus)
        ImageCommon.registerDrawable("1pixel", R.drawable.qb_public_account_readinjoy_1pixel)
        ImageCommon.registerDrawable("feedback_more", R.drawable.qb_public_account_readinjoy_feedback_more)
        ImageCommon.registerDrawable("free_netflow_icon", R.drawable.qb_public_account_readinjoy_free_netflow_icon)
        ImageCommon.registerDrawable("img_book_right", R.drawable.qb_public_account_readinjoy_book_right)
        ImageCommon.registerDrawable("readinjoy_right_arrow.png", R.drawable.readinjoy_right_arrow)
        ImageCommon.registerDrawable("social_header_fold", R.drawable.qb_public_account_readinjoy_recommend_arrow_icon)
        // The two privacy names keep the .png suffix as part of the name. A template that leaves
        // the suffix off refers to a different, unregistered name.
        ImageCommon.registerDrawable("readinjoy_privacy_vis_some.png", R.drawable.qb_public_account_readinjoy_user_yellow)
        ImageCommon.registerDrawable("readinjoy_privacy_vis_self.png", R.drawable.qb_public_account_readinjoy_lock)
        ImageCommon.registerDrawable("rij_collection_arrow", R.drawable.readinjoy_rij_collection_arrow)
        ImageCommon.registerDrawable("feeds_dislike_grey", R.drawable.readinjoy_feeds_dislike_white)
        ImageCommon.registerDrawable("rij_comment_3dot", R.drawable.public_account_kandian_3point)
        ImageCommon.registerDrawable("rij_comment_type_choose", R.drawable.readinjoy_comment_type_choose)
        ImageCommon.registerDrawable("readinjoy_comment_type_choose_highlight", R.drawable.readinjoy_comment_type_choose_highlight)
        ImageCommon.registerDrawable("rij_icon_notify", R.drawable.readinjoy_icon_notify)
        ImageCommon.registerDrawable("rij_comment_v", R.drawable.readinjoy_comment_v)
        ImageCommon.registerDrawable("rij_comment_avatar_borders", R.drawable.readinjoy_comment_avatar_borders)
        // comment_gray, like_normal_gray, like_active_gray and biu_icon_gray form a second set
        // beside comment, like_normal, like_active and biu_icon. Only like_active_gray shares its
        // resource with its counterpart; the other three point at different images.
        ImageCommon.registerDrawable("comment_gray", R.drawable.qb_public_account_readinjoy_video_comment)
        ImageCommon.registerDrawable("like_normal_gray", R.drawable.qb_public_account_readinjoy_like_gray)
        ImageCommon.registerDrawable("like_active_gray", R.drawable.qqreadinjoy_kandian_like)
        ImageCommon.registerDrawable("biu_icon_gray", R.drawable.qb_public_account_readinjoy_video_channel_pin)
        ImageCommon.registerDrawable("pa_video_more_feeds_maintab", R.drawable.public_account_video_feeds_channel_share_icon_actionsheet_white_style)
        // Both native ad button images come from the fast_web_ resources rather than the readinjoy
        // family, so changing the readinjoy set does not affect them.
        ImageCommon.registerDrawable("native_ad_download", R.drawable.fast_web_download)
        ImageCommon.registerDrawable("native_ad_open", R.drawable.fast_web_open)
        ImageCommon.registerDrawable("default_comment_avatar", R.drawable.public_account_readinjoy_social_tip_default_1)
        ImageCommon.registerDrawable("awsome_postmark", R.drawable.public_account_readinjoy_awsome_postmark)
        ImageCommon.registerDrawable("video_play_icon", R.drawable.qb_public_account_readinjoy_video_play_icon)
        ImageCommon.registerDrawable("ReadInJoy/small_video_play_icon.png", R.drawable.qb_public_account_readinjoy_small_video_play_icon)
        // Mask.png goes through registerResource, not registerDrawable, as do right_arrow_white,
        // weather_refresh_white and ReadInJoy/brief_content_icon.png a few lines down. Moving an
        // entry from one call to the other changes which ImageCommon method receives it.
        ImageCommon.registerResource("ReadInJoy/Mask.png", R.drawable.readinjoy_mask)
        ImageCommon.registerDrawable("feeds_native_detail_ad", R.drawable.qb_public_account_readinjoy_native_web_ad)
        // feeds_native_detail_ad_arrow and feeds_native_mask are registered to the same
        // qb_public_account_readinjoy_video_ad_indicator_arrow resource.
        ImageCommon.registerDrawable("feeds_native_detail_ad_arrow", R.drawable.qb_public_account_readinjoy_video_ad_indicator_arrow)
        ImageCommon.registerDrawable("feeds_native_mask", R.drawable.qb_public_account_readinjoy_video_ad_indicator_arrow)
        ImageCommon.registerResource("right_arrow_white", R.drawable.qb_public_account_readinjoy_right_arrow_white)
        ImageCommon.registerResource("weather_refresh_white", R.drawable.qb_public_account_readinjoy_weahter_refresh_white)
        ImageCommon.registerResource("ReadInJoy/brief_content_icon.png", R.drawable.qb_public_account_readinjoy_breif_content_icon)
        // mengceng_60.png is a separate name from mengceng.png and points at a different
        // background, public_account_video_article_inner_bg. Templates choose between the two by
        // name.
        ImageCommon.registerDrawable("mengceng_60.png", R.drawable.public_account_video_article_inner_bg)
        ImageCommon.registerDrawable("readinjoy_comment_guide_close", R.drawable.readinjoy_comment_guide_close)
        ImageCommon.registerDrawable("readinjoy_comment_guide_big_bg", R.drawable.readinjoy_comment_guide_big_bg)
        ImageCommon.registerDrawable("share_close.png", R.drawable.header_btn_close_black_nor)
        ImageCommon.registerDrawable("ReadInJoy/ic_share.png", R.drawable.public_account_daily_ic_share)
        ImageCommon.registerDrawable("rij_multi_video_column_arrow", R.drawable.readinjoy_multi_video_column_arrow)
        ImageCommon.registerDrawable("rij_multi_video_column_play", R.drawable.qb_public_account_subscript_video_play)
        ImageCommon.registerDrawable("rij_multi_video_column_play_s", R.drawable.readinjoy_multi_video_column_play_s)
        ImageCommon.registerDrawable("ReadInJoy/small_video_play_icon.png", R.drawable.qb_public_account_readinjoy_small_video_play_icon)
        ImageCommon.registerDrawable("edge_drag_arrow_black", R.drawable.qb_readinjoy_side_arrow_black)
        ImageCommon.registerDrawable("edge_drag_arrow_white", R.drawable.qb_readinjoy_side_arrow_white)
        // Each Enable and Disable pair maps to two distinct resources: collection against
        // no_collection, and zan against no_zan.
        ImageCommon.registerDrawable("NativeArticleCollectionEnable", R.drawable.public_account_kandian_collection)
        ImageCommon.registerDrawable("NativeArticleCollectionDisable", R.drawable.public_account_kandian_no_collection)
        ImageCommon.registerDrawable("NativeArticleLikeEnable", R.drawable.public_account_kandian_zan)
        ImageCommon.registerDrawable("NativeArticleLikeDisable", R.drawable.public_account_kandian_no_zan)
        // The _gray suffix on the share and dislike names is part of the name. These two have no
        // registered counterpart without the suffix.
        ImageCommon.registerDrawable("NativeArticleShare_gray", R.drawable.qb_public_account_readinjoy_nativearticleshare)
        ImageCommon.registerDrawable("NativeArticleDislike_gray", R.drawable.public_account_kandian_dislike)
        ImageCommon.registerDrawable("NativeArticleWriteComment", R.drawable.qb_public_account_readinjoy_write)
        ImageCommon.registerDrawable("NativeArticleComment", R.drawable.public_account_kandian_comment)
        ImageCommon.registerDrawable("NativeArticleBiu", R.drawable.public_account_kandian_biu)
        ImageCommon.registerDrawable("biu_comment_icon", R.drawable.qb_public_account_readinjoy_biu_comment_icon)
        ImageCommon.registerDrawable("share_bottom_icon", R.drawable.qb_public_account_readinjoy_share_bottom_icon)
        // NoCoinIcon and CoinIcon are a two-state pair on separate resources,
        // public_account_kandian_no_coin and public_account_kandian_coin.
        ImageCommon.registerDrawable("NoCoinIcon", R.drawable.public_account_kandian_no_coin)
        ImageCommon.registerDrawable("CoinIcon", R.drawable.public_account_kandian_coin)
        ImageCommon.registerDrawable("community_tabl_icon", R.drawable.public_account_kandian_communit_tab)
        ImageCommon.registerDrawable("iconarrow", R.drawable.qb_public_account_readinjoy_right_msgbox_aarow)
        ImageCommon.registerDrawable("msg_bg_card", R.drawable.qb_public_account_msgbox_card_bg)
        ImageCommon.registerDrawable("video_feed_bottom_controller_bg", R.drawable.public_account_video_feed_bottom_controller_bg)
        ImageCommon.registerDrawable("ReadInJoy/video_play_icon.png", R.drawable.qb_public_account_readinjoy_video_count_icon)
        // NativeArticleHasBiu and NativeArticleBiu map to two different resources, has_biu and
        // biu, which gives the two states of the biu button.
        ImageCommon.registerDrawable("NativeArticleHasBiu", R.drawable.public_account_kandian_has_biu)
        ImageCommon.registerDrawable("NativeArticleBiu", R.drawable.public_account_kandian_biu)
        // poly_topic, poly_gallery and poly_article form one naming family. poly_gallery reuses
        // the gallery count image from the top of the method, while the other two use their own
        // _pre resources.
        ImageCommon.registerDrawable("poly_topic", R.drawable.qb_public_account_readinjoy_topic_pre)
        ImageCommon.registerDrawable("poly_gallery", R.drawable.qq_readinjoy_gallery_count)
        ImageCommon.registerDrawable("poly_article", R.drawable.qb_public_account_readinjoy_article_pre)
        ImageCommon.registerDrawable("ReadInJoy/rij_play_icon.png", R.drawable.qb_public_account_subscript_video_play)
        // The mute and speak names are a two-state pair, each on its own resource.
        ImageCommon.registerDrawable("video_audio_mute", R.drawable.qb_public_account_readinjoy_video_audio_mute)
        ImageCommon.registerDrawable("video_audio_speak", R.drawable.qb_public_account_readinjoy_video_audio_speak)
        ImageCommon.registerDrawable("biu_comment", R.drawable.public_account_readinjoy_biu_and_comment_mix_icon)
        // biu_comment_like_normal and biu_comment_like_active use their own pair of resources,
        // separate from like_normal and like_active above.
        ImageCommon.registerDrawable("biu_comment_like_normal", R.drawable.qb_public_account_readinjoy_biu_comment_like_normal)
        ImageCommon.registerDrawable("biu_comment_like_active", R.drawable.qb_public_account_readinjoy_biu_comment_like_active)
        // readinjoy_column_arrow and column_arrow.png both resolve to
        // qb_public_account_readinjoy_column_arrow. readinjoy_column_icon and column_icon.png
        // point at different resources, readinjoy_column_icon and
        // qb_public_account_readinjoy_column_icon.
        ImageCommon.registerDrawable("readinjoy_column_icon", R.drawable.readinjoy_column_icon)
        ImageCommon.registerDrawable("readinjoy_column_arrow", R.drawable.qb_public_account_readinjoy_column_arrow)
        ImageCommon.registerDrawable("readinjoy_column_icon_white", R.drawable.readinjoy_column_icon_white)
        ImageCommon.registerDrawable("more_image_icon.png", R.drawable.qb_public_account_readinjoy_more_image)
        ImageCommon.registerDrawable("column_icon.png", R.drawable.qb_public_account_readinjoy_column_icon)
        ImageCommon.registerDrawable("column_arrow.png", R.drawable.qb_public_account_readinjoy_column_arrow)
        ImageCommon.registerDrawable("rij_play_icon.png", R.drawable.qb_public_account_subscript_video_play)
        // The hot and new comment names come in two pairs, title icons and menu icons. Each of the
        // four has its own resource.
        ImageCommon.registerDrawable("rij_hot_comment_title_icon", R.drawable.readinjoy_hot_comment_title_icon)
        ImageCommon.registerDrawable("rij_new_comment_title_icon", R.drawable.readinjoy_new_comment_title_icon)
        ImageCommon.registerDrawable("rij_comment_menu_hot_icon", R.drawable.readinjoy_comment_menu_hot_icon)
        ImageCommon.registerDrawable("rij_comment_menu_new_icon", R.drawable.readinjoy_comment_menu_new_icon)
        ImageCommon.registerDrawable("rij_comment_sticky_icon", R.drawable.readinjoy_comment_sticky_icon)
        ImageCommon.registerDrawable("article_no_img", R.drawable.qq_readinjoy_pgc_article_cyan)
        ImageCommon.registerDrawable("rij_commentBiu_backgroundColor", R.drawable.readinjoy_comment_biu_header_bg)
        // The social_bottom_style_a_ names give a share image, a comment image and a like pair,
        // all on public_account_social resources apart from share, which uses
        // public_account_socail_share as spelled.
        ImageCommon.registerDrawable("social_bottom_style_a_share", R.drawable.public_account_socail_share)
        ImageCommon.registerDrawable("social_bottom_style_a_comment", R.drawable.public_account_social_comment)
        ImageCommon.registerDrawable("dislike_img", R.drawable.qb_public_account_readinjoy_uninterest_close)
        ImageCommon.registerDrawable("social_bottom_style_a_like_active", R.drawable.public_account_social_like_active)
        ImageCommon.registerDrawable("social_bottom_style_a_like", R.drawable.public_account_social_like)
        // The four watch_later names cover two states in two colour variants, and each maps to its
        // own resource.
        ImageCommon.registerDrawable("watch_later", R.drawable.public_account_readinjoy_watch_later)
        ImageCommon.registerDrawable("watch_later_active", R.drawable.public_account_readinjoy_watch_later_active)
        ImageCommon.registerDrawable("watch_later_white", R.drawable.public_account_readinjoy_watch_later_white)
        ImageCommon.registerDrawable("watch_later_active_white", R.drawable.public_account_readinjoy_watch_later_active_white)
        ImageCommon.registerDrawable("follow_bg", R.drawable.rij_follow_btn)
        ImageCommon.registerDrawable("unfollow_bg", R.drawable.rij_followed_btn)
        ImageCommon.registerDrawable("dislike_right_bottom", R.drawable.readinjoy_dislike_right_bottom)
        ImageCommon.registerDrawable("dislike_x", R.drawable.readinjoy_dislike_x)
        ImageCommon.registerDrawable("unfollow_bg", R.drawable.readinjoy_follow_btn)
        ImageCommon.registerDrawable("follow_bg", R.drawable.readinjoy_followed_btn)
        ImageCommon.registerDrawable("follow_bg_white", R.drawable.readinjoy_followed_btn_white)
        ImageCommon.registerDrawable("readinjoy_ad_small_game", R.drawable.readinjoy_ad_small_game_icon)
        ImageCommon.registerDrawable("readinjoy_comment_author_tag", R.drawable.readinjoy_comment_author_tag)
        ImageCommon.registerDrawable("readinjoy_comment_follow_tag", R.drawable.readinjoy_comment_follow_tag)
        // The four corner names each map one corner to its own resource. A matching _grey set of
        // four is registered at the end of the method.
        ImageCommon.registerDrawable("left_top_round_corner", R.drawable.qb_public_account_readinjoy_left_top_round_corner)
        ImageCommon.registerDrawable("left_bottom_round_corner", R.drawable.qb_public_account_readinjoy_left_bottom_round_corner)
        ImageCommon.registerDrawable("right_top_round_corner", R.drawable.qb_public_account_readinjoy_right_top_round_corner)
        ImageCommon.registerDrawable("right_bottom_round_corner", R.drawable.qb_public_account_readinjoy_right_bottom_round_corner)
        ImageCommon.registerDrawable("feeds_dislike_light", R.drawable.qb_public_account_readinjoy_uninterest_close_light)
        ImageCommon.registerDrawable("comment_icon_white", R.drawable.qb_public_account_readinjoy_comment_count_icon)
        ImageCommon.registerDrawable("rij_hot_search_arrow", R.drawable.rij_hot_search_arrow)
        ImageCommon.registerDrawable("rij_comment_topic_icon", R.drawable.qb_public_account_readinjoy_comment_topic_blue)
        ImageCommon.registerDrawable("rij_play_small_icon", R.drawable.rij_play_small_icon)
        ImageCommon.registerDrawable("ReadInJoy/rij_video_top_right_play_icon.png", R.drawable.qb_public_account_readinjoy_video_top_right_play_icon)
        ImageCommon.registerDrawable("left_top_round_corner_grey", R.drawable.qb_public_account_readinjoy_left_top_round_corner_grey)
        ImageCommon.registerDrawable("left_bottom_round_corner_grey", R.drawable.qb_public_account_readinjoy_left_bottom_round_corner_grey)
        ImageCommon.registerDrawable("right_top_round_corner_grey", R.drawable.qb_public_account_readinjoy_right_top_round_corner_grey)
        // Last image registration; the grey corner set mirrors the four plain corner names above
        // one for one.
        ImageCommon.registerDrawable("right_bottom_round_corner_grey", R.drawable.qb_public_account_readinjoy_right_bottom_round_corner_grey)
    }

    /**
     * 初始化设置，注册所有事件的StringId及资源图片
     */
    private fun initSetting() {
        // String ids are registered before images. The two calls write to different registries and
        // neither reads what the other wrote, so the shown code gives no reason for this order.
        initStrId()
        initDrawable()
    }

    /**
     * This maps each event or method name used by templates to an integer id, ranging from 1001 to
     * 1207. Keys are taken exactly as written, including trailing colons. "setFeedsModel" (1035)
     * and "setFeedsModel:" (1042) are different keys with different ids, and so are "setVideoId:"
     * (1144) and "setVideoId:busiType:" (1151).
     */
    private fun initStrId() {
        // The ids are not listed in numeric order. For example, 1034 is registered between 1005
        // and 1006, and 1025 comes after 1026. Search the whole method for a number before giving
        // it to a new key. The largest id used is 1207.
        StringCommon.registerId("cmd_dislike_click", 1001)
        // Keys with the cmd_ prefix name click commands, and keys ending in a colon name
        // setter-style calls. Both go through the same registerId call, so they share one table of
        // keys and ids.
        StringCommon.registerId("cmd_like_click", 1002)
        StringCommon.registerId("cmd_comment_click", 1003)
        StringCommon.registerId("cmd_biu_click", 1004)
        StringCommon.registerId("cmd_topic_recommend_header_click", 1005)
        StringCommon.registerId("cmd_hot_question_header_click", 1034)
        StringCommon.registerId("cmd_follow_click", 1006)
        StringCommon.registerId("cmd_summary_click", 1007)
        StringCommon.registerId("cmd_article_wrapper_click", 1008)
        StringCommon.registerId("setArticleModel:", 1009)
        StringCommon.registerId("cmd_jump_wrapper_click", 1010)
        StringCommon.registerId("loadQQAvatar:", 1011)
        StringCommon.registerId("cmd_social_header_follow_click", 1012)
        StringCommon.registerId("cmd_topic_capsule_click", 1013)
        StringCommon.registerId("cmd_super_topic_click", 1014)
        StringCommon.registerId("cmd_read_article_click", 1015)
        StringCommon.registerId("cmd_answer_capsule_click", 1016)
        StringCommon.registerId("setCommentContent:", 1017)
        StringCommon.registerId("setCommentAllLink:", 1018)
        StringCommon.registerId("cmd_social_header_wrapper_click", 1019)
        StringCommon.registerId("cmd_users_comment_click", 1020)
        StringCommon.registerId("cmd_social_data_like_click", 1021)
        StringCommon.registerId("cmd_social_data_biu_click", 1022)
        StringCommon.registerId("cmd_avatar_click", 1023)
        StringCommon.registerId("cmd_follow_button_click", 1024)
        StringCommon.registerId("cmd_pack_bottom_click", 1026)
        StringCommon.registerId("cmd_users_comment_edit_click", 1025)
        StringCommon.registerId("cmd_friends_biu_click", 1027)
        StringCommon.registerId("cmd_account_card_click", 1028)
        // setArticleInfo has no trailing colon, unlike most setter keys here, so a template has to
        // write it without one to match this entry.
        StringCommon.registerId("setArticleInfo", 1029)
        StringCommon.registerId("cmd_large_video_activity_wrapper_click", 1030)
        StringCommon.registerId("setLocation:", 1031)
        StringCommon.registerId("cmd_jump_channel_bar_click", 1032)
        StringCommon.registerId("cmd_super_topic_button_click", 1033)
        StringCommon.registerId("setFeedsModel", 1035)
        StringCommon.registerId("cmd_social_header_folder_click", 1036)
        StringCommon.registerId("cmd_social_bottom_click", 1037)
        StringCommon.registerId("setFeedsModel:", 1042)
        StringCommon.registerId("cmd_large_img_click", 1043)
        StringCommon.registerId("cmd_large_video_click", 1044)
        StringCommon.registerId("cmd_privacy_capsule_click", 1038)
        //卡片曝光
        StringCommon.registerId("cmd_url_click_card_report", 1039)

        //空事件
        StringCommon.registerId("cmd_do_nothing", 1040)

        // cmd_url_click_card_report (1039) and cmd_url_click_no_card_report (1041) are separate
        // ids, with cmd_do_nothing (1040) between them.
        StringCommon.registerId("cmd_url_click_no_card_report", 1041)

        StringCommon.registerId("cmd_ugc_ad_click", 1045)
        StringCommon.registerId("cmd_gallery_comment_click", 1046)
        StringCommon.registerId("cmd_gallery_share_click", 1047)
        // The jump from 1047 to 1054 is not a free range. Ids 1048 to 1053 are used further down
        // by the edge-drag and scroll setters, from setEdgeDragString: (1048) to
        // setScrollInsetLeft:right:top:bottom: (1053).
        StringCommon.registerId("progressStyle:", 1054)
        StringCommon.registerId("setDownloadBtnStyle:", 1055)
        StringCommon.registerId("cmd_comment_reply_click", 1056)
        StringCommon.registerId("cmd_comment_dot_click", 1057)
        // defaultImage is a setter-style key written with no colon at all, so it must be matched
        // exactly as it appears here.
        StringCommon.registerId("defaultImage", 1058)
        StringCommon.registerId("setCommentModel:", 1059)
        StringCommon.registerId("cmd_comment_delete_click", 1060)
        StringCommon.registerId("cmd_expose_comment_click", 1061)
        StringCommon.registerId("cmd_comment_content_click", 1062)
        StringCommon.registerId("cmd_operation_click", 1063)
        StringCommon.registerId("setAwesomeCommentInfo:", 1064)
        StringCommon.registerId("cmd_header_medal_click", 1065)
        StringCommon.registerId("cmd_community_capsule_click", 1066)
        StringCommon.registerId("cmd_awesome_click", 1067)
        StringCommon.registerId("setRightMarginString:", 1068)
        StringCommon.registerId("showAdIconBorder:", 1069)
        StringCommon.registerId("setArticleModels:", 1070)
        StringCommon.registerId("cmd_native_detail_ad_negative_click", 1071)
        // No key is registered with 1072; the sequence goes from 1071 straight to 1073.
        StringCommon.registerId("cmd_operation_banner_click", 1073)
        StringCommon.registerId("cmd_choose_comment_type_click", 1074)
        StringCommon.registerId("cmd_daily_festival_title_click", 1075)
        StringCommon.registerId("loadAvatarByUin:", 1076)
        StringCommon.registerId("loadAvatarByUrl:", 1077)
        // setLiveStatusUrl: takes 1079 and setRingUrl: takes 1078, listed in reverse numeric
        // order.
        StringCommon.registerId("setLiveStatusUrl:", 1079)
        StringCommon.registerId("setRingUrl:", 1078)
        StringCommon.registerId("cmd_expose_subcommment_one", 1080)
        StringCommon.registerId("cmd_expose_subcommment_two", 1081)
        StringCommon.registerId("cmd_secondreplycommment_click", 1130)

        // The native inner ad clicks run from 1088 to 1093 in listing order. The game button key
        // between them is numbered well outside that run.
        StringCommon.registerId("cmd_native_inner_ad_cover_click", 1088)
        StringCommon.registerId("cmd_native_inner_ad_title_click", 1089)
        StringCommon.registerId("cmd_native_inner_ad_button_click", 1090)
        StringCommon.registerId("cmd_native_inner_game_button_click", 1177)
        StringCommon.registerId("cmd_native_inner_ad_icon_click", 1091)
        StringCommon.registerId("cmd_native_inner_ad_source_click", 1092)
        StringCommon.registerId("cmd_native_inner_ad_nothing_click", 1093)
        StringCommon.registerId("cmd_diversion_click", 1094)
        StringCommon.registerId("cmd_comment_media_click", 1095)
        StringCommon.registerId("cmd_guide_jump_clicked", 1096)
        StringCommon.registerId("cmd_guide_dismiss_clicked", 1097)
        StringCommon.registerId("cmd_url_click_partner_header_report", 1098)
        StringCommon.registerId("cmd_family_comment_icon_click", 1157)
        // These three keys share 1093 with cmd_native_inner_ad_nothing_click. Anything that
        // branches on the id receives the same number for all four keys and cannot tell them apart
        // by id alone.
        StringCommon.registerId("cmd_native_inner_ad_price_click", 1093)
        StringCommon.registerId("cmd_native_inner_default_label_click", 1093)
        StringCommon.registerId("cmd_native_inner_ad_sale_price_click", 1093)
        StringCommon.registerId("cmd_native_detail_ad_triple_pic_click", 1105)
        StringCommon.registerId("cmd_share_click", 1158)
        StringCommon.registerId("cmd_write_comment_click", 1159)
        StringCommon.registerId("cmd_collect_click", 1160)
        StringCommon.registerId("cmd_coin_click", 1129)
        StringCommon.registerId("cmd_article_video_click", 1161)
        StringCommon.registerId("cmd_article_image_click", 1162)
        StringCommon.registerId("cmd_family_close_click", 1163)
        StringCommon.registerId("cmd_article_link_click", 1174)
        StringCommon.registerId("cmd_like_biu_fusion_click", 1173)
        // Ids 1082 to 1087 fill the gap after 1081 but are registered out of order: 1084 to 1087
        // first, then 1083, then 1082.
        StringCommon.registerId("setAdLocationStyle:", 1084)
        StringCommon.registerId("cmd_location_click", 1085)
        StringCommon.registerId("setRightImage:", 1086)
        StringCommon.registerId("setImagePadding:", 1087)
        StringCommon.registerId("setLineSpace:", 1083)
        StringCommon.registerId("setCornerUrls:", 1082)
        // The four emotion setters take the consecutive ids 1192 to 1195, and their names include
        // the String suffix before the colon.
        StringCommon.registerId("setEmotionFontSizeString:", 1192)
        StringCommon.registerId("setEmotionFontColorString:", 1193)
        StringCommon.registerId("setEmotionLineSpaceString:", 1194)
        StringCommon.registerId("setEmotionLinkColorString:", 1195)
        //推荐卡片广告事件
        StringCommon.registerId("ad_title_click_in_recommend", 1099)
        // ad_Text_click has an upper-case T that is part of the key. Writing it with a lower-case
        // t gives a different, unregistered key.
        StringCommon.registerId("ad_Text_click", 1100)
        StringCommon.registerId("ad_name_click_in_recommend", 1101)
        StringCommon.registerId("ad_nothing_click_in_recommend", 1102)
        StringCommon.registerId("ad_img_click", 1103)
        // The recommend-card ad ids run from 1099 to 1104 without gaps. 1105 is taken earlier by
        // cmd_native_detail_ad_triple_pic_click.
        StringCommon.registerId("ad_download_area_click", 1104)

        // 1196 to 1198 are registered in the order 1196, 1198, 1197. 1199 is used near the end of
        // the method by cmd_right_dislike_click.
        StringCommon.registerId("cmd_ad_tags_click", 1196)
        StringCommon.registerId("cmd_color_icon_click", 1198)
        StringCommon.registerId("cmd_large_image_bubble_click", 1197)
        // The two education ad keys take 1200 and 1201, right after 1199.
        StringCommon.registerId("cmd_ad_education_advertisers_icon_click", 1200)
        StringCommon.registerId("cmd_ad_education_teacher_name_click", 1201)
        //直播广告
        StringCommon.registerId("cmd_ad_live_expand_close_click", 1121)
        // This close key is numbered 1207, far from its sibling at 1121, so the live-ad keys do
        // not form a numeric block.
        StringCommon.registerId("cmd_ad_live_expand_small_close_click", 1207)

        //小游戏广告点击事件
        StringCommon.registerId("cmd_ad_small_game_more_click", 1120)
        StringCommon.registerId("cmd_ad_small_game1_click", 1113)
        StringCommon.registerId("cmd_ad_small_game2_click", 1114)
        StringCommon.registerId("cmd_ad_small_game3_click", 1115)
        StringCommon.registerId("cmd_ad_small_game_follow_btn_click", 1117)
        StringCommon.registerId("cmd_ad_small_game_follow_area_click", 1118)
        StringCommon.registerId("cmd_ad_small_game_default_click", 1119)
        //小游戏item点击事件
        StringCommon.registerId("cmd_ad_small_game_cell_click", 1116)
        //详情页广告事件
        StringCommon.registerId("ad_title_click_in_detail", 1122)
        StringCommon.registerId("ad_name_click_in_detail", 1123)
        StringCommon.registerId("ad_img_click_in_detail", 1124)
        StringCommon.registerId("ad_nothing_click_in_detail", 1127)
        StringCommon.registerId("ad_button_click_in_detail", 1125)
        StringCommon.registerId("ad_text_click_in_detail", 1126)
        StringCommon.registerId("ad_banner_author_icon_click", 1128)

        // The PK operation and PK ad keys use the unbroken run 1106 to 1112 in listing order.
        StringCommon.registerId("cmd_operation_pk_left_click", 1106)
        StringCommon.registerId("cmd_operation_pk_right_click", 1107)
        StringCommon.registerId("ad_pk_title_click", 1108)
        StringCommon.registerId("ad_pk_operate_click", 1109)
        StringCommon.registerId("ad_pk_root_click", 1110)
        StringCommon.registerId("ad_pk_btn_left_click", 1111)
        StringCommon.registerId("ad_pk_btn_right_click", 1112)
        //评论区广告
        StringCommon.registerId("cmd_ad_tag_click", 1182)
        StringCommon.registerId("ad_time_area_click", 1183)
        StringCommon.registerId("ad_name_click_in_comment", 1184)
        StringCommon.registerId("ad_item_click_in_comment", 1185)

        // cmd_overscroll_jump_action takes 1206, one below the largest id in the method.
        StringCommon.registerId("cmd_overscroll_jump_action", 1206)

        //双列卡片卡片曝光
        StringCommon.registerId("cmd_url_click_left_card_report", 1131)
        StringCommon.registerId("cmd_url_click_right_card_report", 1132)

        StringCommon.registerId("column_entrances_click", 1133)
        //页面关闭事件
        StringCommon.registerId("cmd_page_close", 1134)

        StringCommon.registerId("cmd_share_icon_click", 1135)
        // Several keys in this block have more than one colon, such as
        // setScrollInsetLeft:right:top:bottom:. The whole string, every colon included, is what
        // gets registered.
        StringCommon.registerId("setEdgeDragString:", 1048)
        StringCommon.registerId("setScrollJumpUrl:", 1049)
        StringCommon.registerId("setScrollTypeString:", 1050)
        StringCommon.registerId("setScrollIndicatorString:", 1051)
        StringCommon.registerId("setScrollIndicatorString:colors:", 1129)
        StringCommon.registerId("setScrollIndicatorSizeType:width:height:radius:interval:marginBottom:", 1130)
        StringCommon.registerId("setScrollBounceString:", 1052)
        StringCommon.registerId("setScrollInsetLeft:right:top:bottom:", 1053)
        // setScrollInfiniteRoll: takes 1137 and setAutoRollTime: takes 1136, the reverse of their
        // listing order.
        StringCommon.registerId("setScrollInfiniteRoll:", 1137)
        StringCommon.registerId("setAutoRollTime:", 1136)
        // The remaining edge-drag setters take 1138 to 1141 in order. setEdgeDragString:, in the
        // same family, was given 1048 above.
        StringCommon.registerId("setEdgeDragBackgroundColorString:", 1138)
        StringCommon.registerId("setEdgeDragArrowPath:", 1139)
        StringCommon.registerId("setEdgeDragHeight:type:", 1140)
        StringCommon.registerId("setEdgeDragCenterY:type:", 1141)

        //内嵌式Video视图控件
        StringCommon.registerId("setVideoId:", 1144)
        StringCommon.registerId("setShouldRepeat:", 1145)
        StringCommon.registerId("setShouldMute:", 1146)
        StringCommon.registerId("setCoverImageUrl:", 1143)
        StringCommon.registerId("setMediaUrl:", 1142)
        StringCommon.registerId("setVideoScaleType:", 1147)
        StringCommon.registerId("setPlayIconWidth:height:", 1148)
        StringCommon.registerId("setPlayIconUrl:", 1149)
        StringCommon.registerId("setPlayIconVisible:", 1150)
        StringCommon.registerId("setVideoId:busiType:", 1151)
        StringCommon.registerId("setPlayMode:", 1152)
        StringCommon.registerId("setGifUrl:", 1155)
        StringCommon.registerId("setGifCoverUrl:", 1164)
        StringCommon.registerId("setNeedGifUrl:", 1156)
        StringCommon.registerId("setReportPlayDuration:", 1153)
        StringCommon.registerId("setAutoPlayMode:", 1154)

        //双flow布局，左右两侧各自查看公账号及关注按钮布局点击事件
        StringCommon.registerId("cmd_double_video_left_account_container_click", 1165)
        StringCommon.registerId("cmd_double_video_right_account_container_click", 1166)
        StringCommon.registerId("cmd_double_video_left_account_icon_click", 1167)
        StringCommon.registerId("cmd_double_video_right_account_icon_click", 1168)
        StringCommon.registerId("setAnimationUrl:", 1169)

        StringCommon.registerId("cmd_cover_click", 1170)

        //纸条引导与提示
        StringCommon.registerId("cmd_zhitiao_guide_click", 1171)
        StringCommon.registerId("cmd_zhitiao_tips_click", 1172)

        // pgc_video_jump_url takes 1176 and pgc_video_content_audio_click takes 1175. 1173 and
        // 1174 are already used higher up by cmd_like_biu_fusion_click and cmd_article_link_click.
        StringCommon.registerId("pgc_video_jump_url", 1176)
        StringCommon.registerId("pgc_video_content_audio_click", 1175)

        //进度条
        StringCommon.registerId("setProgressData:", 1178)

        StringCommon.registerId("setPreBlankNum:", 1177)
        StringCommon.registerId("setPreAccountUin:", 1178)

        //评论文本
        StringCommon.registerId("showCommentText:", 1179)

        // The image container and column capsule clicks take 1180 and 1181, which continue on from
        // showCommentText: at 1179.
        StringCommon.registerId("cmd_image_container_click", 1180)

        StringCommon.registerId("cmd_column_capsule_click", 1181)

        // From here to the biu ad keys the ids run from 1186 to 1191 with no gaps, one key per
        // number.
        StringCommon.registerId("cmd_native_detail_ad_click", 1186)

        StringCommon.registerId("cmd_id_area_right_of_img_click", 1187)
        //状态点击事件
        StringCommon.registerId("cmd_native_info_status_click", 1188)
        StringCommon.registerId("cmd_native_id_view_app", 1189)
        //biu广告点击
        StringCommon.registerId("cmd_biu_ad_dislike_click", 1190)
        StringCommon.registerId("cmd_biu_ad_download_click", 1191)

        StringCommon.registerId("cmd_right_dislike_click", 1199)

        // The last four ids run from 1202 to 1205, with cmd_pack_avatar_click (1205) listed before
        // cmd_pack_follow_click (1204). 1206 and 1207 are taken above by the overscroll key and a
        // live-ad close key.
        StringCommon.registerId("cmd_watch_later_click", 1202)
        StringCommon.registerId("cmd_pack_container_click", 1203)
        StringCommon.registerId("cmd_pack_avatar_click", 1205)
        StringCommon.registerId("cmd_pack_follow_click", 1204)
    }
}
