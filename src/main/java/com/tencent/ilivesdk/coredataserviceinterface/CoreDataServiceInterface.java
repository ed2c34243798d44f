/*
 * Requests the room's core data and passes each result to the registered listeners; the adapter
 * comes in through setAdapter, and adding or removing a listener returns a boolean.
 */
package com.tencent.ilivesdk.coredataserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface CoreDataServiceInterface extends ServiceBaseInterface {
    boolean addOnGetCoreDataListener(OnGetCoreDataListener onGetCoreDataListener);
    void getCoreData();
    boolean removeOnGetCoreDataListener(OnGetCoreDataListener onGetCoreDataListener);
    void setAdapter(CoreDataServiceAdapter adapter);
}
