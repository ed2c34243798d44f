package com.tencent.tav.publisher.compose.menu

/**
 * 点击之后触发的action
 */
interface MenuAction
