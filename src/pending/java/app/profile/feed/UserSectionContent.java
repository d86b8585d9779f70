/*
 * Two-argument callback that renders a user's comment list from a UserCommentsSource through
 * ArticleComposablesKt.entryList. It wires in the captured click callback, modifier, navigation
 * callback and comment actions. Row content comes from a CommentItemContent built with the
 * captured user, isOwn flag, navigation callback and action handler.
 */
package app.profile.feed;

import ai.zalvilix.wire.models.User;
import app.comments.CommentActionHandler;
import app.reading.ui.ArticleComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserSectionContent extends dl.m_2 implements Function2 {
    public final CommentActionHandler actions;
    public final User user;
    public final boolean isOwn;
    public final Function1 onNavigate;
    public final UserCommentsSource owner;
    public final Function0 onClick;
    public final s5.q_2 sheetState;

    public UserSectionContent(UserCommentsSource owner, Function0 onClick, s5.q_2 sheetState, User user, boolean isOwn, Function1 onNavigate, CommentActionHandler actions) {
        super(2);
        this.owner = owner;
        this.onClick = onClick;
        this.sheetState = sheetState;
        this.user = user;
        this.isOwn = isOwn;
        this.onNavigate = onNavigate;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object scope, Object target2) {
        h5.m_2 composer = (h5.m_2) scope;
        int changed = ((Number) target2).intValue();
        // Mask 0xb keeps bits 0, 1 and 3 of changed. The body is skipped only when those bits
        // equal exactly 2 and B() returns true. For example, changed 2 or 6 masks to 2 and may
        // skip, while 3 masks to 3 and always renders.
        int skipBits = changed & 0xb;
        // Skip recomposition when nothing changed and the composer allows skipping.
        if (!(skipBits == 2 && ((h5.y_2) composer).B())) {
            h5.m1_2 localListState = h5.z_2.a;
            // The displayed list is the current value of the owner's errorState, cast to List.
            // qk.l0_2.v is passed as the second list, with the owner's index and isLoadingMore
            // result alongside.
            List messages = (List) owner.errorState.getValue();
            qk.l0_2 emptyList = qk.l0_2.v;
            q4.a0_2 entityState = owner.index;
            boolean isFetchGuarded = owner.isLoadingMore();
            p4.t0_2 formOptions = UserListComposablesKt.contentPadding;
            Function0 gunReload = onClick;
            s5.q_2 modifier2 = sheetState;
            Function1 function1 = onNavigate;
            CommentActionHandler commentActionHandler2 = actions;
            User user2 = user;
            boolean default2 = isOwn;
            // A new CommentItemContent is created each time this body runs and passed through
            // t1.f_2.h1 with the composer before being handed to entryList. formOptions supplies
            // UserListComposablesKt.contentPadding.
            ArticleComposablesKt.entryList(messages, emptyList, entityState, isFetchGuarded, gunReload, modifier2, t1.f_2.h1(composer, -676127209, new CommentItemContent(user2, default2, function1, commentActionHandler2)), null, formOptions, composer, 102236216, 128);
        } else {
            ((h5.y_2) composer).U();
        }
        return Unit.INSTANCE;
    }
}
