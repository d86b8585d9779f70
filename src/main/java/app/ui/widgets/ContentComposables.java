/*
 * Holds one untracked composable lambda with the fixed key 638646801, wrapping
 * SlotContentLambda.AVATAR_SLOT and created once at class initialisation.
 */
package app.ui.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentComposables {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(638646801, false, SlotContentLambda.AVATAR_SLOT);
}
