/*
 * Wraps the close-icon body once at class load into a shared composable lambda with its own fixed
 * key.
 */
package app.callbacks3;

import app.commenteditor.ComposeUtils;

import lambdas.ComposableLambda;

public abstract class CloseButtonContentHolder {
  public static final ComposableLambda content;

  static {
    SheetTopBarIcon sheetTopBarIcon = SheetTopBarIcon.CLOSE_ICON;
    content = ComposeUtils.composableLambdaInstance(sheetTopBarIcon, false, -1321727559);
  }
}
