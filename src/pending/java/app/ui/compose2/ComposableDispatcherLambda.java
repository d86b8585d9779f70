/*
 * Holds a composable call in an object. Six constructors each fix a variant and pack their
 * arguments into shared untyped slots. render unpacks the slots for that variant and calls one of
 * six functions with changed | 1 and defaults. Which slot holds which argument differs per
 * variant, so a constructor and its render branch must be changed together.
 */
package app.ui.compose2;

import ai.zalvilix.wire.models.User;

import app.profile.feed.u_2;

import j4.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p4.b1_2;
import p4.t0_2;

import app.comments.e1_2;

import s5.q_2;

import app.article2.e0_2;

import vo.w_2;

import x5.p0_2;
import x5.s_2;

public final class ComposableDispatcherLambda extends dl.m_2 implements Function2 {
    /**
     * Set only by the constructors, 0 to 5 by argument shape; render uses it to pick both the
     * casts and the target function.
     */
    public final int variant;
    /**
     * subject, value, extra, listener and callback are reused slots whose real types depend on
     * variant: subject is a String in 0, a User in 1 and a Function0 in 2.
     */
    public final Object subject;
    public final boolean enabled;
    public final Object value;
    public final Object extra;
    public final Object listener;
    public final Object callback;
    public final q_2 modifier;
    /**
     * Stored as given; render passes changed | 1, so 4 becomes 5 and 5 stays 5.
     */
    public final int changed;
    public final int defaults;

    /**
     * Variant 0: the first String goes to subject, the second to value, the two callbacks to
     * listener and extra, and focusRequester to callback.
     */
    public ComposableDispatcherLambda(String str, Function1 function1, boolean z, String str2, Function1 function12, q_2 modifier, v5.l_2 focusRequester, int i, int i2) {
        super(2);
        this.variant = 0;
        this.subject = str;
        this.listener = function1;
        this.enabled = z;
        this.value = str2;
        this.extra = function12;
        this.modifier = modifier;
        this.callback = focusRequester;
        this.changed = i;
        this.defaults = i2;
    }

    public final void render(h5.m_2 composer, int flags) {
        switch (variant) {
            case 0:
                String str = (String) this.subject;
                Function1 function1 = (Function1) this.listener;
                boolean z = this.enabled;
                String str2 = (String) this.value;
                Function1 function12 = (Function1) this.extra;
                q_2 modifier = this.modifier;
                v5.l_2 focusRequester = (v5.l_2) this.callback;
                int i = this.changed;
                // Variants 0 to 3 pass changed | 1 through t1.f_2.S2; variants 4 and 5 pass it
                // unwrapped.
                e0_2.b(str, function1, z, str2, function12, modifier, focusRequester, composer, t1.f_2.S2(i | 1), this.defaults);
                return;
            case 1:
                User user = (User) this.subject;
                boolean z2 = this.enabled;
                u_2 source = (u_2) this.value;
                e1_2 actionHandler = (e1_2) this.extra;
                Function0 function0 = (Function0) this.callback;
                Function1 function13 = (Function1) this.listener;
                q_2 modifier2 = this.modifier;
                int i2 = this.changed;
                e0_2.J(user, z2, source, actionHandler, function0, function13, modifier2, composer, t1.f_2.S2(i2 | 1), this.defaults);
                return;
            case 2:
                Function0 function02 = (Function0) this.subject;
                q_2 modifier3 = this.modifier;
                boolean z3 = this.enabled;
                p0_2 shape = (p0_2) this.value;
                t0_2 scope = (t0_2) this.listener;
                s_2 style = (s_2) this.extra;
                Function2 function2 = (Function2) this.callback;
                int i3 = this.changed;
                int i4 = this.defaults;
                wo.a_2.N(function02, modifier3, z3, shape, scope, style, function2, composer, t1.f_2.S2(i3 | 1), i4);
                return;
            case 3:
                // Reads value first even though subject holds the String passed sixth, matching
                // the slot layout set by the variant 3 constructor.
                t1.f_2.h((b1_2) this.value, this.enabled, this.modifier, (j4.e0_2) this.listener, (f0_2) this.extra, (String) this.subject, (cl.l_2) this.callback, composer, t1.f_2.S2(this.changed | 1), this.defaults);
                return;
            case 4:
                // The raw changed | 1 is passed here with no S2 wrapping, and listener is
                // forwarded untyped as an Object.
                pd.c_2.s((androidx.compose.foundation.lazy.b_2) this.subject, (w_2) this.value, this.listener, this.modifier, (Integer) this.extra, this.enabled, (cl.m_2) this.callback, composer, this.changed | 1, this.defaults);
                return;
            default:
                // Default covers variant 5 only, because no constructor sets any other value; in
                // this variant listener holds a second q_2 modifier.
                pd.c_2.t((w_2) this.subject, this.value, this.modifier, (q_2) this.listener, this.enabled, (Integer) this.extra, (cl.m_2) this.callback, composer, this.changed | 1, this.defaults);
                return;
        }
    }

    @Override
    public final Object j(Object p1, Object p2) {
        switch (variant) {
            case 0:
                render((h5.m_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((h5.m_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 2:
                render((h5.m_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 3:
                render((h5.m_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 4:
                render((h5.m_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            default:
                render((h5.m_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 1: user to subject, source to value, actionHandler to extra, function0 to callback,
     * function1 to listener.
     */
    public ComposableDispatcherLambda(User user, boolean z, u_2 source, e1_2 actionHandler, Function0 function0, Function1 function1, q_2 modifier, int i, int i2) {
        super(2);
        this.variant = 1;
        this.subject = user;
        this.enabled = z;
        this.value = source;
        this.extra = actionHandler;
        this.callback = function0;
        this.listener = function1;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 2: function0 to subject, shape to value, scope to listener, style to extra,
     * function2 to callback.
     */
    public ComposableDispatcherLambda(Function0 function0, q_2 modifier, boolean z, p0_2 shape, t0_2 scope, s_2 style, Function2 function2, int i, int i2) {
        super(2);
        this.variant = 2;
        this.subject = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.value = shape;
        this.listener = scope;
        this.extra = style;
        this.callback = function2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 3: eventListKey to value, textState to listener, textStyle to extra, the String to
     * subject, content to callback.
     */
    public ComposableDispatcherLambda(b1_2 eventListKey, boolean z, q_2 modifier, j4.e0_2 textState, f0_2 textStyle, String str, cl.l_2 content, int i, int i2) {
        super(2);
        this.variant = 3;
        this.value = eventListKey;
        this.enabled = z;
        this.modifier = modifier;
        this.listener = textState;
        this.extra = textStyle;
        this.subject = str;
        this.callback = content;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 4: itemScope to subject, state to value, obj to listener, num to extra, content to
     * callback.
     */
    public ComposableDispatcherLambda(androidx.compose.foundation.lazy.b_2 itemScope, w_2 state, Object obj, q_2 modifier, Integer num, boolean z, cl.m_2 content, int i, int i2) {
        super(2);
        this.variant = 4;
        this.subject = itemScope;
        this.value = state;
        this.listener = obj;
        this.modifier = modifier;
        this.extra = num;
        this.enabled = z;
        this.callback = content;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 5: state to subject, obj to value, modifier2 to listener, num to extra, content to
     * callback; modifier keeps its own field.
     */
    public ComposableDispatcherLambda(w_2 state, Object obj, q_2 modifier, q_2 modifier2, boolean z, Integer num, cl.m_2 content, int i, int i2) {
        super(2);
        this.variant = 5;
        this.subject = state;
        this.value = obj;
        this.modifier = modifier;
        this.listener = modifier2;
        this.enabled = z;
        this.extra = num;
        this.callback = content;
        this.changed = i;
        this.defaults = i2;
    }
}
