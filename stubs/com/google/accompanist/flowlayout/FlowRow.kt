// Stand-in for Accompanist's flow layout (com.google.accompanist:accompanist-flowlayout, not served by the registry
// here): children are laid left to right and wrap onto a new row when the width is used up.
package com.google.accompanist.flowlayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How the free width of a row is shared among its children. */
enum class MainAxisAlignment { Start, End, Center, SpaceEvenly, SpaceBetween, SpaceAround }

@Composable
fun FlowRow(
    modifier: Modifier = Modifier,
    mainAxisAlignment: MainAxisAlignment = MainAxisAlignment.Start,
    mainAxisSpacing: Dp = 0.dp,
    crossAxisSpacing: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    Layout(content, modifier) { measurables, constraints ->
        val spacing = mainAxisSpacing.roundToPx()
        val rowSpacing = crossAxisSpacing.roundToPx()
        val maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else Int.MAX_VALUE
        val rows = mutableListOf<MutableList<Placeable>>()
        var rowWidth = 0
        for (measurable in measurables) {
            val placeable = measurable.measure(Constraints(maxWidth = constraints.maxWidth))
            val row = rows.lastOrNull()
            if (row == null || rowWidth + spacing + placeable.width > maxWidth) {
                rows.add(mutableListOf(placeable))
                rowWidth = placeable.width
            } else {
                row.add(placeable)
                rowWidth += spacing + placeable.width
            }
        }
        val widest = rows.maxOfOrNull { row -> row.sumOf { it.width } + spacing * (row.size - 1) } ?: 0
        // A bounded width is always taken whole. Accompanist's default (wrap) size takes the
        // widest row instead, no less than the minimum width.
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else widest.coerceAtLeast(constraints.minWidth)
        val heights = rows.map { row -> row.maxOf { it.height } }
        val height = (heights.sum() + rowSpacing * (rows.size - 1).coerceAtLeast(0))
            .coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            var y = 0
            rows.forEachIndexed { r, row ->
                val used = row.sumOf { it.width }
                val free = (width - used - spacing * (row.size - 1)).coerceAtLeast(0)
                val (start, gap) = when (mainAxisAlignment) {
                    MainAxisAlignment.Start -> 0 to 0
                    MainAxisAlignment.End -> free to 0
                    MainAxisAlignment.Center -> free / 2 to 0
                    // Integer division leaves the spare pixels at the row's end. Compose's
                    // arrangements, which Accompanist uses, spread them by rounding each position.
                    MainAxisAlignment.SpaceEvenly -> free / (row.size + 1) to free / (row.size + 1)
                    MainAxisAlignment.SpaceBetween -> 0 to if (row.size > 1) free / (row.size - 1) else 0
                    MainAxisAlignment.SpaceAround -> free / (row.size * 2) to free / row.size
                }
                var x = start
                row.forEach {
                    it.place(x, y)
                    x += it.width + spacing + gap
                }
                y += heights[r] + rowSpacing
            }
        }
    }
}
