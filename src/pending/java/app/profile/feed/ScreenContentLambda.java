/*
 * Stores the arguments of one of seven composable calls in a shared set of untyped fields, so the
 * call can be made later with an h5.m_2 value and a number. Each constructor overload fixes the
 * variant and decides which field holds which argument. render casts the fields back in the order
 * its target expects, and invoke unpacks its two arguments and always calls render.
 */
package app.profile.feed;

import app.diffusion.ImageActions;
import app.diffusion.ListDefaults;
import app.gallery.PostComponents;
import app.ui.content.ButtonComponents;
import app.ui.content.ButtonConfig;
import app.ui.content.ButtonGroup;
import app.ui2.ArticleComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda: variant selects which composable is called with the captured arguments.
public final class ScreenContentLambda extends dl.m_2 implements Function2 {
    /**
     * Variants map to targets as follows: 0 EmptyState, 1 ThreadListContent, 2 ListSection, 3
     * ExpandableSection, 4 commentFooter, 5 ButtonComponents.render, and any other value
     * ButtonGroup.render. Variants 5 and above can only be set through the constructor that takes
     * an explicit variant.
     */
    public final int variant;
    /**
     * content, source, callback2 and modifierState are typed Object because their meaning depends
     * on the variant. For example, modifierState is a Function0 in variant 1 but an s5.q_2
     * elsewhere, so a field filled for another variant fails its cast in render.
     */
    public final Object content;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object source;
    public final Object callback2;
    public final Object modifierState;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * For variant 3, the text goes to content, the two Function0 values go to source and
     * callback2, and the modifier goes to modifierState, matching ExpandableSection's argument
     * order in render.
     */
    public ScreenContentLambda(String text, boolean firstFlag, boolean secondFlag, Function0 action, Function0 secondAction, s5.q_2 modifier, int changed, int defaults) {
        super(2);
        this.variant = 3;
        this.content = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.source = action;
        this.callback2 = secondAction;
        this.modifierState = modifier;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Every branch passes the captured changedFlags with its lowest bit set through t1.f_2.S2,
     * rather than the changed parameter, together with the unchanged defaultFlags. For example,
     * changedFlags 6 becomes 7 before S2.
     */
    public final void render(h5.m_2 composer, int changed) {
        switch (this.variant) {
            case 0:
                UserListComposablesKt.EmptyState(firstFlag, secondFlag, (a6.c_2) source, (String) content, (s5.q_2) modifierState, (Function2) callback2, composer, t1.f_2.S2(changedFlags | 1), defaultFlags);
                return;
            case 1:
                ArticleComposablesKt.ThreadListContent((List) source, (q4.a0_2) content, firstFlag, secondFlag, (Function0) modifierState, (Function2) callback2, composer, t1.f_2.S2(changedFlags | 1), defaultFlags);
                return;
            case 2:
                ListDefaults.ListSection((List) source, firstFlag, secondFlag, (ImageActions) content, (s5.q_2) modifierState, (q4.a0_2) callback2, composer, t1.f_2.S2(changedFlags | 1), defaultFlags);
                return;
            case 3:
                ArticleComposablesKt.ExpandableSection((String) content, firstFlag, secondFlag, (Function0) source, (Function0) callback2, (s5.q_2) modifierState, composer, t1.f_2.S2(changedFlags | 1), defaultFlags);
                return;
            case 4:
                PostComponents.commentFooter(firstFlag, secondFlag, (Function2) callback2, (Function0) source, (s5.q_2) modifierState, (Function2) content, composer, t1.f_2.S2(changedFlags | 1), defaultFlags);
                return;
            case 5:
                // Variant 5 and the default differ in one cast: callback2 becomes a Function2 for
                // ButtonComponents but a ButtonConfig for ButtonGroup, so the extra constructor
                // argument must match the chosen variant.
                ButtonComponents.render(firstFlag, (Function1) source, (s5.q_2) modifierState, secondFlag, (o4.m_2) content, (Function2) callback2, composer, t1.f_2.S2(changedFlags | 1), defaultFlags);
                return;
            default:
                ButtonGroup.render(firstFlag, (Function1) source, (s5.q_2) modifierState, secondFlag, (o4.m_2) content, (ButtonConfig) callback2, composer, t1.f_2.S2(changedFlags | 1), defaultFlags);
                return;
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                render((h5.m_2) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            case 1:
                render((h5.m_2) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            case 2:
                render((h5.m_2) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            case 3:
                render((h5.m_2) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            case 4:
                render((h5.m_2) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            case 5:
                render((h5.m_2) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            default:
                render((h5.m_2) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 1 keeps the Function0 action in modifierState, the field other variants use for a
     * modifier, and the list state in content.
     */
    public ScreenContentLambda(List items, q4.a0_2 listState, boolean firstFlag, boolean secondFlag, Function0 action, Function2 slot, int changed, int defaults) {
        super(2);
        this.variant = 1;
        this.source = items;
        this.content = listState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.modifierState = action;
        this.callback2 = slot;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Variant 2 stores the ImageActions in content and the q4.a0_2 value in callback2, which
     * render passes as ListSection's fourth and sixth arguments.
     */
    public ScreenContentLambda(List items, boolean firstFlag, boolean secondFlag, ImageActions imageActions, s5.q_2 modifier, q4.a0_2 listState, int changed, int defaults) {
        super(2);
        this.variant = 2;
        this.source = items;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.content = imageActions;
        this.modifierState = modifier;
        this.callback2 = listState;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * The variant is taken as given. render treats 5 as ButtonComponents and every unmatched value
     * as ButtonGroup; passing 0 to 4 here would route these fields into the casts of another
     * target.
     */
    public ScreenContentLambda(boolean firstFlag, Function1 onChange, s5.q_2 modifier, boolean secondFlag, o4.m_2 options, Object extra, int changed, int defaults, int variant) {
        super(2);
        this.variant = variant;
        this.firstFlag = firstFlag;
        this.source = onChange;
        this.modifierState = modifier;
        this.secondFlag = secondFlag;
        this.content = options;
        this.callback2 = extra;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * For variant 0, the painter goes to source, the text to content and the slot to callback2,
     * matching EmptyState's argument order in render.
     */
    public ScreenContentLambda(boolean firstFlag, boolean secondFlag, a6.c_2 painter, String text, s5.q_2 modifier, Function2 slot, int changed, int defaults) {
        super(2);
        this.variant = 0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.source = painter;
        this.content = text;
        this.modifierState = modifier;
        this.callback2 = slot;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * For variant 4, the first slot goes to callback2 and the second to content, which render
     * passes as commentFooter's third and sixth arguments.
     */
    public ScreenContentLambda(boolean firstFlag, boolean secondFlag, Function2 slot, Function0 action, s5.q_2 modifier, Function2 secondSlot,
            int changed, int defaults) {
        super(2);
        this.variant = 4;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback2 = slot;
        this.source = action;
        this.modifierState = modifier;
        this.content = secondSlot;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }
}
