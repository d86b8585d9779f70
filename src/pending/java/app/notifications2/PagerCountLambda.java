/*
 * A no-argument callback that reads page state from a ProfileRepository. Variant 1 answers whether
 * the current page is the last one, and every other variant returns the current page index as an
 * Integer.
 */
package app.notifications2;

import app.reading.ui.LambdaBase;

import kotlin.jvm.functions.Function0;

import layout.ProfileRepository;

public final class PagerCountLambda extends LambdaBase implements Function0 {
    public final int variant;
    public final ProfileRepository pager;

    public PagerCountLambda(ProfileRepository pager, int i) {
        super(0);
        this.variant = i;
        this.pager = pager;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return currentIndex();
            case 1:
                ProfileRepository pager = this.pager;
                // Example: with 5 pages, current page 4 gives true and page 3 gives false; with 0
                // pages the test compares against -1.
                return Boolean.valueOf(pager.getCurrentPage() == pager.getPageCount() - 1);
            case 2:
                return currentIndex();
            default:
                return currentIndex();
        }
    }

    /**
     * Every branch reads getCurrentPage in the same way, so the result does not depend on variant.
     */
    public final Integer currentIndex() {
        ProfileRepository profileRepository = this.pager;
        switch (this.variant) {
            case 0:
                return Integer.valueOf(profileRepository.getCurrentPage());
            case 2:
                return Integer.valueOf(profileRepository.getCurrentPage());
            default:
                return Integer.valueOf(profileRepository.getCurrentPage());
        }
    }
}
