/*
 * No-argument paging action. It asks a ProfileRepository whether it can move and, if so, launches
 * the matching load action in the captured CoroutineScope. Kinds 0 and 2 try the next page; kind 1
 * and every other value try the previous one. The returned Boolean is true only when a load was
 * handed to launch, so callers can tell a handled request from a no-op at either end of the data.
 */
package layout;

import common.ComposeRuntime;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedActionFunction extends Lambda implements Function0 {
    public final int kind;
    public final ProfileRepository repository;
    public final CoroutineScope scope;

    public ScopedActionFunction(ProfileRepository myNumberPagerLayout, CoroutineScope coroutineScope, int i) {
        super(0);
        this.kind = i;
        this.repository = myNumberPagerLayout;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // consumed starts true and is cleared only when a next load is refused. consumedPrevious
        // starts false and is set only after a previous load is launched. Each flag serves its own
        // two branches.
        boolean consumed = true;
        boolean consumedPrevious = false;
        switch (this.kind) {
            case 0:
                LayoutConfig layoutConfig = ContentLayout.DEBUG;
                ProfileRepository myNumberPagerLayout = this.repository;
                if (myNumberPagerLayout.canLoadNext()) {
                    CoroutineScope coroutineScope = this.scope;
                    // Reaching this launch is the only way the next-page branches return true; if
                    // canLoadNext is false, nothing is launched and false is returned.
                    ComposeRuntime.launch(coroutineScope, null, 0, new LoadNextAction(myNumberPagerLayout, null), 3);
                } else {
                    consumed = false;
                }
                return Boolean.valueOf(consumed);
            case 1:
                LayoutConfig layoutConfig2 = ContentLayout.DEBUG;
                ProfileRepository myNumberPagerLayout2 = this.repository;
                if (myNumberPagerLayout2.canLoadPrevious()) {
                    CoroutineScope coroutineScope2 = this.scope;
                    ComposeRuntime.launch(coroutineScope2, null, 0, new LoadPreviousAction(myNumberPagerLayout2, null), 3);
                    consumedPrevious = true;
                }
                return Boolean.valueOf(consumedPrevious);
            case 2:
                LayoutConfig layoutConfig3 = ContentLayout.DEBUG;
                ProfileRepository myNumberPagerLayout3 = this.repository;
                if (myNumberPagerLayout3.canLoadNext()) {
                    CoroutineScope coroutineScope3 = this.scope;
                    ComposeRuntime.launch(coroutineScope3, null, 0, new LoadNextAction(myNumberPagerLayout3, null), 3);
                } else {
                    consumed = false;
                }
                return Boolean.valueOf(consumed);
            // The default branch covers 3 and any out-of-range kind; e.g. kind 4 or -1 behaves
            // like kind 1 and tries the previous page.
            default:
                LayoutConfig layoutConfig4 = ContentLayout.DEBUG;
                ProfileRepository myNumberPagerLayout4 = this.repository;
                if (myNumberPagerLayout4.canLoadPrevious()) {
                    CoroutineScope coroutineScope4 = this.scope;
                    ComposeRuntime.launch(coroutineScope4, null, 0, new LoadPreviousAction(myNumberPagerLayout4, null), 3);
                    consumedPrevious = true;
                }
                return Boolean.valueOf(consumedPrevious);
        }
    }
}
