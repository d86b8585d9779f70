/*
 * Draws a number followed by a label. The number is either animated through startTimedAnimation or
 * shown as plain text, depending on showValue.
 */
package app.compose.lambdas;

import compose.ComposeDefaults;
import compose.ComposerImpl;
import compose.CompositionLocalKey;

import counters.CounterComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui.content.AppText;

public final class ScoreLabelContent extends Lambda implements Function2 {
    public final boolean showValue;
    public final long value;
    public final String label;

    public ScoreLabelContent(String label, long value, boolean showValue) {
        super(2);
        this.showValue = showValue;
        this.value = value;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Redraws unless the changed flags masked with 11 equal 2 and the composer is skipping.
        if ((changed & 11) != 2 || !composer.skipping()) {
            CompositionLocalKey defaultKey = ComposeDefaults.defaultKey;
            if (this.showValue) {
                // Each branch sits in its own replace group with a distinct key. Flipping
                // showValue therefore swaps the content instead of reusing the other branch's
                // slots.
                composer.startReplaceGroup(1480116496);

                CounterComposablesKt.startTimedAnimation(this.value, NoOpLambda.noOpSecond, null, 0L, composer, 48, 12);

                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1480116667);

                AppText.text(String.valueOf(this.value), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

                composer.endReplaceGroup(false);
            }

            // Drawn in both cases, with a leading space that separates it from the number. For
            // example, value 42 with label "reads" shows "42" and then " reads".
            AppText.text(" " + this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
