/*
 * Composable lambda that forwards its CardSectionViewModel and action to one of three
 * ArticleComposablesKt functions chosen by kind: 0 calls ContentCardSection, 1 calls BoltButton
 * and any other value calls drawArtifactCard. The invoke override always delegates to render and
 * returns Unit.
 */
package app.feed3;

import app.ui2.ArticleComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableActionLambda extends dl.m_2 implements Function2 {
	public final int kind;
	public final CardSectionViewModel owner;
	public final Function0 action;
	public final int flags;

	/**
	 * The third constructor argument is stored as flags and the fourth as kind, so swapping them
	 * changes which composable is drawn.
	 */
	public ComposableActionLambda(CardSectionViewModel owner, Function0 function, int i, int i1) {
		super(2);
		this.kind = i1;
		this.owner = owner;
		this.action = function;
		this.flags = i;
	}

	public final void render(h5.m_2 currentComposer, int i) {
		int kind = this.kind;
		Function0 action = this.action;
		CardSectionViewModel owner = this.owner;
		int flags = this.flags;
		switch (kind) {
		case 0:
			// flags always gets bit 0 set before going through S2, so flags 6 becomes 7 and flags
			// 1 stays 1.
			ArticleComposablesKt.ContentCardSection(owner, action, currentComposer, t1.f_2.S2(flags | 1));
			return;
		case 1:
			ArticleComposablesKt.BoltButton(owner, action, currentComposer, t1.f_2.S2(flags | 1));
			return;
		default:
			ArticleComposablesKt.drawArtifactCard(owner, action, currentComposer, t1.f_2.S2(flags | 1));
			return;
		}
	}

	@Override
	public final Object invoke(Object pRenderer, Object pComposer) {
		switch (this.kind) {
		case 0:
			this.render((h5.m_2) pRenderer, ((Number) pComposer).intValue());
			return Unit.INSTANCE;
		case 1:
			this.render((h5.m_2) pRenderer, ((Number) pComposer).intValue());
			return Unit.INSTANCE;
		default:
			this.render((h5.m_2) pRenderer, ((Number) pComposer).intValue());
			return Unit.INSTANCE;
		}
	}
}
