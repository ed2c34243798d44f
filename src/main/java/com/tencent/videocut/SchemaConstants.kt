/*
 * Holds the pieces of in-app jump routes: SCHEME is the protocol header, HOST_ constants name
 * target pages or actions, and MODULE_ constants name submodules. Several values repeat across the
 * two groups ("network", "login", "picker", "templateEdit", "edit"), so a HOST_ and a MODULE_
 * constant can be equal, and code that compares raw strings cannot tell them apart.
 * HOST_TEMPLATE_DETAIL is the only value that contains a slash.
 */
package com.tencent.videocut

/**
 * 跳转路径常量
 */
object SchemaConstants {

    /** 首页 */
    const val HOST_HOME = "home"

    /** 设置页 */
    const val HOST_SETTING = "setting"

    /** 账号安全页面 */
    const val HOST_ACCOUNT_SECURITY = "account_security"

    /** WebView 页面 */
    const val HOST_WEB_PAGE = "web_page"

    /**  关于页面 */
    const val HOST_ABOUT = "about_info"

    /** 个人主页 */
    const val HOST_PERSONAL_HOME = "personal_home"

    /** 用户个人信息页面 */
    const val HOST_PERSONAL_PROFILE = "personal_profile"

    /** 通用视频播放器 common player*/
    const val HOST_COMMON_PLAYER = "commonPlayer"

    /** 发送日志 */
    const val HOST_SEND_LOG = "sendLog"

    /** 主动刷新的通用命令 */
    const val HOST_REFRESH = "refresh"

    /** 全局弹窗类型 */
    const val HOST_POP_UP = "popup"

    /** 调试功能 页面 */
    const val HOST_DEBUG = "debug"

    /** 云端素材下载 */
    const val HOST_TEST_MATERIAL_DOWNLOAD = "testMaterialDownload"

    /** 下载 */
    const val HOST_TEST_DOWNLOAD = "testDownload"

    /** 上传 */
    const val HOST_TEST_UPLOAD = "testUpload"

    /** 登录 */
    const val HOST_TEST_LOGIN = "testLogin"

    /** 自定义 TagView */
    const val HOST_TEST_TAG_VIEW = "testTagView"

    /** 反馈系統 */
    const val HOST_TEST_FEEDBACK = "testFeedback"

    /** 设置 Config */
    const val HOST_SET_CONFIG = "set_config"

    /** 网络请求相关 */
    const val HOST_NETWORK = "network"

    /** 网络环境 */
    const val HOST_NETWORK_ENV = "networkEnv"

    /** 模板广场选择页 */
    const val HOST_TEMPLATE_PICKER = "templatePicker"

    /** 模板广场预览页 */
    const val HOST_TEMPLATE_PREVIEW = "templatePreview"

    /** 模板编辑页 */
    const val HOST_TEMPLATE_EDIT = "templateEdit"

    /** 编辑页 新版 */
    const val HOST_EDIT = "edit"

    /** 模板详情 */
    const val HOST_TEMPLATE_DETAIL = "template/detail"

    /** 音乐列表 */
    const val HOST_MUSIC_LIST = "musicList"

    /** tab 布局 */
    const val HOST_TAB_LAYOUT = "tabLayout"

    /** 图标列表 */
    const val HOST_ICON_LIST = "iconList"

    /** 颜色选择器 */
    const val HOST_COLOR_SELECTOR = "colorSelector"

    /** 音效列表 */
    const val HOST_SOUND_EFFECT = "soundEffect"

    /** 导出 */
    const val HOST_EXPORT = "export"

    // 模板裁剪页
    const val HOST_TEMPLATE_CUT = "templateCut"

    // 选择器页
    const val HOST_PICKER = "picker"

    const val HOST_DISCRETE = "discrete"

    // 轨道页
    const val HOST_TRACK = "track"

    /** 通用 Item配置 */
    const val HOST_ITEM_DECORATION = "itemDecoration"

    /**
     * HOST_STICKY and HOST_STICKER are different strings: the sticker host carries a _res suffix,
     * so the two cannot be swapped.
     */
    const val HOST_STICKY = "sticky"

    /** sticker */
    const val HOST_STICKER = "sticker_res"

    /** 分享结果页 */
    const val HOST_SHARE_RESULT = "host_share_result"

    /** 登录页 */
    const val HOST_LOGIN = "login"

    /**
     * This is a snake_case value; naming style varies across hosts, so copy the exact string
     * rather than deriving it from the constant name.
     */
    const val HOST_NICKNAME_EDIT = "nickname_edit"

    /**
     * Draft name editing uses the same _edit suffix style as HOST_NICKNAME_EDIT.
     */
    const val HOST_DRAFT_NAME_EDIT = "draft_name_edit"

    /** 图片编辑页 */
    const val HOST_IMAGE_EDIT = "imageEdit"

    // 音乐库
    const val HOST_MUSIC_LIBRARY = "musicLibrary"

    // 投稿页
    const val HOST_CONTRIBUTE = "contribute_activity"

    // 投稿
    const val MODULE_CONTRIBUTE = "contribute"

    // 其他子模块 模块常量
    const val MODULE_NETWORK = "network"

    /**
     * This is the same string as HOST_EDIT; keep both in mind when matching a route part by value.
     */
    const val MODULE_EDIT = "edit"

    /**
     * This is the same string as HOST_LOGIN, while MODULE_BASE_LOGIN below is a distinct value.
     */
    const val MODULE_LOGIN = "login"

    const val MODULE_UPLOAD = "upload"

    const val MODULE_RESOURCE = "resource"

    const val MODULE_MUSIC = "music"

    const val MODULE_AUTH = "auth"

    const val MODULE_DATA_CENTER = "data_center"

    const val MODULE_PIC_EDIT = "pic_edit"

    const val MODULE_PICKER = "picker"

    /**
     * This is the same string as HOST_TEMPLATE_EDIT, and it is camelCase, unlike the other module
     * values, which are lowercase or snake_case.
     */
    const val MODULE_TEMPLATE_EDIT = "templateEdit"

    const val MODULE_BASE_LOGIN = "base_login"

    const val MODULE_FEEDBACK = "feedback"

    // 协议头
    const val SCHEME = "tvc"
    /**
     * This module constant is declared after SCHEME rather than with the other MODULE_ values; no
     * host shares its string.
     */
    const val MODULE_COMMUNITY = "community"
}
