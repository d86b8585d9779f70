/*
 * Top-level composable body for the inbox screen, invoked with a Composer and changed flags.
 * Unless the skip check lets it keep the last output, it first lays out a lazy list whose items
 * come from ThreadContentLambda. After the list, InboxFragment.renderLayout is called with
 * InboxStateContent mode 0 or mode 1, or nothing is drawn. Each of the three outcomes sits in its
 * own replaceable group.
 */
package app.inbox;

import ai.zalvilix.wire.threads.InboxFragment;
import app.commenteditor.ComposeUtils;
import app.reading.ui.Lambda;

import h5.Composer;
import h5.ComposerImpl;
import h5.State;
import h5.m1_2;
import h5.z_2;
import app.carousel.layout.LazyListState;
import s5.Modifier;
import s5.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/*
 * InboxFragment body: the full-size thread list, followed by the inbox layout
 * when showInbox is set, or the new-threads layout when showNew is set.
 */
public final class InboxContent extends Lambda implements Function2 {
    public final InboxFragment fragment;
    /**
     * Scroll state handed to ComposeUtils.LazyList; it comes in from outside, so the list position
     * lives with the caller across recompositions.
     */
    public final LazyListState launcher;
    public final State searchState;
    public final State filterState;
    public final boolean showNew;
    /**
     * showInbox is checked first: when it and showNew are both true, only the inbox layout, mode
     * 0, is added.
     */
    public final boolean showInbox;
    public InboxContent(LazyListState launcher, boolean showInbox, InboxFragment fragment, boolean showNew, State searchState, State filterState) {
        super(2);

        this.launcher = launcher;
        this.showInbox = showInbox;
        this.fragment = fragment;
        this.showNew = showNew;
        this.searchState = searchState;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body runs unless the changed value masked with 11 equals 2 while the composer is
        // skipping; in that case the else branch skips to the group end.
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            m1_2 defaults = z_2.a;
            n_2 modifierCompanion = n_2.c;
            Modifier modifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion);

            // Every composition builds a new ThreadContentLambda from the current fragment, both
            // flags and both states, and gives it to LazyList as the item content.
            ComposeUtils.LazyList(modifier, launcher, null, false, null, null, null, false, new ThreadContentLambda(this.fragment, this.showInbox, showNew, searchState, filterState), composer, 6, 252);

            boolean showInbox = this.showInbox;
            InboxFragment fragment = this.fragment;
            if (showInbox) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each branch opens a replaceable group under its own key and then calls t(false),
                // so the three cases stay in separate groups.
                composerImpl.startReplaceableGroup(676606813);
                InboxFragment.renderLayout(fragment, ComposeUtils.composableLambda(composerImpl, -163167548, new InboxStateContent(fragment, 0)), composerImpl, 70);
                composerImpl.t(false);

            } else if (showNew) {
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.startReplaceableGroup(676607606);
                InboxFragment.renderLayout(fragment, ComposeUtils.composableLambda(composerImpl2, -1634967557, new InboxStateContent(fragment, 1)), composerImpl2, 70);
                composerImpl2.t(false);

            } else {
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                // No layout is drawn here, but a group with its own key is still opened, so this
                // case has a distinct group like the other two.
                composerImpl3.startReplaceableGroup(676608389);
                composerImpl3.t(false);

            }

        } else {
            ((ComposerImpl) composer).skipToGroupEnd();

        }
        return Unit.INSTANCE;
    }
}
