/*
 * Computes the header, middle and tail gaps for a row of equal-width items from the list's width.
 * The FIXED types return configured values directly. The half types first find the width left over
 * after whole item-plus-gap units. They widen the gap beyond minGap when that leftover falls
 * outside a band: 25% to 75% of itemWidth, or exactly half for REAL_HALF_AVERAGE. The half types
 * return null when the width or item width is not positive, and ItemGaps splits the middle gap
 * into left and right parts.
 */
package com.tencent.videocut.iconlist

import androidx.annotation.IntRange
import kotlin.math.roundToInt

class ItemGapManager(
    @param:IntRange(from = 0, to = Integer.MAX_VALUE.toLong()) var minGap: Int,
    var type: ItemLayoutType = ItemLayoutType.FIXED,
    @param:IntRange(from = 1, to = Integer.MAX_VALUE.toLong()) var itemWidth: Int = 1,
    @param:IntRange(from = 0, to = Integer.MAX_VALUE.toLong()) var header: Int = 0,
    @param:IntRange(from = 0, to = Integer.MAX_VALUE.toLong()) var tail: Int = 0
) {
    fun getItemGaps(recyclerViewWidth: Int): ItemGaps? {
        return when (type) {
            // FIXED ignores header and tail and uses minGap everywhere; FIXED_FULL uses the
            // configured header and tail with minGap in the middle.
            ItemLayoutType.FIXED -> ItemGaps(minGap, minGap, minGap)
            ItemLayoutType.FIXED_FULL -> ItemGaps(header, minGap, tail)
            ItemLayoutType.HALF_AVERAGE -> {
                computeGapHalfAverage(recyclerViewWidth, minGap, itemWidth)
            }
            ItemLayoutType.REAL_HALF_AVERAGE -> {
                computeGapRealHalfAverage(recyclerViewWidth, minGap, itemWidth)
            }
            ItemLayoutType.HALF_HEADER_TAIL_FIXED_MIDDLE_AVERAGE -> {
                computeGapHalfHeaderTailFixedMiddleAverage(recyclerViewWidth, minGap, itemWidth, header, tail)
            }
            ItemLayoutType.HALF_HEADER_TAIL_CENTER_MIDDLE_AVERAGE -> {
                // Header and tail equal half the space beside one item, so the first item starts
                // centered: width 1000 and itemWidth 100 give 450.
                val headerTail = (recyclerViewWidth - itemWidth) / 2
                computeGapHalfHeaderTailFixedMiddleAverage(recyclerViewWidth, minGap, itemWidth, headerTail, headerTail)
            }
        }
    }

    // Header and tail stay fixed; the middle gap is widened so the last visible item is cut near its middle.
    private fun computeGapHalfHeaderTailFixedMiddleAverage(
        recyclerViewWidth: Int,
        minGap: Int,
        itemWidth: Int,
        start: Int,
        end: Int
    ): ItemGaps? {
        if (recyclerViewWidth <= 0 || itemWidth <= 0) {
            return null
        }
        // Only start is subtracted; end is passed through to the result without affecting the
        // middle gap.
        val contentWidth = recyclerViewWidth - start
        val half1 = (itemWidth * DEF_HALF_RANGE_MAX).toInt()
        val otherTotalWidth = itemWidth + minGap
        // When the width after start holds no more than one item, one gap and three quarters of
        // another item, minGap is kept.
        return if (contentWidth <= otherTotalWidth + half1) {
            ItemGaps(start, minGap, end)
        } else {
            // value is the width left after whole item-plus-gap units; with width 1000, start 50,
            // itemWidth 100 and minGap 20 it is 950 % 120 = 110.
            val value = contentWidth % otherTotalWidth
            val half3 = (itemWidth * DEF_HALF_RANGE_MIN).toInt()
            if (value < half3) {
                // A leftover under a quarter item is topped up by a gap and a quarter item and
                // shared among one fewer unit than fit.
                val other = (minGap + value + half3).toFloat() / (contentWidth / otherTotalWidth - 1)
                ItemGaps(start, other.roundToInt() + minGap, end)
            } else if (value > half1) {
                // Continuing the example, 110 exceeds 75, so the extra 35 is spread over 950 / 120
                // = 7 units: 5 more, giving a middle gap of 25.
                val other = (value - half1).toFloat() / (contentWidth / otherTotalWidth)
                ItemGaps(start, other.roundToInt() + minGap, end)
            } else {
                ItemGaps(start, minGap, end)
            }
        }
    }

    private fun computeGapHalfAverage(recyclerViewWidth: Int, minGap: Int, itemWidth: Int): ItemGaps? {
        val half1 = (itemWidth * DEF_HALF_RANGE_MIN).toInt()
        val half2 = (itemWidth * DEF_HALF_RANGE_MAX).toInt()
        return computeGapHalfAverage(recyclerViewWidth, minGap, itemWidth, half1, half2)
    }

    private fun computeGapRealHalfAverage(recyclerViewWidth: Int, minGap: Int, itemWidth: Int): ItemGaps? {
        // Both bounds are half the item, so only an exact half-item leftover keeps minGap.
        val half = (itemWidth shr 1)
        return computeGapHalfAverage(recyclerViewWidth, minGap, itemWidth, half, half)
    }

    private fun computeGapHalfAverage(recyclerViewWidth: Int, minGap: Int, itemWidth: Int, half1: Int, half2: Int): ItemGaps? {
        if (recyclerViewWidth <= 0 || itemWidth <= 0) {
            return null
        }
        val otherTotalWidth = itemWidth + minGap
        // Subtracting minGap leaves the width after whole units plus one more gap; it is negative
        // when the remainder is under minGap, which takes the first branch.
        val value = recyclerViewWidth % otherTotalWidth - minGap
        return if (value < half1) {
            // Example: width 1000, itemWidth 100 and minGap 20 give 1000 % 120 - 20 = 20, below
            // 25, so (20 + 20 + 25) / 8 rounds to 8 and every gap becomes 28.
            val other = (value + minGap + half1).toFloat() / (recyclerViewWidth / otherTotalWidth)
            val gap = other.roundToInt() + minGap
            ItemGaps(gap, gap, gap)
        } else if (value > half2) {
            // A leftover above half2 has its excess spread over one more than the number of whole
            // units.
            val other = (value - half2).toFloat() / (recyclerViewWidth / otherTotalWidth + 1)
            val gap = other.roundToInt() + minGap
            ItemGaps(gap, gap, gap)
        } else {
            ItemGaps(minGap, minGap, minGap)
        }
    }

    /**
     * Stores the middle gap as two halves; an odd middle gives the extra pixel to the right, so 25
     * becomes 12 and 13.
     */
    class ItemGaps(header: Int = 0, middle: Int = 0, tail: Int = 0) {
        var header: Int = header
        var tail: Int = tail
        var middleLeft: Int = middle / 2
        var middleRight: Int = middle - middleLeft
    }

    enum class ItemLayoutType {
        FIXED,
        FIXED_FULL,
        HALF_AVERAGE,
        REAL_HALF_AVERAGE,
        HALF_HEADER_TAIL_FIXED_MIDDLE_AVERAGE,
        HALF_HEADER_TAIL_CENTER_MIDDLE_AVERAGE
    }

    companion object {
        /**
         * Bounds of the leftover width, as fractions of itemWidth, that are accepted without
         * widening gaps; the max works out to 0.75.
         */
        private const val DEF_HALF_RANGE_MIN = 0.25f
        private const val DEF_HALF_RANGE_MAX = 1f - DEF_HALF_RANGE_MIN
    }
}
