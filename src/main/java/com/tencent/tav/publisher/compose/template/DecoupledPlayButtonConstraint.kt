/*
 * Pins the play button 15dp from the parent's start edge; no vertical constraint is set here.
 */
package com.tencent.tav.publisher.compose.template

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object DecoupledPlayButtonConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, margin = 15.dp)
    }
}
