package com.tencent.ilivesdk.avplayerservice_interface;

public class PlayerParams {
}
