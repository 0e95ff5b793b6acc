/*
 * Holds subscription state; its only field is the AI expert flag.
 */
package ru.prilatia.quality.mobile.core.domain.subscriptions.models

data class Subscription(val isAIExpertEnabled: Boolean)
