/*
 * Runs one action on a UserSession for a string, chosen by kind. Kinds 0 and 1 add the string to,
 * or remove it from, the holder's blocked phrases, and kind 2 passes it to
 * WireApi.Companion.setReadLater.
 */
package app.lambdas2;

import ai.zalvilix.wire.models.SourceMapping;
import app.enums.FeedType;
import app.session2.UserSession;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BlockedPhraseAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int kind;
    public final UserSession owner;
    public final String phrase;

    public BlockedPhraseAction(UserSession userSession, String str, int i) {
        super(0);
        this.kind = i;
        this.owner = userSession;
        this.phrase = str;
    }

    public final void performAction() {
        int i = this.kind;
        String str = this.phrase;
        UserSession userSession = this.owner;
        switch (i) {
            case 0:
                userSession.holder.getBlockedPhrases().add(str);
                return;
            case 1:
                userSession.holder.getBlockedPhrases().remove(str);
                return;
            // Reached by kind 2 and any higher kind, but invoke calls performAction only for kinds
            // 0 to 2. The call passes a reading-list SourceMapping, false and "ReadLaterSheet",
            // then enqueues with a null callback.
            default:
                WireApi.Companion.setReadLater(userSession, str, new SourceMapping(FeedType.FEED_READING_LIST, null), false, "ReadLaterSheet").enqueue(null);
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                performAction();
                return Unit.INSTANCE;
            case 1:
                performAction();
                return Unit.INSTANCE;
            case 2:
                performAction();
                return Unit.INSTANCE;
            // Kinds 3 and up skip performAction and use the string as a key into the highlight
            // IDs, returning an empty list when nothing is stored.
            default:
                List list = (List) this.owner.holder.getHighlightIdsByArticleId().get(this.phrase);
                return list == null ? kotlin.collections.CollectionsKt.emptyList() : list;
        }
    }
}
