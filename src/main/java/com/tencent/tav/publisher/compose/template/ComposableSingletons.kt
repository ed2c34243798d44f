package com.tencent.tav.publisher.compose.template

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.tencent.tavcut.app.R

/**
 * Content of the "next step" button on the template list page.
 */
internal val nextStepButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "下一步",
        color = colorResource(R.color.tkdp_text_on_primary_color),
        fontSize = 14.sp,
    )
}
