package com.tencent.tavcut.render.exporter;

/**
 * Stand-in for the TavCut render engine's exporter (the maker's closed SDK, not rebuilt): it would render a
 * render model into a video file. Only the members the app calls.
 */
public interface IExporter {
    void setExportListener(ExportListener listener);

    ExportListener getExportListener();

    void export(ExportOutput output, String outputPath);

    void cancelExport();

    void release();

    interface ExportListener {
        void onExportStart();

        void onExporting(float progress);

        void onExportCancel();

        void onExportError(int errCode, String errorMsg);

        void onExportCompleted(String exportPath);
    }
}
