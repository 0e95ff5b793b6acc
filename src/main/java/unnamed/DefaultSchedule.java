/*
 * ScheduleBase subclass adding no members, shared through the DEFAULT singleton.
 */
package unnamed;

public final class DefaultSchedule extends ScheduleBase {
    public static final DefaultSchedule DEFAULT = new DefaultSchedule();
}
