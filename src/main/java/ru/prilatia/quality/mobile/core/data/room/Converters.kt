package ru.prilatia.quality.mobile.core.data.room

import androidx.room.TypeConverter
import java.time.Instant

/**
 * Instants are stored as epoch milliseconds; null stays null both ways.
 */
class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Instant? = value?.let { Instant.ofEpochMilli(it) }

    @TypeConverter
    fun instantToTimestamp(instant: Instant?): Long? = instant?.toEpochMilli()
}
