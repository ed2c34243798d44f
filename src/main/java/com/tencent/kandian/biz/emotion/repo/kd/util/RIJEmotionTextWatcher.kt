/*
 * Turns emotion descriptions that are typed or pasted into an Editable into RIJEmotionTextSpan
 * spans. beforeTextChanged stores the text before each edit, and afterTextChanged does nothing
 * when the text is unchanged. Otherwise findEmotionBins scans only the stretches not already
 * covered by an IEmotionSpan. findEmotion then matches EmotionUtil.EMOTION_PATTERN there and keeps
 * only matches known to RIJEmotionCacheManager, and each match gets a new span.
 */
package com.tencent.kandian.biz.emotion.repo.kd.util

import android.text.Editable
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import com.tencent.kandian.biz.emotion.repo.kd.RIJEmotionCacheManager
import com.tencent.kandian.biz.emotion.repo.kd.data.RIJBaseEmotionInfo
import com.tencent.kandian.biz.emotion.repo.kd.span.IEmotionSpan
import com.tencent.kandian.biz.emotion.repo.kd.span.RIJEmotionTextSpan
import com.tencent.kandian.biz.emotion.util.EmotionUtil
import com.tencent.kandian.biz.emotion.util.RIJCommentSpanComparator
import java.util.Arrays
import java.util.LinkedList

/**
 * 表情输入管理器
 *
 * - 删除以表情为单元
 * - 粘贴文字进来，解析表情格式并设置 span
 * - 文字输入
 *
 */
class RIJEmotionTextWatcher : TextWatcher {

    /**
     * One matched emotion: its absolute start and end in the editable, plus the info found for its
     * description.
     */
    class EmotionBin(val start: Int, val end: Int, val emotionInfo: RIJBaseEmotionInfo)

    /**
     * 寻找表情
     */
    private fun findEmotion(
        editable: CharSequence,
        start: Int,
        end: Int,
        emotionBins: MutableCollection<EmotionBin>
    ) {
        /**
         * A range that lacks either '[' or ']' skips the regex.
         */
        if (!hasEmotionChars(editable, start, end)) {
            return
        } else {
            // Matching runs on the subsequence, so match offsets are relative to start and adding
            // start makes them absolute; e.g. a match at 0..4 in a range starting at 7 becomes
            // 7..11.
            val matcher = EmotionUtil.EMOTION_PATTERN.matcher(editable.subSequence(start, end))
            while (matcher.find()) {
                val emotionStart = matcher.start() + start
                val emotionEnd = matcher.end() + start
                val emotionDesc = matcher.group()
                val info = RIJEmotionCacheManager.getEmotionInfoByDesc(emotionDesc)
                // A description unknown to the cache yields no bin, so that text stays plain.
                if (info != null) {
                    val bin = EmotionBin(emotionStart, emotionEnd, info)
                    emotionBins.add(bin)
                }
            }
        }
    }

    private fun findEmotionBins(editable: Editable): List<EmotionBin> {
        val result: MutableList<EmotionBin> = LinkedList()
        val editableLength = editable.length
        // Existing emotion spans mark text that must not be matched again.
        val spans = editable.getSpans(0, editableLength, IEmotionSpan::class.java)
        if (spans.isNullOrEmpty()) {
            findEmotion(editable, 0, editable.length, result)
        } else {
            // The spans are put in RIJCommentSpanComparator order because the gap scan moves a
            // cursor from one span to the next.
            Arrays.sort(spans, RIJCommentSpanComparator(editable))
            // 已有span，寻找span间隔部分寻找表情
            var cursor = 0
            for (span in spans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                // Scans the gap between the previous span's end and this span's start; e.g. with
                // spans at 2..6 and 9..13 in 15 characters, the ranges 0..2, 6..9 and 13..15 are
                // scanned. Touching or overlapping spans give empty or reversed ranges, which
                // hasChars rejects.
                findEmotion(editable, cursor, spanStart, result)
                cursor = spanEnd
            }
            findEmotion(editable, cursor, editable.length, result)
        }
        return result
    }

    private fun hasChars(editable: CharSequence, start: Int, end: Int): Boolean {
        // True only when 0 <= start < end <= length, so empty, reversed or out-of-bounds ranges
        // are skipped.
        return start in 0 until end && end <= editable.length
    }

    private fun hasEmotionChars(editable: CharSequence, start: Int, end: Int): Boolean {
        val hasChars = hasChars(editable, start, end)
        if (!hasChars) {
            return false
        }
        val text = editable.subSequence(start, end).toString()
        return text.indexOf('[') >= 0 && text.indexOf(']') >= 0
    }

    /**
     * 要检测以下情况：
     *
     * 1. 粘贴文字进来
     * 2. 新文字字符进来
     * 3. optional: 替换 emotion span
     *
     * 需要保证 emotion span 一定覆盖全了
     */
    override fun afterTextChanged(editable: Editable) {
        val str = editable.toString()
        // Returns early when the edit left the string equal to the snapshot taken before it, e.g.
        // when text is replaced with identical text.
        if (TextUtils.equals(oldText, str)) {
            return
        }
        val bins = findEmotionBins(editable)
        if (bins.isNotEmpty()) {
            // 设置 spans
            val emotionIds = StringBuilder()
            for (bin in bins) {
                val info = bin.emotionInfo
                // Exclusive-exclusive spans do not grow when text is inserted right at either
                // edge, so typing next to an emotion stays outside it.
                editable.setSpan(RIJEmotionTextSpan(info), bin.start, bin.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                emotionIds.append(info.id).append(',')
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Takes the snapshot that afterTextChanged compares against.
        oldText = s.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * Text as it was before the latest edit; null until the first beforeTextChanged.
     */
    private var oldText: String? = null

}
