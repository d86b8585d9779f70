/*
 * Composable content for a reading history fragment, built as a two-argument Compose lambda taking
 * the composer and the changed flags. Kind 0 draws the fragment's Content. Any other kind supplies
 * the fragment's user session through a composition local and renders a new kind 0 instance inside
 * it, so the content is composed with the session provided. Both paths skip their work when
 * Compose reports that nothing changed.
 */
package app.devsettings.ui;

import ai.zalvilix.wire.profile.self.ReadingHistoryFragment;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Lambda;
import app.session2.UserSessionLookup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReadingHistoryContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final int kind;

    public final ReadingHistoryFragment fragment;

    public ReadingHistoryContent(ReadingHistoryFragment readingHistoryFragment, int i) {
        super(2);
        this.kind = i;
        this.fragment = readingHistoryFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.kind) {
            case 0:
                Composer composer2 = composer;
                // When the flags masked with 11 give 2 and the composer is skipping, the group is
                // skipped: flags 2 give 2 and skip, while flags 3 give 3 and draw.
                if ((num.intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                this.fragment.Content(composer2, 8);
                break;
            default:
                Composer composer3 = composer;
                if ((num.intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer3;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        break;
                    }
                }
                // Provides the user session to the reading history content
                CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{UserSessionLookup.INSTANCE.getLocalUserSession().provides(UserSessionLookup.requireUserSession(this.fragment))}, (Function2) ComposableLambdaKt.composableLambda(composer3, 1483886571, true, new ReadingHistoryContent(this.fragment, 0)), composer3, 56);
                break;
        }
        return Unit.INSTANCE;
    }
}
