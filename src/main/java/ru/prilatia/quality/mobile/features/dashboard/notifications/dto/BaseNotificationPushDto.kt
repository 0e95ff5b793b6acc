package ru.prilatia.quality.mobile.features.dashboard.notifications.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Класс представления преозднозначенной нотификации
 */
@Serializable
@JsonClassDiscriminator("type")
sealed class BaseNotificationPushDto
