/*
 * Places the template container 16dp below the play button and links its start and end to the
 * parent's edges, centring it horizontally.
 */
package com.tencent.tav.publisher.compose.template

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DecoupledContainerConstraint(private val playButton: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(playButton.bottom, margin = 16.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
