package com.tencent.ilivesdk.roomsatequeryserviceinterface;

public class Request {
}
