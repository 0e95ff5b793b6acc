/*
 * A two-argument composable lambda that renders, for the captured modifier, either the logo
 * section or the profile section, chosen by mode, and then returns the unit value.
 */
package unnamed;

public final class ConsumerAction implements TwoArgContent {

	public final Modifier2 owner;
	public final byte mode;

	@Override
	public final Object invoke(Object composer, Object changed) {

		ComposerScope composerImpl = (ComposerScope) composer;
		UnitValue var9 = UnitValue.INSTANCE;
		Modifier2 owner = this.owner;
		// Mode 0 selects LogoSection; any other byte falls to ProfileSection, and each call passes
		// its own fixed changed-flag value.
		switch (this.mode) {
			case 0:
				MainScreenComposables.LogoSection(owner, composerImpl, WireType.changedFlags(1));
				break;
			default:
				ProfileComposables.ProfileSection(owner, composerImpl, WireType.changedFlags(7));
				break;
		}

		return var9;
	}


	public ConsumerAction(Modifier2 owner, int changedFlag, byte mode) {
		this.mode = mode;
		this.owner = owner;
	}
}
