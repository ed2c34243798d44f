// Stand-in for Compose's ConstraintLayout (androidx.constraintlayout:constraintlayout-compose): the registry serves no
// version that runs on the build's Compose 1.0.0 (1.0.x and 1.1.0 are not served, 1.1.1 needs Compose 1.7.2). Only the
// members the editor's template list calls: a ConstraintSet of references (found among the children by
// Modifier.layoutId) whose edges link to the parent's or another reference's edges with a margin. A child linked on
// both sides of an axis is centred between them, on one side it keeps to that side; each child keeps its own
// (wrapped) size, and the layout wraps its children where its constraints leave it room.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** An edge of a reference on one axis: its start or top (atEnd false), or its end or bottom (atEnd true). */
class Anchor internal constructor(internal val ref: ConstrainedLayoutReference, internal val atEnd: Boolean)

class ConstrainedLayoutReference internal constructor(val id: Any) {
    val start = Anchor(this, false)
    val end = Anchor(this, true)
    val top = Anchor(this, false)
    val bottom = Anchor(this, true)

    /** The links of this reference's edges, by axis (0 horizontal, 1 vertical) and side (0 start/top, 1 end/bottom). */
    internal val links = Array(2) { arrayOfNulls<Link>(2) }
}

internal class Link(val anchor: Anchor, val margin: Dp)

/** One edge of the constrained reference, to be linked to an anchor. */
class Anchorable internal constructor(private val ref: ConstrainedLayoutReference, private val axis: Int, private val side: Int) {
    fun linkTo(anchor: Anchor, margin: Dp = 0.dp) {
        ref.links[axis][side] = Link(anchor, margin)
    }
}

class ConstrainScope internal constructor(ref: ConstrainedLayoutReference, val parent: ConstrainedLayoutReference) {
    val start = Anchorable(ref, 0, 0)
    val end = Anchorable(ref, 0, 1)
    val top = Anchorable(ref, 1, 0)
    val bottom = Anchorable(ref, 1, 1)
}

class ConstraintSetScope internal constructor() {
    internal val parent = ConstrainedLayoutReference("parent")
    internal val refs = mutableMapOf<Any, ConstrainedLayoutReference>()

    fun createRefFor(id: Any): ConstrainedLayoutReference = ConstrainedLayoutReference(id).also { refs[id] = it }

    fun constrain(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit) {
        ConstrainScope(ref, parent).constrainBlock()
    }
}

class ConstraintSet internal constructor(internal val scope: ConstraintSetScope)

fun ConstraintSet(description: ConstraintSetScope.() -> Unit): ConstraintSet =
    ConstraintSet(ConstraintSetScope().apply(description))

/** A position along one axis as a + b * (the layout's size on that axis), which is known only once all are placed. */
private class Position(val a: Float, val b: Float) {
    operator fun plus(d: Float) = Position(a + d, b)
}

@Composable
fun ConstraintLayout(constraintSet: ConstraintSet, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Layout(content, modifier) { measurables, constraints ->
        val scope = constraintSet.scope
        val placeables = measurables.map { it.measure(Constraints(maxWidth = constraints.maxWidth, maxHeight = constraints.maxHeight)) }
        val childOf = measurables.indices.mapNotNull { i -> scope.refs[measurables[i].layoutId]?.let { it to i } }.toMap()

        fun solve(axis: Int, minSize: Int, maxSize: Int): Pair<Int, List<Int>> {
            val sizeOf = { ref: ConstrainedLayoutReference ->
                childOf[ref]?.let { if (axis == 0) placeables[it].width else placeables[it].height }?.toFloat() ?: 0f
            }
            val solved = mutableMapOf<ConstrainedLayoutReference, Position>()
            fun positionOf(ref: ConstrainedLayoutReference): Position = solved.getOrPut(ref) {
                val edge = { link: Link ->
                    val target = link.anchor.ref
                    if (target === scope.parent) Position(0f, if (link.anchor.atEnd) 1f else 0f)
                    else positionOf(target) + if (link.anchor.atEnd) sizeOf(target) else 0f
                }
                val start = ref.links[axis][0]?.let { edge(it) + it.margin.toPx() }
                val end = ref.links[axis][1]?.let { edge(it) + -it.margin.toPx() }
                val size = sizeOf(ref)
                when {
                    start != null && end != null -> Position((start.a + end.a - size) / 2, (start.b + end.b) / 2)
                    start != null -> start
                    end != null -> end + -size
                    else -> Position(0f, 0f)
                }
            }
            // The smallest size on which every child lies within the layout: a + b * size >= 0 and
            // a + child size + b * size <= size.
            var wrapped = 0f
            for (ref in childOf.keys) {
                val p = positionOf(ref)
                if (p.b > 0f) wrapped = maxOf(wrapped, -p.a / p.b)
                if (p.b < 1f) wrapped = maxOf(wrapped, (p.a + sizeOf(ref)) / (1f - p.b))
            }
            val size = kotlin.math.ceil(wrapped).toInt().coerceIn(minSize, maxSize)
            return size to measurables.indices.map { i ->
                scope.refs[measurables[i].layoutId]?.let { positionOf(it) }?.let { Math.round(it.a + it.b * size) } ?: 0
            }
        }

        val (width, xs) = solve(0, constraints.minWidth, constraints.maxWidth)
        val (height, ys) = solve(1, constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            placeables.forEachIndexed { i, placeable -> placeable.place(xs[i], ys[i]) }
        }
    }
}
