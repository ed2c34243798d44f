/*
 * Returns the first template.json that FileUtils finds under the template path, or null if the
 * search finds none.
 */
package com.tencent.videocut.ext

import com.tencent.videocut.model.TemplateModel
import com.tencent.videocut.utils.FileUtils

/**
 * 获取模板中的模板信息json文件
 */
fun TemplateModel.templateJsonPath(): String? {
    return FileUtils.find(path, "template.json").firstOrNull()
}
