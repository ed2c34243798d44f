/*
 * Empty marker type, used as the key for picking a handler.
 */
package com.tencent.videocut.base.edit.menurouter

interface MenuItemType
