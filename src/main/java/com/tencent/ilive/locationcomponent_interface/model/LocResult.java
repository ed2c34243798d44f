package com.tencent.ilive.locationcomponent_interface.model;

/** Where the prepare page's locating stands, and the city and coordinates once found (LocationModule fills it). */
public class LocResult {
    public enum Status {
        NO_START,
        NO_PERMISSION,
        LOCATING,
        SUCCESS,
        FAILED
    }

    public Status status = Status.NO_START;
    public String locName;
    public String lat;
    public String lng;
}
