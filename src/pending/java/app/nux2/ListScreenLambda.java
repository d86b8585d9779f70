/*
 * Deferred call that draws the onboarding interests content from stored state: two item lists, a
 * packed long, three flags, a content slot and two actions. Each invocation forwards all of these
 * unchanged to NuxInterestsContent together with the composer. The same captured values are
 * therefore drawn on every call, until a new instance is built with different ones.
 */
package app.nux2;

import app.commenteditor.ComposeUtils;
import app.feed.sections.ArticleComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListScreenLambda extends dl.m_2 implements Function2 {
    public final List firstItems;
    public final List secondItems;
    /**
     * Passed through untouched; this class neither reads nor unpacks it.
     */
    public final long packedValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function2 content;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;

    public ListScreenLambda(List firstItems, List secondItems, long packedValue, boolean firstFlag, boolean secondFlag,
            boolean thirdFlag, Function2 content, Function0 firstAction, Function0 secondAction, int changed) {
        super(2);
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.packedValue = packedValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.content = content;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        h5.m_2 composer = (h5.m_2) object;
        ((Number) object2).intValue();
        // The caller's own int is discarded; only the stored changed value, with bit 0 set,
        // reaches the callee. For example, a stored 2 becomes 3.
        ArticleComposablesKt.NuxInterestsContent(firstItems, secondItems, packedValue, firstFlag, secondFlag, thirdFlag,
                content, firstAction, secondAction, composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
