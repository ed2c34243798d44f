package com.tencent.videocut.base.edit.uimanager

/**
 * 交互与功能层的桥梁，连接零散的元素与功能
 */
