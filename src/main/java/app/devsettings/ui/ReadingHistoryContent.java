package app.devsettings.ui;

import ai.zalvilix.wire.profile.self.ReadingHistoryFragment;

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

public final class ReadingHistoryContent extends LambdaBase implements Function2<Composer, Integer, Unit> {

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
                if ((num.intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                CompositionLocalKey compositionLocalKey = ComposeDefaults.DefaultKey;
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
                CompositionLocalKey compositionLocalKey2 = ComposeDefaults.DefaultKey;
                // Provides the user session to the reading history content
                ComposeUtils.CompositionLocalProvider(new ProvidedValue[]{UserSessionLookup.LocalUserSession.provides(UserSessionLookup.requireUserSession(this.fragment))}, ComposeUtils.composableLambdaWithComposer(composer3, 1483886571, new ReadingHistoryContent(this.fragment, 0)), composer3, 56);
                break;
        }
        return Unit.INSTANCE;
    }
}
