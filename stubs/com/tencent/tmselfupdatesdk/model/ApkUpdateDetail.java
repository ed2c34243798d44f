// Stand-in for the self-update SDK's update detail of one app (outside code); the app store that would send one
// is not here.
package com.tencent.tmselfupdatesdk.model;

public final class ApkUpdateDetail {}
