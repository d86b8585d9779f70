/*
 * Wraps the two shared PollChoiceLambda instances as composable lambdas, one for the remove icon
 * and one for the add row.
 */
package app.poll;

import composables.ComposableLambda;

import app.commenteditor.ComposeUtils;

public abstract class PollChoiceLambdaHolder {
    public static final ComposableLambda removeChoice = ComposeUtils.composableLambda(PollChoiceLambda.removeChoiceLambda, false, 866062032);
    public static final ComposableLambda addChoice = ComposeUtils.composableLambda(PollChoiceLambda.addChoiceLambda, false, -914010509);
}
