/*
 * Sealed set of one-off screen actions; its single case carries the document to open through a
 * chooser.
 */
package ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.library.models.Document

sealed class LibraryViewAction {

    data class NavigateToDocumentOpenChooser(
        val document: Document
    ) : LibraryViewAction()
}
