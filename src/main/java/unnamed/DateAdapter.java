/*
 * Base for date adapters: the class argument is ignored, and normalizeDate returns its input
 * unchanged.
 */
package unnamed;

import java.util.Date;

public abstract class DateAdapter {

  public static final DefaultDateAdapter DEFAULT_DATE_ADAPTER = new DefaultDateAdapter(Date.class);

  public DateAdapter(Class dateClass) {}

  public Date normalizeDate(Date input) { return input; }
}
