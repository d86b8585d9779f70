package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import app.lambda.ComposableLambda;

public abstract class StyleHolder {
    /**
     * Built once at class initialization and shared by every reader of DefaultStyle.
     */
    public static final ComposableLambda DefaultStyle = ComposeUtils.composableLambda(SlotContentLambda.DIVIDER_SLOT, false, 1513973918);
}
