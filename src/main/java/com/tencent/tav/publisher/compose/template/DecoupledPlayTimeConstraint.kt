/*
 * Centres the time label vertically on the play button by linking its top and bottom to the
 * button, and keeps it 20dp from the parent's end.
 */
package com.tencent.tav.publisher.compose.template

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DecoupledPlayTimeConstraint(private val playButton: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(playButton.top)
        scope.bottom.linkTo(playButton.bottom)
        scope.end.linkTo(scope.parent.end, margin = 20.dp)
    }
}
