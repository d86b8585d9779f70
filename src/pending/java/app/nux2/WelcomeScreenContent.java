/*
 * Composable lambda for the welcome screen of the stored WelcomeFragment. Variant 0 draws
 * WelcomeFragment.WelcomeContent, passing 8 as its last argument where the email and NDA screens
 * pass 0. Any other variant draws SocialActionButton whose content, keyed -1352192783, is a new
 * variant-0 instance. In both branches the composer skips to the group end when the masked flags
 * equal 2 and it is skipping.
 */
package app.nux2;

import ai.zalvilix.wire.login.WelcomeFragment;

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
 * Composable content of WelcomeFragment; variant 1 wraps variant 0 in SocialActionButton.
 */
public final class WelcomeScreenContent extends LambdaBase implements Function2 {
    public final int variant;
    public final WelcomeFragment fragment;

    public WelcomeScreenContent(WelcomeFragment welcomeFragment, int i) {
        super(2);
        this.variant = i;
        this.fragment = welcomeFragment;
    }

    public final void renderContent(Composer composer, int i) {
        int i2 = this.variant;
        WelcomeFragment welcomeFragment = this.fragment;
        switch (i2) {
            case 0:
                if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    CompositionLocalKey compositionLocalKey = ComposeDefaults.LOCAL_KEY;
                    WelcomeFragment.WelcomeContent(welcomeFragment, composer, 8);
                    return;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
            default:
                // The skip rule matches variant 0: changed flags 2 can skip, flags 6 also mask to
                // 2 and can skip, while flags 3 always render.
                if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    CompositionLocalKey compositionLocalKey2 = ComposeDefaults.LOCAL_KEY;
                    SocialActionButton.SocialActionButton(false, null, false, ComposeUtils.composableLambda(composer, -1352192783, new WelcomeScreenContent(welcomeFragment, 0)), composer, 3072, 7);
                    return;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument has to be a Number carrying the changed flags.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
