/*
 * Adapts a three-argument composable to a Function2 slot. When invoked, it calls $content with the
 * stored list, the Composer and the constant 8 as its change mask. $type selects a switch branch,
 * but both branches run the same skip check and the same call. The boxed invoke unboxes the int
 * and forwards it.
 */
package app.ui.widgets;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleLambda extends Lambda implements Function2 {
    public final Function3 $content;
    public final List $items;
    public final int $type;

    /**
     * The argument order differs from the field order: the list comes second and the Function3
     * third.
     */
    public TitleLambda(int i, List list, Function3 composeFunction3) {
        super(2);
        this.$type = i;
        this.$content = composeFunction3;
        this.$items = list;
    }

    public final void invoke(Composer composer, int changed) {
        // 8 is sent as the inner call's change argument whatever the incoming mask is. It is boxed
        // because Function3.invoke takes Objects.
        Integer num = 8;
        switch (this.$type) {
            case 0:
                // Skips only when changed & 11 equals 2 and the composer is skipping; e.g. changed
                // 2 can skip, while changed 3 always calls $content.
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                this.$content.invoke(this.$items, composer, num);
                return;
            default:
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                this.$content.invoke(this.$items, composer, num);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$type) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
