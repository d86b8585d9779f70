package app.navigation;

import app.commenteditor.ComposeUtils;

import composable.ComposableBlock;

public abstract class DefaultTheme {
   /**
    * Created once when the class loads and shared by every caller.
    */
   public static final ComposableBlock THEME;

   static {
      ComposableBlock content = ComposeUtils.composableInstance(TopBarContentLambda.INSTANCE, false, -702862609);
      THEME = content;
   }
}
