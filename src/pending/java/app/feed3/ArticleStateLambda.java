/*
 * Composable content lambda for a PostUpsellState that takes a composer and an int of flags. Kind
 * 0 looks up the article for articleRef.articleId in the session repository's article map. If the
 * article is present, it passes a per-article value seeded from articleRef.expanded, plus an
 * ArticleContentLambda, to t1.f_2.i, then registers a PostUpsellReadEffect keyed on the same id.
 * Any other kind draws a SocialActionButton whose content is a new kind-0 instance sharing the
 * same view model, state and fragment.
 */
package app.feed3;

import ai.zalvilix.wire.common.fragment.WireFragment;
import ai.zalvilix.wire.models.Article;

import screens.ArticleContentLambda;
import app.ui.theme.SocialActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArticleStateLambda extends dl.m_2 implements Function2 {
	public final int kind;
	public final PostUpsellViewModel viewModel;
	public final PostUpsellState articleRef;
	public final WireFragment fragment;

	public ArticleStateLambda(PostUpsellViewModel viewModel, PostUpsellState articleRef, WireFragment fragment, int kind) {
		super(2);
		this.kind = kind;
		this.viewModel = viewModel;
		this.articleRef = articleRef;
		this.fragment = fragment;
	}

	public final void render(h5.m_2 currentComposer, int i) {
		int kind = this.kind;
		PostUpsellState articleRef = this.articleRef;
		PostUpsellViewModel viewModel = this.viewModel;
		WireFragment fragment = this.fragment;
		switch (kind) {
		case 0: {
			// The early exit needs the bits of i masked by 0xb to equal 2, and then B must return
			// true. For example, i = 2 or 6 qualifies, while i = 3 masks to 3 and goes on to
			// render.
			if ((i & 0xb) == 2) {
				h5.y_2 composer = (h5.y_2) currentComposer;
				if (composer.B()) {
					composer.U();
					return;
				}
			}
			h5.m1_2 key = h5.z_2.a;
			s.b_2 articles = viewModel.session.repository.getArticles();
			String articleId = articleRef.articleId;
			Article article = (Article) articles.x.get(articleId);
			// A missing article renders nothing and skips registering the read effect.
			if (article != null) {
				h5.y_2 composer = (h5.y_2) currentComposer;
				composer.a0(-986938247);
				String articleKey = articleRef.articleId;
				boolean changed = composer.f(articleKey);
				Object nextSlot = composer.E();
				// A new value is built only when f reports true for the id or E returns h5.l_2.v.
				// Otherwise the value E returned is reused for this id.
				if (changed || nextSlot == h5.l_2.v) {
					nextSlot = pd.c_2.r2(articleRef.expanded, h5.t3_2.a);
					composer.l0(nextSlot);
				}
				h5.k1_2 expandedState = (h5.k1_2) nextSlot;
				composer.t(false);
				t1.f_2.i((Boolean) expandedState.getValue(), null, j4.d0_2.c().b(j4.d0_2.d(null, 0.3F, 1)), j4.d0_2.i(null, 15).b(j4.d0_2.e(null, 3)), null, t1.f_2.h1(composer, 447283645, new ArticleContentLambda(fragment, 4, article)), composer, 200064, 18);
				h5.u0_2.e(articleKey, new PostUpsellReadEffect(viewModel, expandedState, null), composer);
			}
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
			SocialActionButton.SocialActionButton(false, null, false, t1.f_2.h1(currentComposer, 1991870356, new ArticleStateLambda(viewModel, articleRef, fragment, 0)), currentComposer, 3072, 7);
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
