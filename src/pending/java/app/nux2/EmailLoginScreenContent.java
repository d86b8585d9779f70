/*
 * Composable content for the email login screen, chosen by variant. Variant 0 draws
 * EmailLoginFragment.EmailLoginContent for the stored fragment. Any other value draws
 * SocialActionButton around a composable lambda that is a new variant-0 instance of this class.
 * Both branches skip the whole group when the changed flags allow it and the composer reports that
 * it is skipping.
 */
package app.nux2;

import ai.zalvilix.wire.login.EmailLoginFragment;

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
 * Composable content of EmailLoginFragment; variant 1 wraps variant 0 in SocialActionButton.
 */
public final class EmailLoginScreenContent extends LambdaBase implements Function2 {
    public final int variant;
    public final EmailLoginFragment fragment;

    public EmailLoginScreenContent(EmailLoginFragment emailLoginFragment, int i) {
        super(2);
        this.variant = i;
        this.fragment = emailLoginFragment;
    }

    public final void renderContent(Composer composer, int i) {
        int i2 = this.variant;
        EmailLoginFragment emailLoginFragment = this.fragment;
        switch (i2) {
            case 0:
                // Masking with 11 keeps bits 0, 1 and 3, and the group is skipped only when that
                // result equals 2 and the composer is skipping. For i = 2 it may skip, while i = 3
                // or i = 10 gives 3 or 10 and always renders.
                if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    CompositionLocalKey compositionLocalKey = ComposeDefaults.LOCAL_KEY;
                    EmailLoginFragment.EmailLoginContent(emailLoginFragment, composer, 0);
                    return;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
            default:
                if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    CompositionLocalKey compositionLocalKey2 = ComposeDefaults.LOCAL_KEY;
                    SocialActionButton.SocialActionButton(false, null, false, ComposeUtils.composableLambda(composer, -644893099, new EmailLoginScreenContent(emailLoginFragment, 0)), composer, 3072, 7);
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
