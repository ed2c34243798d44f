/*
 * Holds the numeric ids and string keys shared by the Proteus-related code, plus one switch that
 * can change at run time. Each number is a Kotlin const val, so the compiler copies the literal
 * into every caller: changing a value means rebuilding every module that reads it. Ids are not
 * declared in numeric order, and nothing here checks that they are unique. Four numbers (1129,
 * 1130, 1177 and 1178) each belong to two names, so a when branch or map keyed on the number
 * cannot tell those pairs apart.
 */
package com.tencent.kandian.biz.pts.entity

/**
 * A single shared instance. Apart from isSupportProteus, its members are compile-time constants
 * and hold no state.
 */
object ProteusSettingConstant {

    /**
     * 1009 falls between STR_ID_CMD_ARTICLE_WRAPPER_CLICK (1008) and STR_ID_CMD_JUMP_WRAPPER_CLICK
     * (1010), which are declared far below. Check a new id against the whole object, not just the
     * lines near it.
     */
    const val STR_SET_ARTICLE_MODEL = 1009

    const val STR_ID_LOAD_QQAVATAR = 1011
    /**
     * 1192 to 1195 form one consecutive run for the emotion text settings. The next number, 1196,
     * is not free, because STR_ID_CMD_AD_TAGS_CLICK already uses it.
     */
    const val STR_ID_SET_EMOTION_FONT_SIZE_STRING = 1192
    const val STR_ID_SET_EMOTION_FONT_COLOR_STRING = 1193
    const val STR_ID_SET_EMOTION_LINE_SPACE_STRING = 1194
    const val STR_ID_SET_EMOTION_LINK_COLOR_STRING = 1195
    /**
     * 1077 is declared here but falls between STR_ID_SET_AVATAR_BY_UIN (1076) and
     * STR_ID_SET_AVATAR_LIVE_CIRCLE_URL (1078), which are declared near the end.
     */
    const val STR_ID_SET_AVATAR_BY_URL = 1077

    /**
     * Unlike every other member, this is a mutable var rather than a const. Callers read its
     * current value at run time, not a copied literal. It starts as true, and any code that can
     * see the object can change it for the whole process.
     */
    var isSupportProteus = true


    /**
     * The report keys below are matched as exact strings, so case and punctuation count:
     * "expose_T" and "click_T" both end in an upper-case T.
     */
    const val ATTR_NAME_REPORT_EXPOSE_T = "expose_T"

    /**
     * Only this key ends with a colon, and a lookup without the colon will not match it.
     */
    const val ATTR_NAME_REPORT_INFO = "setProteusReportInfo:"

    const val ATTR_NAME_REPORT_INFO_R5 = "info"

    const val ATTR_NAME_REPORT_INFO_BIG_T = "click_T"

    /**
     * The name mirrors the Int STR_ID_SET_ARTICLE_INFO (1029), but this one is a String. Passing
     * one where the other is expected fails to compile.
     */
    const val ATTR_NAME_SET_ARTICLE_INFO = "setArticleInfo"


    const val STR_ID_CMD_DO_NOTHING = 1040

    const val STR_ID_SET_FEEDS_MODEL = 1035

    const val STR_ID_CMD_SOCIAL_FOLLOWED_CLICK = 1036


    const val STR_ID_CMD_CMD_SOCIAL_BOTTOM_CLICK = 1037

    const val STR_ID_CMD_PRIVACY_LIST_CLICK = 1038

    const val STR_ID_CMD_RIGHT_DISLIKE_CLICK = 1199

    const val STR_ID_CMD_READ_ARTICLE_CLICK = 1015

    // 答案胶囊点击
    const val STR_ID_CMD_ANSWER_CAPSULE_CLICK = 1016

    const val STR_ID_SET_COMMENT_CONTENT = 1017

    // 所有的link
    const val STR_ID_SET_COMMENT_ALL_LINK = 1018

    const val STR_ID_CMD_USERS_COMMENT = 1020

    // 点赞
    const val STR_ID_CMD_SOCIAL_DATA_LIKE_CLICK = 1021

    const val STR_ID_CMD_SOCIAL_DATA_BIU_CLICK = 1022

    const val STR_ID_CMD_SOCIAL_AVATAR_CLICK = 1023

    // 关注
    const val STR_ID_CMD_FOLLOW_BUTTON_CLICK = 1024

    const val STR_ID_CMD_USERS_COMMENT_EDIT = 1025

    const val STR_ID_CMD_PACK_BOTTOM_CLICK = 1026

    const val STR_ID_CMD_FRIENDS_BIU = 1027

    const val STR_ID_CMD_ACCOUNT_CARD_CLICK = 1028

    const val STR_ID_SET_ARTICLE_INFO = 1029

    const val STR_ID_CMD_LARGET_VIDEO_ACTIVITY_WRAPPER_CLICK = 1030

    const val STR_ID_SET_AD_POSITION = 1031

    const val STR_ID_CMD_JUMP_CLICK = 1032

    const val STR_ID_CMD_HOT_QUESTION_HEAD_CLICK = 1034

    /**
     * Declaration order is not numeric order here: 1033 is declared before 1014, and 1034 is
     * declared above both.
     */
    const val STR_ID_CMD_SUPER_TOPIC_BUTTON_CLICK = 1033
    const val STR_ID_CMD_SUPER_TOPIC_CLICK = 1014


    const val STR_ID_CMD_DAILY_FESTIVAL_TITLE_CLICK = 1075


    // 点赞icon点击
    const val STR_ID_CMD_LIKE_CLICK = 1002

    const val STR_ID_CMD_DISLIKE_CLICK = 1001


    const val STR_ID_CMD_AD_SHOW_ICON_BORDER               = 1069

    const val STR_ID_CMD_RIGHT_MARGIN                       = 1068

    const val STR_ID_CMD_POLYARTICLEMODEL                   = 1070

    const val STR_ID_CMD_NATIVE_DETAIL_AD_NEGATIVE_CLICK    = 1071

    const val STR_ID_CMD_NATIVE_DETAIL_AD_NOTHING_CLICK     = 1072

    /**
     * 1105 breaks the 1068 to 1072 run around it. 1073 and 1074 are taken later by
     * STR_ID_CMD_COMMENT_BANNER_CLICK and STR_ID_CMD_CHOOSE_COMMENT_TYPE_CLICK.
     */
    const val STR_ID_CMD_NATIVE_DETAIL_AD_TRIPLE_PIC_CLICK  = 1105

    /**
     * From here down to STR_ID_CMD_SET_EDGEDRAG_STRING, the ids count down by one per line, from
     * 1067 to 1048. Reading the previous line is therefore not a safe way to pick the next free
     * number.
     */
    const val STR_ID_CMD_AWESOME_CLICK                      = 1067

    const val STR_ID_CMD_COMMUNITY_CLICK                    = 1066

    const val STR_ID_CMD_HEAD_MEDAL_CLICK                   = 1065

    const val STR_ID_CMD_SET_AWESOME_COMMENT_INFO           = 1064

    const val STR_ID_CMD_COMMENT_ACTIVITY_CLICK             = 1063

    // 点击评论内容
    const val STR_ID_CMD_COMMENT_CONTENT_CLICK              = 1062

    const val STR_ID_CMD_EXPOSE_COMMENT_CLICK               = 1061

    // 删除评论
    const val STR_ID_CMD_DELETE_COMMENT_CLICK               = 1060

    const val STR_ID_CMD_SET_COMMENT_MODEL                  = 1059

    // 设置默认图片
    const val STR_ID_CMD_COMMENT_DEFAULT_IMAGE              = 1058

    const val STR_ID_CMD_COMMENT_DOT_CLICK                  = 1057

    const val STR_ID_CMD_COMMENT_REPLY_CLICK                = 1056

    const val STR_ID_SET_AD_BANNER_BUTTON_STYLE             = 1055
    const val STR_ID_SET_AD_BANNER_PROGRESS_STYLE           = 1054

    const val STR_ID_CMD_SET_SECTION_INSET_STRING           = 1053

    // BOUNCE属性
    const val STR_ID_CMD_SET_SCROLL_BOUNCE_STRING           = 1052

    const val STR_ID_CMD_SET_SCROLL_INDICATOR_STRING        = 1051

    // 滚动类型
    const val STR_ID_CMD_SET_SCROLLTYPE_STRING              = 1050

    // 滚动的跳转URL
    const val STR_ID_CMD_SET_SCROLL_JUMP_URL                = 1049

    // EDGEDRAG属性
    const val STR_ID_CMD_SET_EDGEDRAG_STRING                = 1048

    /**
     * 1046 and 1047 are listed in rising order, even though the block just above counts downward.
     */
    const val STR_ID_CMD_GALLERY_COMMENT_CLICK              = 1046
    const val STR_ID_CMD_GALLERY_SHARE_CLICK                = 1047

    const val STR_ID_CMD_UGC_AD_CLICK                       = 1045

    const val STR_ID_CMD_LARGE_IMG_CLICK = 1043

    const val STR_ID_CMD_LARGE_VIDEO_CLICK = 1044

    const val STR_ID_SET_AD_BANNER                       = 1042

    const val STR_ID_CMD_URL_CLICK_NO_CARD_REPORT           = 1041

    /**
     * 1039 is declared after 1041. The left and right card variants that follow jump to 1131 and
     * 1132.
     */
    const val STR_ID_CMD_URL_CLICK_CARD_REPORT              = 1039

    const val STR_ID_CMD_URL_CLICK_LEFT_CARD_REPORT         = 1131

    const val STR_ID_CMD_URL_CLICK_RIGHT_CARD_REPORT        = 1132

    const val STR_ID_CMD_COMMENT_CLICK                      = 1003

    const val STR_ID_CMD_BIU_CLICK                          = 1004

    const val STR_ID_CMD_TOPIC_RECOMMEND_HEADER_CLICK       = 1005

    const val STR_ID_CMD_TOPIC_RECOMMEND_HEADER_FOLLOW_CLICK = 1006

    // 摘要区域
    const val STR_ID_CMD_SUMMARY_CLICK                      = 1007

    const val STR_ID_CMD_ARTICLE_WRAPPER_CLICK              = 1008

    const val STR_ID_CMD_JUMP_WRAPPER_CLICK                 = 1010

    const val STR_ID_CMD_SOCIAL_HEADER_CLICK                = 1019

    const val STR_ID_CMD_SOCIAL_HEADER_FOLLOW_BUTTON_CLICK   = 1012

    // 话题胶囊
    const val STR_ID_CMD_TOPIC_CAPSULE_CLICK                = 1013

    /**
     * STR_ID_CMD_INNER_GAME_AD_BUTTON also has the value 1177. In a when on the number, whichever
     * of the two branches comes first takes both.
     */
    const val STR_ID_SHORT_CONTENT_SET_PRE_BLANK_NUM     = 1177

    /**
     * STR_ID_PROCESS_AD_DATA also has the value 1178.
     */
    const val STR_ID_SHORT_CONTENT_SET_PRE_ACCOUNT_UIN     = 1178

    const val STR_ID_SHORT_CONTENT_SHOW_COMMENT_TEXT     = 1179

    const val STR_ID_SHORT_CONTENT_VIDEO_AUDIO_ICON_CLICK = 1175
    const val STR_ID_SHORT_CONTENT_VIDEO_JUMP_CLICK      = 1176

    const val STR_ID_COMMENT_BIU_MORE_IMG          = 1180
    const val STR_ID_COMMENT_BIU_COLUMN_CAPSULE    = 1181

    const val STR_ID_CMD_COMMENT_GUIDE_JUMP             = 1096
    const val STR_ID_CMD_COMMENT_GUIDE_CLOSE            = 1097


    const val STR_ID_CMD_AD_GAME_FOLLOW_BTN_CLICK = 1117

    const val STR_ID_DOUBLE_VIDEO_LEFT_ACCOUNT_CONTAINER_CLICK = 1165
    const val STR_ID_DOUBLE_VIDEO_RIGHT_ACCOUNT_CONTAINER_CLICK = 1166
    const val STR_ID_DOUBLE_VIDEO_LEFT_ACCOUNT_ICON_CLICK = 1167
    const val STR_ID_DOUBLE_VIDEO_RIGHT_ACCOUNT_ICON_CLICK = 1168

    const val STR_ID_FAMILY_ICON_CLICK          = 1157
    /**
     * Same value as STR_ID_SHORT_CONTENT_SET_PRE_ACCOUNT_UIN (1178). Kotlin accepts duplicate
     * const values, so the compiler does not flag them.
     */
    const val STR_ID_PROCESS_AD_DATA            = 1178

    const val STR_ID_GIF_NEED_GIFURL            = 1156

    const val STR_ID_GIF_URL                    = 1155

    // 视频播放
    const val STR_ID_VIDEO_URL                  = 1142
    const val STR_ID_VIDEO_COVER_URL            = 1143
    const val STR_ID_VIDEO_VID                  = 1144
    const val STR_ID_VIDEO_REPEAT               = 1145
    const val STR_ID_VIDEO_MUTE                 = 1146
    const val STR_ID_VIDEO_SCALE_TYPE           = 1147
    const val STR_ID_VIDEO_PLAYICON_WIDTH_HEIGHT = 1148
    const val STR_ID_VIDEO_PLAY_ICON_URL        = 1149
    const val STR_ID_VIDEO_PLAY_ICON_VISIBLE    = 1150
    const val STR_ID_VIDEO_PLAY_BUSITYPE        = 1151
    const val STR_ID_VIDEO_PLAY_MODE            = 1152
    const val STR_ID_VIDEO_REPORT_PLAY_DURATION = 1153
    const val STR_ID_VIDEO_AUTOPLAY_MODE        = 1154

    const val STR_ID_GIF_COVER_URL              = 1164

    /**
     * 1169 to 1172 are contiguous, but the three click ids are listed in reverse order, from 1172
     * down to 1170.
     */
    const val STR_ID_NOTECARD_LOTTIEVIEW_ANIMATION_URL = 1169
    const val STR_ID_CMD_NOTECARD_TIPS_CLICK        = 1172
    const val STR_ID_CMD_NOTECARD_GUIDE_CLICK       = 1171
    const val STR_ID_CMD_NOTECARD_COVER_CLICK       = 1170

    const val STR_ID_CMD_ARTICLE_VIDEO_CLICK        = 1161
    const val STR_ID_CMD_ARTICLE_IMAGE_CLICK        = 1162
    const val STR_ID_CMD_ARTICLE_LINK_CLICK         = 1174

    /**
     * 1158, 1159 and 1160 belong together in number. The two lines between them use 1135 and 1134,
     * in falling order.
     */
    const val STR_ID_CMD_SHARE_CLICK                = 1158
    const val STR_ID_CMD_SHARE_ICON_CLICK           = 1135
    const val STR_ID_CMD_ACTIVITY_CLOSE             = 1134
    const val STR_ID_CMD_WRITE_COMMENT_CLICK        = 1159
    const val STR_ID_CMD_COLLECT_CLICK              = 1160


    const val STR_ID_CMD_AD_COLOR_ICON_CLICK        = 1198

    const val STR_ID_CMD_AD_TIME_AREA_CLICK         = 1183

    const val STR_ID_CMD_AD_TAG                     = 1182
    const val STR_ID_CMD_AD_NAME_CLICK_COMMENT      = 1184
    const val STR_ID_CMD_AD_BUBBLE_CLICK            = 1197

    const val STR_ID_CMD_AD_TEXT_CLICK                    = 1100

    /**
     * The recommend-page ad ids are not in order: 1101, 1102, then 1099. The detail ids also start
     * at 1123 before 1122.
     */
    const val STR_ID_CMD_AD_NAME_CLICK_IN_RECOMMEND       = 1101
    const val STR_ID_CMD_AD_NOTHING_CLICK_IN_RECOMMEND    = 1102
    const val STR_ID_CMD_AD_TITLE_CLICK_IN_RECOMMEND      = 1099
    const val STR_ID_CMD_AD_NAME_AREA_CLICK_DETAIL        = 1123
    const val STR_ID_CMD_AD_TITLE_AREA_CLICK_DETAIL       = 1122
    const val STR_ID_CMD_AD_IMG_AREA_CLICK_DETAIL         = 1124
    const val STR_ID_CMD_AD_BUTTON_AREA_CLICK_DETAIL      = 1125
    const val STR_ID_CMD_AD_TEXT_AREA_CLICK_DETAIL        = 1126
    const val STR_ID_CMD_AD_NOTHING_AREA_CLICK_DETAIL     = 1127
    const val STR_ID_CMD_AD_AUTHOR_ICON_CLICK_DETAIL      = 1128

    const val STR_ID_CMD_AD_DOWNLOAD_AREA_CLICK           = 1104
    const val STR_ID_CMD_AD_IMG_CLICK                     = 1103

    const val STR_ID_CMD_AD_OPERATION_PK_LEFT             = 1106
    const val STR_ID_CMD_AD_OPERATION_PK_RIGHT            = 1107

    /**
     * The inner ad ids cover 1088 to 1093, but in the order 1088, 1090, 1089, 1092, 1091, 1093.
     */
    const val STR_ID_CMD_INNER_AD_COVER           = 1088
    const val STR_ID_CMD_INNER_AD_BUTTON          = 1090
    const val STR_ID_CMD_INNER_AD_TITLE           = 1089
    const val STR_ID_CMD_INNER_AD_SOURCE          = 1092
    const val STR_ID_CMD_INNER_AD_ICON            = 1091
    const val STR_ID_CMD_INNER_AD_NOTHING         = 1093
    /**
     * Shares 1177 with STR_ID_SHORT_CONTENT_SET_PRE_BLANK_NUM.
     */
    const val STR_ID_CMD_INNER_GAME_AD_BUTTON     = 1177

    const val STR_ID_CMD_AD_PK_TITLE              = 1108
    const val STR_ID_CMD_AD_PK_OPERATE            = 1109
    const val STR_ID_CMD_AD_PK_ROOT               = 1110

    const val STR_ID_CMD_AD_PK_LEFT_BTN           = 1111
    const val STR_ID_CMD_AD_PK_RIGHT_BTN          = 1112


    const val STR_ID_CMD_AD_GAME1_CLICK           = 1113
    const val STR_ID_CMD_AD_GAME2_CLICK           = 1114
    const val STR_ID_CMD_AD_GAME3_CLICK           = 1115
    const val STR_ID_CMD_AD_GAME_HORZI_CLICK      = 1116
    const val STR_ID_CMD_AD_GAME_FOLLOW_AREA_CLICK= 1118
    const val STR_ID_CMD_AD_GAME_DEFAULT_CLICK    = 1119
    const val STR_ID_CMD_AD_GAME_MORE_CLICK       = 1120

    const val STR_ID_CMD_AD_LIVE_EXPAND_CLOSE_CLICK        = 1121
    /**
     * 1207 is the highest id in the object. The lowest is 1001, used by STR_ID_CMD_DISLIKE_CLICK.
     */
    const val STR_ID_CMD_AD_LIVE_EXPAND_SMALL_CLOSE_CLICK  = 1207


    const val STR_ID_CMD_OVERSCROLL_JUMP_ACTION    = 1206

    /**
     * 1130 is also the value of STR_ID_CLICK_SECOND_REPLY_COMMENT. The 1129 on the next constant
     * is also the value of STR_ID_CMD_COIN_CLICK.
     */
    const val STR_ID_SET_SCROLL_INDICATOR_SIZE    = 1130

    const val STR_ID_SET_SCROLL_INDICATOR_STATUS  = 1129

    /**
     * This scroll and edge-drag group takes 1136 to 1141, declared as 1138, 1139, 1136, 1137,
     * 1140, 1141.
     */
    const val STR_ID_SET_EDGEDRAGBACKGROUNDCOLOR  = 1138

    const val STR_ID_SET_EDGEDRAGARROWPATH  = 1139

    const val STR_ID_SETAUTOROLLTIME        = 1136
    const val STR_ID_SETSCROLLINFINITEROLL  = 1137

    const val STR_ID_SET_EDGEDRAGHEIGHT_TYPE  = 1140

    const val STR_ID_SET_EDGEDRAGCENTERY_TYPE  = 1141

    const val STR_ID_CMD_COMMENT_MEDIA_CLICK    = 1095

    const val STR_ID_CMD_COMMENT_FLOW_GUIDE_CLICK    = 1094

    const val STR_ID_CMD_PARTNER_HEADER_CLICK    = 1098

    const val STR_ID_CMD_CHOOSE_COMMENT_TYPE_CLICK    = 1074

    /**
     * 1076 is declared here, but STR_ID_SET_AVATAR_BY_URL (1077) sits at the top of the object.
     * 1078 and 1079 follow directly below.
     */
    const val STR_ID_SET_AVATAR_BY_UIN = 1076

    const val STR_ID_SET_AVATAR_LIVE_CIRCLE_URL = 1078

    const val STR_ID_SET_AVATAR_LIVE_STATUS_URL = 1079

    const val STR_ID_CMD_AD_ITEM_CLICK_COMMENT = 1185

    const val STR_ID_CMD_WE_CHAT_SEE_LATER_CLICK = 1202
    const val STR_ID_CMD_FOLLOW_WINDOW_CONTAINER_CLICK = 1203
    const val STR_ID_CMD_FOLLOW_WINDOW_BUTTON_CLICK = 1204
    const val STR_ID_CMD_FOLLOW_WINDOW_AVATOR_CLICK = 1205

    const val STR_ID_CLICK_EXPOSE_SUB_COMMENT_ONE = 1080
    const val STR_ID_CLICK_EXPOSE_SUB_COMMENT_TWO = 1081
    /**
     * Same number as STR_ID_SET_SCROLL_INDICATOR_SIZE.
     */
    const val STR_ID_CLICK_SECOND_REPLY_COMMENT = 1130

    /**
     * 1082 to 1087 run in order. They fill the gap between STR_ID_CLICK_EXPOSE_SUB_COMMENT_TWO
     * (1081) and STR_ID_CMD_INNER_AD_COVER (1088).
     */
    const val STR_ID_SET_CORNER_URLS = 1082
    const val STR_ID_SET_LINE_SPACE = 1083
    const val STR_ID_CMD_SET_LOCATION_STYLE = 1084
    const val STR_ID_CMD_LOCATION_CLICK = 1085
    const val STR_ID_CMD_SET_RIGHT_IMAGE = 1086
    const val STR_ID_CMD_SET_IMAGE_PADDING = 1087

    const val STR_ID_CMD_COMMENT_BANNER_CLICK = 1073
    /**
     * Same number as STR_ID_SET_SCROLL_INDICATOR_STATUS.
     */
    const val STR_ID_CMD_COIN_CLICK = 1129
    const val STR_ID_COLUMN_ENTRANCES_CLICK = 1133
    const val STR_ID_CMD_COMMENT_HIDE_BUTTON_CLICK = 1163
    const val STR_ID_CMD_LIKE_BIU_FUSION_CLICK = 1173

    /**
     * 1186 to 1191 are consecutive, one per line, and follow directly on
     * STR_ID_CMD_AD_ITEM_CLICK_COMMENT (1185).
     */
    const val STR_ID_SOCIAL_AD_ITEM_CLICK = 1186
    const val STR_ID_SOCIAL_AD_DESC = 1187
    const val STR_ID_SOCIAL_AD_INFO_STATUS = 1188
    const val STR_ID_SOCIAL_AD_NAME = 1189
    const val STR_ID_SOCIAL_AD_DISLIKE = 1190
    const val STR_ID_SOCIAL_AD_DOWNLOAD = 1191

    const val STR_ID_CMD_AD_TAGS_CLICK = 1196
    /**
     * 1200 and 1201 fill the slot between STR_ID_CMD_RIGHT_DISLIKE_CLICK (1199) and
     * STR_ID_CMD_WE_CHAT_SEE_LATER_CLICK (1202).
     */
    const val STR_ID_CMD_AD_EDUCATION_TEACHER_ICON_CLICK = 1200
    const val STR_ID_CMD_AD_EDUCATION_TEACHER_NAME_CLICK = 1201
}
