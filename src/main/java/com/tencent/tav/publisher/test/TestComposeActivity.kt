/*
 * Hosts a single Compose screen: onCreate installs, through setContent, a composable that shows
 * one fixed text label.
 */
package com.tencent.tav.publisher.test

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

class TestComposeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Calls the member composable below, not the Material Text.
            Text()
        }
    }

    @Composable
    fun Text() {
        androidx.compose.material.Text("测试")
    }
}
