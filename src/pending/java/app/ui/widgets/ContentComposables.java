package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import lambdas.ComposableLambda;

/**
 * Single shared slot lambda wrapping AVATAR_SLOT, built once when the class loads.
 */
public abstract class ContentComposables {
    public static final ComposableLambda contentLambda = ComposeUtils.composableLambda(SlotContentLambda.AVATAR_SLOT, false, 638646801);
}
