/*
 * Three shared Function2 instances, each drawing MentionDivider.INSTANCE.showDivider with fixed
 * arguments: a null modifier, zero width and duration, and the constants 3072 and 7. The type
 * field picks a switch branch, but every branch runs the same skip check and the same call, so
 * INSTANCE0, INSTANCE1 and INSTANCE2 behave alike. The boxed invoke unboxes its int and hands it
 * to the typed invoke, which uses it only for the skip test.
 */
package app.ui.widgets;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingletonLambda extends Lambda implements Function2 {
    public static final SingletonLambda INSTANCE0 = new SingletonLambda(0);
    public static final SingletonLambda INSTANCE1 = new SingletonLambda(1);
    public static final SingletonLambda INSTANCE2 = new SingletonLambda(2);
    /**
     * Set by the constructor; any value other than 0 or 1 takes the default branch.
     */
    public final int type;

    public SingletonLambda(int i) {
        super(2);
        this.type = i;
    }

    /**
     * changed is the caller's mask. It is read only by the skip test and is not passed on.
     */
    public final void invoke(Composer composer, int changed) {
        switch (this.type) {
            case 0:
                // 11 keeps bits 0, 1 and 3, and skipping is considered only when bit 1 alone of
                // those is set. E.g. changed 2 gives 2 and may skip, changed 3 gives 3 and always
                // draws, and changed 6 gives 2 and may skip.
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Even with a matching mask, the group is skipped only while the composer
                    // reports that it is skipping. The cast assumes the Composer is a
                    // ComposerImpl.
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // All arguments are constants; the incoming changed value does not reach
                // showDivider.
                MentionDivider.INSTANCE.showDivider(null, 0.0F, 0L, composer, 3072, 7);
                return;
            case 1:
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                MentionDivider.INSTANCE.showDivider(null, 0.0F, 0L, composer, 3072, 7);
                return;
            default:
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return;
                    }
                }
                MentionDivider.INSTANCE.showDivider(null, 0.0F, 0L, composer, 3072, 7);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
