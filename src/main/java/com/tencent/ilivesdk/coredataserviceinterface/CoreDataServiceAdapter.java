package com.tencent.ilivesdk.coredataserviceinterface;

public interface CoreDataServiceAdapter {
}
