/*
 * Holds the arguments of one o_2.H call so it can be replayed as a two-argument composable lambda.
 * The arguments are a count, a list, a loading flag, a click callback, a modifier and two flag
 * words, plus the composition context supplied to invoke.
 */
package app.article;

import app.commenteditor.ComposeUtils;

import app.reading.ui.LambdaBase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import modifiers.Modifier2;

import runtime.ComposeContext;

public final class ContentListContent extends LambdaBase implements Function2 {
    public final int count;
    public final List items;
    public final boolean loading;
    public final Function0 onClick;
    public final Modifier2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Arguments map onto the fields in the same order.
     */
    public ContentListContent(int i, List list, boolean z8, Function0 function0,
                              Modifier2 modifier2, int i4, int i8) {
        super(2);
        this.count = i;
        this.items = list;
        this.loading = z8;
        this.onClick = function0;
        this.modifier = modifier2;
        this.changedFlags = i4;
        this.defaultFlags = i8;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int intValue = ((Number) arg2).intValue();
        // changedFlags gets bit 0 forced on before updateChangedFlags, so 6 becomes 7, while
        // defaultFlags passes through unchanged.
        io.ktor.utils.io.o_2.H(this.count, this.items, this.loading,
                this.onClick, this.modifier, (ComposeContext) arg1,
                ComposeUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
