/*
 * Composable content for the edit profile fragment, built as a Compose lambda over a composer and
 * changed flags. Kind 0 draws the fragment's ProfileContent. Any other kind provides the
 * fragment's user session through LocalUserSession and renders a new kind 0 instance inside the
 * provider, so the content is composed with the session available. Both kinds skip their work when
 * the flags and the composer show that nothing changed.
 */
package app.devsettings.ui;

import ai.zalvilix.wire.profile.self.EditProfileFragment;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.session2.UserSessionLookup;

import h5.ComposeDefaults;
import h5.Composer;
import h5.ComposerImpl;
import h5.CompositionLocalKey;
import h5.ProvidedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenContent extends LambdaBase implements Function2 {
    public final int kind;
    public final EditProfileFragment fragment;

    public ProfileScreenContent(EditProfileFragment editProfileFragment, int i) {
        super(2);
        this.kind = i;
        this.fragment = editProfileFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Flags masked with 11 that equal 2, with the composer skipping, end the group
                // early; for example flags 2 and flags 6 both give 2 and skip, while flags 3 give
                // 3 and draw.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                CompositionLocalKey compositionLocalKey = ComposeDefaults.DefaultKey;
                this.fragment.ProfileContent(composer, 8);
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        break;
                    }
                }
                CompositionLocalKey compositionLocalKey2 = ComposeDefaults.DefaultKey;
                // Provides the user session to the profile content
                ComposeUtils.CompositionLocalProvider(new ProvidedValue[]{UserSessionLookup.LocalUserSession.provides(UserSessionLookup.requireUserSession(this.fragment))}, ComposeUtils.composableLambdaWithComposer(composer2, -710354713, new ProfileScreenContent(this.fragment, 0)), composer2, 56);
                break;
        }
        return Unit.INSTANCE;
    }
}
