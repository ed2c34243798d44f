/*
 * Data-class menu action whose equality depends only on the carried Fragment class.
 */
package com.tencent.tav.publisher.compose.menu

import androidx.fragment.app.Fragment

data class CloseBottomDetailAction(val fragmentClass: Class<out Fragment>) : MenuAction
