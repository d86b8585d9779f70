/*
 * Composable lambda that draws a row of mute and report actions in one of three layouts, picked by
 * variant. The enabled flag, both callbacks and the changed mask are fixed at construction. invoke
 * unboxes the composer and the int and hands them to render.
 */
package app.feed.menu;

import app.feed.menu.compose.MenuComposables;
import app.ui.components.AppComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActionRowComposable extends Lambda implements Function2 {
    public final int variant;
    public final boolean $enabled;
    public final Function0<Unit> $onMute;
    public final Function0<Unit> $onReport;
    public final int $$changed;

    /**
     * Arguments come in the order enabled, onMute, onReport, changed mask, then variant; variant
     * is passed last although it is the first field.
     */
    public ActionRowComposable(boolean z1, Function0 function0, Function0 function02, int i, int i2) {
        super(2);
        this.variant = i2;
        this.$enabled = z1;
        this.$onMute = function0;
        this.$onReport = function02;
        this.$$changed = i;
    }

    /**
     * The incoming int is ignored; each layout gets the stored mask, ORed with 1 and passed
     * through t1.f_2.S2. Variant 0 uses dualActions, 1 uses dualActionsCompact, and any other
     * value uses AppComponents.actionRow.
     */
    public final void render(h5.m_2 composer, int i1) {
        int variant = this.variant;
        Function0<Unit> function02 = this.$onReport;
        Function0<Unit> function0 = this.$onMute;
        boolean z = this.$enabled;
        int i = this.$$changed;
        switch (variant) {
            case 0:
                MenuComposables.dualActions(z, function0, function02, composer, t1.f_2.S2(i | 1));
                return;
            case 1:
                MenuComposables.dualActionsCompact(z, function0, function02, composer, t1.f_2.S2(i | 1));
                return;
            default:
                AppComponents.actionRow(z, function0, function02, composer, t1.f_2.S2(i | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                render((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
