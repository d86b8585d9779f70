/*
 * Builds the emoji picker screen as three nested composable layers sharing one fragment, each
 * layer created as a new instance with a lower kind. Kind 2 provides the fragment's user session
 * to the session composition local and composes kind 1 inside it. Kind 1 draws a surface whose
 * modifier comes from the nested-scroll helper and a remembered view wrapper, and composes kind 0
 * as the surface content. Kind 0 renders the fragment's emoji section list.
 */
package app.reactions;

import ai.zalvilix.wire.social.EmojiPickerFragment;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.session2.UserSessionLookup;
import interop.ArticleComposablesKt;

import runtime.ComposeDefaults;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;
import runtime.ProvidedValue;

import modifiers.ModifierCompanion;

import graphics.ColorValues;

import app.executor.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmojiPickerScreen extends LambdaBase implements Function2 {
    public final int kind;
    public final EmojiPickerFragment fragment;

    public EmojiPickerScreen(EmojiPickerFragment fragment, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void renderContent(Composer composer, int changed) {
        int kind = this.kind;
        EmojiPickerFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // When the changed bits masked by 11 equal 2 and the composer is skipping, the
                // whole group is skipped; each kind repeats this same check.
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                CompositionLocalKey key = ComposeDefaults.defaultKey;
                // A fixed flag value of 8 is passed rather than deriving one from changed.
                fragment.emojiSectionList(composer, 8);
                return;
            }
            case 1: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                CompositionLocalKey key = ComposeDefaults.defaultKey;

                // The inner kind-0 instance is created for each composition and wrapped by
                // ComposeUtils.composableLambda before being handed to the surface.
                ApiClient.surface(
                        androidx.compose.ui.input.nestedscroll.a_2.a(
                                ModifierCompanion.INSTANCE, ArticleComposablesKt.rememberViewWrapper(composer), null),
                        null, ColorValues.defaultColor, 0L, null, 0.0F,
                        ComposeUtils.composableLambda(composer, 38683061, new EmojiPickerScreen(fragment, 0)),
                        composer, 1573248, 58);
                return;
            }
            default: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                CompositionLocalKey key = ComposeDefaults.defaultKey;

                // requireUserSession is called on each composition, so the session provided to the
                // inner content is always the fragment's current one.
                ProvidedValue sessionValue = UserSessionLookup.sessionHolder.provides(UserSessionLookup.requireUserSession(fragment));

                // The inner content is kind 1; because it is built inside provideValues, it and
                // the kind-0 content it composes can read the provided session.
                ComposeUtils.provideValues(new ProvidedValue[]{sessionValue},
                        ComposeUtils.composableLambda(composer, -1391980679, new EmojiPickerScreen(fragment, 1)), composer, 56);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        switch (kind) {
            case 0:
                renderContent((Composer) value, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 1:
                renderContent((Composer) value, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((Composer) value, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
