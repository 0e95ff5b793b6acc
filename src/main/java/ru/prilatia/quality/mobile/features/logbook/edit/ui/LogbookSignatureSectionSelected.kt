/*
 * Records the chosen section id in shared Compose state, replacing any previously opened signature
 * section.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui

import androidx.compose.runtime.MutableState

internal class LogbookSignatureSectionSelected(private val signatureOpenedSectionId: MutableState<String?>) : Function1<String, Unit> {
  override fun invoke(sectionId: String) {
    signatureOpenedSectionId.value = sectionId
  }
}
