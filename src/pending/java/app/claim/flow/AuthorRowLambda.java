/*
 * Deferred call to an author-row composable that keeps all of its arguments, so the compose
 * runtime can invoke it again later with a composer. The mode chosen at construction selects the
 * target. Mode 0 calls WriterProfileEditor, and any other value calls a second composable with the
 * same arguments. invoke unboxes the runtime's arguments and forwards them to render.
 */
package app.claim.flow;

import ai.zalvilix.wire.models.Author;

import app.ui2.ArticleComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.reading.ui.LambdaBase;

import modifiers.Modifier;

import app.commenteditor.ComposeUtils;

import runtime.Composer;

public final class AuthorRowLambda extends LambdaBase implements Function2 {
    public final Author author;
    public final int changed;
    public final int defaultFlags;
    public final int mode;
    public final Function1 onAction;
    public final boolean showAvatar;
    public final boolean showBadge;
    public final Modifier style;
    public final String sublabel;

    /**
     * Stores every argument unchanged; i and i2 become the changed and default flags passed on to
     * whichever composable render calls.
     */
    public AuthorRowLambda(final Author author, final String str, final boolean z, final boolean z2, final Function1 function1, final Modifier modifier, final int i, final int i2, final int mode) {
        super(2);
        this.mode = mode;
        this.author = author;
        this.sublabel = str;
        this.showBadge = z;
        this.showAvatar = z2;
        this.onAction = function1;
        this.style = modifier;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Ignores the flags argument. The captured changed value has its lowest bit set by changed | 1
     * before it goes through updateChangedFlags, so a captured 6 is passed in as 7.
     */
    public final void render(Composer composer, int flags) {
        int mode = this.mode;
        int changed = this.changed;
        switch (mode) {
            case 0:
                ArticleComposablesKt.WriterProfileEditor(this.author, this.sublabel, this.showBadge, this.showAvatar, this.onAction, this.style, composer, ComposeUtils.updateChangedFlags(changed | 1), this.defaultFlags);
                return;
            default:
                io.ktor.utils.io.o_2.m(this.author, this.sublabel, this.showBadge, this.showAvatar, this.onAction, this.style, composer, ComposeUtils.updateChangedFlags(changed | 1), this.defaultFlags);
                return;
        }
    }

    /**
     * Both branches do the same work: a first argument that is not a Composer, or a second that is
     * not a Number, throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.mode) {
            case 0:
                render((Composer) composerObj, ((Number) changedObj).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) composerObj, ((Number) changedObj).intValue());
                return Unit.INSTANCE;
        }
    }
}
