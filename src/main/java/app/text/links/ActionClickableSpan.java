/*
 * Clickable text span whose subclasses must supply handleClick, which receives the TextView that
 * holds the span.
 */
package app.text.links;

import android.text.style.ClickableSpan;
import android.widget.TextView;

public abstract class ActionClickableSpan extends ClickableSpan {
    public abstract void handleClick(TextView textView);
}
