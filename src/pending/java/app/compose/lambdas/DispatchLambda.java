/*
 * Stores a long, a flag word and two untyped slots, first and second, and redraws one of five
 * composables. A kind code set by the constructor chooses which. Each constructor fixes what first
 * and second hold, and render casts them back by kind. Unlike the other branches, kind 3 builds a
 * content scaffold inline and may skip composition.
 */
package app.compose.lambdas;

import ai.zalvilix.wire.models.ReadingLevel;

import app.article2.AccountScreensKt;
import app.commenteditor.ComposeUtils;
import app.executor.ApiClient;
import app.feed.sections.SectionContent;
import app.reading.ui.LambdaBase;
import app.ui.content.ContentDefaults;
import app.ui.content.ContentItem;
import app.ui.content.ContentSource;
import app.ui.content.ContentState;
import app.ui.content.ScreenPostCoroutine;
import app.ui.toggle.SwitchColors;
import app.ui.toggle.SwitchComponent;

import h5.Composer;
import h5.ComposerImpl;

import java.util.List;

import kh.ComposableRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import p4.BadgeBoxScope;

import s5.Modifier2;

import selection.SelectionState;

/**
 * first and second are typed only by kind. A value that does not match its branch's cast throws
 * ClassCastException in render.
 */
public final class DispatchLambda extends LambdaBase implements Function2 {
    public final int kind;
    public final long time;
    public final int flags;
    public final Object first;
    public final Object second;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        render((h5.Composer)composer, ((Number)num).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 3: first is the ContentSource and second is a String. flags is stored, but branch
     * 3 never reads it.
     */
    public DispatchLambda(long j, int i, ContentSource source, String text) {
        super(2);
        this.kind = 3;
        this.time = j;
        this.flags = i;
        this.first = source;
        this.second = text;
    }

    /**
     * The general constructor takes kind from its last argument. Branch 1 reads first as a
     * Modifier2 and branch 2 as a SelectionState, while second must be a Function2 for both.
     */
    public DispatchLambda(long j, Object obj, Function2 payload, int i, int i2) {
        super(2);
        this.kind = i2;
        this.time = j;
        this.first = obj;
        this.second = payload;
        this.flags = i;
    }
    /**
     * Sets kind 0, which draws LevelList with the list and reading level.
     */
    public DispatchLambda(List list, ReadingLevel readingLevel, long j, int flags){
        super(2);
        this.kind=0;
        this.first=list;
        this.second=readingLevel;
        this.time=j;
        this.flags=flags;
    }


    /**
     * Sets kind 4, which is handled by render's default branch as SwitchComponent.Thumb.
     */
    public DispatchLambda(SwitchColors switchColors, long j, Modifier2 modifier2, int i) {
        super(2);
        this.kind = 4;
        this.first = switchColors;
        this.time = j;
        this.second = modifier2;
        this.flags = i;
    }
    public final void render(Composer composer, int param){
        switch(kind){
            case 0:
                AccountScreensKt
                        .LevelList((List)first,(ReadingLevel)second,time,composer,ComposeUtils.updateChangedFlags(flags | 1));
                break;
            case 1:
                SectionContent.Section(
                        this.time,
                        (Modifier2) this.first,
                        (Function2) this.second,
                        composer,
                        ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 2:
                ComposableRenderer.renderItem(
                        this.time,
                        (SelectionState) this.first,
                        (Function2) this.second,
                        composer,
                        ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 3:
                // nothing changed since the last composition: skip this group
                if ((param & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Skipping happens only when the flag test holds and the composer reports
                    // skipping. Otherwise the scaffold below is composed again.
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                h5.m1_2 key = h5.z_2.a;
                BadgeBoxScope scope = ContentDefaults.defaultScope;
                // The content state is built with time in the middle position and zero for the
                // other two longs, with a constant flag value of 5.
                ContentState state = ContentDefaults.rememberContentState(0L, time, 0L, composer, 5);
                // first is wrapped in a ContentItem with 1, and the String in second is handed to
                // a ScreenPostCoroutine built into a composable lambda with a fixed key. The
                // scaffold gets the state, with null or false for its other slots.
                ApiClient.ScreenScaffold(new ContentItem((ContentSource)first,1),
                        null, false, null, null, state, null,
                        ComposeUtils.composableLambda(composer, -929149933, new ScreenPostCoroutine(0, (String) second)),
                        composer, 805306368, 382);
                break;
            // Taken for kind 4 and for any kind from the general constructor other than 0 to 3.
            // first must then be a SwitchColors and second a Modifier2.
            default:
                SwitchComponent.Thumb(
                        (SwitchColors) this.first,
                        this.time,
                        (Modifier2) this.second,
                        composer,
                        ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
        }
    }
}
