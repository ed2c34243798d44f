// Stand-in for the QBar code scanner's native types (com.tencent.qbar.QbarNative): the plain data
// holders that QBar fills: a code's corner points, report messages, detected code infos, the zoom
// advice and the AI model paths (which this stand-in does not need).
package com.tencent.qbar;

public class QbarNative {

    /** Corner points of one code, in image pixels; point_cnt of them are set (2 for a 1D code). */
    public static class QBarPoint {
        public int point_cnt;
        public float x0;
        public float y0;
        public float x1;
        public float y1;
        public float x2;
        public float y2;
        public float x3;
        public float y3;
    }

    /** Per-code report of the scanner; this stand-in reports nothing more than the results. */
    public static class QBarReportMsg {
    }

    /** Per-code detection info, given alongside the positions of GetCodeDetectInfo. */
    public static class QBarCodeDetectInfo {
        public int readerId;
        public float prob;
    }

    /** Zoom advice for the camera preview. */
    public static class QBarZoomInfo {
        public boolean isZoom;
        public float zoomFactor = 1f;
    }

    /** Paths of the AI detector and super-resolution models. */
    public static class QbarAiModelParam {
        public String detect_model_bin_path_;
        public String detect_model_param_path_;
        public String superresolution_model_bin_path_;
        public String superresolution_model_param_path_;
    }
}
