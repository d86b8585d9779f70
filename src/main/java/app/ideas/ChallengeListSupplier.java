/*
 * Computes one of two values from an IdeasViewModel, chosen by the index given at construction.
 * Index 0 turns the view model's idea ids into PostChallenge objects looked up in the session's
 * post-challenge store. Any other index returns a boolean built from the loaded flag and the
 * visible ideas list.
 */
package app.ideas;

import ai.zalvilix.wire.models.PostChallenge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChallengeListSupplier extends Lambda<Object> implements Function0<Object> {
    public final int index;

    public final IdeasViewModel state;

    public ChallengeListSupplier(IdeasViewModel ideasViewModel, int i) {
        super(0);
        this.index = i;
        this.state = ideasViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                List list = (List) this.state.ideas.getValue();
                IdeasViewModel ideasViewModel = this.state;
                ArrayList arrayList = new ArrayList();
                // Ids with no entry in the store are skipped, so the result can be shorter than
                // the id list. An empty id list gives an empty ArrayList.
                for (String str : (Iterable<String>) list) {
                    PostChallenge postChallenge = (PostChallenge) ideasViewModel.userSession.holder.getPostChallenges().getStateStorage().get(str);
                    if (postChallenge != null) {
                        arrayList.add(postChallenge);
                    }
                }
                return arrayList;
            default:
                // True while loading has not finished, and afterwards only if at least one idea is
                // visible, so it is false just for a loaded, empty list.
                return !((Boolean) this.state.loaded.getValue()).booleanValue() || !((Collection) ((List) this.state.visibleIdeas.getValue())).isEmpty();
        }
    }
}
