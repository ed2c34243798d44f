package com.tencent.ilivesdk.accompanywatchserviceinterface;

/**
 * The film the anchor plays in accompany watch: its id, title, type and address.
 */
public class FilmInfo {
    public String vid;
    public String title;
    public String type;
    public String url;
}
