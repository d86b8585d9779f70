/*
 * Screen item, keyed "create_post_home", that shows either the URL picker or the post form of a
 * CreateLinkPostFragment. The picker appears only when the view model's showUrlPicker is true and
 * the fragment is not editing an existing post; otherwise the form is shown.
 */
package app.usercontent;

import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment;
import compose.ComposeDefaults;
import compose.Composer;
import compose.ComposerImpl;
import compose.CompositionLocalKey;
import screens.ComposableItem;

public final class CreatePostHomeContent implements ComposableItem {
    public final CreateLinkPostFragment fragment;

    public CreatePostHomeContent(CreateLinkPostFragment createPostFragment) {
        this.fragment = createPostFragment;
    }

    @Override // screens.ComposableItem
    public final void Content(Composer composer, int changed) {
        ((ComposerImpl) composer).startReplaceableGroup(1015188176);
        CompositionLocalKey localContext = ComposeDefaults.localContext;
        io.sentry.hints.i_2 companion = CreateLinkPostFragment.Companion;
        // A non-Boolean showUrlPicker value throws on the cast. Each branch opens its own
        // replaceable group with a distinct key inside the outer group, and each start is paired
        // with end(false) in reverse order.
        if (((Boolean) this.fragment.getViewModel().showUrlPicker.getValue()).booleanValue() && !this.fragment.isEditingPost()) {
            ((ComposerImpl) composer).startReplaceableGroup(149627171);
            this.fragment.renderUrlPicker(composer, 8);
            ((ComposerImpl) composer).end(false);
        } else {
            ((ComposerImpl) composer).startReplaceableGroup(149627220);
            this.fragment.renderForm(composer, 8);
            ((ComposerImpl) composer).end(false);
        }
        ((ComposerImpl) composer).end(false);
    }

    @Override // screens.ComposableItem
    public final String getKey() {
        // The key is a constant, so every instance reports the same key whatever fragment it
        // wraps.
        return "create_post_home";
    }
}
