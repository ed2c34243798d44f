package com.tencent.ilive.linkmicaudiencecomponent_interface;

/**
 * What the room gives the audience's link-mic view (nothing the view reads yet).
 */
public interface LinkMicAudienceAdapter {
}
