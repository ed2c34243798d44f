/*
 * Builds the panel's constraint set: it creates references for the three layout ids and applies a
 * rule to each, anchoring the time label and the container to the play button.
 */
package com.tencent.tav.publisher.compose.template

import androidx.constraintlayout.compose.ConstraintSetScope

object DecoupledConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        val playButton = scope.createRefFor("playButton")
        val playTime = scope.createRefFor("playTime")
        val container = scope.createRefFor("templateAndMenuContainer")
        scope.constrain(playButton, DecoupledPlayButtonConstraint)
        scope.constrain(playTime, DecoupledPlayTimeConstraint(playButton))
        scope.constrain(container, DecoupledContainerConstraint(playButton))
    }
}
