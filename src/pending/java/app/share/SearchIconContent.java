/*
 * Draws the search drawable tinted with the secondary_gray color, through one shared instance. On
 * each call it either skips the current group or does the drawing work. That work resolves the
 * painter and the tint, builds a color filter suited to the running Android SDK level, and passes
 * both to a_2.c with the Composer.
 */
package app.share;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import ai.zalvilix.wire.R;

import graphics.BlendFilterFactory;
import graphics.TintFilter;
import modifier.ModifierCompanion;
import painting.Painter;
import resources.ResourceResolver;
import runtime.ComposeDefaults;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;

import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchIconContent extends LambdaBase implements Function2 {
  public static final SearchIconContent INSTANCE = new SearchIconContent(2);
  public SearchIconContent(int arity) { super(arity); }
  @Override public final Object invoke(Object p1, Object p2) {
    final Composer composer = (Composer)p1;
    ComposerImpl impl;

// When the int flags masked with 0xb equal 2 and the composer reports canSkip, the group is
// skipped and nothing is drawn.
if ((((Number)p2).intValue() & 0xb) == 2 && (impl = (ComposerImpl)composer).canSkip()) {
  impl.skipCurrentGroup();
}
else {
  CompositionLocalKey key = ComposeDefaults.invocationKey;
  final Painter painter = ResourceResolver.painterResource(R.drawable.search, composer);
  long tint = ResourceResolver.colorResource(R.color.secondary_gray, composer);
  // SDK 29 and later use BlendFilterFactory. Older versions build a PorterDuffColorFilter from the
  // same tint and the value 5.
  ColorFilter filter = Build.VERSION.SDK_INT >= 29 ? BlendFilterFactory.INSTANCE.create(tint, 5)
          : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.s(tint), androidx.compose.ui.graphics.a_2.u(5));
  androidx.compose.foundation.a_2.c(painter, null, androidx.compose.foundation.layout.d_2.o(ModifierCompanion.INSTANCE, 18), null, null, 0f, new TintFilter(filter), composer, 440, 56);
}
return Unit.INSTANCE;
  }
}
