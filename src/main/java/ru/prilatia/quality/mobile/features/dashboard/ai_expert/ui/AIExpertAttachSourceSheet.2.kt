package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R

/** Фотогалерея. */
internal val galleryLabel: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.ai_expert_attach_gallery),
        style = TextStyle(color = MaterialTheme.colorScheme.primary, fontSize = 16.sp),
    )
}

/** Произвольные файлы. */
internal val filesLabel: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.ai_expert_attach_files),
        style = TextStyle(color = MaterialTheme.colorScheme.primary, fontSize = 16.sp),
    )
}

/** Отмена. */
internal val cancelLabel: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.cancel),
        style = TextStyle(color = MaterialTheme.colorScheme.primary, fontSize = 16.sp, fontWeight = FontWeight.Medium),
    )
}
