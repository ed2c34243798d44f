/*
 * Fetches the params object stored under SCHEMA_PARAMS_KEY; it returns null when extras are null
 * or hold no such entry.
 */
package com.tencent.tavcam.uibusiness.common.schema;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class SchemaParser {
    @Nullable
    public static <T extends ISchemaParams> T parse(@Nullable Bundle extras) {
        if (extras == null) {
            return null;
        }
        return extras.getParcelable(SchemaConstants.SCHEMA_PARAMS_KEY);
    }

}
