/*
 * A single class stands in for three composable content lambdas. Each constructor captures one
 * call's arguments and fixes kind: 0 draws a thread avatar, 1 an action button, and 2 a group
 * avatar built from a list. render casts the shared fields back to the types that kind implies and
 * replays the call with the composer it is given. invoke unpacks the composer and the changed
 * flags and delegates to render for every kind.
 */
package app.threads.avatar;

import ai.zalvilix.wire.models.Thread;

import drawing.Painter;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.ui.widgets.AvatarComponents;
import app.ui.widgets.ButtonSize;

import core.AnyFunction;

import runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uikit.Modifier2;

public final class ThreadListLambda extends LambdaBase implements Function2 {
    public final int kind;
    /**
     * Holds the Thread, the Painter or the List, depending on kind; holder is the ButtonSize for
     * kinds 0 and 2 and a String for kind 1.
     */
    public final Object subject;
    public final Object holder;
    /**
     * A long forwarded unchanged, though its position in the call differs by kind.
     */
    public final long seed;
    /**
     * A Function0 for kinds 0 and 1 and a Function1 for kind 2; render casts it to match.
     */
    public final AnyFunction action;
    public final Modifier2 modifier;
    public final float elevation;
    /**
     * The caller's changed flags; render ORs in 1 before passing them through updateChangedFlags.
     */
    public final int flags;
    public final int defaultFlags;

    public ThreadListLambda(Painter painter, String str, long j, Function0 function0, Modifier2 modifier2, float f, int i, int i2) {
        super(2);
        this.kind = 1;
        this.subject = painter;
        this.holder = str;
        this.seed = j;
        this.action = function0;
        this.modifier = modifier2;
        this.elevation = f;
        this.flags = i;
        this.defaultFlags = i2;
    }

    public ThreadListLambda(Thread thread, ButtonSize buttonSize, float f, Modifier2 modifier2, Function0 function0, long j, int i, int i2) {
        super(2);
        this.kind = 0;
        this.subject = thread;
        this.holder = buttonSize;
        this.elevation = f;
        this.modifier = modifier2;
        this.action = function0;
        this.seed = j;
        this.flags = i;
        this.defaultFlags = i2;
    }

    /**
     * The int argument is never read; for example, captured flags of 4 reach updateChangedFlags as
     * 5.
     */
    public final void render(Composer composer, int i) {
        Object obj = this.holder;
        int i2 = this.kind;
        int i3 = this.flags;
        Object obj2 = this.action;
        Object obj3 = this.subject;
        // The kind selects which captured composable call to replay.
        switch (i2) {
            case 0:
                // Kind 0 passes elevation before the modifier and the long after the callback,
                // which is a different order from kind 1.
                ComposeUtils.ThreadAvatar((Thread) obj3, (ButtonSize) obj, this.elevation, this.modifier, (Function0) obj2, this.seed, composer, ComposeUtils.updateChangedFlags(i3 | 1), this.defaultFlags);
                return;
            case 1:
                app.ui3.CommentComposables.ActionButton((Painter) obj3, (String) obj, this.seed, (Function0) obj2, this.modifier, this.elevation, composer, ComposeUtils.updateChangedFlags(i3 | 1), this.defaultFlags);
                return;
            default:
                // Kind 2 casts subject to List and action to Function1, so this branch depends on
                // the list constructor having filled those slots.
                AvatarComponents.GroupAvatar((List) obj3, (ButtonSize) obj, this.elevation, this.modifier, this.seed, (Function1) obj2, composer, ComposeUtils.updateChangedFlags(i3 | 1), this.defaultFlags);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 2: the callback takes one argument, unlike the Function0 captured by the other two
     * constructors.
     */
    public ThreadListLambda(List list, ButtonSize buttonSize, float f, Modifier2 modifier2, long j, Function1 function1, int i, int i2) {
        super(2);
        this.kind = 2;
        this.subject = list;
        this.holder = buttonSize;
        this.elevation = f;
        this.modifier = modifier2;
        this.seed = j;
        this.action = function1;
        this.flags = i;
        this.defaultFlags = i2;
    }
}
