package ru.prilatia.quality.mobile.core.data.room;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ChecklistTemplateDao;
import unnamed.ClassKeys;
import unnamed.DaoInitializer;
import unnamed.EmployeeDao;
import unnamed.EmptyLists;
import unnamed.LazyDelegate;
import unnamed.LogbookEntryBlankDao;
import unnamed.LogbookStructureDao;
import unnamed.LogbookStructureTmpDao;
import unnamed.NotificationDao;
import unnamed.OpenHelper;
import unnamed.OpenHelperImpl;
import unnamed.PolicyBundle;
import unnamed.SchemaMigration;
import unnamed.TaskRunner;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QCheckDatabase_Impl extends QCheckDatabase {
    // Each DAO is created lazily; the index selects which DAO the initializer builds.
    public final LazyDelegate _notificationDao = new LazyDelegate(new DaoInitializer(this, (byte) 0));

    public final LazyDelegate _logbookStructureDao = new LazyDelegate(new DaoInitializer(this, (byte) 1));

    public final LazyDelegate _logbookEntryBlankDao = new LazyDelegate(new DaoInitializer(this, (byte) 2));

    public final LazyDelegate _employeeDao = new LazyDelegate(new DaoInitializer(this, (byte) 3));

    public final LazyDelegate _logbookImageDao = new LazyDelegate(new DaoInitializer(this, (byte) 4));

    public final LazyDelegate _checklistTemplateDao = new LazyDelegate(new DaoInitializer(this, (byte) 5));

    public final LazyDelegate _logbookStructureTmpDao = new LazyDelegate(new DaoInitializer(this, (byte) 6));

    @Override
    public final OpenHelper createOpenHelper() {
        return new OpenHelperImpl(this);
    }

    @Override
    public final TaskRunner createInvalidationTracker() {
        final LinkedHashMap<String, String> _shadowTablesMap = new LinkedHashMap<String, String>();
        final LinkedHashMap<String, Set<String>> _viewTables = new LinkedHashMap<String, Set<String>>();
        // Both maps stay empty, so no shadow tables or views are tracked. Only these seven table
        // names are watched for changes.
        return new TaskRunner(this, _shadowTablesMap, _viewTables, "notifications","logbook_structure","logbook_structure_tmp","logbook_entry_blank","logbook_image","checklist_templates","employees");
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverters() {
        final LinkedHashMap _typeConvertersMap = new LinkedHashMap<>();
        // Every DAO maps to the empty list, so none of them asks for a type converter. A new DAO
        // needs its own entry here.
        _typeConvertersMap.put(ClassKeys.of(NotificationDao.class), EmptyLists.EMPTY);
        _typeConvertersMap.put(ClassKeys.of(LogbookStructureDao.class), EmptyLists.EMPTY);
        _typeConvertersMap.put(ClassKeys.of(LogbookEntryBlankDao.class), EmptyLists.EMPTY);
        _typeConvertersMap.put(ClassKeys.of(EmployeeDao.class), EmptyLists.EMPTY);
        _typeConvertersMap.put(ClassKeys.of(PolicyBundle.class), EmptyLists.EMPTY);
        _typeConvertersMap.put(ClassKeys.of(ChecklistTemplateDao.class), EmptyLists.EMPTY);
        _typeConvertersMap.put(ClassKeys.of(LogbookStructureTmpDao.class), EmptyLists.EMPTY);
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Returned empty, so the automatic migration does not need a spec.
        final LinkedHashSet _autoMigrationSpecsSet = new LinkedHashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
        final ArrayList _autoMigrations = new ArrayList<>();
        // This is the only automatic migration, from schema version 2 to 3.
        _autoMigrations.add(new SchemaMigration(2, 3, (byte) 26));
        return _autoMigrations;
    }

    @Override
    public final NotificationDao getNotificationDao() {
        // The cast expects the object built for index 0.
        return (NotificationDao) _notificationDao.getValue();
    }

    @Override
    public final LogbookStructureDao getLogbookStructureDao() {
        return (LogbookStructureDao) _logbookStructureDao.getValue();
    }

    @Override
    public final LogbookEntryBlankDao getLogbookEntryBlankDao() {
        return (LogbookEntryBlankDao) _logbookEntryBlankDao.getValue();
    }

    @Override
    public final EmployeeDao getEmployeeDao() {
        return (EmployeeDao) _employeeDao.getValue();
    }

    @Override
    public final PolicyBundle getLogbookImageDao() {
        // The logbook image accessor is typed PolicyBundle, so this cast must agree with what
        // index 4 builds.
        return (PolicyBundle) _logbookImageDao.getValue();
    }

    @Override
    public final ChecklistTemplateDao getChecklistTemplateDao() {
        return (ChecklistTemplateDao) _checklistTemplateDao.getValue();
    }

    @Override
    public final LogbookStructureTmpDao getLogbookStructureTmpDao() {
        return (LogbookStructureTmpDao) _logbookStructureTmpDao.getValue();
    }
}
