package com.tencent.ilivesdk.linkmicavservice_interface;

public class LinkMicAvInfo {
}
