// Stand-in for the QBar code scanner (com.tencent.qbar.QBar), handing on to ZXing: scanImage decodes
// every code of a gray frame (QR, Data Matrix, PDF417 and the 1D formats, by the readers set),
// GetResults hands out the codes with their corner points, encode draws a QR code's modules.
// Reader ids: 1 = the 1D formats, 2 = QR code, 4 = Data Matrix, 5 = PDF417. Type ids: 12 = QR code
// (as the app reads it), 13 = Data Matrix, 14 = PDF417, 1D: EAN-8 2, EAN-13 3, UPC-A 4, UPC-E 5,
// Code 39 6, Code 93 7, Code 128 8, ITF 9, Codabar 10. There is no AI detector and no zoom advice.
package com.tencent.qbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.WriterException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QBar {

    /** One decoded code. */
    public static class QBarResult {
        public int typeID;
        public String typeName;
        public String data;
        public byte[] rawData;
        public String charset;
        public int priorityLevel;
    }

    private static final Map<BarcodeFormat, Integer> TYPE_IDS = new EnumMap<>(BarcodeFormat.class);

    static {
        TYPE_IDS.put(BarcodeFormat.QR_CODE, 12);
        TYPE_IDS.put(BarcodeFormat.DATA_MATRIX, 13);
        TYPE_IDS.put(BarcodeFormat.PDF_417, 14);
        TYPE_IDS.put(BarcodeFormat.EAN_8, 2);
        TYPE_IDS.put(BarcodeFormat.EAN_13, 3);
        TYPE_IDS.put(BarcodeFormat.UPC_A, 4);
        TYPE_IDS.put(BarcodeFormat.UPC_E, 5);
        TYPE_IDS.put(BarcodeFormat.CODE_39, 6);
        TYPE_IDS.put(BarcodeFormat.CODE_93, 7);
        TYPE_IDS.put(BarcodeFormat.CODE_128, 8);
        TYPE_IDS.put(BarcodeFormat.ITF, 9);
        TYPE_IDS.put(BarcodeFormat.CODABAR, 10);
    }

    private static final Set<BarcodeFormat> ONE_D = EnumSet.of(BarcodeFormat.EAN_8, BarcodeFormat.EAN_13,
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);

    private String charset = "UTF-8";
    private final Set<BarcodeFormat> formats = EnumSet.of(BarcodeFormat.QR_CODE);
    private final List<Result> lastResults = new ArrayList<>();

    /** mode and scanSource only tune the native detector; the charset is the one results report. */
    public int init(int mode, int scanSource, String scanType, String charset, QbarNative.QbarAiModelParam param) {
        if (charset != null && !charset.isEmpty()) {
            this.charset = charset;
        }
        return 0;
    }

    public synchronized int setReaders(int[] readers, int count) {
        formats.clear();
        for (int i = 0; i < Math.min(count, readers.length); i++) {
            switch (readers[i]) {
                case 1:
                    formats.addAll(ONE_D);
                    break;
                case 2:
                    formats.add(BarcodeFormat.QR_CODE);
                    break;
                case 4:
                    formats.add(BarcodeFormat.DATA_MATRIX);
                    break;
                case 5:
                    formats.add(BarcodeFormat.PDF_417);
                    break;
                default:
                    break;
            }
        }
        return formats.isEmpty() ? -1 : 0;
    }

    /** Decodes the gray frame; the number of codes found, or -1 for a frame smaller than its size. */
    public synchronized int scanImage(byte[] gray, int width, int height) {
        lastResults.clear();
        if (gray == null || width <= 0 || height <= 0 || gray.length < width * height) {
            return -1;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(gray, width, height, 0, 0, width, height, false);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.copyOf(formats));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, charset);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            Result[] results = new GenericMultipleBarcodeReader(reader)
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
            lastResults.addAll(Arrays.asList(results));
        } catch (NotFoundException e) {
            // no code in this frame
        }
        return lastResults.size();
    }

    /** Hands out up to max codes of the last scan with their corner points; the number handed out. */
    public synchronized int GetResults(int max, List<QBarResult> results, List<QbarNative.QBarPoint> points,
                                       List<QbarNative.QBarReportMsg> reports) {
        int n = Math.min(max, lastResults.size());
        for (int i = 0; i < n; i++) {
            Result r = lastResults.get(i);
            QBarResult item = new QBarResult();
            Integer id = TYPE_IDS.get(r.getBarcodeFormat());
            item.typeID = id == null ? 0 : id;
            item.typeName = r.getBarcodeFormat().name();
            item.data = r.getText();
            item.rawData = r.getRawBytes() == null ? new byte[0] : r.getRawBytes();
            item.charset = charset;
            item.priorityLevel = 0;
            results.add(item);
            points.add(toPoint(r.getResultPoints()));
            reports.add(new QbarNative.QBarReportMsg());
        }
        return n;
    }

    /** The positions of the codes of the last scan (the same codes GetResults gives). */
    public synchronized int GetCodeDetectInfo(int max, List<QbarNative.QBarCodeDetectInfo> infos,
                                              List<QbarNative.QBarPoint> points) {
        int n = Math.min(max, lastResults.size());
        for (int i = 0; i < n; i++) {
            Result r = lastResults.get(i);
            QbarNative.QBarCodeDetectInfo info = new QbarNative.QBarCodeDetectInfo();
            info.readerId = ONE_D.contains(r.getBarcodeFormat()) ? 1 : r.getBarcodeFormat() == BarcodeFormat.QR_CODE ? 2
                    : r.getBarcodeFormat() == BarcodeFormat.DATA_MATRIX ? 4 : 5;
            info.prob = 1f;
            infos.add(info);
            points.add(toPoint(r.getResultPoints()));
        }
        return n;
    }

    public QbarNative.QBarZoomInfo GetZoomInfo() {
        return new QbarNative.QBarZoomInfo();
    }

    public synchronized int release() {
        lastResults.clear();
        return 0;
    }

    private static QbarNative.QBarPoint toPoint(ResultPoint[] rp) {
        QbarNative.QBarPoint p = new QbarNative.QBarPoint();
        if (rp == null) {
            return p;
        }
        float[] xy = new float[8];
        int n = Math.min(4, rp.length);
        for (int i = 0; i < n; i++) {
            if (rp[i] != null) {
                xy[2 * i] = rp[i].getX();
                xy[2 * i + 1] = rp[i].getY();
            }
        }
        p.point_cnt = n;
        p.x0 = xy[0];
        p.y0 = xy[1];
        p.x1 = xy[2];
        p.y1 = xy[3];
        p.x2 = xy[4];
        p.y2 = xy[5];
        p.x3 = xy[6];
        p.y3 = xy[7];
        return p;
    }

    /**
     * Encodes data as a QR code (type 12) into img, one byte a module (1 dark, 0 light), row by
     * row; size gets the width and height in modules. level: 0 L, 1 M, 2 Q, 3 H; version -1 picks
     * the smallest that fits. 0 on success, -1 for another type, -2 when it can't be encoded or
     * img is too small.
     */
    public static int encode(byte[] img, int[] size, String data, int type, int level, String charset, int version) {
        if (type != 12) {
            return -1;
        }
        ErrorCorrectionLevel[] levels = {ErrorCorrectionLevel.L, ErrorCorrectionLevel.M,
                ErrorCorrectionLevel.Q, ErrorCorrectionLevel.H};
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, charset);
        if (version > 0) {
            hints.put(EncodeHintType.QR_VERSION, version);
        }
        try {
            QRCode code = Encoder.encode(data, levels[Math.max(0, Math.min(3, level))], hints);
            ByteMatrix m = code.getMatrix();
            if (img.length < m.getWidth() * m.getHeight()) {
                return -2;
            }
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    img[y * m.getWidth() + x] = (byte) (m.get(x, y) == 1 ? 1 : 0);
                }
            }
            size[0] = m.getWidth();
            size[1] = m.getHeight();
            return 0;
        } catch (WriterException e) {
            return -2;
        }
    }
}
