/*
 * Interval units, listed from NONE through DAY, WEEK, MONTH and YEAR.
 */
package unnamed;

public enum IntervalUnit {
  NONE, DAY, WEEK, MONTH, YEAR
}
