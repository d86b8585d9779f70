/*
 * Zero-argument callbacks bound to a GameCardPopup, chosen by kind. Kind 0 pops the popup's back
 * stack and then navigates to a ReadingLevelDetailsScreenFragment. Kind 1 only pops the back
 * stack. Any other kind skips navigation and returns the popup's arg_is_level_up boolean argument.
 */
package app.card.render;

import ai.zalvilix.wire.game.card.GameCardPopup;
import ai.zalvilix.wire.gamestats.ReadingLevelDetailsScreenFragment;

import app.callbacks3.FragmentNavigator;
import app.callbacks3.FragmentNavigatorKt;
import app.callbacks3.NoOpNavigatorAlt;
import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameCardPopupAction extends LambdaBase implements Function0 {

	public final int kind;
	public final GameCardPopup popup;

	public GameCardPopupAction(GameCardPopup popup, int kind) {
		super(0);
		this.kind = kind;
		this.popup = popup;
	}

	public final void performAction() {
		int kind = this.kind;
		GameCardPopup popup = this.popup;
		switch (kind) {
			case 0:
				// A separate navigator is built from the same popup for the pop and for the
				// navigate call that follows.
				FragmentNavigatorKt.createNavigator(popup).popBackStack(0, null);
				FragmentNavigator navigator = FragmentNavigatorKt.createNavigator(popup);
				FragmentNavigator.navigate(navigator, new ReadingLevelDetailsScreenFragment(), NoOpNavigatorAlt.INSTANCE, 4);
				break;
			// Kind 1 lands here, because performAction only singles out kind 0.
			default:
				FragmentNavigatorKt.createNavigator(popup).popBackStack(0, null);
				break;
		}

	}

	@Override
	public final Object invoke() {
		Object result;
		switch (this.kind) {
			case 0:
				this.performAction();
				result = Unit.INSTANCE;
				break;
			case 1:
				this.performAction();
				result = Unit.INSTANCE;
				break;
			default:
				// Only kinds other than 0 and 1 reach this branch, and it returns a boxed boolean
				// rather than Unit.
				result = this.popup.u0().getBoolean("arg_is_level_up");
		}

		return result;
	}
}
