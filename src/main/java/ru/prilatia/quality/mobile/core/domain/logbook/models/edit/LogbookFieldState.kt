/*
 * An empty sealed base type, so subclasses must share this package and module.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.models.edit

@Suppress("unused")
sealed class LogbookFieldState
