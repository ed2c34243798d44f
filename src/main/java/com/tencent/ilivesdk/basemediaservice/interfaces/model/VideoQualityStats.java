/*
 * The video quality figures VideoQualityAdapter reads and reports; no fields are declared.
 */
package com.tencent.ilivesdk.basemediaservice.interfaces.model;

public class VideoQualityStats {
}
