package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R

/** Кнопка «Закрыть». */
internal val closeLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ai_expert_close)) }

/** Кнопка «Новый диалог». */
internal val newChatIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.Edit, stringResource(R.string.ai_expert_new_chat), Modifier.size(21.dp))
}

/** Кнопка «История чатов». */
internal val historyIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.History, stringResource(R.string.ai_expert_history), Modifier.size(21.dp))
}

/** Текст кнопки удаления (12sp). */
internal val deleteLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.delete), fontSize = 12.sp)
}

/** Иконка прикрепления файла. */
internal val attachFileIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.AttachFile, stringResource(R.string.ai_expert_attach_file))
}

/** Плейсхолдер поля ввода. */
internal val inputPlaceholder: @Composable () -> Unit = {
    Text(stringResource(R.string.ai_expert_input_placeholder))
}
