/*
 * Builds a two-argument composable callback. It captures a content value, a callback, a long and
 * two ints, and forwards them with the composer to one of three composables chosen by kind. Kind 0
 * calls ArticleListItem, kind 1 calls showCount, and any other kind calls ImageItem. The int
 * argument of invoke is unboxed and then left unused by render.
 */
package app.ui.actions;

import app.reading.ui.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s5.q_2;

public final class ParameterizedContentLambda extends m_2 implements Function2 {
    public final int kind;

    public final Object content;
    public final Object callback;
    public final long seed;
    public final int flags;

    public final int changed;

    /**
     * This constructor fixes kind to 1, so content must be a String and callback a Function0.
     */
    public ParameterizedContentLambda(long seed, String content, Function0 callback, int flags, int changed) {
        // Arity 2 matches Function2.
        super(2);
        this.kind = 1;
        this.seed = seed;
        this.content = content;
        this.callback = callback;
        this.flags = flags;
        this.changed = changed;
    }

    public ParameterizedContentLambda(Object content, Object callback, long seed, int flags, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.content = content;
        this.callback = callback;
        this.seed = seed;
        this.flags = flags;
        this.changed = changed;
    }

    public final void render(h5.m_2 composer, int i) {
        switch (kind) {
            case 0:
                // flags | 1 forces bit 0 on before the value goes through S2. The casts of content
                // and callback must match the kind, or a ClassCastException is thrown.
                app.ui2.ArticleComposablesKt.ArticleListItem((String) content, (Function1) callback, seed, composer, t1.f_2.S2(flags | 1), changed);
                return;

            case 1:
                app.reading.ui.ArticleComposablesKt.showCount(seed, (String) content, (Function0) callback, composer, t1.f_2.S2(flags | 1), changed);
                return;

            // Kinds other than 0 and 1 require content to be a NamedItem and callback a q_2.
            default:
                app.usercontent.ImageGridKt.ImageItem((app.usercontent.NamedItem) content, (q_2) callback, seed, composer, t1.f_2.S2(flags | 1), changed);
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        render((h5.m_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
