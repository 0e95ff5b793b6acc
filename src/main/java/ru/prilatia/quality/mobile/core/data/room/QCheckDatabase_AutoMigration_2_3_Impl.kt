/*
 * Upgrades a version 2 database to version 3 by running a fixed list of CREATE TABLE and CREATE
 * INDEX statements on the connection Room passes in. No existing table is altered and no data is
 * moved.
 */
package ru.prilatia.quality.mobile.core.data.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The automatic migration from schema version 2 to 3. It needs no spec, so it only adds: every
 * table and index of version 3 is created where it is missing, and existing rows are kept.
 */
internal class QCheckDatabase_AutoMigration_2_3_Impl : Migration {
  /**
   * Room picks this migration only for the step from version 2 to version 3.
   */
  public constructor() : super(2, 3)

  /**
   * IF NOT EXISTS turns a statement into a no-op when that table or index is already present, even
   * if the existing table's columns differ from the ones written here.
   */
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `user_id` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `is_critical` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `logbook_id` TEXT, `check_id` TEXT, `corrective_action_id` TEXT, `employee_type` TEXT, `entry_id` TEXT, `stage_id` TEXT, `timer_task_id` TEXT, `timer_field_id` TEXT, `stage_is_completed` INTEGER, `data` TEXT, PRIMARY KEY(`id`))")
    // The live and staging structure tables have identical columns and the same composite key, so
    // rows can be copied between them by column name.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `logbook_structure` (`logbook_id` TEXT NOT NULL, `autofill_group_id` TEXT NOT NULL, `data` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`logbook_id`, `autofill_group_id`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `logbook_structure_tmp` (`logbook_id` TEXT NOT NULL, `autofill_group_id` TEXT NOT NULL, `data` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`logbook_id`, `autofill_group_id`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `logbook_entry_blank` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `draft_created_timestamp` INTEGER NOT NULL, `pending_request_created_timestamp` INTEGER, `status` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `logbook_image` (`mobile_id` TEXT NOT NULL, `backend_id` TEXT, `logbook_entry_blank_id` TEXT NOT NULL, `image_jpeg_bytes` BLOB NOT NULL, PRIMARY KEY(`mobile_id`))")
    // Indexes the column that image lookups by entry blank filter on.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_logbook_image_logbook_entry_blank_id` ON `logbook_image` (`logbook_entry_blank_id`)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `checklist_templates` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `employees` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `role` TEXT NOT NULL, PRIMARY KEY(`id`))")
  }
}
