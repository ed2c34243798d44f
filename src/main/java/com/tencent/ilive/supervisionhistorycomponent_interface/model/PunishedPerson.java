package com.tencent.ilive.supervisionhistorycomponent_interface.model;

/**
 * A user banned from chat or kicked out of the room, and when that ends.
 */
public class PunishedPerson {
    public long uid;
    public String nick;
    public String headUrl;
    public String headKey;
    public long endTime;
}
