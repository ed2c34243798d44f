package com.tencent.ilivesdk.supervisionservice_interface;

public interface PersonalMessageInterface {
}
