/*
 * Prepares comment data for the Hippy comment page and normalizes comment text before it is sent.
 * genCommonParam copies article, anchor and switch values into a HippyMap under fixed keys.
 * encodeCommentString chains the text steps: beforeXml turns characters outside the Basic
 * Multilingual Plane and 0x14-prefixed system emoticons into bracketed placeholders tagged with a
 * random UUID salt, optional trimming follows, then afterXml restores the placeholders with the
 * same salt and EmotionEncoder encodes the result. The word-count helpers combine remote Config355
 * limits with the cached user level.
 */
package com.tencent.kandian.biz.comment

import android.text.TextUtils

import com.tencent.kandian.biz.account.RIJUserLevelModule
import com.tencent.kandian.biz.comment.data.AnchorData
import com.tencent.kandian.biz.comment.rptdata.at.RIJCommentAtUtil
import com.tencent.kandian.biz.comment.rptdata.topic.RIJCommentTopicUtil
import com.tencent.kandian.biz.emotion.util.EmotionEncoder
import com.tencent.kandian.biz.hippy.comment.info.FastWebPTSUtils
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.repo.aladdin.Config355
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.mtt.hippy.common.HippyMap

import java.util.UUID
import java.util.regex.Pattern

object CommentUtil {
    private const val TAG = "CommentUtil"
    /**
     * getCommentSrc maps CONTENT_SRC_FROM_WX_PAGE onto this value.
     */
    const val CONTENT_SRC_FROM_NATIVE_PAGE = 1
    const val CONTENT_SRC_FROM_WX_PAGE = 10
    private const val KEY_CONTENT_SRC_TYPE = "contentSrcType"
    private const val KEY_IS_EDIT = "isEdit"
    private const val KEY_REPORT_DATA = "reportData"
    private const val KEY_ROW_KEY = "rowkey"
    private const val KEY_IS_AWESOME = "isAwesome"
    private const val KEY_ARTICLE_ID = "articleId"

    /**
     * 上报参数字段：封面图 URL
     */
    private const val KEY_FIRST_PAGE_PIC_URL = "firstPagePicUrl"

    /**
     * 上报参数字段：频道 ID
     */
    private const val KEY_CHANNEL_ID = "channelId"

    /**
     * 上报参数字段：文章内容类型
     */
    private const val KEY_FEED_TYPE = "feedType"

    /**
     * 上报参数字段：文章的 feedId
     */
    private const val KEY_FEED_ID = "feedId"

    /**
     * 上报参数字段：楼主评论和用户评论锚点的一级评论 ID
     */
    private const val KEY_ANCHOR_FIRST_COMMENT_ID = "anchorFirstCommentId"

    /**
     * 上报参数字段：楼主评论和用户评论锚点的二级评论 ID
     */
    private const val KEY_ANCHOR_SUB_COMMENT_ID = "anchorSubCommentId"

    /**
     * 上报参数字段：需要评论锚点，lab（楼主评论）展示最新评论还是热门评论
     */
    private const val KEY_DEFAULT_COMMENT_TYPE = "defaultCommentType"


    private const val KEY_TOPIC_SWITCH = "topicSwitch"
    private const val KEY_AT_SWITCH = "atSwitch"

    /**
     * 上报参数字段：字体大小
     */
    private const val KEY_FONT_SCALE = "fontScale"

    /**
     * 生成 评论页 公共参数设置
     *
     * @param hippyMap          Hippy参数结构容器
     * @param articleInfo       文章info
     * @param anchorData        锚点评论数据
     * @param contentSrc        contentSrcType : 内容渠道
     * @param openCommentEditor 是否直接打开评论发布输入框
     */
    @JvmStatic
    fun genCommonParam(hippyMap: HippyMap, articleInfo: AbsBaseArticleInfo,
                       anchorData: AnchorData?, contentSrc: Int, openCommentEditor: Boolean) {
        // Numeric ids are pushed as strings, while channelId is pushed as a long.
        hippyMap.pushString(KEY_ROW_KEY, articleInfo.innerUniqueID)
        hippyMap.pushString(KEY_ARTICLE_ID, articleInfo.mArticleID.toString())
        hippyMap.pushString(KEY_FIRST_PAGE_PIC_URL, articleInfo.mFirstPagePicUrl)
        hippyMap.pushString(KEY_FEED_TYPE, articleInfo.mFeedType.toString())
        hippyMap.pushString(KEY_FEED_ID, articleInfo.mFeedId.toString())
        hippyMap.pushLong(KEY_CHANNEL_ID, articleInfo.mChannelID.toLong())
        anchorData?.let {
            hippyMap.pushString(KEY_ANCHOR_FIRST_COMMENT_ID, it.mainCommentId)
            hippyMap.pushString(KEY_ANCHOR_SUB_COMMENT_ID, it.subCommentId)
            // defaultCommentType is sent only when at least one anchor id is non-empty: 0 when the
            // anchor asks to scroll to hot comments, 1 otherwise; without anchorData no anchor key
            // is sent at all.
            if (!TextUtils.isEmpty(it.mainCommentId) || !TextUtils.isEmpty(it.subCommentId)) {
                hippyMap.pushInt(KEY_DEFAULT_COMMENT_TYPE, if (it.scrollToHot) 0 else 1)
            }
            hippyMap.pushInt(KEY_IS_AWESOME, if (it.isAwesome) 1 else 0)
        }
        hippyMap.pushInt(KEY_CONTENT_SRC_TYPE, contentSrc)
        // Literal brace pair holding 1 and the source, e.g. contentSrc 10 gives "{1,10}".
        hippyMap.pushString(KEY_REPORT_DATA, "{1,$contentSrc}")
        hippyMap.pushInt(KEY_IS_EDIT, if (openCommentEditor) 1 else 0)
        hippyMap.pushBoolean(KEY_TOPIC_SWITCH, RIJCommentTopicUtil.isCommentTopicDisplaySwitchOn())
        hippyMap.pushBoolean(KEY_AT_SWITCH, RIJCommentAtUtil.isCommentAtDisplaySwitchOn())
        hippyMap.pushDouble(KEY_FONT_SCALE, FastWebPTSUtils.getTextFontRatio().toDouble())
    }

    /**
     * 后处理转换，将 [emoji:0x…] 和 [sysEmo:…] 形式的占位符还原为对应的字符
     */
    fun afterXml(src: String, salt: String): String {
        if (TextUtils.isEmpty(src)) {
            return src
        }
        // Patterns match exactly the form beforeXml writes: five hex digits for emoji, three
        // decimal digits for system emoticons, then the salt when one is given, then the closing
        // bracket.
        val utfEmotionRegExp = StringBuilder("\\[emoji:0x[a-fA-F0-9]{5}")
        val sysEmotionRegExp = StringBuilder("\\[sysEmo:[0-9]{3}")
        var saltLen = 0
        if (!TextUtils.isEmpty(salt)) {
            utfEmotionRegExp.append(salt)
            sysEmotionRegExp.append(salt)
            saltLen = salt.length
        }
        utfEmotionRegExp.append("\\]")
        sysEmotionRegExp.append("\\]")
        val pattern1 = Pattern.compile(utfEmotionRegExp.toString()) //从字符串中得到正则表达式的模式
        val matcher = pattern1.matcher(src) //根据pattern, 从src获得匹配器
        var needReplace = false
        val res1 = StringBuffer()
        while (matcher.find()) {
            // Takes the text between the nine-character prefix "[emoji:0x" and the salt plus "]",
            // e.g. "[emoji:0x1f600<salt>]" yields 0x1f600, which is written back as a two-char
            // surrogate pair.
            val code = java.lang.Integer.valueOf(src.substring(matcher.start() + 9, matcher.end() - 1 - saltLen), 16)
            // Only code points above 0xFFFF are rewritten; a matched placeholder with a smaller
            // value stays in the text as written.
            if (code > 0xffff) {
                matcher.appendReplacement(res1, String(intArrayOf(code), 0, 1))
            }
            needReplace = true
        }
        matcher.appendTail(res1) //将倒数第一次替换后剩余的字符串(后缀)加上
        val src1 = res1.toString()
        val pattern2 = Pattern.compile(sysEmotionRegExp.toString())
        val matcher2 = pattern2.matcher(src1)
        val res2 = StringBuffer()
        while (matcher2.find()) {
            // Skips the eight-character prefix "[sysEmo:", e.g. "[sysEmo:012<salt>]" gives 12; the
            // placeholder is restored as the 0x14 marker followed by the char with that code.
            val code = java.lang.Integer.valueOf(src1.substring(matcher2.start() + 8, matcher2.end() - 1 - saltLen), 10)
            matcher2.appendReplacement(res2, String(charArrayOf(0x14.toChar())))
            res2.append(code.toChar())
            needReplace = true
        }
        matcher2.appendTail(res2)
        // When neither pattern matched, the original src instance is returned.
        return if (needReplace) res2.toString() else src
    }

    /**
     * 前处理转换，将 BMP 之外的字符和以 0x14 开头的系统表情转换为 [emoji:0x…] 和 [sysEmo:…] 形式的占位符
     */
    fun beforeXml(src: String, salt: String): String {
        if (TextUtils.isEmpty(src)) {
            return src
        }
        // 当没有表情且不含有0x14时，直接返回
        if (src.codePointCount(0, src.length) == src.length
            && !src.contains(String(charArrayOf(0x14.toChar())))
        ) {
            return src
        }
        val emotionFmtNew = StringBuilder("[emoji:0x%05x")
        val sysEmotionFmtNew = StringBuilder("[sysEmo:%03d")
        if (!TextUtils.isEmpty(salt)) {
            emotionFmtNew.append(salt)
            sysEmotionFmtNew.append(salt)
        }
        emotionFmtNew.append(']')
        sysEmotionFmtNew.append(']')
        var length = src.length
        var res = src
        var i = 0
        while (i < length) {
            val code = res.codePointAt(i)
            val toZip: String
            // A supplementary code point spans two chars and becomes e.g. "[emoji:0x1f600<salt>]";
            // i then moves past the inserted placeholder so its characters are not rescanned, and
            // length is refreshed because the string grew.
            if (code > 0xffff) {
                toZip = res.substring(i, i + 2)
                val zip = String.format(emotionFmtNew.toString(), code)
                res = res.replace(toZip, zip)
                i += zip.length - 1
                length = res.length
            } else if (code == 0x14 && i + 1 < length) {
                val sysEmotionCode = res[i + 1].toInt()
                toZip = res.substring(i, i + 2)
                val zip = String.format(sysEmotionFmtNew.toString(), sysEmotionCode)
                res = res.replace(toZip, zip)
                i += zip.length - 1
                length = res.length
            }
            i++
        }
        return res
    }

    /**
     * 此方法为对用户输入字符串的初步处理，可选过滤首尾空白字符，利用EmotionEncoder转换表情符号以及编码的一系列处理
     */
    fun encodeCommentString(originComment: String, needTrim: Boolean): String {
        var src = originComment
        // A fresh random salt per call keeps placeholders apart from text the user typed in the
        // same form; the same salt must reach afterXml.
        val uuid = UUID.randomUUID().toString()
        src = beforeXml(src, uuid)
        // 对评论文本进行去除首尾空格的操作
        if (needTrim) {
            // Trimming runs on the placeholder form because the 0x14 marker is itself at or below
            // 0x20 and would otherwise be stripped; st moves right past blanks, then en moves
            // left, stopping at the first non-blank; all-blank input leaves st past en and yields
            // an empty string.
            var st = 0
            var en = src.length - 1
            var startTrim = true
            while (st <= en) {
                val isBlank = if (startTrim) src[st].toInt() <= 0x20 else src[en].toInt() <= 0x20
                if (startTrim) {
                    if (isBlank) {
                        st++
                    } else {
                        startTrim = false
                    }
                } else if (isBlank) {
                    en--
                } else {
                    break
                }
            }
            src = src.subSequence(st, en + 1).toString()
        }
        // Empty or fully blank text returns an empty string without calling EmotionEncoder.
        return if (src.isEmpty()) {
            ""
        } else EmotionEncoder.encodeQQEmotion(afterXml(src, uuid))
    }

    /**
     * 获取评论字数限制数，先取远程aladdin声明的字数限制，再按用户等级取长评字数上限
     */
    fun getCommentWordCountFromAladding(defaultCount: Int): Int {
        // The remote limit, falling back to defaultCount, becomes the fallback passed to
        // getLongCommentCount.
        val value = RemoteConfig.get(Config355::class.java).maxWordCount(defaultCount)
        return getLongCommentCount(value)
    }

    /**
     * 根据当前用户等级，从远程获取长评字数上限
     * @param defaultCount 用户等级没有达到时的上限
     */
    fun getLongCommentCount(defaultCount: Int): Int {
        val configWCount = RemoteConfig.get(Config355::class.java).ugcprivilegeMaxWordCount()
        // Users passing getCacheUserLevel(4, false) get the privileged limit from Config355; all
        // others get defaultCount.
        return if (RIJUserLevelModule.get().getCacheUserLevel(4, false)
            ) configWCount
        else defaultCount
    }

    /**
     * Drops leading chars at or below 0x20, the same blank test as encodeCommentString; an
     * all-blank string becomes empty, and one with no leading blank is returned as the same
     * instance.
     */
    fun trimLeft(str: String): String {
        var i = 0
        val len = str.length
        // 判断前导空格或空字符串
        while (i < len && str[i].toInt() <= 0x20) {
            i++
        }
        return if (i > 0) {
            str.subSequence(i, len).toString()
        } else str
    }

    /**
     * Mirror of trimLeft for trailing chars; i ends as the length of the kept prefix.
     */
    fun trimRight(str: String): String {
        var i = str.length
        // 判断末尾空格或空字符串
        while (i > 0 && str[i - 1].toInt() <= 0x20) {
            i--
        }
        return if (i < str.length) {
            str.substring(0, i)
        } else str
    }

    /**
     * Only CONTENT_SRC_FROM_WX_PAGE is remapped, to CONTENT_SRC_FROM_NATIVE_PAGE; any other value
     * passes through unchanged.
     */
    fun getCommentSrc(contentSrc: Int): Int {
        return if (contentSrc == CONTENT_SRC_FROM_WX_PAGE) CONTENT_SRC_FROM_NATIVE_PAGE else contentSrc
    }
}
