package com.tencent.tav.publisher.compose.menu

/**
 * 导出操作
 */
class ExportAction : MenuAction
