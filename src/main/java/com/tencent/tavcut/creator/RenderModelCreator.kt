/*
 * Builds RenderModel objects from template JSON: from a file path, from a JSON string, or from the
 * bundled empty_template.json asset as a fallback. loadTemplate parses a file and then rewrites
 * relative input source paths against the file's parent directory. The string route skips that
 * rewriting.
 */
package com.tencent.tavcut.creator

import android.content.Context
import android.text.TextUtils
import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.tavcut.rendermodel.parser.TemplateParser
import com.tencent.videocut.utils.FileUtils
import java.io.File
import java.util.LinkedHashMap
import kotlin.jvm.JvmStatic

object RenderModelCreator {

    /**
     * 加载 json，如果 json 出错就用默认 json
     */
    @JvmStatic
    fun loadOrCreateTemplate(context: Context, jsonFilePath: String?): RenderModel? {
        // Falls back to the asset when the path is null or empty, or when parsing gives null. The
        // asset's input paths are not rewritten.
        return loadTemplate(jsonFilePath) ?: run {
            TemplateParser.fromJson(
                FileUtils.loadAssetsString(
                    context,
                    "empty_template.json"
                )
            )
        }
    }

    /**
     * 加载 json 内容，如果内容为空就用默认 json
     */
    @JvmStatic
    fun loadOrCreateTemplateFromJson(context: Context, jsonContentString: String): RenderModel? {
        // A non-empty string is parsed with no fallback, and its relative paths stay relative.
        return if (jsonContentString.isNotEmpty()) {
            TemplateParser.fromJson(jsonContentString)
        } else {
            loadOrCreateTemplate(context, null)
        }
    }

    /**
     * 替换输入路径，转为绝对路径
     */
    private fun updateInputSourcePath(renderModel: RenderModel?, templateDir: String): RenderModel? {
        if (renderModel == null) {
            return renderModel
        }
        // Copies into a fresh map, keeping insertion order, so the original model's map is left
        // untouched.
        val inputSources = LinkedHashMap<String, InputSource>()
        inputSources.putAll(renderModel.inputSources)
        var hasChanged = false
        renderModel.inputSources.entries.forEach {
            // Only paths not starting with "/" are joined to templateDir; for example "a.mp4"
            // under /sdcard/t becomes /sdcard/t/a.mp4.
            if (!it.value.path.startsWith("/")) {
                val inputSource = it.value.copy(path = templateDir + File.separator + it.value.path)
                inputSources[it.key] = inputSource
                hasChanged = true
            }
        }
        // Returns the same instance when nothing was relative, so no copy is made.
        return if (!hasChanged) {
            renderModel
        } else {
            renderModel.copy(inputSources = inputSources)
        }
    }

    fun loadTemplate(jsonFilePath: String?): RenderModel? {
        if (TextUtils.isEmpty(jsonFilePath)) {
            return null
        }
        val loadRenderModel = TemplateParser.fromFile(File(jsonFilePath!!))
        return if (loadRenderModel != null) {
            val parentDir = File(jsonFilePath).parent
            updateInputSourcePath(loadRenderModel, parentDir)
        } else {
            null
        }
    }
}
