/*
 * Holds a tagged place as a mutable Java-serializable record, with name, address and area id
 * starting as empty strings and the coordinates at zero.
 */
package com.tencent.tkd.topicsdk.bean;

import java.io.Serializable;

/** A place a post is tagged with. */
public class LocationInfo implements Serializable {

    private String name = "";
    private String addr = "";
    private String areaId = "";
    /**
     * Coordinates start at 0, so a place at 0,0 looks the same as one with no coordinates set.
     */
    private double latitude;
    private double longitude;
    /**
     * Whether the user picked this place; the field keeps its is prefix, so the accessors are
     * isUserSelect and setUserSelect.
     */
    private boolean isUserSelect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isUserSelect() {
        return isUserSelect;
    }

    public void setUserSelect(boolean isUserSelect) {
        this.isUserSelect = isUserSelect;
    }
}
