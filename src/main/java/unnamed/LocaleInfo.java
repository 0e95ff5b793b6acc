/*
 * Captures the device time zone offset and the default locale once at initialization, and serves
 * them through getters that check initialization first.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class LocaleInfo extends ServiceComponent {

	public long offset;
	public String localeTag;

	public LocaleInfo(ServiceHost home) {
		super(home, 0);
	}

	@Override
	public final boolean onInitialize() {
		Calendar calendar = Calendar.getInstance();
		int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
		// Zone plus daylight-saving offset, in minutes
		this.offset = (calendar.get(Calendar.DST_OFFSET) + zoneOffset) / 60000L;
		Locale locale = Locale.getDefault();
		String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
		String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
		// Produces text such as en-us; an empty country leaves a trailing hyphen, as in en-.
		this.localeTag = new StringBuilder(language.length() + 1 + country.length()).append(language).append('-').append(country).toString();

		return false;
	}

	public final long getOffsetMinutes() {
		checkInitialized();
		return this.offset;
	}

	public final String getLocaleTag() {
		checkInitialized();
		return this.localeTag;
	}
}
