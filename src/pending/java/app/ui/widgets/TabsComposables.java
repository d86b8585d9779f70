package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import lambdas.ComposableLambda;

/**
 * Slot lambdas built once when the class loads and then shared. Each wraps one SlotContentLambda
 * constant with its own fixed int key.
 */
public abstract class TabsComposables {
    public static final ComposableLambda labelLambda = ComposeUtils.composableLambda(SlotContentLambda.EMPTY, false, -851066415);
    public static final ComposableLambda iconLambda = ComposeUtils.composableLambda(SlotContentLambda.TEXT_FIELD_SLOT, false, 1871325137);
    public static final ComposableLambda trailingLambda = ComposeUtils.composableLambda(SlotContentLambda.SPACING_SLOT, false, 828140562);
    public static final ComposableLambda footerLambda = ComposeUtils.composableLambda(SlotContentLambda.ICON_SLOT, false, 164974099);
}
