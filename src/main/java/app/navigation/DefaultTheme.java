/*
 * Holds one composable lambda, built once at class load from the shared TopBarContentLambda
 * instance under a fixed key.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DefaultTheme {
   public static final ComposableLambda THEME;

   static {
      ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-702862609, false, TopBarContentLambda.INSTANCE);
      THEME = content;
   }
}
