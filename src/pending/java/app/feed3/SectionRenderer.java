/*
 * A Compose content function that redraws one of three feed sections from arguments captured by
 * one of three constructors. Each constructor fixes the selector: 0 for the reading tray built
 * from ReadingStats, 1 for a post list built from strings, a list and a PostActionHandler, and 2
 * for a user post card built from a User, a post and callbacks. The loosely typed fields are
 * shared between these shapes. render casts each field back to the type its selector's constructor
 * stored before calling the composable. invoke always returns Unit.
 */
package app.feed3;

import ai.zalvilix.wire.models.ReadingStats;
import ai.zalvilix.wire.models.User;
import ai.zalvilix.wire.models.UserContentPost;

import java.util.List;

import app.feed4.PostActionHandler;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import badges.BadgeBoxScope;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import lists.ListState;
import posts.UserPostCard;

public final class SectionRenderer extends Lambda implements Function2 {
    public final int $r8$classId;
    /**
     * ReadingStats for selector 0, a String for selector 1, a User for selector 2.
     */
    public final Object $subject;
    /**
     * A List for selectors 0 and 1, a UserContentPost for selector 2.
     */
    public final Object $content;
    public final Function0 $onAction;
    /**
     * Typed as the common Function supertype because it holds a Function1 for selectors 0 and 1
     * and a Function0 for selector 2.
     */
    public final Function $callback;
    /**
     * A Function1 for selector 0, a String for selector 1, a Function0 for selector 2.
     */
    public final Object $secondary;
    public final Modifier $modifier;
    /**
     * A ListState for selector 0, a PostActionHandler for selector 1, a Function0 for selector 2.
     */
    public final Object $state;
    /**
     * A BadgeBoxScope for selector 0, a Function2 for selector 1, a Function0 for selector 2.
     */
    public final Object $trailing;
    public final int $changed;
    public final int $default;

    public SectionRenderer(ReadingStats readingStats, List list, Function0 function0, Function1 function1,
            Function1 function12, Modifier modifier, ListState listState, BadgeBoxScope badgeBoxScope, int i, int i2) {
        super(2);
        this.$r8$classId = 0;
        this.$subject = readingStats;
        this.$content = list;
        this.$onAction = function0;
        this.$callback = function1;
        this.$secondary = function12;
        this.$modifier = modifier;
        this.$state = listState;
        this.$trailing = badgeBoxScope;
        this.$changed = i;
        this.$default = i2;
    }

    public final void render(Composer composer, int i) {
        int classId = this.$r8$classId;
        int changed = this.$changed;
        Object trailing = this.$trailing;
        Object state = this.$state;
        Object secondary = this.$secondary;
        Function callback = this.$callback;
        Object content = this.$content;
        Object subject = this.$subject;
        switch (classId) {
            case 0:
                // A selector that disagreed with the field contents would fail at these casts with
                // ClassCastException. Each constructor sets both together so they match.
                ReadingComposables.readingTray((ReadingStats) subject, (List) content, this.$onAction,
                        (Function1) callback, (Function1) secondary, this.$modifier, (ListState) state,
                        (BadgeBoxScope) trailing, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        this.$default);
                return;
            case 1:
                PostListComposables.postList((String) subject, (List) content, (String) secondary,
                        (PostActionHandler) state, (Function1) callback, this.$onAction, (Function2) trailing,
                        this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        this.$default);
                return;
            default:
                // Reached only with selector 2, since no constructor sets any other value. The
                // five callbacks are passed in the order the third constructor stored them.
                UserPostCard.userPostCard((User) subject, (UserContentPost) content, this.$onAction,
                        (Function0) callback, (Function0) secondary, (Function0) state, (Function0) trailing,
                        this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        this.$default);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets selector 2. It stores the post in $content and the five callbacks in $onAction,
     * $callback, $secondary, $state and $trailing, in that order.
     */
    public SectionRenderer(User user, UserContentPost post, Function0 function0, Function0 function02,
            Function0 function03, Function0 function04, Function0 function05, Modifier modifier, int i, int i2) {
        super(2);
        this.$r8$classId = 2;
        this.$subject = user;
        this.$content = post;
        this.$onAction = function0;
        this.$callback = function02;
        this.$secondary = function03;
        this.$state = function04;
        this.$trailing = function05;
        this.$modifier = modifier;
        this.$changed = i;
        this.$default = i2;
    }

    /**
     * Sets selector 1. The PostActionHandler goes in $state and the Function2 in $trailing, which
     * render passes as the fourth and seventh arguments.
     */
    public SectionRenderer(String str, List list, String str2, PostActionHandler postActionHandler,
            Function1 function1, Function0 function0, Function2 function2, Modifier modifier, int i, int i2) {
        super(2);
        this.$r8$classId = 1;
        this.$subject = str;
        this.$content = list;
        this.$secondary = str2;
        this.$state = postActionHandler;
        this.$callback = function1;
        this.$onAction = function0;
        this.$trailing = function2;
        this.$modifier = modifier;
        this.$changed = i;
        this.$default = i2;
    }
}
