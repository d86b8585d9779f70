/*
 * Two-kind composable lambda around a VoidCallback, built the same way as ArticleStateLambda. Kind
 * 0 hands the callback to ApiClient.renderVoid with a zero flag. Any other kind renders a
 * SocialActionButton whose content is a new kind-0 instance over the same callback.
 */
package app.feed3;

import app.executor.ApiClient;
import app.ui.theme.SocialActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContentLambda extends dl.m_2 implements Function2 {
	public final int kind;
	public final VoidCallback state;

	public ScaffoldContentLambda(VoidCallback state, int kind) {
		super(2);
		this.kind = kind;
		this.state = state;
	}

	public final void render(h5.m_2 currentComposer, int i) {
		int kind = this.kind;
		VoidCallback state = this.state;
		switch (kind) {
		case 0: {
			// Returns early, rendering nothing, only when i masked by 0xb equals 2 and B returns
			// true. For example, i = 2 qualifies, while i = 0 masks to 0 and renders.
			if ((i & 0xb) == 2) {
				h5.y_2 composer = (h5.y_2) currentComposer;
				if (composer.B()) {
					composer.U();
					return;
				}
			}
			h5.m1_2 key = h5.z_2.a;
			ApiClient.renderVoid(state, currentComposer, 0);
			return;
		}
		default: {
			if ((i & 0xb) == 2) {
				h5.y_2 composer = (h5.y_2) currentComposer;
				if (composer.B()) {
					composer.U();
					return;
				}
			}
			h5.m1_2 key = h5.z_2.a;
			SocialActionButton.SocialActionButton(false, null, false, t1.f_2.h1(currentComposer, -1288180136, new ScaffoldContentLambda(state, 0)), currentComposer, 3072, 7);
			return;
		}
		}
	}

	@Override
	public final Object invoke(Object pRenderer, Object pComposer) {
		switch (this.kind) {
		case 0:
			this.render((h5.m_2) pRenderer, ((Number) pComposer).intValue());
			return Unit.INSTANCE;
		default:
			this.render((h5.m_2) pRenderer, ((Number) pComposer).intValue());
			return Unit.INSTANCE;
		}
	}
}
