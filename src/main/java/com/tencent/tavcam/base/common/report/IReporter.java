/*
 * Sink that receives each report as a flat map of strings.
 */
package com.tencent.tavcam.base.common.report;

import androidx.annotation.NonNull;

import java.util.Map;

public interface IReporter {

    void report(@NonNull Map<String, String> parameters);

}
