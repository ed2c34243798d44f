/*
 * Holds the four corner points of a detected code and derives an axis-aligned bounding box from
 * them. The left, right, top and bottom edges take the min or max over all four corners, so the
 * box stays valid even when the code is rotated. The center and the hit test are built on that
 * box. The companion reads a flat 8-float array, and the extension writes one back in its own
 * corner order.
 */
package com.tencent.scanlib.model

data class DetectCodePosition(
    val leftTop: FloatPoint,
    val leftBottom: FloatPoint,
    val rightTop: FloatPoint,
    val rightBottom: FloatPoint
) {
    val left: Float
        get() = minOf(leftTop.x, rightTop.x, rightBottom.x, leftBottom.x)

    val right: Float
        get() = maxOf(leftTop.x, rightTop.x, rightBottom.x, leftBottom.x)
    val top: Float
        get() = minOf(leftTop.y, rightTop.y, rightBottom.y, leftBottom.y)

    val bottom: Float
        get() = maxOf(leftTop.y, rightTop.y, rightBottom.y, leftBottom.y)

    /**
     * Midpoint of the bounding box, not an average of the corners; for example, corner x values of
     * 2, 8, 9 and 3 give (2 + 9) / 2 = 5.5.
     */
    val centerX: Float
        get() = (left + right) / 2

    val centerY: Float
        get() = (top + bottom) / 2

    /**
     * Both ranges are inclusive, so edge points count as inside. The test uses the bounding box,
     * so a point outside a rotated quadrilateral but inside its box still returns true.
     */
    fun isInArea(x: Float, y: Float): Boolean {
        return x in left..right && y in top..bottom
    }

    override fun toString(): String {
        return "DetectCodePosition(leftTop=$leftTop, leftBottom=$leftBottom, rightTop=$rightTop, rightBottom=$rightBottom, centerX=$centerX, centerY=$centerY)"
    }

    companion object {
        /**
         * 数组中的点依次为
         * 右上, 右下, 左下, 左上
         */
        fun fromFloatArray(floatArray: FloatArray): DetectCodePosition {
            // Reads (x, y) pairs as right-top 0–1, right-bottom 2–3, left-bottom 4–5 and left-top
            // 6–7. The array needs at least 8 elements, and any extra elements are ignored.
            return DetectCodePosition(
                leftTop = FloatPoint(floatArray[6], floatArray[7]),
                leftBottom = FloatPoint(floatArray[4], floatArray[5]),
                rightTop = FloatPoint(floatArray[0], floatArray[1]),
                rightBottom = FloatPoint(floatArray[2], floatArray[3])
            )
        }
    }
}

/**
 * Writes the pairs as left-top, right-top, right-bottom, left-bottom.
 */
fun DetectCodePosition.toFloatArray(): FloatArray {
    return floatArrayOf(
            leftTop.x,
            leftTop.y,

            rightTop.x,
            rightTop.y,

            rightBottom.x,
            rightBottom.y,

            leftBottom.x,
            leftBottom.y
    )
}
