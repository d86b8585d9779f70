/*
 * A Compose content function that redraws either a post list or an article row from arguments
 * captured by one of two constructors. The first constructor, taking strings, a list and a
 * ListState, sets selector 0, and render then calls FeedComposablesKt.showPostList. The second,
 * taking an ArticleModel and several callbacks, sets selector 1, and render calls
 * ArticleRows.articleItem. The generic Object fields are shared by both shapes, so their meaning
 * depends on the selector, and render casts them back to match. invoke casts its arguments and
 * always returns Unit.
 */
package app.feed3;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.notifications2.ArticleModel;
import articleui.ArticleRows;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import lists.ListState;

public final class SectionContentRenderer extends Lambda implements Function2 {
    public final int $r8$classId;
    /**
     * A String for selector 0, an ArticleModel for selector 1.
     */
    public final Object $subject;
    /**
     * A List for selector 0, a one-argument callback for selector 1.
     */
    public final Object $items;
    /**
     * A String for selector 0, a one-argument callback for selector 1.
     */
    public final Object $label;
    public final Function2 $content;
    public final Function2 $headerContent;
    public final Function2 $footerContent;
    public final Function1 $onClick;
    public final Function1 $onLongClick;
    public final Modifier $modifier;
    /**
     * A ListState for selector 0, a one-argument callback for selector 1.
     */
    public final Object $extra;
    public final int $changed;
    /**
     * Passed unchanged as the last argument of the redrawn composable, unlike $changed, which is
     * adjusted first.
     */
    public final int $default;

    public SectionContentRenderer(String str, List list, String str2, Function2 function2, Function2 function22,
            Function2 function23, Function1 function1, Function1 function12, Modifier modifier, ListState listState,
            int i, int i2) {
        super(2);
        this.$r8$classId = 0;
        this.$subject = str;
        this.$items = list;
        this.$label = str2;
        this.$content = function2;
        this.$headerContent = function22;
        this.$footerContent = function23;
        this.$onClick = function1;
        this.$onLongClick = function12;
        this.$modifier = modifier;
        this.$extra = listState;
        this.$changed = i;
        this.$default = i2;
    }

    public final void render(Composer composer, int i) {
        int classId = this.$r8$classId;
        int changed = this.$changed;
        Object extra = this.$extra;
        Object items = this.$items;
        Object label = this.$label;
        Object subject = this.$subject;
        switch (classId) {
            case 0:
                // These casts hold only because the same constructor sets both the selector and
                // the field contents. Changing a constructor's field assignments means changing
                // the matching casts here as well.
                FeedComposablesKt.showPostList((String) subject, (List) items, (String) label, this.$content,
                        this.$headerContent, this.$footerContent, this.$onClick, this.$onLongClick, this.$modifier,
                        (ListState) extra, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        this.$default);
                return;
            default:
                // $label, $items and $extra go in as the fifth to seventh arguments, in the same
                // order the second constructor stored function13 to function15.
                ArticleRows.articleItem((ArticleModel) subject, this.$onClick, this.$onLongClick, this.$content,
                        (Function1) label, (Function1) items, (Function1) extra, this.$headerContent,
                        this.$footerContent, this.$modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.$default);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets selector 1. Here $label, $items and $extra receive callbacks instead of the string,
     * list and state that the first constructor stores.
     */
    public SectionContentRenderer(ArticleModel articleModel, Function1 function1, Function1 function12,
            Function2 function2, Function1 function13, Function1 function14, Function1 function15,
            Function2 function22, Function2 function23, Modifier modifier, int i, int i2) {
        super(2);
        this.$r8$classId = 1;
        this.$subject = articleModel;
        this.$onClick = function1;
        this.$onLongClick = function12;
        this.$content = function2;
        this.$label = function13;
        this.$items = function14;
        this.$extra = function15;
        this.$headerContent = function22;
        this.$footerContent = function23;
        this.$modifier = modifier;
        this.$changed = i;
        this.$default = i2;
    }
}
