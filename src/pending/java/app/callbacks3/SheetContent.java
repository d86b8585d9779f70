/*
 * Nested composable bodies that render the bottom sheet inside a user-session scope. The outermost
 * layer, any mode other than 0 or 1, provides the fragment's session through sessionHolder and
 * renders mode 1 inside it. Mode 1 places a SocialActionButton whose content is mode 0, and mode 0
 * calls renderSheet on the fragment. Every layer shares the same fragment and builds the next
 * layer as a new instance.
 */
package app.callbacks3;

import ai.zalvilix.wire.common.navigation.BottomSheetHostFragment;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.session2.UserSession;
import app.session2.UserSessionLookup;
import app.ui.theme.SocialActionButton;

import composeruntime.ComposeDefaults;
import composeruntime.Composer;
import composeruntime.ComposerImpl;
import composeruntime.CompositionLocalKey;
import composeruntime.ProvidedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetContent extends LambdaBase implements Function2 {
  public final int mode;
  public final BottomSheetHostFragment fragment;

  public SheetContent(BottomSheetHostFragment bottomSheetHostFragment, int i) {
    super(2);
    this.mode = i;
    this.fragment = bottomSheetHostFragment;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    switch (this.mode) {
      case 0:
        Composer composer = (Composer) obj;
        // The body is skipped only when the flags masked with 11 equal 2 and the composer reports
        // skipping; in any other case it renders.
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).isSkipping()) {
          CompositionLocalKey compositionLocalKey = ComposeDefaults.defaultKey;
          BottomSheetHostFragment.renderSheet(this.fragment, composer, 8);
        } else {
          ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
      case 1:
        Composer composer2 = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer2).isSkipping()) {
          CompositionLocalKey compositionLocalKey2 = ComposeDefaults.defaultKey;
          // Mode 0 is wrapped with composableLambda so the button receives the sheet as its
          // composable content argument.
          SocialActionButton.SocialActionButton(false, null, false, ComposeUtils.composableLambda(composer2, -10972551, new SheetContent(this.fragment, 0)), composer2, 3072, 7);
        } else {
          ((ComposerImpl) composer2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
      default:
        Composer composer3 = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer3).isSkipping()) {
          CompositionLocalKey compositionLocalKey3 = ComposeDefaults.defaultKey;
          // Unlike the trackers' findUserSession lookup, this path has no null check on the
          // session.
          UserSession session = UserSessionLookup.requireUserSession(this.fragment);
          ProvidedValue provided = UserSessionLookup.sessionHolder.provides(session);
          ProvidedValue[] providedValues = {provided};
          // provideLocals runs the mode 1 layer with the session bound to sessionHolder, so
          // everything nested inside, including renderSheet, reads that session.
          ComposeUtils.provideLocals(providedValues, ComposeUtils.composableLambda(composer3, -1297535165, new SheetContent(this.fragment, 1)), composer3, 56);
        } else {
          ((ComposerImpl) composer3).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
  }
}
