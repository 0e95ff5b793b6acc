/*
 * Turns a callback argument into an intent for a LogbookEditViewModel. Kind 0 wraps the argument,
 * cast to EditEvent, in an EventIntent. Every other kind casts it to Boolean and wraps it in a
 * ToggleIntent. g returns b67.a in each case.
 */
package unnamed;

public final class ChannelSendFunction implements rt2 {
	public final byte kind;
	public final LogbookEditViewModel sink;

	public ChannelSendFunction(LogbookEditViewModel sink, byte kind) {
		this.kind = kind;
		this.sink = sink;
	}

	@Override
	public final Object g(Object it) {
		b67 unit = b67.a;
		switch (this.kind) {
			case 0:
				EditEvent event = (EditEvent) it;
				this.sink.handleIntent(new EventIntent(event));
				return unit;
			case 1:
				boolean enabled = (Boolean) it;
				this.sink.handleIntent(new ToggleIntent(enabled));
				return unit;
			default:
				boolean enabled2 = (Boolean) it;
				this.sink.handleIntent(new ToggleIntent(enabled2));
				return unit;
		}
	}
}
