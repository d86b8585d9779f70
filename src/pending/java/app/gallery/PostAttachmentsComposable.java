/*
 * Two-argument callback that renders one extra section of a user content post, chosen by the kind
 * fixed at construction: 0 renders the poll, 1 the tagged place, and any other kind the post
 * action row. Each branch may return early when the changed bits match and impl.B() is true.
 * Otherwise it takes its callbacks from impl.E() and builds new ones, handed to impl.l0, only when
 * needed. Every impl.a0 call is followed by impl.t(false) before the rendering call runs.
 */
package app.gallery;

import ai.zalvilix.wire.models.Poll;
import ai.zalvilix.wire.models.TaggedPlace;
import ai.zalvilix.wire.models.UserContentPost;

import app.commenteditor.ComposeUtils;
import app.feed4.PostActionHandler;
import app.reading.ui.LambdaBase;
import app.ui2.ArticleComposablesKt;
import app.usercontent.EmptyMarker;

import h5.m1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.UserFilterAction;

public final class PostAttachmentsComposable extends LambdaBase implements Function2 {
    public final int kind;
    public final UserContentPost post;
    public final PostActionHandler viewModel;

    public PostAttachmentsComposable(int kind, UserContentPost post, PostActionHandler viewModel) {
        super(2);
        this.kind = kind;
        this.post = post;
        this.viewModel = viewModel;
    }

    public final void RenderPostExtras(h5.m_2 composer, int changed) {
        EmptyMarker emptyMarker = h5.l_2.v;
        int kind = this.kind;
        UserContentPost post = this.post;
        PostActionHandler viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    // Skip recomposition when nothing changed and the composer allows it.
                    if ((changed & 0xb) == 2) {
                        // The mask 0xb keeps bits 0, 1 and 3 of changed. Changed 2 or 6 gives 2
                        // and allows the early exit, while changed 3 or 10 keeps its value, so
                        // rendering proceeds. Even on a match, the branch returns only when
                        // impl.B() is true, after calling impl.U().
                        h5.y_2 impl = (h5.y_2) composer;
                        if (impl.B()) {
                            impl.U();
                            return;
                        }
                    }
                    m1_2 localKey = h5.z_2.a;
                    Poll poll = post.poll;
                    // A post without a poll renders nothing in this branch and opens no key group.
                    if (poll != null) {
                        h5.y_2 impl = (h5.y_2) composer;
                        impl.a0(863324552);
                        // Bitwise | instead of || runs every impl.f call on each pass, whatever
                        // the earlier ones return.
                        boolean shouldUpdate = impl.f(viewModel) | impl.f(post);
                        Object value = impl.E();
                        // A new PostActionCallback of kind 1 replaces the stored object when
                        // either impl.f reported true, or when the stored object is the h5.l_2.v
                        // marker by identity. Otherwise the earlier callback is reused.
                        if (shouldUpdate || value == emptyMarker) {
                            value = new PostActionCallback(1, post, viewModel);
                            impl.l0(value);
                        }
                        Function1 function = (Function1) value;
                        impl.t(false);
                        ComposeUtils.renderPoll(poll, function, impl, 0);
                    }
                    return;
                }
            case 1:
                {
                    if ((changed & 0xb) == 2) {
                        h5.y_2 impl = (h5.y_2) composer;
                        if (impl.B()) {
                            impl.U();
                            return;
                        }
                    }
                    m1_2 localKey = h5.z_2.a;
                    TaggedPlace place = post.place;
                    // Without a place nothing renders. With one, the place joins the post and the
                    // handler in deciding whether a new UserFilterAction is built.
                    if (place != null) {
                        h5.y_2 impl = (h5.y_2) composer;
                        impl.a0(863325047);
                        boolean shouldUpdate = impl.f(viewModel) | impl.f(post) | impl.f(place);
                        Object value = impl.E();
                        if (shouldUpdate || value == emptyMarker) {
                            value = new UserFilterAction(viewModel, post, place, 21);
                            impl.l0(value);
                        }
                        Function0 function = (Function0) value;
                        impl.t(false);
                        ArticleComposablesKt.PlaceItem(place, function, null, impl, 0, 4);
                    }
                    return;
                }
            default:
                {
                    if ((changed & 0xb) == 2) {
                        h5.y_2 impl = (h5.y_2) composer;
                        if (impl.B()) {
                            impl.U();
                            return;
                        }
                    }
                    m1_2 localKey = h5.z_2.a;
                    UserContentPost postCopy = this.post;
                    h5.y_2 impl = (h5.y_2) composer;
                    // The action row needs three callbacks, each in its own key group with a
                    // distinct key: PostActionCallback kinds 2 and 3, and PostActionTask kind 5.
                    // Each is rebuilt only when the handler or the post reports true from impl.f,
                    // or when the marker is found.
                    impl.a0(-601990643);
                    boolean shouldUpdate = impl.f(viewModel) | impl.f(post);
                    Object value = impl.E();
                    if (shouldUpdate || value == emptyMarker) {
                        value = new PostActionCallback(2, post, viewModel);
                        impl.l0(value);
                    }
                    Function1 function = (Function1) value;
                    impl.t(false);
                    impl.a0(-601990486);
                    boolean shouldUpdate1 = impl.f(viewModel) | impl.f(post);
                    Object value1 = impl.E();
                    if (shouldUpdate1 || value1 == emptyMarker) {
                        value1 = new PostActionCallback(3, post, viewModel);
                        impl.l0(value1);
                    }
                    Function1 function1 = (Function1) value1;
                    impl.t(false);
                    impl.a0(-601990321);
                    boolean shouldUpdate2 = impl.f(viewModel) | impl.f(post);
                    Object value2 = impl.E();
                    if (shouldUpdate2 || value2 == emptyMarker) {
                        value2 = new PostActionTask(5, post, viewModel);
                        impl.l0(value2);
                    }
                    Function0 function2 = (Function0) value2;
                    impl.t(false);
                    // postCopy is read from the same post field, so the row renders the post whose
                    // callbacks were just obtained.
                    PostComponents.postActions(postCopy, function, function1, function2, impl, 0);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Every kind takes the same path: cast the first argument to h5.m_2, read the second as a
        // Number and run RenderPostExtras. A second argument that is not a Number throws
        // ClassCastException.
        switch (kind) {
            case 0:
                RenderPostExtras((h5.m_2) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 1:
                RenderPostExtras((h5.m_2) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            default:
                RenderPostExtras((h5.m_2) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
        }
    }
}
