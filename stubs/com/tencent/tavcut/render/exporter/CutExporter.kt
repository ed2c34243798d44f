package com.tencent.tavcut.render.exporter

import com.tencent.tavcut.rendermodel.RenderModel

/**
 * Stand-in for the TavCut render engine's exporter (the maker's closed SDK, not rebuilt). The engine that
 * would render the model into a video file is not here: an export starts, then fails with ERROR_NO_ENGINE
 * and writes nothing. A cancel before release tells the listener.
 */
class CutExporter(private val renderModel: RenderModel) : IExporter {
    private var listener: IExporter.ExportListener? = null
    private var exporting = false

    override fun setExportListener(listener: IExporter.ExportListener?) {
        this.listener = listener
    }

    override fun getExportListener(): IExporter.ExportListener? = listener

    override fun export(output: ExportOutput, outputPath: String) {
        exporting = true
        listener?.onExportStart()
        exporting = false
        listener?.onExportError(ERROR_NO_ENGINE, "no render engine: ${renderModel.entities.size} entities not exported to $outputPath")
    }

    override fun cancelExport() {
        if (exporting) {
            exporting = false
            listener?.onExportCancel()
        }
    }

    override fun release() {
        listener = null
    }

    companion object {
        const val ERROR_NO_ENGINE = -1
    }
}
