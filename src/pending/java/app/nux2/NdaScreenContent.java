/*
 * Builds the composable body of the NDA screen from the stored NDAFragment. Variant 0 calls
 * NDAFragment.NdaContent directly. Every other variant calls SocialActionButton and passes it,
 * keyed 174589265, a new variant-0 instance as content, so the same screen appears inside that
 * wrapper. invoke unboxes the second argument as the changed flags.
 */
package app.nux2;

import ai.zalvilix.wire.login.NDAFragment;

import compose.ComposeDefaults;
import compose.Composer;
import compose.ComposerImpl;
import compose.CompositionLocalKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reading.ui.LambdaBase;

import app.ui.theme.SocialActionButton;

import app.commenteditor.ComposeUtils;

/**
 * Composable content of NDAFragment; variant 1 wraps variant 0 in SocialActionButton.
 */
public final class NdaScreenContent extends LambdaBase implements Function2 {
    public final int variant;
    public final NDAFragment fragment;

    public NdaScreenContent(NDAFragment nDAFragment, int i) {
        super(2);
        this.variant = i;
        this.fragment = nDAFragment;
    }

    public final void renderContent(Composer composer, int i) {
        int i2 = this.variant;
        NDAFragment nDAFragment = this.fragment;
        switch (i2) {
            case 0:
                // Rendering is skipped through skipToGroupEnd only when the changed flags masked
                // with 11 equal 2 and the composer is skipping. For example, flags 2 can skip,
                // while flags 11 mask to 11 and always render.
                if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    CompositionLocalKey compositionLocalKey = ComposeDefaults.LOCAL_KEY;
                    NDAFragment.NdaContent(nDAFragment, composer, 0);
                    return;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
            default:
                if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    CompositionLocalKey compositionLocalKey2 = ComposeDefaults.LOCAL_KEY;
                    SocialActionButton.SocialActionButton(false, null, false, ComposeUtils.composableLambda(composer, 174589265, new NdaScreenContent(nDAFragment, 0)), composer, 3072, 7);
                    return;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
