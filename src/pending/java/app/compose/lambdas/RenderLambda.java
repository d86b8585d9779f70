/*
 * Holds the arguments of one of three composables and replays the call when invoked. Mode 0 calls
 * startTimedAnimation, mode 1 calls AnimatedLongValue, and any other mode calls
 * ContentLayout.layout. Because action and content hold different types per mode, they are stored
 * as Object and cast back in render. invoke unboxes the flags and delegates to render.
 */
package app.compose.lambdas;

import compose.Composer;

import counters.CounterComposablesKt;

import functions.ComposeFunction3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import material.ContentLayout;

import text.TextStyle;

import ui.Modifier2;

import app.commenteditor.ComposeUtils;

public final class RenderLambda extends Lambda implements Function2 {

    public final int mode;
    public final int changed;
    public final int flags;
    public final long size;
    public final long tint;
    /**
     * Holds a Function0 in modes 0 and 1 and a Modifier2 in the layout mode. content is a
     * TextStyle or a ComposeFunction3 to match.
     */
    public final Object action;
    public final Object content;


    // animations.
    public RenderLambda(long tint, Function0 action, TextStyle content, long size, int flags, int changed, int mode) {
        super(2);
        this.mode = mode;
        this.tint = tint;
        this.action = action;
        this.content = content;
        this.size  = size;
        this.flags = flags;
        this.changed = changed;
    }

    // layout.
    public RenderLambda(Modifier2 action, long tint, long size, ComposeFunction3 content, int flags, int changed) {
        super(2);
        this.mode = 2;
        this.action = action;
        this.tint = tint;
        this.size  = size;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    public final void render(Composer composer, int changedFlags) {

        int mode = this.mode;

        switch(mode) {
            case 0:
                // Each branch sets the lowest bit of flags before calling nextChangedFlags, and
                // passes the stored changed value as the last argument.
                CounterComposablesKt.startTimedAnimation(this.tint, (Function0)this.action, (TextStyle)this.content, this.size, composer, ComposeUtils.nextChangedFlags(this.flags | 1), this.changed);
                break;
            case 1:
                CounterComposablesKt.AnimatedLongValue(this.tint, (Function0)this.action, (TextStyle)this.content, this.size, composer, ComposeUtils.nextChangedFlags(this.flags | 1), this.changed);
                break;
            default:
                ContentLayout.layout((Modifier2) this.action, this.tint, this.size, (ComposeFunction3) this.content, composer, ComposeUtils.nextChangedFlags(this.flags | 1), this.changed);
                break;
        }

    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;

    }

}
