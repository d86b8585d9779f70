/*
 * Holds every argument for one SearchField call and replays that call when invoked with a Composer
 * and an int. The stored query, callbacks, styling, colors, placeholder and flag words are passed
 * in the same order each time. The result therefore depends only on the values captured at
 * construction.
 */
package app.share;

import input.CommentState;

import modifier.Modifier2;
import runtime.Composer;
import text.TextStyle;

import app.reading.ui.ArticleComposablesKt;
import app.reading.ui.LambdaBase;
import app.commenteditor.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchBarContent extends LambdaBase implements Function2 {
  public final CommentState query;
  public final Function1 onQueryChange;
  public final boolean enabled;
  public final Function0 onSearch;
  public final Modifier2 modifier;
  public final TextStyle textStyle;
  public final long textColor;
  public final String placeholder;
  public final long backgroundColor;
  /**
   * Flag word that is forwarded to SearchField after bit 1 is set and the result goes through
   * updateChangedFlags.
   */
  public final int changedFlags;
  public final int defaultFlags;

  public SearchBarContent(final CommentState query, final Function1 onQueryChange, final boolean enabled, final Function0 onSearch, final Modifier2 modifier, final TextStyle textStyle, final long textColor, final String placeholder, final long backgroundColor, final int changedFlags, final int defaultFlags) {
    super(2);
    this.query = query;
    this.onQueryChange = onQueryChange;
    this.enabled = enabled;
    this.onSearch = onSearch;
    this.modifier = modifier;
    this.textStyle = textStyle;
    this.textColor = textColor;
    this.placeholder = placeholder;
    this.backgroundColor = backgroundColor;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    final Composer composer = (Composer)p1;

((Number)p2).intValue();
// defaultFlags is passed without change, unlike changedFlags.
ArticleComposablesKt.SearchField(this.query, this.onQueryChange, this.enabled, this.onSearch, this.modifier, this.textStyle, this.textColor, this.placeholder, this.backgroundColor, composer, ComposeUtils.updateChangedFlags(1 | this.changedFlags), this.defaultFlags);
return Unit.INSTANCE;
  }
}
