/*
 * Holds one piece of rich post text and carries it through Android parcels or Java serialization.
 * Strings start empty, and the constructors set the type, TYPE_NORMAL when only wording is given.
 * writeToParcel and the Parcel constructor must list the fields in the same order, type as its
 * ordinal first. Android rebuilds instances through CREATOR.
 */
package com.tencent.tkd.weibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One piece of the rich text of a post: plain text, an @-mention or a topic, with its wording and,
 * for mentions and topics, the id it points at.
 */
public class EditObject implements Parcelable, Serializable {

    /**
     * Parcels store the ordinal, so reordering or inserting constants changes what stored parcels
     * decode to.
     */
    public enum EditObjectType {
        TYPE_NORMAL, TYPE_AT, TYPE_NORMAL_TOPIC, TYPE_BOUNCE_TOPIC
    }

    private EditObjectType type;
    private String wording = "";
    private String id = "";
    private String key = "";
    private String bounceId = "";
    private int atType;
    private String href = "";

    public EditObjectType getType() {
        return type;
    }

    public void setType(EditObjectType type) {
        this.type = type;
    }

    public String getWording() {
        return wording;
    }

    public void setWording(String wording) {
        this.wording = wording;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getBounceId() {
        return bounceId;
    }

    public void setBounceId(String bounceId) {
        this.bounceId = bounceId;
    }

    public int getAtType() {
        return atType;
    }

    public void setAtType(int atType) {
        this.atType = atType;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public EditObject(String wording) {
        this(wording, EditObjectType.TYPE_NORMAL);
    }

    public EditObject(String wording, EditObjectType type) {
        this.wording = wording;
        this.type = type;
    }

    /**
     * Reads in exactly the order writeToParcel writes: type, wording, id, key, bounceId, atType,
     * href. An ordinal outside the enum throws ArrayIndexOutOfBoundsException.
     */
    protected EditObject(Parcel in) {
        type = EditObjectType.values()[in.readInt()];
        wording = in.readString();
        id = in.readString();
        key = in.readString();
        bounceId = in.readString();
        atType = in.readInt();
        href = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type.ordinal());
        dest.writeString(wording);
        dest.writeString(id);
        dest.writeString(key);
        dest.writeString(bounceId);
        dest.writeInt(atType);
        dest.writeString(href);
    }

    @Override
    public int describeContents() {
        // 0: none of the fields holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable needs this public static field named CREATOR. newArray only allocates, leaving
     * every slot null.
     */
    public static final Creator<EditObject> CREATOR = new Creator<EditObject>() {
        @Override
        public EditObject createFromParcel(Parcel in) {
            return new EditObject(in);
        }

        @Override
        public EditObject[] newArray(int size) {
            return new EditObject[size];
        }
    };
}
