/*
 * Declares the app's Room database as an abstract RoomDatabase whose only members are seven
 * abstract DAO accessors. QCheckDatabase_Impl supplies them, creating each DAO lazily with a
 * reference back to the database, so callers reach every table only through these getters. The
 * tables and schema version behind them are fixed in that implementation's open delegate.
 */
package ru.prilatia.quality.mobile.core.data.room;

import androidx.room.RoomDatabase;

import ru.prilatia.quality.mobile.core.data.room.checklist_templates.ChecklistTemplateDao;
import ru.prilatia.quality.mobile.core.data.room.employees.EmployeeDao;
import ru.prilatia.quality.mobile.core.data.room.logbook.blank.LogbookEntryBlankDao;
import ru.prilatia.quality.mobile.core.data.room.logbook.image.LogbookImageDao;
import ru.prilatia.quality.mobile.core.data.room.logbook.structure.LogbookStructureDao;
import ru.prilatia.quality.mobile.core.data.room.logbook.structure.LogbookStructureTmpDao;
import ru.prilatia.quality.mobile.core.data.room.notifications.NotificationsDao;

/**
 * Subclasses supply every DAO accessor below.
 */
public abstract class QCheckDatabase extends RoomDatabase {
    public abstract ChecklistTemplateDao getChecklistTemplateDao();
    
    public abstract LogbookStructureTmpDao getLogbookStructureTmpDao();
    
    public abstract EmployeeDao getEmployeeDao();
    
    public abstract LogbookImageDao getLogbookImageDao();
    
    public abstract LogbookStructureDao getLogbookStructureDao();
    
    public abstract LogbookEntryBlankDao getLogbookEntryBlankDao();
    
    public abstract NotificationsDao getNotificationDao();
}
