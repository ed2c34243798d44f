/*
 * Combines IBaseItem with IOnlineExtension, so one view type carries both contracts.
 */
package com.tencent.videocut.iconlist.online

import com.tencent.videocut.iconlist.IBaseItem
import com.tencent.videocut.iconlist.IconItemData

interface IOnlineItem<T: IconItemData> : IBaseItem<T>, IOnlineExtension
