/*
 * Three singleton lambdas, one per kind, each returning a Moshi JsonAdapter built from the shared
 * AppGlobals.moshi. Kind 0 gives one for ActivityFeedEntry, 1 for NewMessagePayload, and any other
 * kind for SelfProfileUpdated, while invoke always defers to getModelClass.
 */
package app.lambdas2;

import ai.zalvilix.wire.api.NewMessagePayload;
import ai.zalvilix.wire.models.ActivityFeedEntry;
import ai.zalvilix.wire.models.SelfProfileUpdated;
import app.support.AppGlobals;
import kotlin.jvm.functions.Function0;

public final class ModelClassProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final ModelClassProvider ACTIVITY_FEED_ENTRY = new ModelClassProvider(0);
    public static final ModelClassProvider NEW_MESSAGE_PAYLOAD = new ModelClassProvider(1);
    public static final ModelClassProvider SELF_PROFILE_UPDATED = new ModelClassProvider(2);
    public final int kind;

    public ModelClassProvider(int i) {
        super(0);
        this.kind = i;
    }

    public final com.squareup.moshi.JsonAdapter getModelClass() {
        switch (this.kind) {
            case 0:
                com.squareup.moshi.Moshi moshi = AppGlobals.moshi;
                // getClass() is here only so that the call throws NullPointerException if the
                // shared Moshi is null.
                moshi.getClass();
                // The adapter is requested with no qualifier annotations and a null field name.
                return moshi.adapter(ActivityFeedEntry.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null);
            case 1:
                com.squareup.moshi.Moshi moshi2 = AppGlobals.moshi;
                moshi2.getClass();
                return moshi2.adapter(NewMessagePayload.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null);
            // Covers SELF_PROFILE_UPDATED (kind 2) and any kind outside 0 to 2.
            default:
                com.squareup.moshi.Moshi moshi3 = AppGlobals.moshi;
                moshi3.getClass();
                return moshi3.adapter(SelfProfileUpdated.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                return getModelClass();
        }
    }
}
