/*
 * Shows one of three outputs, chosen in order: a Divider while isLoading is true, a text button
 * holding a SearchIconLayer when the query has text, or nothing. Each branch runs inside its own
 * group with a distinct key, started and ended on the same ComposerImpl. This keeps the group
 * structure balanced whichever branch runs.
 */
package app.share;

import input.CommentState;

import app.ui.content.ButtonComponents;
import app.ui.content.Divider;
import modifier.ModifierCompanion;
import runtime.ComposeDefaults;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;
import app.ui.theme.SocialActionButton;
import app.ui.theme.ThemeColors2;
import app.reading.ui.LambdaBase;
import app.commenteditor.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchStatusContent extends LambdaBase implements Function2 {
    public final boolean isLoading;
    public final float padding;
    public final CommentState query;
    public final Function0 onClick;
    public final long color;

    public SearchStatusContent(final boolean isLoading, final float padding, final CommentState query, final Function0 onClick, final long color) {
        super(2);
        this.isLoading = isLoading;
        this.padding = padding;
        this.query = query;
        this.onClick = onClick;
        this.color = color;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer)p1;
        ComposerImpl impl;

if ((((Number)p2).intValue() & 0xb) == 2 && (impl = (ComposerImpl)composer).canSkip()) {
  impl.skipCurrentGroup();
}
else {
  final CompositionLocalKey key = ComposeDefaults.invocationKey;
  // isLoading is checked first, so with isLoading true and query text "abc" only the Divider
  // appears.
  if (this.isLoading) {
      final ComposerImpl loadingComposer = (ComposerImpl)composer;
      loadingComposer.startGroup(1159678651);
      // The divider color comes from ThemeColors2, read through SocialActionButton.localColors on
      // this composer.
      Divider.render(2, 0, 384, 24, ((ThemeColors2)loadingComposer.consume(SocialActionButton.localColors)).dividerColor, 0L, loadingComposer, androidx.compose.foundation.layout.d_2.o(ModifierCompanion.INSTANCE, this.padding));
      loadingComposer.endGroup(false);
    }
  else
    if (this.query.annotatedText.text.length() > 0) {
        final ComposerImpl clearComposer = (ComposerImpl)composer;
        clearComposer.startGroup(1159678946);
        // onClick goes straight to the button. The icon inside is a SearchIconLayer of kind 1,
        // given padding as its size field and color as its tint.
        ButtonComponents.textButton(this.onClick, null, false, null, ComposeUtils.composableLambda(clearComposer, -1829592989, new SearchIconLayer(this.padding, this.color, 1)), clearComposer, 24576, 14);
        clearComposer.endGroup(false);
    }
  else {
    // When the text is empty and isLoading is false, a group is still opened and closed, so each
    // call produces exactly one group.
    final ComposerImpl emptyComposer = (ComposerImpl)composer;
    emptyComposer.startGroup(1159679297);
    emptyComposer.endGroup(false);
}
}
return Unit.INSTANCE;
    }
}
