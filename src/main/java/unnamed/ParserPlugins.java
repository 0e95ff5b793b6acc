/*
 * Supplies plugin lists to MultiTypeHolder. For a host, it gives a fixed-size list of a
 * DefaultPlugin followed by a HostPlugin bound to that host; for the empty case, it gives an
 * immutable single ListPlugin of kind 1.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ParserPlugins extends MultiTypeHolder {
    public ParserPlugins(byte b) {
        super(b);
    }

    @Override
    public final List wrapSingleton(PluginHost object) {
        return Arrays.asList(new ParserPlugin[]{new DefaultPlugin(), new HostPlugin(object)});
    }

    @Override
    public final List emptyList() {
        return Collections.singletonList(new ListPlugin((byte) 1));
    }
}
