/*
 * Wraps the fragment's ConstraintLayoutContent as a composable lambda and defers to it on each
 * composition.
 */
package com.tencent.tav.publisher.compose.template

import androidx.compose.runtime.Composable

internal class ComposeContentLambda(
    private val fragment: TemplateListFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = fragment.ConstraintLayoutContent()
}
