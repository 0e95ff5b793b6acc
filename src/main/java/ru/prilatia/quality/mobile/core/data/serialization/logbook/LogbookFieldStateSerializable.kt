/*
 * Sealed serializable base whose subclasses kotlinx serialization encodes polymorphically, tagged
 * by their type.
 */
package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.Serializable

@Serializable
sealed class LogbookFieldStateSerializable
