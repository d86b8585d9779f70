/*
 * Two-argument composable lambda that shows a highlights section for a title, either bare (variant
 * 0) or inside a SocialActionButton (any other variant). The bare form passes the title and a
 * DispatchingLambda built from the ClickDelegate and that same title to
 * ArticleComposablesKt.HighlightsSection. The wrapper form builds a variant-0 instance and passes
 * it, wrapped by t1.f_2.h1, as the button content.
 */
package app.feed3;

import app.ui.theme.SocialActionButton;
import app.ui2.ArticleComposablesKt;
import h5.Composer;
import h5.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.DispatchingLambda;

public final class TitledContentLambda extends dl.m_2 implements Function2 {
    public final int variant;
    public final String title;
    public final ClickDelegate owner;

    public TitledContentLambda(String str, ClickDelegate clickDelegate, int i) {
        super(2);
        this.variant = i;
        this.title = str;
        this.owner = clickDelegate;
    }

    public final void render(Composer composer, int i) {
        int i2 = this.variant;
        String str = this.title;
        ClickDelegate clickDelegate = this.owner;
        switch (i2) {
            case 0:
                // Rendering is skipped only when the masked flag bits equal 2 and the composer
                // reports it is skipping.
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                h5.m1_2 compositionLocalKey = h5.z_2.a;
                // A new DispatchingLambda is created on every render, capturing both the delegate
                // and the title.
                ArticleComposablesKt.HighlightsSection(str, new DispatchingLambda(clickDelegate, 13, str), composer, 0);
                return;
            default:
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                h5.m1_2 compositionLocalKey2 = h5.z_2.a;
                // Variant 0 is fixed here so the nested lambda draws the section rather than
                // another button.
                SocialActionButton.SocialActionButton(false, null, false, t1.f_2.h1(composer, -123653266, new TitledContentLambda(str, clickDelegate, 0)), composer, 3072, 7);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
