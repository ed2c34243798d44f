/*
 * Reports whether a view is scrolling at this moment.
 */
package com.tencent.kandian.base.view.widgets.refreshable

interface IScrollable {
    val isScrolling: Boolean
}
