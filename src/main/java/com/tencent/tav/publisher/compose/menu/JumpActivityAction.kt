/*
 * Menu action carrying an Activity class and a Bundle that defaults to empty.
 */
package com.tencent.tav.publisher.compose.menu

import android.app.Activity
import android.os.Bundle

data class JumpActivityAction(val activityClass: Class<out Activity>, val arguments: Bundle = Bundle()) : MenuAction
