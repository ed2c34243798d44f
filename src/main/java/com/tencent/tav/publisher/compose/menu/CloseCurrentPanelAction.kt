package com.tencent.tav.publisher.compose.menu

/**
 * 关闭当前的页面操作菜单
 */
class CloseCurrentPanelAction : MenuAction
