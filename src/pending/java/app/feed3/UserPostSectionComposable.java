/*
 * Composable lambda that renders a user-content post section through
 * FeedComposablesKt.showPostList, with an outer variant that prepares provided values first.
 * Variant 1 builds entries for b5.l2_2.a (false) and the session holder (the PostViewTracker's
 * userSession3), then hands them with a fresh variant-0 instance to t1.f_2.u. Variant 0 reads the
 * post list and the current string from state and titleState, builds three content lambdas each
 * render, remembers two callbacks keyed on the action handler (the first also on the mapping), and
 * forwards all of it with the list state.
 */
package app.feed3;

import ai.zalvilix.wire.models.SourceMapping;
import ai.zalvilix.wire.models.responses.UserContentPostSection;
import app.feed4.PostActionHandler;
import app.feed5.FeedContentLambda;
import app.session2.UserSessionLookup;
import h5.Composer;
import h5.ComposerImpl;
import h5.ProvidedValue;
import kh.ComposableRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.article2.CoroutineScope;
import unnamed.ContentLambda;
import unnamed.DispatchingLambda;

import java.util.List;

public final class UserPostSectionComposable extends dl.m_2 implements Function2 {
    /**
     * 0 renders the post list; 1 wraps a variant-0 copy in provided values. The constructors
     * differ only in argument order.
     */
    public final int variant;
    public final UserContentPostSection section;
    public final PostActionHandler actions;
    public final SourceMapping mapping;
    public final q4.a0_2 navigator;
    public final h5.q3_2 state;
    /**
     * Its string value goes to showPostList, and the state itself is captured by the feed and
     * content lambdas.
     */
    public final h5.k1_2 titleState;
    public final PostViewTracker viewModel;
    public final h5.k1_2 selectionState;
    public final CoroutineScope scope;

    public UserPostSectionComposable(UserContentPostSection userContentPostSection, PostActionHandler postActionHandler, SourceMapping sourceMapping, q4.a0_2 listState, h5.q3_2 state, h5.k1_2 titleState, PostViewTracker postViewTracker, h5.k1_2 selectionState, CoroutineScope coroutineScope) {
        super(2);
        this.variant = 0;
        this.section = userContentPostSection;
        this.actions = postActionHandler;
        this.mapping = sourceMapping;
        this.navigator = listState;
        this.state = state;
        this.titleState = titleState;
        this.viewModel = postViewTracker;
        this.selectionState = selectionState;
        this.scope = coroutineScope;
    }

    public UserPostSectionComposable(PostViewTracker postViewTracker, UserContentPostSection userContentPostSection, PostActionHandler postActionHandler, SourceMapping sourceMapping, q4.a0_2 listState, h5.q3_2 state, h5.k1_2 titleState, h5.k1_2 selectionState, CoroutineScope coroutineScope) {
        super(2);
        this.variant = 1;
        this.viewModel = postViewTracker;
        this.section = userContentPostSection;
        this.actions = postActionHandler;
        this.mapping = sourceMapping;
        this.navigator = listState;
        this.state = state;
        this.titleState = titleState;
        this.selectionState = selectionState;
        this.scope = coroutineScope;
    }

    public final void render(Composer composer, int i) {
        int i2 = this.variant;
        switch (i2) {
            case 0:
                // Skips the body when the masked flag bits equal 2 and the composer reports it is
                // skipping.
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                h5.m1_2 compositionLocalKey = h5.z_2.a;
                String str = this.section.title;
                // Both state values are read at render time, so the list and string passed on are
                // the ones current at this render.
                List list = (List) this.state.getValue();
                String str2 = (String) this.titleState.getValue();
                s5.q_2 applyPadding = ComposableRenderer.applyPadding(s5.n_2.c, 0, 0.0f, 2);
                // These three lambdas are rebuilt on every render and are not remembered, unlike
                // the two callbacks below.
                ContentLambda contentLambda = new ContentLambda(this.viewModel, this.actions, this.mapping, this.selectionState, 5);
                FeedContentLambda feedContentLambda = new FeedContentLambda(this.actions, this.scope, this.titleState, 9);
                ContentLambda contentLambda2 = new ContentLambda(this.actions, this.mapping, this.scope, this.titleState, 6);
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.startReplaceableGroup(782071735);
                // The non-short-circuit | makes both changed() checks run even when the first
                // already returns true.
                boolean changed = composerImpl2.changed(this.actions) | composerImpl2.changed(this.mapping);
                Object rememberedValue = composerImpl2.rememberedValue();
                u2.f1_2 emptyMarker = h5.l_2.v;
                // The DispatchingLambda is rebuilt when either input changed or the remembered
                // value equals h5.l_2.v; otherwise the stored one is reused.
                if (changed || rememberedValue == emptyMarker) {
                    rememberedValue = new DispatchingLambda(this.actions, 16, this.mapping);
                    composerImpl2.updateRememberedValue(rememberedValue);
                }
                Function1 function1 = (Function1) rememberedValue;
                composerImpl2.end(false);
                // A second group with its own key remembers UserContentActions keyed only on the
                // handler, and must close with end(false) before showPostList.
                composerImpl2.startReplaceableGroup(782071902);
                boolean changed2 = composerImpl2.changed(this.actions);
                Object rememberedValue2 = composerImpl2.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new UserContentActions(this.actions, 0);
                    composerImpl2.updateRememberedValue(rememberedValue2);
                }
                Function1 function12 = (Function1) rememberedValue2;
                composerImpl2.end(false);
                // Arguments in order: section title, post list, current string, the three fresh
                // lambdas, the two remembered callbacks, padding and list state.
                FeedComposablesKt.showPostList(str, list, str2, contentLambda, feedContentLambda, contentLambda2, function1, function12, applyPadding, this.navigator, composerImpl2, 64, 0);
                return;
            default:
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return;
                    }
                }
                h5.m1_2 compositionLocalKey2 = h5.z_2.a;
                // The nested instance uses the variant-0 constructor with identical fields, so the
                // provided values wrap exactly one post-list render.
                t1.f_2.u(new ProvidedValue[]{b5.l2_2.a.provides(Boolean.FALSE), UserSessionLookup.sessionHolder.provides(this.viewModel.userSession3)}, t1.f_2.h1(composer, 1056142654, new UserPostSectionComposable(this.section, this.actions, this.mapping, this.navigator, this.state, this.titleState, this.viewModel, this.selectionState, this.scope)), composer, 56);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
