/*
 * Composable lambda that forwards captured arguments to one of five composables, picked by value.
 * Its fields are reused with different meanings in each form, so each constructor fixes value and
 * how the fields are filled, and render casts them back according to value. The incoming int is
 * ignored; each target instead gets the stored changed mask, ORed with 1 and passed through
 * t1.f_2.S2, plus the stored defaults.
 */
package app.ui.wrappers;

import app.profile.ui.ProfileRows;
import app.ui.common.UiKit;

import app.ui.content.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import p4.t0_2;

import app.carousel.layout.a0_2;

public final class ComposableDispatchWrapper extends Lambda implements Function2 {
    public final int value;
    public final Object secondary;
    public final Object primary;
    public final Object callback;
    public final Object modifier;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Object extra;
    public final Object handler;
    public final Object config;
    public final int changed;
    public final int defaults;

    /**
     * Icon button form (value 2): icon goes to secondary, text to primary, the interaction source
     * to extra, colors to handler and padding to config, matching the casts in case 2.
     */
    public ComposableDispatchWrapper(a6.c_2 icon, String text, Function0 onClick, s5.q_2 modifier, boolean flag,
            boolean flag2, o4.m_2 interactionSource, s0_2 colors, t0_2 padding, int changed, int defaults) {
        super(2);
        this.value = 2;
        this.secondary = icon;
        this.primary = text;
        this.callback = onClick;
        this.modifier = modifier;
        this.primaryFlag = flag;
        this.secondaryFlag = flag2;
        this.extra = interactionSource;
        this.handler = colors;
        this.config = padding;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final void render(h5.m_2 composer, int i) {
        int value = this.value;
        int changed = this.changed;
        Object handler = this.handler;
        Object config = this.config;
        Object callback = this.callback;
        Object extra = this.extra;
        Object secondary = this.secondary;
        Object primary = this.primary;
        Object modifier = this.modifier;
        switch (value) {
            case 0:
                // Form 0 reads primary as the value text, handler as its change callback,
                // secondary and extra as further strings, and config as the requester passed just
                // before the composer.
                ProfileInputs.textField((String) primary, (Function1) handler, (String) secondary,
                        (Function0) callback, primaryFlag, secondaryFlag, (s5.q_2) modifier, (String) extra,
                        (v5.l_2) config, composer, t1.f_2.S2(changed | 1), defaults);
                return;
            case 1:
                // In form 1 the modifier field holds a Function0, not a modifier; callback, extra,
                // modifier and config are all Function0 callbacks, and handler is a Function1.
                ProfileRows.fieldRow((String) primary, primaryFlag, (String) secondary, secondaryFlag,
                        (Function0) callback, (Function0) extra, (Function0) modifier, (Function1) handler,
                        (Function0) config, composer, t1.f_2.S2(changed | 1), defaults);
                return;
            case 2:
                UiKit.iconLabelButton((a6.c_2) secondary, (String) primary, (Function0) callback, (s5.q_2) modifier,
                        primaryFlag, secondaryFlag, (o4.m_2) extra, (s0_2) handler, (t0_2) config, composer,
                        t1.f_2.S2(changed | 1), defaults);
                return;
            case 3:
                // Form 3 and the default branch share the list constructor's layout; they differ
                // only in the target and in casting extra and callback to p4.h_2 and s5.b_2 here,
                // versus p4.f_2 and s5.c_2 below.
                t1.f_2.G((s5.q_2) modifier, (a0_2) primary, (t0_2) secondary, primaryFlag, (p4.h_2) extra,
                        (s5.b_2) callback, (m4.s0_2) config, secondaryFlag, (Function1) handler, composer,
                        t1.f_2.S2(changed | 1), defaults);
                return;
            default:
                // Every value outside 0 to 3 ends up here, e.g. 4 or -1.
                t1.f_2.J((s5.q_2) modifier, (a0_2) primary, (t0_2) secondary, primaryFlag, (p4.f_2) extra,
                        (s5.c_2) callback, (m4.s0_2) config, secondaryFlag, (Function1) handler, composer,
                        t1.f_2.S2(changed | 1), defaults);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (value) {
            case 0:
                render((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                render((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 3:
                render((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Text field form (value 0): parameters follow textField's argument order, with onValueChange
     * stored in handler and the requester in config.
     */
    public ComposableDispatchWrapper(String text, Function1 onValueChange, String text2, Function0 onAction,
            boolean flag, boolean flag2, s5.q_2 modifier, String text3, v5.l_2 requester, int changed,
            int defaults) {
        super(2);
        this.value = 0;
        this.primary = text;
        this.handler = onValueChange;
        this.secondary = text2;
        this.callback = onAction;
        this.primaryFlag = flag;
        this.secondaryFlag = flag2;
        this.modifier = modifier;
        this.extra = text3;
        this.config = requester;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Field row form (value 1): the five callbacks go into callback, extra, modifier, handler and
     * config in that order, matching fieldRow's argument order.
     */
    public ComposableDispatchWrapper(String text, boolean flag, String text2, boolean flag2, Function0 function0,
            Function0 function1, Function0 function2, Function1 function3, Function0 function4, int changed,
            int defaults) {
        super(2);
        this.value = 1;
        this.primary = text;
        this.primaryFlag = flag;
        this.secondary = text2;
        this.secondaryFlag = flag2;
        this.callback = function0;
        this.extra = function1;
        this.modifier = function2;
        this.handler = function3;
        this.config = function4;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * List form with an explicit variant: pass 3 for t1.f_2.G, or any value outside 0 to 3 for
     * t1.f_2.J. Values 0 to 2 belong to the other constructors, whose casts do not fit these
     * fields. arrangement and alignment are typed Object here and are cast in render.
     */
    public ComposableDispatchWrapper(s5.q_2 modifier, a0_2 listState, t0_2 padding, boolean flag, Object arrangement,
            Object alignment, m4.s0_2 flingBehavior, boolean flag2, Function1 content, int changed, int defaults,
            int variant) {
        super(2);
        this.value = variant;
        this.modifier = modifier;
        this.primary = listState;
        this.secondary = padding;
        this.primaryFlag = flag;
        this.extra = arrangement;
        this.callback = alignment;
        this.config = flingBehavior;
        this.secondaryFlag = flag2;
        this.handler = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
