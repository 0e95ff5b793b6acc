package ru.prilatia.quality.mobile.features.checklist.edit.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.prilatia.quality.mobile.core.theme.grayButtonBorder
import ru.prilatia.quality.mobile.core.theme.white
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

// Bottom panel of the signature stage: a signature button and an outlined cancel button.
@Composable
private fun BottomButtonsPanelForSignatureStageView(
    onSignatureClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // Bottom padding is zero, unlike the top.
    Column(
        modifier = Modifier.padding(16.dp, 8.dp, 16.dp, 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // UI tests find this button by its exact tag string, so renaming the tag breaks them. The
        // cancel button's tag follows the same rule.
        Button(
            onClick = onSignatureClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ChecklistEditScreenTestTags.SignatureButton"),
            shape = RoundedCornerShape(8.dp),
        ) {}
        VerticalSpacer(4.dp)
        // A white container with a 1 dp gray border makes this filled Button look outlined, with
        // the same shape and width as the signature button.
        Button(
            onClick = onCancelClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ChecklistEditScreenTestTags.CancelButton"),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = white),
            border = BorderStroke(1.dp, grayButtonBorder),
        ) {}
    }
}
