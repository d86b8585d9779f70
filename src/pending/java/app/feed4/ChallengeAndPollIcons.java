/*
 * Exposes the challenge and poll icon renderers as composable lambda instances, each created once
 * under its own fixed key.
 */
package app.feed4;

import app.commenteditor.ComposeUtils;
import app.lambdas.ComposableLambda;

public abstract class ChallengeAndPollIcons {
   public static final ComposableLambda challengeIcon = ComposeUtils.composableLambdaInstance(FeedIconRenderer.CHALLENGE, false, 1961436572);
   public static final ComposableLambda pollIcon = ComposeUtils.composableLambdaInstance(FeedIconRenderer.POLL, false, 2117933708);
}
