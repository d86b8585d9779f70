/*
 * A composable content lambda for a GameCardPopup. When invoked with a Composer, it renders the
 * card for kind 0 or the reading level for any other kind. The second argument is unboxed but
 * ignored, and each path returns Unit.
 */
package app.card.render;

import ai.zalvilix.wire.game.card.GameCardPopup;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;

import compose.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GameCardContentLambda extends LambdaBase implements Function2 {
	public final int kind;

	public GameCardContentLambda(GameCardPopup popup, int flags, int kind) {
		super(2);
		this.kind = kind;
		this.popup = popup;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changed) {
		int flags = this.flags;
		GameCardPopup popup = this.popup;
		Composer composer = (Composer)composerArg;
		((Number)changed).intValue();
		int kind = this.kind;
		switch (kind) {
			case 0:
				// Bit 1 is forced on before updateFlags, so stored flags of 4 are passed in as 5;
				// the reading-level branch does the same.
				popup.renderCard(composer, ComposeUtils.updateFlags(flags | 1));
				break;
			default:
				GameCardPopup.renderReadingLevel(popup, composer, ComposeUtils.updateFlags(flags | 1));
		}

		return Unit.INSTANCE;
	}

	public final int flags;
	public final GameCardPopup popup;
}
