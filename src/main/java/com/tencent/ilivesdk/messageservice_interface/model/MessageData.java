package com.tencent.ilivesdk.messageservice_interface.model;

public class MessageData {
}
