/*
 * m casts its first argument to nv2 and requires the second to be an Integer. It calls ao8.a with
 * the stored holder, tag and callback plus ck8.i(1), then returns b67.a. Both switch branches make
 * the same call.
 */
package unnamed;

public final class FunctionSwitchAdapter implements fu2 {
	public final byte kind;
	public final wy1 stateHolder;
	public final String tag;
	public final rt2 callback;

	public FunctionSwitchAdapter(wy1 stateHolder, String tag, rt2 callback, int changed, byte kind) {
		this.kind = kind;
		this.stateHolder = stateHolder;
		this.tag = tag;
		this.callback = callback;
	}

	@Override
	public final Object m(Object a, Object b) {
		byte paramByte = this.kind;
		b67 unit = b67.a;
		rt2 paramFunction = this.callback;
		String paramString = this.tag;
		wy1 paramStateHolder = this.stateHolder;
		nv2 paramComposer = (nv2) a;
		((Integer) b).getClass();
		switch (paramByte) {
			case 0:
				ao8.a(paramStateHolder, paramString, paramFunction, paramComposer, ck8.i(1));
				break;
			default:
				ao8.a(paramStateHolder, paramString, paramFunction, paramComposer, ck8.i(1));
		}

		return unit;
	}
}
