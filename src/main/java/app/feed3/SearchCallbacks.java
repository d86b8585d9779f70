/*
 * Exposes a CommentActionHandler through getState and accepts string selections.
 */
package app.feed3;

import app.comments.CommentActionHandler;

public interface SearchCallbacks {
    CommentActionHandler getState();

    void select(String str);
}
