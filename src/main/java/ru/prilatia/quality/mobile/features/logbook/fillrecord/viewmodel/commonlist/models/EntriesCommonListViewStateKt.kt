/*
 * Supplies a default pair of empty sections: a RECORD section, then a SIGNATURE section. The
 * JvmName annotation fixes the name of the Java class that holds it.
 */
@file:JvmName("EntriesCommonListViewStateKt")

package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models

import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.features.logbook.fillrecord.LogbookEntrySection

/**
 * Because this is a getter, every read builds a new list.
 */
val sections: List<LogbookEntrySection>
    get() =
        listOf(
            LogbookEntrySection(
                TaskEntryType.RECORD,
                emptyList(),
            ),
            LogbookEntrySection(
                TaskEntryType.SIGNATURE,
                emptyList(),
            ),
        )
