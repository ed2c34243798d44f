package com.tencent.ilivesdk.coredataserviceinterface;

public class CoreDataServiceItem {
}
