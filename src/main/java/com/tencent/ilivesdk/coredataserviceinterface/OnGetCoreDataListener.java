/*
 * Receives the room's core data as a list of metric items.
 */
package com.tencent.ilivesdk.coredataserviceinterface;

import java.util.ArrayList;

public interface OnGetCoreDataListener {
    void onGetCoreDataList(ArrayList<CoreDataServiceItem> coreDataServiceItems);
}
