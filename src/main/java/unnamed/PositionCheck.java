/*
 * Boolean callback over a pair of float states, with both values read fresh on every call.
 */
package unnamed;

/**
 * Compares the values of the pair, selected by kind.
 */
public final class PositionCheck implements Callback {
    	public final byte kind;
	public final FloatStatePair pair;

	public PositionCheck(FloatStatePair pair, byte kind) {
		this.kind = kind;
		this.pair = pair;
	}

	@Override
	public final Object call() {
		// Kind 0 returns whether first is below second, so 2.0 and 5.0 give true. Any other kind
		// returns whether first is above zero, so 0.0 gives false.
		switch(this.kind) {
		case 0:
			return this.pair.first.getFloatValue() < this.pair.second.getFloatValue()?Boolean.valueOf(true):Boolean.valueOf(false);
		default:
			return this.pair.first.getFloatValue() > 0.0F?Boolean.valueOf(true):Boolean.valueOf(false);
		}
	}
}
