/*
 * Immutable copy of a SettingsBuilder's eleven values, each cast to the declared type of its
 * field.
 */
package unnamed;

public final class SettingsData
{
    public final String title;
    public final String subtitle;
    public final String description;
    public final String url;
    public final SettingsState state;
    public final String token;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean locked;
    public final Integer width;
    public final Integer height;

    public SettingsData(SettingsBuilder builder)
    {
        // A value of any other type throws ClassCastException here, while nulls pass through, so
        // every field may be null, including the Boolean and Integer ones.
        this.title = (String) builder.title;
        this.subtitle = (String) builder.subtitle;
        this.description = (String) builder.description;
        this.url = (String) builder.url;
        this.state = (SettingsState) builder.state;
        this.token = (String) builder.token;
        this.enabled = (Boolean) builder.enabled;
        this.visible = (Boolean) builder.visible;
        this.locked = (Boolean) builder.locked;
        this.width = (Integer) builder.width;
        this.height = (Integer) builder.height;
    }
}
