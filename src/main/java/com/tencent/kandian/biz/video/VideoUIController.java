/*
 * Holds only static constants for video screens. They include integer codes for play status,
 * screen orientation, scene, source, requests and jump-origin reporting, and string names for
 * values passed between components. The class has no state and no methods, so callers read the
 * constants directly and no call order matters. All but one are compile-time constants, which Java
 * copies into the code that uses them, so changing a value means recompiling every user.
 * TEXT_VIDEO_CHATTING is the exception; its value is set when the class is first initialized.
 */
package com.tencent.kandian.biz.video;

import com.tencent.kandian.R;
import com.tencent.kandian.base.util.HardCodeUtil;

/**
 * Each group of integer codes counts from small numbers on its own, so the same number recurs
 * across groups. For example, 7 is both SOURCE_RECOMMEND and REQ_SUB_SOURCE_VIDEO_COLUMN, and 1 is
 * both VIDEO_STATUS_PAUSED and ORIENTATION_HORIZONTAL. A code only has meaning together with the
 * group it was read as.
 */
public class VideoUIController {
    /**
     * Play states count up from 0: playing 0, paused 1, finished 2.
     */
    public static final int VIDEO_STATUS_PLAYING = 0;
    public static final int VIDEO_STATUS_PAUSED = 1;
    public static final int VIDEO_STATUS_FINISHED = 2;

    /**
     * Preparing is -1, below the other play states, so it never equals 0, 1 or 2, and a test such
     * as status >= 0 sets it apart from them.
     */
    public static final int VIDEO_STATUS_PREPARING = -1;

    /**
     * The two landscape variants are 1 and 2, so asking only "portrait or not" needs just a
     * comparison with ORIENTATION_VERTICAL.
     */
    public static final int ORIENTATION_VERTICAL = 0;//竖屏
    public static final int ORIENTATION_HORIZONTAL = 1;//横屏
    public static final int ORIENTATION_REVERSE_HORIZONTAL = 2;//横屏反转

    /**
     * Its five-digit value is far above every other request code in this class (7, 100, 102 and
     * 103), so it cannot match any of them.
     */
    public static final int REQUEST_TO_QZONE = 10001;

    public static final int SCENE_TYPE_VIDEO_FEEDS  = 0;//短视频二级页面
    public static final int SCENE_TYPE_MULTI_VIDEO  = 1;//多次混合出的视频列表页

    /**
     * Source codes run from 0 to 8 with no gaps, and each number is used once within this group.
     */
    public static final int SOURCE_WEISHI_VIDEO_FEEDS = 0;
    public static final int SOURCE_WEISHI_ACCOUNT = 1;
    public static final int SOURCE_SEARCH = 2;
    public static final int SOURCE_WEISHI_ACCOUNT_DETAIL = 3;
    public static final int SOURCE_DISCOVERY_IN_VIDEO_FEEDS = 4;
    public static final int SOURCE_DISCOVERY_IN_WEISHI = 5;
    public static final int SOURCE_CHANNEL = 6;
    public static final int SOURCE_RECOMMEND = 7;//discovery 推荐
    public static final int SOURCE_HANDPICK = 8;//discovery 精选


    /**
     * These request codes are 100, 103, 7 and 102. All four differ, so one handler can tell them
     * apart by value.
     */
    public static final int REQ_ENDING_LAYOUT_ADD_FAVOURATE = 100;
    public static final int REQ_SHARE_LAYOUT_ADD_FAVOURATE = 103;
    public static final int REQ_SUB_SOURCE_VIDEO_COLUMN = 7;
    public static final int REQ_REFRESH_BIU_COUNT = 102;

    /**
     * The value is the constant name with the trailing "_FOR_SHARE" dropped.
     */
    public static final String STRUCT_MSG_BYTES_FOR_SHARE = "STRUCT_MSG_BYTES";

    public static final String RETURN_SCENE = "RETURN_SCENE";
    public static final String VIDEO_URL = "VIDEO_URL";
    public static final String VIDEO_WIDTH = "VIDEO_WIDTH";
    public static final String VIDEO_HEIGHT = "VIDEO_HEIGHT";

    //短视频 二级页面  时长
    public static final String VIDEO_TIME = "VIDEO_TIME";
    //是否支持服务器返回的h265视频播放
    public static final String VIDEO_ISH265_FOR_DEBUG = "VIDEO_ISH265_FOR_DEBUG";
    public static final String VIDEO_CHANNEL_SESSION_ID = "VIDEO_CHANNEL_SESSION_ID";
    public static final String VIDEO_SUMMARY = "VIDEO_SUMMARY";//视频摘要
    public static final String VIDEO_TITLE = "VIDEO_TITLE";//视频标题
    public static final String VIDEO_TOPIC_INFO_LIST = "VIDEO_TOPIC_INFO_LIST";
    public static final String VIDEO_OBJ = "VIDEO_OBJ";//VideoInfo对象, 设置了这个,就不需要VIDEO_FEED_TYPE了
    public static final String VIDEO_VID = "VIDEO_VID";
    public static final String VIDEO_COVER = "VIDEO_COVER";
    public static final String VIDEO_FEED_TYPE = "VIDEO_FEED_TYPE";
    public static final String VIDEO_FEED_ID = "VIDEO_FEED_ID";
    /**
     * The stored name is "RED_PACKET_ID", without the VIDEO_FEEDS_ prefix the constant carries.
     * Any code that uses a literal string instead of this constant must use that shorter text.
     */
    public static final String VIDEO_FEEDS_RED_PACKET_ID = "RED_PACKET_ID";
    public static final String VIDEO_BIZ_SOURCE_DYH = "VIDEO_BIZ_SOURCE_DYH";
    public static final String VIDEO_RECOMMEND_REASON = "VIDEO_RECOMMEND_REASON";
    /**
     * Unlike most names here, this value is lower case and differs from the constant name.
     */
    public static final String ENABLE_VIDEO_FEEDS_DEFAULT_ANIM = "enable_video_feeds_default_anim";
    public static final String FLAG_ACTIVITY_NEW_TASK = "FLAG_ACTIVITY_NEW_TASK";
    public static final String KEY_IS_WEISHI_MODE = "KEY_IS_WEISHI_MODE";
    //视频二级页面语音聊天对象的uin
    public static final String KEY_VIDEO_TO_UIN = "VIDEO_CHAT_UIN";
    public static final String KEY_VIDEO_KANDIAN_TYPE = "VIDEO_KANDIAN_TYPE";
    public static final String KEY_VIDEO_CHAT_TYPE = "VIDEO_CHAT_TYPE";
    public static final String KEY_VIDEO_JSON_LIST = "KEY_VIDEO_JSON_LIST";
    //短视频需要的数据
    public static final String VIDEO_EXTRA_DATA = "extralData";
    /**
     * The value is the plain "session_id", not the constant's own name. VIDEO_CHANNEL_SESSION_ID
     * and VIDEO_PLAYER_SESSION_ID use other strings, so the three never share one name.
     */
    public static final String VIDEO_PAGE_SESSION_ID = "session_id";
    public static final String VIDEO_COLUMN_ID = "VIDEO_COLUMN_ID";
    public static final String IS_FROM_READINJOY_VIDEO_CHANNEL = "IS_FROM_READINJOY_VIDEO_CHANNEL";
    public static final String VIDEO_ARTICLE_ID = "VIDEO_ARTICLE_ID";//文章id
    public static final String VIDEO_ARTICLE_BUSITYPE = "VIDEO_ARTICLE_BUSITYPE";//文章businesstype
    public static final String KEY_SOURCE = "key_source";
    public static final String VIDEO_LISTVIEW_CONFIG_HIDE_SHARE_BUTTON = "VIDEO_LISTVIEW_CONFIG_HIDE_SHARE_BUTTON";

    /**
     * Its lower-case value differs from "session_id" above, so both values can be held side by
     * side under separate names.
     */
    public static final String VIDEO_PLAYER_SESSION_ID = "video_player_session_id";// 视频页面返回时传回参数

    //视频二级页使用
    public static final String VIDEO_ALGORITHM_ID = "VIDEO_ALGORITHM_ID";// 算法id
    public static final String VIDEO_STRATEGY_ID = "VIDEO_STRATEGY_ID";// 策略id

    public static final String VIDEO_THIRD_URL = "VIDEO_THIRD_URL";//第三方视频链接
    public static final String VIDEO_THIRD_ICON = "VIDEO_THIRD_ICON";//第三方视频链接图标
    public static final String VIDEO_THIRD_NAME = "VIDEO_THIRD_NAME";//第三方视频链接名字
    public static final String VIDEO_THIRD_ACTION = "VIDEO_THIRD_ACTION";//第三方视频链接action，例如：ACTION_VIEW
    public static final String VIDEO_THIRD_VID_URL = "VIDEO_THIRD_VID_URL";//第三方视频vid
    public static final String VIDEO_THIRD_VID_URL_TIME = "VIDEO_THIRD_VID_URL_TIME";//第三方视频vid接口返回的时间值
    public static final String VIDEO_THRID_URL_EXPIRE_TIME = "VIDEO_THRID_URL_EXPIRE_TIME";//地址有效期
    public static final String VIDEO_H5_URL = "VIDEO_H5_URL";//视频文章对应的H5地址
    public static final String VIDEO_IS_LAZYLOAD = "VIDEO_IS_LAZYLOAD";
    public static final String VIDEO_SHOW_BARRAGE_EDIT = "VIDEO_SHOW_BARRAGE_EDIT";
    public static final String VIDEO_SHOW_COMMENT = "VIDEO_SHOW_COMMENT";
    public static final String FIRST_VIDEO_TOKEN = "FIRST_VIDEO_TOKEN";//标记是否是首次视频
    public static final String FORCE_ENTER_NATIVE_VIDEO_FEEDS = "force_enter_native_video_feeds";//是否强制进原生页
    /**
     * The value is the short camel-case "forceViola", unlike the snake-case name of the constant
     * just above it.
     */
    public static final String FORCE_VIOLA_VIDEO_FEEDS = "forceViola";
    /**
     * "redpackid" differs from the "RED_PACKET_ID" value of VIDEO_FEEDS_RED_PACKET_ID, so the two
     * are separate names even though both refer to a red packet id.
     */
    public static final String URL_PARAMS_REDPACK_ID = "redpackid";
    public static final String VIDEO_FROM_AIO = "VIDEO_FROM_AIO";
    public static final String VIDEO_FROM_POLYMERIC_PUIN = "VIDEO_FROM_POLYMERIC_PUIN";
    public static final String VIDEO_FROM_POLYMERIC_TOPIC_ID = "VIDEO_FROM_POLYMERIC_TOPIC_ID";
    public static final String VIDEO_PLAY_POSITION = "VIDEO_PLAY_POSITION";
    /**
     * The progress and ratio names are camel-case strings, "currentPlayTime" and "playRate", not
     * the constant names. Code on both sides must use these exact strings.
     */
    public static final String CURRENT_VIDEO_PROGRESS = "currentPlayTime";
    public static final String CURRENT_VIDEO_RATIO = "playRate";

    /**
     * Both column-topic names are lower-case snake case, unlike the upper-case VIDEO_COLUMN_ID
     * above.
     */
    public static final String VIDEO_COLUMN_TOPIC_ID = "video_column_topic_id";
    public static final String VIDEO_COLUMN_TOPIC_COOKIE = "video_column_topic_cookie";

    public static final String VIDEO_ARTICLE_INFO_FOR_BIU = "VIDEO_ARTICLE_INFO_FOR_BIU";
    public static final String KEY_VIDEO_BIU_SUCCESS = "KEY_VIDEO_BIU_SUCCESS";

    public static final String VIDEO_DIAN_ZAN_COUNT = "VIDEO_DIAN_ZAN_COUNT";
    public static final String VIDEO_IS_DIANZAN = "VIDEO_IS_DIANZAN";
    public static final String VIDEO_COMMENT_COUNT = "VIDEO_COMMENT_COUNT";
    //视频分享结构体
    public static final String VIDEO_COMMON_DATA = "VIDEO_COMMON_DATA";
    //第二tab入口
    public static final String VIDEO_ENTER_FROM_KD_TAB = "VIDEO_ENTER_FROM_KD_TAB";
    public static final String VIDEO_COMMENT_ANCHOR = "VIDEO_COMMENT_ANCHOR";
    public static final String VIDEO_ACCOUNT_AVATAR_URL = "VIDEO_ACCOUNT_AVATAR_URL";
    public static final String VIDEO_ACCOUNT_IS_FOLLOWED = "VIDEO_ACCOUNT_IS_FOLLOWED";

    //是否来自公众号
    public static final String VIDEO_IS_FROM_PUBLIC_ACCOUNT = "VIDEO_IS_FROM_PUBLIC_ACCOUNT";
    //公众号视频的默认头像
    public static final String PUBLIC_ACCOUNT_SRC_ICON = "https://pub.idqqimg.com/pc/misc/files/20191114/1014c7cfd33e4333b818ceecc0885938.png";

    //视频是从聊天界面进入的
    public static final String VIDEO_IS_FROM_CONVERSATION = "VIDEO_IS_FROM_CONVERSATION";
    public static final String VIDEO_FEEDS_ANIM_ENABLE = "VIDEO_FEEDS_ANIM_ENABLE";
    public static final String VIDEO_FEEDS_REQ_SUB_SOURCE = "video_feeds_req_sub_source";
    //视频背景颜色
    public static final String VIDEO_FEEDS_BACK_COLOR = "video_feeds_back_color";
    //是否显示阅点入口
    public static final String VIDEO_IS_SHOW_READINJOY_ENTRANCE = "VIDEO_IS_SHOW_READINJOY_ENTRANCE";
    public static final String VIDEO_AIO_UIN_TYPE = "VIDEO_AIO_UIN_TYPE";
    //已经请求缓存数据了
    public static final String VIDEO_IS_CACHED_INFO_LIST = "VIDEO_IS_CACHE_CACHE_INFO_LIST";
    //是否从二级页面滑动退出视频列表
    public static final String VIDEO_LIST_SCROLL_EXIT = "VIDEO_LIST_SCROLL_EXIT";
    public static final String VIDEO_BIU_COUNT = "VIDEO_BIU_COUNT";
    public static final String VIDEO_PLAY_COUNT = "VIDEO_PLAY_COUNT";
    //公众号名字和uin
    public static final String VIDEO_PUB_ACCOUNT_NAME = "VIDEO_PUB_ACCOUNT_NAME";
    public static final String VIDEO_PUB_ACCOUNT_UIN = "VIDEO_PUB_ACCOUNT_UIN";
    public static final String VIDEO_PLAY_STATUS = "VIDEO_PLAY_STATUS";
    //视频二级页的烁点来源
    public static final String VIDEO_FROM_TYPE = "VIDEO_FROM_TYPE";//总的的烁点入口来源
    public static final String VIDEO_FROM_CHANNEL = "VIDEO_FROM_CHANNEL";//视频二级页独有的来源
    public static final String VIDEO_SUBS_TEXT = "VIDEO_SUBS_TEXT";//烁点tab
    public static final String VIDEO_SUBS_COLOR = "VIDEO_SUBS_COLOR";//烁点tab颜色信息
    public static final String VIDEO_BUSINESS_INFO = "VIDEO_BUSINESS_INFO";//烁点业务侧传入得key_value，上报传给后台
    public static final String VIDEO_RECOMMEND_SEQ = "VIDEO_RECOMMEND_SEQ";//推荐相关流的序号
    public static final String VIDEO_COLUMN_INFO = "VIDEO_COLUMN_INFO";//视频合集信息
    public static final String REPORT_VIDEO_FEEDS_JUMP_FROM = "REPORT_VIDEO_FEEDS_JUMP_FROM";
    public static final String REPORT_VIDEO_FEEDS_CHANNEL_ID = "REPORT_VIDEO_FEEDS_CHANNEL_ID";
    /**
     * REPORT_VIDEO_FEEDS_JUMP_FROM 的取值，默认0
     */
    public static final int REPORT_VIDEO_FEEDS_JUMP_FROM_STRUCT_MSG = 1;
    /**
     * The jump-origin values run from 1 to 7 with no gaps, and 7 is the highest used.
     */
    public static final int REPORT_VIDEO_FEEDS_JUMP_FROM_AIO_SHORT_VIDEO = 2;
    public static final int REPORT_VIDEO_FEEDS_JUMP_FROM_READINJOY_FEEDS = 3;
    public static final int REPORT_VIDEO_FEEDS_JUMP_FROM_SEARCH = 4;
    public static final int REPORT_VIDEO_FEEDS_JUMP_FROM_WEB = 5;
    public static final int REPORT_VIDEO_FEEDS_JUMP_FROM_WEISHI = 6;
    public static final int REPORT_VIDEO_FEEDS_JUMP_FROM_ARTICLE_SEARCH_IMAGE = 7;
    /**
     * PERFORMANCE_REPORT_VIDEO_FEEDS_JUMP_FROM 的取值，默认0
     */
    public static final int PERFORMANCE_REPORT_VIDEO_FEEDS_JUMP_FROM_STRUCT_MSG = 1;
    /**
     * The performance series is separate and runs from 1 to 9. Its numbers overlap the REPORT_
     * series above: 3 is READINJOY_FEEDS there but READINJOY_MAIN_FEEDS here. A value has to be
     * read under its own name, PERFORMANCE_REPORT_VIDEO_FEEDS_JUMP_FROM or
     * REPORT_VIDEO_FEEDS_JUMP_FROM, never mixed.
     */
    public static final int PERFORMANCE_REPORT_VIDEO_FEEDS_JUMP_FROM_AIO_SHORT_VIDEO = 2;
    public static final int PERFORMANCE_REPORT_VIDEO_FEEDS_JUMP_FROM_READINJOY_MAIN_FEEDS = 3;
    public static final int PERFORMANCE_REPORT_VIDEO_FEEDS_JUMP_FROM_READINJOY_VIDEO_FEEDS = 4;
    public static final int PERFORMANCE_REPORT_VIDEO_FEEDS_JUMP_FROM_READINJOY_SUB_FEEDS = 5;
    public static final int PERFORMANCE_REPORT_VIDEO_FEEDS_JUMP_FROM_READINJOY_SUB_VIDEO_FEEDS = 6;
    public static final int PERFORMANCE_REPORT_VIDEO_FEEDS_JUMP_FROM_READINJOY_DIAN_DIAN_FEEDS = 7;
    public static final int PERFORMANCE_REPORT_VIDEO_FEEDS_JUMP_FROM_WEISHI_VIDEO_FEEDS = 8;
    public static final int PERFORMANCE_REPORT_VIDEO_FEEDS_JUMP_FROM_WEISHI_WITH_DISCOVERY_CHANNEL_VIDEO_FEEDS = 9;
    /**
     * The name for the performance series equals the constant name, just as
     * REPORT_VIDEO_FEEDS_JUMP_FROM does for the other series.
     */
    public static final String PERFORMANCE_REPORT_VIDEO_FEEDS_JUMP_FROM = "PERFORMANCE_REPORT_VIDEO_FEEDS_JUMP_FROM";
    /**
     * This is not a compile-time constant. Its value is the result of HardCodeUtil.qqStr called
     * with a string resource id during class initialization. Reading it therefore triggers that
     * initialization, and callers get the value at run time rather than a copy fixed when they
     * were compiled.
     */
    public static final String TEXT_VIDEO_CHATTING = HardCodeUtil.qqStr(R.string.qqstr_videouic_c2d9cf25);
    public static final String VIDEO_CREATE_TIME = "VIDEO_CREATE_TIME";//视频的发布时间
    public static final String VIDEO_IS_UGC = "VIDEO_IS_UGC";//视频是否为ugc视频
    //综合页视频合集相关
    public static final String VIDEO_FIRST_INFO_POSITION = "VIDEO_FIRST_INFO_POSITION";//视频合集添加init data时，已经有一条信息,index设为1
    /**
     * The value equals the constant name, as it does for the nearby video-collection names.
     */
    public static final String VIDEO_SECOND_INDEX_INNER_ID = "VIDEO_SECOND_INDEX_INNER_ID";
    //视频合集新增字段 xg内部id 不与业务侧耦合
    public static final String VIDEO_FEEDS_INNER_SESSION_ID = "VIDEO_FEEDS_INNER_SESSION_ID";
    /**
     * Like VIDEO_FEEDS_INNER_SESSION_ID, the value is the constant name itself, so writers and
     * readers match as long as both use the constant.
     */
    public static final String VIDEO_XG_FILE_SIZE = "VIDEO_XG_FILE_SIZE";
    //多视频多合集相关
    public static final String VIDEO_FEEDS_TYPE_FOR_REPORT  = "VIDEO_FEEDS_TYPE_FOR_REPORT";
}
