/*
 * Menu action carrying a Fragment class and an arguments Bundle, empty by default.
 */
package com.tencent.tav.publisher.compose.menu

import android.os.Bundle
import androidx.fragment.app.Fragment

data class OpenBottomDetailAction(
    val fragmentClass: Class<out Fragment>,
    val arguments: Bundle = Bundle()
) : MenuAction
