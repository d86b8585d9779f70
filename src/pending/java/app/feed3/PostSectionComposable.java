/*
 * Compose content lambda for a topic-trainer post section, with two layered variants. Variant 1,
 * built by the constructor taking the view holder first, builds two entries, ContentLocals with
 * FALSE and the session holder with the view holder's userSession. It hands them to t1.f_2.u
 * together with a wrapped variant 0 copy of itself. Variant 0 reads the section title and the list
 * and text states, reuses or rebuilds a remembered SwitchLambda selection callback, and renders
 * TopicTrainerSection. Both variants return early when (flags & 11) == 2 and the composer's B() is
 * true.
 */
package app.feed3;

import ai.zalvilix.wire.models.SourceMapping;
import ai.zalvilix.wire.models.responses.UserContentPostSection;
import app.feed4.PostActionHandler;
import app.feed5.ContentLambda2;
import app.lambdas2.ActionLambda;
import app.main.SwitchLambda;
import app.session2.UserSessionLookup;
import app.ui.content.ContentLocals;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostSectionComposable extends dl.m_2 implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final UserContentPostSection section;
    public final PostActionHandler navigation;
    public final SourceMapping mapping;
    /**
     * Passed to the remembered SwitchLambda and checked for change alongside navigation and
     * mapping.
     */
    public final h5.k1_2 selectedState;
    /**
     * Its value is cast to List on every variant 0 render; any other type throws
     * ClassCastException.
     */
    public final h5.q3_2 listState;
    /**
     * Read as a String for the section title row and also handed to the ActionLambda built on each
     * render.
     */
    public final h5.k1_2 textState;
    /**
     * Given to the ActionLambda, which is built anew on each variant 0 render with code 17 and the
     * text state.
     */
    public final sn.d0_2 scope;
    /**
     * Supplies userSession in variant 1 and is passed, with callbacks, to the ContentLambda2 used
     * in variant 0.
     */
    public final UserContentPostViewHolder actions;
    public final PostsYouMayLikeItem callbacks;

    /**
     * Variant 0 constructor, section first; variant 1 calls it with these same fields to build its
     * inner content.
     */
    public PostSectionComposable(UserContentPostSection section, PostActionHandler navigation, SourceMapping mapping, h5.k1_2 selectedState, h5.q3_2 listState, h5.k1_2 textState, sn.d0_2 scope, UserContentPostViewHolder actions, PostsYouMayLikeItem callbacks) {
        super(2);
        this.variant = 0;
        this.section = section;
        this.navigation = navigation;
        this.mapping = mapping;
        this.selectedState = selectedState;
        this.listState = listState;
        this.textState = textState;
        this.scope = scope;
        this.actions = actions;
        this.callbacks = callbacks;
    }

    public final void render(h5.m_2 composer, int flags) {
        int variant = this.variant;
        UserContentPostViewHolder viewHolder = this.actions;
        switch (variant) {
            case 0:
                // Nothing changed: skip recomposition of this group.
                if ((flags & 11) == 2) {
                    // Mask 11 keeps the values 1, 2 and 8, and only a result of exactly 2
                    // qualifies: flags 2 or 6 pass, but 3 or 10 do not. Even then the early return
                    // needs B() to be true.
                    h5.y_2 composerImpl = (h5.y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                h5.m1_2 compositionLocalKey = h5.z_2.a;
                String title = this.section.title;
                List sections = (List) this.listState.getValue();
                h5.q3_2 textValue = this.textState;
                String text = (String) textValue.getValue();
                PostActionHandler postActionHandler = this.navigation;
                h5.y_2 composerImpl2 = (h5.y_2) composer;
                composerImpl2.a0(-138666001);
                // Uses | rather than || so f runs on all three inputs every render, even after an
                // earlier one returns true.
                boolean changed = composerImpl2.f(this.navigation) | composerImpl2.f(this.mapping) | composerImpl2.f(this.selectedState);
                PostActionHandler rememberedHandler = this.navigation;
                SourceMapping sourceMapping = this.mapping;
                h5.k1_2 selected = this.selectedState;
                Object rememberedValue = composerImpl2.E();
                // A new SwitchLambda with codes 9 and 0 replaces the stored value when any input
                // changed or the stored value equals h5.l_2.v; otherwise the earlier callback is
                // reused.
                if (changed || rememberedValue == h5.l_2.v) {
                    rememberedValue = new SwitchLambda(rememberedHandler, sourceMapping, selected, 9, 0);
                    composerImpl2.l0(rememberedValue);
                }
                Function1 onSelect = (Function1) rememberedValue;
                composerImpl2.t(false);
                // The ActionLambda and ContentLambda2 here are rebuilt on every render, unlike
                // onSelect; 64 and 0 are passed as the trailing ints.
                TopicTrainerSectionKt.TopicTrainerSection(title, sections, text, postActionHandler, onSelect, new ActionLambda(this.scope, 17, textValue), new ContentLambda2(viewHolder, 4, this.callbacks), kh.b_2.W1(s5.n_2.c, 0.0f, 0.0f, 3), composerImpl2, 64, 0);
                return;
            default:
                if ((flags & 11) == 2) {
                    // Same mask test as variant 0.
                    h5.y_2 composerImpl3 = (h5.y_2) composer;
                    if (composerImpl3.B()) {
                        composerImpl3.U();
                        return;
                    }
                }
                h5.m1_2 compositionLocalKey2 = h5.z_2.a;
                // The inner instance comes from the first constructor, so the wrapped content
                // always runs variant 0 with identical fields; key -230846800 and 56 are passed as
                // is.
                t1.f_2.u(new h5.z1_2[]{ContentLocals.INSTANCE.b(Boolean.FALSE), UserSessionLookup.sessionHolder.b(viewHolder.userSession)}, t1.f_2.h1(composer, -230846800, new PostSectionComposable(this.section, this.navigation, this.mapping, this.selectedState, this.listState, this.textState, this.scope, this.actions, this.callbacks)), composer, 56);
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            default:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 1 constructor, view holder first; the parameter order alone picks the variant.
     */
    public PostSectionComposable(UserContentPostViewHolder actions, UserContentPostSection section, PostActionHandler navigation, SourceMapping mapping, h5.k1_2 selectedState, h5.q3_2 listState, h5.k1_2 textState, sn.d0_2 scope, PostsYouMayLikeItem callbacks) {
        super(2);
        this.variant = 1;
        this.actions = actions;
        this.section = section;
        this.navigation = navigation;
        this.mapping = mapping;
        this.selectedState = selectedState;
        this.listState = listState;
        this.textState = textState;
        this.scope = scope;
        this.callbacks = callbacks;
    }
}
