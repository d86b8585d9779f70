/*
 * Wraps the back-arrow icon body once at class load into a shared composable lambda with a fixed
 * key.
 */
package app.callbacks3;

import app.commenteditor.ComposeUtils;

import lambdas.ComposableLambda;

public abstract class BackButtonContentHolder {
  public static final ComposableLambda content;

  static {
    SheetTopBarIcon sheetTopBarIcon = SheetTopBarIcon.BACK_ICON;
    content = ComposeUtils.composableLambdaInstance(sheetTopBarIcon, false, 419378652);
  }
}
