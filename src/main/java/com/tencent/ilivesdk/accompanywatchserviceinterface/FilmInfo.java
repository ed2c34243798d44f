package com.tencent.ilivesdk.accompanywatchserviceinterface;

public class FilmInfo {
}
