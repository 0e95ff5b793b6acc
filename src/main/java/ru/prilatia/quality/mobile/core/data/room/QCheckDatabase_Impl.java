/*
 * Concrete Room database behind QCheckDatabase: it defines the version-3 schema of seven tables,
 * builds it on a new file, checks it on an existing one and hands out the DAOs. Room drives the
 * open delegate: createAllTables for a fresh file, the 2-to-3 auto-migration from
 * createAutoMigrations for a version-2 file followed by onValidateSchema, and onOpen once the file
 * is usable. The table-name lists in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables are separate copies and must stay in step. Each DAO
 * instance holds this database and is built at most once.
 */
package ru.prilatia.quality.mobile.core.data.room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import ru.prilatia.quality.mobile.core.data.room.checklist_templates.ChecklistTemplateDao;
import ru.prilatia.quality.mobile.core.data.room.checklist_templates.ChecklistTemplateDao_Impl;
import ru.prilatia.quality.mobile.core.data.room.employees.EmployeeDao;
import ru.prilatia.quality.mobile.core.data.room.employees.EmployeeDao_Impl;
import ru.prilatia.quality.mobile.core.data.room.logbook.blank.LogbookEntryBlankDao;
import ru.prilatia.quality.mobile.core.data.room.logbook.blank.LogbookEntryBlankDao_Impl;
import ru.prilatia.quality.mobile.core.data.room.logbook.image.LogbookImageDao;
import ru.prilatia.quality.mobile.core.data.room.logbook.image.LogbookImageDao_Impl;
import ru.prilatia.quality.mobile.core.data.room.logbook.structure.LogbookStructureDao;
import ru.prilatia.quality.mobile.core.data.room.logbook.structure.LogbookStructureDao_Impl;
import ru.prilatia.quality.mobile.core.data.room.logbook.structure.LogbookStructureTmpDao;
import ru.prilatia.quality.mobile.core.data.room.logbook.structure.LogbookStructureTmpDao_Impl;
import ru.prilatia.quality.mobile.core.data.room.notifications.NotificationsDao;
import ru.prilatia.quality.mobile.core.data.room.notifications.NotificationsDao_Impl;

/**
 * Final subclass that fulfils QCheckDatabase; Room finds and instantiates it by its name, so the
 * class name and its no-argument construction must stay as they are.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QCheckDatabase_Impl extends QCheckDatabase {
    // Each DAO is created lazily, on the first call of its accessor.
    public final Lazy<NotificationsDao> _notificationDao = LazyKt.lazy(() -> new NotificationsDao_Impl(this));

    public final Lazy<LogbookStructureDao> _logbookStructureDao = LazyKt.lazy(() -> new LogbookStructureDao_Impl(this));

    public final Lazy<LogbookEntryBlankDao> _logbookEntryBlankDao = LazyKt.lazy(() -> new LogbookEntryBlankDao_Impl(this));

    public final Lazy<EmployeeDao> _employeeDao = LazyKt.lazy(() -> new EmployeeDao_Impl(this));

    public final Lazy<LogbookImageDao> _logbookImageDao = LazyKt.lazy(() -> new LogbookImageDao_Impl(this));

    public final Lazy<ChecklistTemplateDao> _checklistTemplateDao = LazyKt.lazy(() -> new ChecklistTemplateDao_Impl(this));

    public final Lazy<LogbookStructureTmpDao> _logbookStructureTmpDao = LazyKt.lazy(() -> new LogbookStructureTmpDao_Impl(this));

    // Room calls this while setting up the database and uses the returned delegate for the create,
    // migrate and validate steps on the file.
    @Override
    protected final RoomOpenDelegate createOpenDelegate() {
        // Schema version 3. The identity hash is stored in room_master_table when the tables are
        // created; an existing file with another hash and no migration path is refused.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(3, "60896fdbb1f30eeced36127e8bcb1e63", "60896fdbb1f30eeced36127e8bcb1e63") {
            @Override
            public void createAllTables(final SQLiteConnection connection) {
                // Eighteen columns: the first eight are NOT NULL and the ten from logbook_id
                // onward may hold NULL; onValidateSchema expects exactly these types and
                // nullabilities.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `user_id` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `is_critical` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `logbook_id` TEXT, `check_id` TEXT, `corrective_action_id` TEXT, `employee_type` TEXT, `entry_id` TEXT, `stage_id` TEXT, `timer_task_id` TEXT, `timer_field_id` TEXT, `stage_is_completed` INTEGER, `data` TEXT, PRIMARY KEY(`id`))");
                // Keyed by the pair (logbook_id, autofill_group_id), so one logbook holds at most
                // one row per autofill group; a second row with the same pair violates the primary
                // key unless the insert replaces.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `logbook_structure` (`logbook_id` TEXT NOT NULL, `autofill_group_id` TEXT NOT NULL, `data` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`logbook_id`, `autofill_group_id`))");
                // Same columns and composite key as logbook_structure, but a separate table, so
                // rows here never collide with rows there on the key.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `logbook_structure_tmp` (`logbook_id` TEXT NOT NULL, `autofill_group_id` TEXT NOT NULL, `data` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`logbook_id`, `autofill_group_id`))");
                // pending_request_created_timestamp is the only nullable column, so a row can be
                // stored before that time is known.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `logbook_entry_blank` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `draft_created_timestamp` INTEGER NOT NULL, `pending_request_created_timestamp` INTEGER, `status` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // No FOREIGN KEY ties logbook_entry_blank_id to logbook_entry_blank, so SQLite
                // does not check that an image row names an existing blank; image_jpeg_bytes holds
                // the picture inline as a BLOB.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `logbook_image` (`mobile_id` TEXT NOT NULL, `backend_id` TEXT, `logbook_entry_blank_id` TEXT NOT NULL, `image_jpeg_bytes` BLOB NOT NULL, PRIMARY KEY(`mobile_id`))");
                // Non-unique index, so several images can share one blank id while lookups by that
                // id avoid a full scan; the validator expects this exact name, column and
                // ascending order.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_logbook_image_logbook_entry_blank_id` ON `logbook_image` (`logbook_entry_blank_id`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `checklist_templates` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `employees` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `role` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table is not touched by dropAllTables and holds one row with id 42;
                // INSERT OR REPLACE keeps it at one row however often this runs.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '60896fdbb1f30eeced36127e8bcb1e63')");
            }

            @Override
            public void dropAllTables(final SQLiteConnection connection) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notifications`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `logbook_structure`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `logbook_structure_tmp`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `logbook_entry_blank`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `logbook_image`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `checklist_templates`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `employees`");
            }

            @Override
            public void onCreate(final SQLiteConnection connection) {
            }

            @Override
            public void onOpen(final SQLiteConnection connection) {
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(final SQLiteConnection connection) {
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(final SQLiteConnection connection) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
                final Map<String, TableInfo.Column> _columnsNotifications = new LinkedHashMap<String, TableInfo.Column>();
                // Column arguments are name, declared type, NOT NULL flag, position in the primary
                // key (0 when outside it, 1 and up in key order), default value (none here) and
                // where the definition came from.
                _columnsNotifications.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("is_critical", new TableInfo.Column("is_critical", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("logbook_id", new TableInfo.Column("logbook_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("check_id", new TableInfo.Column("check_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("corrective_action_id", new TableInfo.Column("corrective_action_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("employee_type", new TableInfo.Column("employee_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("entry_id", new TableInfo.Column("entry_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("stage_id", new TableInfo.Column("stage_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("timer_task_id", new TableInfo.Column("timer_task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("timer_field_id", new TableInfo.Column("timer_field_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("stage_is_completed", new TableInfo.Column("stage_is_completed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysNotifications = new LinkedHashSet<TableInfo.ForeignKey>();
                final Set<TableInfo.Index> _indicesNotifications = new LinkedHashSet<TableInfo.Index>();
                final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
                // Reads the live table's columns, foreign keys and indices from the file; a table
                // that is missing reads back with no columns and so fails the equals check.
                final TableInfo _existingNotifications = TableInfo.read(connection, "notifications");
                // Returning here skips every later table, so a report names only the first
                // mismatching one.
                if (!_infoNotifications.equals(_existingNotifications)) {
                    return new RoomOpenDelegate.ValidationResult(false, "notifications(ru.prilatia.quality.mobile.core.data.room.notifications.NotificationEntity).\n"
                            + " Expected:\n" + _infoNotifications + "\n"
                            + " Found:\n" + _existingNotifications);
                }
                final Map<String, TableInfo.Column> _columnsLogbookStructure = new LinkedHashMap<String, TableInfo.Column>();
                // logbook_id is key position 1 and autofill_group_id position 2, matching the
                // order in PRIMARY KEY(`logbook_id`, `autofill_group_id`); swapping the numbers
                // would fail validation against a file built by createAllTables.
                _columnsLogbookStructure.put("logbook_id", new TableInfo.Column("logbook_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogbookStructure.put("autofill_group_id", new TableInfo.Column("autofill_group_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogbookStructure.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogbookStructure.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysLogbookStructure = new LinkedHashSet<TableInfo.ForeignKey>();
                final Set<TableInfo.Index> _indicesLogbookStructure = new LinkedHashSet<TableInfo.Index>();
                final TableInfo _infoLogbookStructure = new TableInfo("logbook_structure", _columnsLogbookStructure, _foreignKeysLogbookStructure, _indicesLogbookStructure);
                final TableInfo _existingLogbookStructure = TableInfo.read(connection, "logbook_structure");
                if (!_infoLogbookStructure.equals(_existingLogbookStructure)) {
                    return new RoomOpenDelegate.ValidationResult(false, "logbook_structure(ru.prilatia.quality.mobile.core.data.room.logbook.structure.LogbookStructureEntity).\n"
                            + " Expected:\n" + _infoLogbookStructure + "\n"
                            + " Found:\n" + _existingLogbookStructure);
                }
                final Map<String, TableInfo.Column> _columnsLogbookStructureTmp = new LinkedHashMap<String, TableInfo.Column>();
                // Same expected layout as logbook_structure, checked under the table name
                // logbook_structure_tmp.
                _columnsLogbookStructureTmp.put("logbook_id", new TableInfo.Column("logbook_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogbookStructureTmp.put("autofill_group_id", new TableInfo.Column("autofill_group_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogbookStructureTmp.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogbookStructureTmp.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysLogbookStructureTmp = new LinkedHashSet<TableInfo.ForeignKey>();
                final Set<TableInfo.Index> _indicesLogbookStructureTmp = new LinkedHashSet<TableInfo.Index>();
                final TableInfo _infoLogbookStructureTmp = new TableInfo("logbook_structure_tmp", _columnsLogbookStructureTmp, _foreignKeysLogbookStructureTmp, _indicesLogbookStructureTmp);
                final TableInfo _existingLogbookStructureTmp = TableInfo.read(connection, "logbook_structure_tmp");
                if (!_infoLogbookStructureTmp.equals(_existingLogbookStructureTmp)) {
                    return new RoomOpenDelegate.ValidationResult(false, "logbook_structure_tmp(ru.prilatia.quality.mobile.core.data.room.logbook.structure.LogbookStructureTmpEntity).\n"
                            + " Expected:\n" + _infoLogbookStructureTmp + "\n"
                            + " Found:\n" + _existingLogbookStructureTmp);
                }
                final Map<String, TableInfo.Column> _columnsLogbookEntryBlank = new LinkedHashMap<String, TableInfo.Column>();
                _columnsLogbookEntryBlank.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogbookEntryBlank.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogbookEntryBlank.put("draft_created_timestamp", new TableInfo.Column("draft_created_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The one nullable column of this table, flagged false to match the missing NOT
                // NULL in its CREATE statement.
                _columnsLogbookEntryBlank.put("pending_request_created_timestamp", new TableInfo.Column("pending_request_created_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogbookEntryBlank.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogbookEntryBlank.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysLogbookEntryBlank = new LinkedHashSet<TableInfo.ForeignKey>();
                final Set<TableInfo.Index> _indicesLogbookEntryBlank = new LinkedHashSet<TableInfo.Index>();
                final TableInfo _infoLogbookEntryBlank = new TableInfo("logbook_entry_blank", _columnsLogbookEntryBlank, _foreignKeysLogbookEntryBlank, _indicesLogbookEntryBlank);
                final TableInfo _existingLogbookEntryBlank = TableInfo.read(connection, "logbook_entry_blank");
                if (!_infoLogbookEntryBlank.equals(_existingLogbookEntryBlank)) {
                    return new RoomOpenDelegate.ValidationResult(false, "logbook_entry_blank(ru.prilatia.quality.mobile.core.data.room.logbook.blank.LogbookEntryBlankEntity).\n"
                            + " Expected:\n" + _infoLogbookEntryBlank + "\n"
                            + " Found:\n" + _existingLogbookEntryBlank);
                }
                final Map<String, TableInfo.Column> _columnsLogbookImage = new LinkedHashMap<String, TableInfo.Column>();
                _columnsLogbookImage.put("mobile_id", new TableInfo.Column("mobile_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // backend_id is the only column of logbook_image allowed to be NULL.
                _columnsLogbookImage.put("backend_id", new TableInfo.Column("backend_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogbookImage.put("logbook_entry_blank_id", new TableInfo.Column("logbook_entry_blank_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogbookImage.put("image_jpeg_bytes", new TableInfo.Column("image_jpeg_bytes", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysLogbookImage = new LinkedHashSet<TableInfo.ForeignKey>();
                final Set<TableInfo.Index> _indicesLogbookImage = new LinkedHashSet<TableInfo.Index>();
                // Expected index: its name, non-unique (false), the single column
                // logbook_entry_blank_id and order ASC, all as made by the CREATE INDEX statement;
                // an index under another name fails the check.
                _indicesLogbookImage.add(new TableInfo.Index("index_logbook_image_logbook_entry_blank_id", false, Arrays.asList("logbook_entry_blank_id"), Arrays.asList("ASC")));
                final TableInfo _infoLogbookImage = new TableInfo("logbook_image", _columnsLogbookImage, _foreignKeysLogbookImage, _indicesLogbookImage);
                final TableInfo _existingLogbookImage = TableInfo.read(connection, "logbook_image");
                if (!_infoLogbookImage.equals(_existingLogbookImage)) {
                    return new RoomOpenDelegate.ValidationResult(false, "logbook_image(ru.prilatia.quality.mobile.core.data.room.logbook.image.LogbookImageEntity).\n"
                            + " Expected:\n" + _infoLogbookImage + "\n"
                            + " Found:\n" + _existingLogbookImage);
                }
                final Map<String, TableInfo.Column> _columnsChecklistTemplates = new LinkedHashMap<String, TableInfo.Column>();
                _columnsChecklistTemplates.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChecklistTemplates.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChecklistTemplates.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysChecklistTemplates = new LinkedHashSet<TableInfo.ForeignKey>();
                final Set<TableInfo.Index> _indicesChecklistTemplates = new LinkedHashSet<TableInfo.Index>();
                final TableInfo _infoChecklistTemplates = new TableInfo("checklist_templates", _columnsChecklistTemplates, _foreignKeysChecklistTemplates, _indicesChecklistTemplates);
                final TableInfo _existingChecklistTemplates = TableInfo.read(connection, "checklist_templates");
                if (!_infoChecklistTemplates.equals(_existingChecklistTemplates)) {
                    return new RoomOpenDelegate.ValidationResult(false, "checklist_templates(ru.prilatia.quality.mobile.core.data.room.checklist_templates.ChecklistTemplateEntity).\n"
                            + " Expected:\n" + _infoChecklistTemplates + "\n"
                            + " Found:\n" + _existingChecklistTemplates);
                }
                final Map<String, TableInfo.Column> _columnsEmployees = new LinkedHashMap<String, TableInfo.Column>();
                _columnsEmployees.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmployees.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmployees.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysEmployees = new LinkedHashSet<TableInfo.ForeignKey>();
                final Set<TableInfo.Index> _indicesEmployees = new LinkedHashSet<TableInfo.Index>();
                final TableInfo _infoEmployees = new TableInfo("employees", _columnsEmployees, _foreignKeysEmployees, _indicesEmployees);
                final TableInfo _existingEmployees = TableInfo.read(connection, "employees");
                if (!_infoEmployees.equals(_existingEmployees)) {
                    return new RoomOpenDelegate.ValidationResult(false, "employees(ru.prilatia.quality.mobile.core.data.room.employees.EmployeeEntity).\n"
                            + " Expected:\n" + _infoEmployees + "\n"
                            + " Found:\n" + _existingEmployees);
                }
                // Reached only when all seven tables matched their expected layout.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return _openDelegate;
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        final LinkedHashMap<String, String> _shadowTablesMap = new LinkedHashMap<String, String>();
        final LinkedHashMap<String, Set<String>> _viewTables = new LinkedHashMap<String, Set<String>>();
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notifications","logbook_structure","logbook_structure_tmp","logbook_entry_blank","logbook_image","checklist_templates","employees");
    }

    @Override
    public void clearAllTables() {
        super.performClear(false, "notifications","logbook_structure","logbook_structure_tmp","logbook_entry_blank","logbook_image","checklist_templates","employees");
    }

    @Override
    protected final Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        final LinkedHashMap<KClass<?>, List<KClass<?>>> _typeConvertersMap = new LinkedHashMap<>();
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(NotificationsDao.class), CollectionsKt.emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(LogbookStructureDao.class), CollectionsKt.emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(LogbookEntryBlankDao.class), CollectionsKt.emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(EmployeeDao.class), CollectionsKt.emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(LogbookImageDao.class), CollectionsKt.emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ChecklistTemplateDao.class), CollectionsKt.emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(LogbookStructureTmpDao.class), CollectionsKt.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        final LinkedHashSet<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new LinkedHashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> createAutoMigrations(final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        final ArrayList<Migration> _autoMigrations = new ArrayList<>();
        _autoMigrations.add(new QCheckDatabase_AutoMigration_2_3_Impl());
        return _autoMigrations;
    }

    @Override
    public final NotificationsDao getNotificationDao() {
        return _notificationDao.getValue();
    }

    @Override
    public final LogbookStructureDao getLogbookStructureDao() {
        return _logbookStructureDao.getValue();
    }

    @Override
    public final LogbookEntryBlankDao getLogbookEntryBlankDao() {
        return _logbookEntryBlankDao.getValue();
    }

    @Override
    public final EmployeeDao getEmployeeDao() {
        return _employeeDao.getValue();
    }

    @Override
    public final LogbookImageDao getLogbookImageDao() {
        return _logbookImageDao.getValue();
    }

    @Override
    public final ChecklistTemplateDao getChecklistTemplateDao() {
        return _checklistTemplateDao.getValue();
    }

    @Override
    public final LogbookStructureTmpDao getLogbookStructureTmpDao() {
        return _logbookStructureTmpDao.getValue();
    }
}
