/*
 * Answers one question about a ModelHolder per variant, reading it again on each invoke. Variant 0
 * returns the active post challenge or null, and variant 1 a map from emoji id to definition.
 * Variant 2 returns z.a_2.b applied to the experiments' e field. Any other variant returns invites
 * total minus used.
 */
package app.model2;

import ai.zalvilix.wire.common.session.cache.ModelHolder;
import ai.zalvilix.wire.emoji.EmojiDefinition;
import ai.zalvilix.wire.models.PostChallenge;
import ai.zalvilix.wire.models.responses.CurrentInvitesResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import qk.b0_2;
import qk.f0_2;
import qk.s0_2;

public final class ModelHolderQuery extends dl.m_2 implements Function0 {
    public final int variant;
    public final ModelHolder holder;

    public ModelHolderQuery(ModelHolder modelHolder, int variant) {
        super(0);
        this.variant = variant;
        this.holder = modelHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        ModelHolder modelHolder = this.holder;
        switch (variant) {
            case 0: {
                String activePostChallengeId = modelHolder.getActivePostChallengeId();
                // Null when there is no active id, and also null when getPostChallenges().x has no
                // entry for that id.
                return activePostChallengeId != null
                        ? (PostChallenge) modelHolder.getPostChallenges().x.get(activePostChallengeId) : null;
            }
            case 1: {
                // All emoji definitions of every section, keyed by their id
                Map<String, List<EmojiDefinition>> emojisBySection = modelHolder.getEmojisBySection();
                ArrayList list = new ArrayList<>();
                for (Map.Entry<String, List<EmojiDefinition>> entry : emojisBySection.entrySet()) {
                    f0_2.q((Iterable) entry.getValue(), list);
                }
                int capacity = s0_2.b(b0_2.n(list));
                // The capacity is never below 16, even for an empty list.
                if (capacity < 16) {
                    capacity = 16;
                }
                Map map = new LinkedHashMap<>(capacity);
                for (Object item : list) {
                    // If two sections hold the same id, the later definition replaces the earlier
                    // value but the key keeps its first position.
                    map.put(((EmojiDefinition) item).id, item);
                }
                return map;
            }
            case 2:
                return z.a_2.b(modelHolder.getExperiments().e);
            default: {
                CurrentInvitesResponse invites = modelHolder.getInvites();
                // getInvites is read twice and each null read counts as 0. Total 10 with used 3
                // gives 7, no invites gives 0, and used above total gives a negative number.
                long total = invites != null ? invites.total : 0L;
                CurrentInvitesResponse currentInvites = modelHolder.getInvites();
                return total - (currentInvites != null ? currentInvites.used : 0L);
            }
        }
    }
}
