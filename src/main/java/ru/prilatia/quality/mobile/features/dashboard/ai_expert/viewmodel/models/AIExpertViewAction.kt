/*
 * Sealed base type for view actions; it declares no members of its own.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.models

sealed class AIExpertViewAction
