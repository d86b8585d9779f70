/*
 * Zero-argument action bound to a share fragment and a ProfileRepository. It either saves that
 * repository in the fragment's repositoryState or reads the flags for the repository's current
 * page.
 */
package app.share.image;

import ai.zalvilix.wire.sharing.image.ShareArticleImageFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.reading.ui.LambdaBase;
import layout.ProfileRepository;

public final class CarouselSelectionAction extends LambdaBase implements Function0 {
    public final int kind;
    public final ShareArticleImageFragment fragment;
    public final ProfileRepository item;

    public CarouselSelectionAction(ShareArticleImageFragment fragment, ProfileRepository repository, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
        this.item = repository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ProfileRepository repository = this.item;
        ShareArticleImageFragment shareArticleImageFragment = this.fragment;
        // Kind 0 stores the state; any other kind looks up the flags for its current page
        switch (i) {
            case 0:
                shareArticleImageFragment.repositoryState.setValue(repository);
                return Unit.INSTANCE;
            default:
                // The page indexes the fragment's current flag list: page 2 returns the third
                // entry. A page at or past the list's size throws IndexOutOfBoundsException from
                // get, and an entry of another type throws ClassCastException.
                return (ScrollFlagsBase) ((List) shareArticleImageFragment.scrollFlagsState.getValue()).get(repository.currentPage());
        }
    }
}
