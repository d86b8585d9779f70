/*
 * A no-argument action that records a vote on one topic through
 * CommentComposables.recordTopicVote. It passes the user session, the VelreRaState, a source
 * string and the topic. The mode chooses the vote: 0 is LIKE, 1 is SKIP, and any other value is
 * DISLIKE.
 */
package velrera;

import ai.zalvilix.wire.models.NuxTopic;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.reading.ui.LambdaBase;

import app.ui3.CommentComposables;

import app.session2.UserSession;

public final class TopicRatingLambda extends LambdaBase implements Function0 {
    public final NuxTopic topic;
    public final UserSession repository;
    public final VelreRaState viewModel;
    public final String source;
    /**
     * Set by the constructor's last argument and read on every invoke, so each instance always
     * casts the same vote.
     */
    public final int mode;

    public TopicRatingLambda(NuxTopic nuxTopic, UserSession userSession, VelreRaState velreRaState, String str, int i) {
        super(0);
        this.mode = i;
        this.topic = nuxTopic;
        this.repository = userSession;
        this.viewModel = velreRaState;
        this.source = str;
    }

    @Override
    public final Object invoke() {
        vote();
        return Unit.INSTANCE;
    }

    public final void vote() {
        // Any other mode, such as 2 or -1, falls through to DISLIKE.
        switch (this.mode) {
            case 0:
                NuxTopic nuxTopic = this.topic;
                UserSession userSession = this.repository;
                String str = this.source;
                VelreRaState velreRaState = this.viewModel;
                // Every branch passes the same captured values; only the TopicAction differs.
                CommentComposables.recordTopicVote(userSession, velreRaState, str, nuxTopic, TopicAction.LIKE);
                return;
            case 1:
                NuxTopic nuxTopic2 = this.topic;
                UserSession userSession2 = this.repository;
                String str2 = this.source;
                VelreRaState velreRaState2 = this.viewModel;
                CommentComposables.recordTopicVote(userSession2, velreRaState2, str2, nuxTopic2, TopicAction.SKIP);
                return;
            default:
                NuxTopic nuxTopic3 = this.topic;
                UserSession userSession3 = this.repository;
                String str3 = this.source;
                VelreRaState velreRaState3 = this.viewModel;
                CommentComposables.recordTopicVote(userSession3, velreRaState3, str3, nuxTopic3, TopicAction.DISLIKE);
                return;
        }
    }
}
