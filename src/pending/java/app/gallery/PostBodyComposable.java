/*
 * Two-argument callback that renders the body of a user content post in one of two modes. The
 * constructor picks the mode: (post, viewModel, onAction) gives mode 1 and (post, onAction,
 * viewModel) gives mode 0, so swapping those two arguments changes what renders. Mode 0 shows link
 * details when the post has a url, and mode 1 shows the post text with links. Callbacks come from
 * impl.E() and are rebuilt only when needed, inside impl.a0 and impl.t(false) pairs, before the
 * rendering call.
 */
package app.gallery;

import ai.zalvilix.wire.models.UserContentPost;

import app.feed4.PostActionHandler;
import app.model.Member;
import app.feed.FunctionReferenceAdapter;
import app.reading.ui.LambdaBase;
import app.ui.actions.StringActionLambda;
import app.ui.modifiers.ModifierCompanion;
import app.ui2.ArticleComposablesKt;
import app.ui3.CommentComposables;
import app.usercontent.EmptyMarker;

import h5.m1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostBodyComposable extends LambdaBase implements Function2 {
    public final int mode;
    public final UserContentPost post;
    public final PostActionHandler viewModel;
    public final Function1 onAction;

    public PostBodyComposable(UserContentPost post, PostActionHandler viewModel, Function1 onAction) {
        super(2);
        this.mode = 1;
        this.post = post;
        this.viewModel = viewModel;
        this.onAction = onAction;
    }

    public PostBodyComposable(UserContentPost post, Function1 onAction, PostActionHandler viewModel) {
        super(2);
        this.mode = 0;
        this.post = post;
        this.onAction = onAction;
        this.viewModel = viewModel;
    }

    public final void RenderPostBody(h5.m_2 composer, int changed) {
        EmptyMarker emptyMarker = h5.l_2.v;
        int mode = this.mode;
        PostActionHandler viewModel = this.viewModel;
        UserContentPost post = this.post;
        switch (mode) {
            case 0:
                {
                    // Skip recomposition when nothing changed and the composer allows it.
                    if ((changed & 0xb) == 2) {
                        // Masking with 0xb keeps bits 0, 1 and 3. Changed 6 gives 2 and may return
                        // early when impl.B() is true, while changed 7 gives 3 and renders.
                        h5.y_2 impl = (h5.y_2) composer;
                        if (impl.B()) {
                            impl.U();
                            return;
                        }
                    }
                    m1_2 localKey = h5.z_2.a;
                    String url = post.url;
                    // A post without a url renders nothing in mode 0.
                    if (url != null) {
                        h5.y_2 impl = (h5.y_2) composer;
                        impl.a0(863323487);
                        Function1 onAction = this.onAction;
                        // The open-link callback depends on onAction and url, tested with impl.h
                        // and impl.f, and bitwise | runs both tests on every pass. It is rebuilt
                        // as a StringActionLambda of kind 7 when either test reports true, or when
                        // the stored object is the h5.l_2.v marker.
                        boolean shouldUpdate = impl.h(onAction) | impl.f(url);
                        Object value = impl.E();
                        if (shouldUpdate || value == emptyMarker) {
                            value = new StringActionLambda(7, url, onAction);
                            impl.l0(value);
                        }
                        Function0 function = (Function0) value;
                        impl.t(false);
                        impl.a0(863323565);
                        boolean shouldUpdate1 = impl.f(viewModel) | impl.f(post);
                        Object value1 = impl.E();
                        if (shouldUpdate1 || value1 == emptyMarker) {
                            // The second callback is a PostActionTask of kind 4 in its own key
                            // group, keyed on the handler and the post.
                            value1 = new PostActionTask(4, post, viewModel);
                            impl.l0(value1);
                        }
                        Function0 function1 = (Function0) value1;
                        impl.t(false);
                        ArticleComposablesKt.PostDetailsLinks(post, function, function1, androidx.compose.foundation.layout.d_2.e(ModifierCompanion.instance, 1.0F), impl, 3072, 0);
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
                    String text = post.text.value;
                    // When u_2.j(text) returns true, the text counts as absent and nothing
                    // renders. Otherwise the value is read again from post.text for display.
                    if ((kotlin.text.u_2.j(text) ? null : text) != null) {
                        Function1 onAction = this.onAction;
                        String linkText = post.text.value;
                        h5.y_2 impl = (h5.y_2) composer;
                        impl.a0(863324078);
                        boolean shouldUpdate = impl.f(viewModel);
                        Object value = impl.E();
                        if (shouldUpdate || value == emptyMarker) {
                            // Only the handler decides whether this FunctionReferenceAdapter of
                            // kind 21 is rebuilt.
                            value = new FunctionReferenceAdapter(21, viewModel);
                            impl.l0(value);
                        }
                        // The stored object is cast to Member and then to Function1, so it must be
                        // both, or a ClassCastException follows.
                        Member member = (Member) value;
                        impl.t(false);
                        CommentComposables.LinkifiedText(linkText, (Function1) member, onAction, null, null, null, 0L, 0, 0, 0L, impl, 0, 1016);
                    }
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both modes call RenderPostBody the same way, and a second argument that is not a Number
        // throws ClassCastException.
        switch (mode) {
            case 0:
                RenderPostBody((h5.m_2) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            default:
                RenderPostBody((h5.m_2) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
        }
    }
}
