/*
 * Compose content lambda that replays one of three composable calls from a captured text or user,
 * an enabled flag, a long id, a callback and a modifier. Each constructor fixes the variant by its
 * parameter order: a leading long gives 0, a leading String gives 1, and a leading User gives 2.
 * render ignores its flag argument and rebuilds the call from fields, and invoke unboxes the flag
 * and returns Unit.
 */
package app.feed3;

import ai.zalvilix.wire.models.User;
import app.article2.AccountScreensKt;
import app.ui3.CommentComposables;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda extends dl.m_2 implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    /**
     * Forwarded unchanged to every target; in variants 0 and 1 it comes third, before the
     * composer.
     */
    public final long sessionId;
    public final Object content;
    public final boolean isEnabled;
    /**
     * A Function0 for variants 0 and 1 and a Function1 for variant 2; render casts it to match.
     */
    public final Function onAction;
    public final s5.q_2 modifierState;
    /**
     * Forwarded as changed | 1 through t1.f_2.S2, so 2 becomes 3, while defaultFlags passes as is.
     */
    public final int changed;
    public final int defaultFlags;

    /**
     * Variant 1 constructor: the String comes first, then the enabled flag, callback, modifier and
     * the long.
     */
    public ScreenContentLambda(String text, boolean isEnabled, Function0 onAction, s5.q_2 modifier, long sessionId, int changed, int defaultFlags) {
        super(2);
        this.variant = 1;
        this.content = text;
        this.isEnabled = isEnabled;
        this.onAction = onAction;
        this.modifierState = modifier;
        this.sessionId = sessionId;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 2 constructor: the User comes first, with the long placed before a Function1
     * callback.
     */
    public ScreenContentLambda(User user, boolean isEnabled, long sessionId, Function1 onAction, s5.q_2 modifier, int changed, int defaultFlags) {
        super(2);
        this.variant = 2;
        this.content = user;
        this.isEnabled = isEnabled;
        this.sessionId = sessionId;
        this.onAction = onAction;
        this.modifierState = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public final void render(h5.m_2 composer, int flags) {
        int variant = this.variant;
        int changed = this.changed;
        s5.q_2 modifier = this.modifierState;
        Function onAction = this.onAction;
        Object content = this.content;
        switch (variant) {
            case 0:
                // Variants 0 and 1 use the same argument order, starting with the adjusted mask,
                // defaultFlags and the long and ending with the text, callback and enabled flag;
                // only the target differs.
                AccountScreensKt.clickableTextLabel(t1.f_2.S2(changed | 1), this.defaultFlags, this.sessionId, composer, modifier, (String) content, (Function0) onAction, this.isEnabled);
                return;
            case 1:
                String text = (String) content;
                kh.b_2.b0(t1.f_2.S2(changed | 1), this.defaultFlags, this.sessionId, composer, modifier, text, (Function0) onAction, this.isEnabled);
                return;
            default:
                // Reached by variant 2, which casts content to User and onAction to Function1.
                CommentComposables.showUserWithCount((User) content, this.isEnabled, this.sessionId, (Function1) onAction, modifier, composer, t1.f_2.S2(changed | 1), this.defaultFlags);
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 1:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            default:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 0 constructor: the leading long is what sets its signature apart from the variant 1
     * constructor.
     */
    public ScreenContentLambda(long sessionId, String text, boolean isEnabled, Function0 onAction, s5.q_2 modifier, int changed, int defaultFlags) {
        super(2);
        this.variant = 0;
        this.sessionId = sessionId;
        this.content = text;
        this.isEnabled = isEnabled;
        this.onAction = onAction;
        this.modifierState = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
