package com.tencent.kandian.biz.live.uicomponent.share

import com.tencent.ilive.components.sharecomponent.ShareBuilder

/**
 * The share component of the app's live rooms (audience, anchor, screen capture), registered by
 * LiveInitializer: the live SDK's share panel with its per-channel room share data, as the app
 * takes it over unchanged.
 */
class RIJShareBuilder : ShareBuilder()
