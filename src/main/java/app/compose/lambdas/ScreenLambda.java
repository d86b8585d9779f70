/*
 * Stores one target object, a flag word and a kind code, and redraws the screen content that
 * matches that code. The kind decides how target is cast. It may be a message, stats or level
 * model passed to a top-level composable, or a fragment, screen or bottom sheet whose own content
 * method is called. invoke unboxes Compose's arguments and hands them to render.
 */
package app.compose.lambdas;

import ai.zalvilix.wire.gamestats.StreakDetailsScreen;
import ai.zalvilix.wire.highlights.CreateHighlightBottomSheet;
import ai.zalvilix.wire.highlights.RateHighlightBottomSheet;
import ai.zalvilix.wire.login.BirthdayPickerFragment;
import ai.zalvilix.wire.login.ContactsNetworkUpsellNuxFragment;
import ai.zalvilix.wire.login.GameCardNuxFragment;
import ai.zalvilix.wire.login.NuxVelreRaFragment;
import ai.zalvilix.wire.login.TOSFragment;
import ai.zalvilix.wire.login.UsernamePickerFragment;
import ai.zalvilix.wire.models.StreakLevel;
import ai.zalvilix.wire.models.ReadingGameUpdateMessage;
import ai.zalvilix.wire.models.ReadingStats;
import ai.zalvilix.wire.models.StreakStats;
import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment;
import ai.zalvilix.wire.notifications.settings.NotificationSettingsFragment;
import ai.zalvilix.wire.preferences.content.ContentPreferencesFragment;
import ai.zalvilix.wire.preferences.publishers.PublisherSettingsFragment;
import ai.zalvilix.wire.profile.bottomsheet.NotificationByUserSettingsSheet;
import ai.zalvilix.wire.profile.createaccount.CreateAccountFragment;
import app.reading.ui.ArticleComposablesKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda extends Lambda implements Function2 {
    public final int kind;
    /**
     * Its runtime type must match what render expects for the kind. For example, kind 2 needs a
     * StreakDetailsScreen and kind 20 a UsernamePickerFragment, or the cast throws
     * ClassCastException.
     */
    public final Object target;
    public final int flags;

    public ScreenLambda(Object t, int f, int kind){
        super(2);
        this.kind=kind;
        this.target=t;
        this.flags=f;
    }
    @Override
    public final Object invoke(Object composer,Object param){
        // render receives the Int argument but never reads it, so only the captured flags shape
        // the changed-flags value.
        render((Composer)composer,((Number)param).intValue());
        return Unit.INSTANCE;
    }
    public final void render(Composer composer,int param){
        // Bit 0 is set here, e.g. flags 6 becomes 7, and then updateChangedFlags gives the value
        // every branch passes on.
        int changed = flags|1;
        int updatedFlags=RecomposeScopeImplKt.updateChangedFlags(changed);
        // Only the listed codes have their own branch. Any other code, such as 7, 9 or 21, reaches
        // default, which casts target to CreateAccountFragment.
        switch(kind){
            case 0:
                ArticleComposablesKt.ReadingUpdateMessage((ReadingGameUpdateMessage)target,composer,updatedFlags);
                break;
            case 1:
                // ReadingStatsSection here comes from app.reading.ui.ArticleComposablesKt and
                // takes no reading level. It is not the AccountScreensKt composable of the same
                // name.
                ArticleComposablesKt.ReadingStatsSection((ReadingStats)target,composer,updatedFlags);
                break;
            case 2:
                ((StreakDetailsScreen)target).Content(composer,updatedFlags);
                break;
            case 3:
                // Cases 3 and 4 use ArticleComposablesKt from app.ui2, a different class from the
                // one cases 0 and 1 use.
                app.ui2.ArticleComposablesKt.StreakHeader((StreakLevel)target,composer,updatedFlags);
                break;
            case 4:
                app.ui2.ArticleComposablesKt.StreakSummary((StreakStats)target,composer,updatedFlags);
                break;
            case 5:
                ((CreateHighlightBottomSheet)target).Content(composer,updatedFlags);
                break;
            case 6:
                ((RateHighlightBottomSheet)target).Content(composer,updatedFlags);
                break;
            case 8:
                ((BirthdayPickerFragment)target).renderContent(composer,updatedFlags);
                break;
            case 10:
                ((ContactsNetworkUpsellNuxFragment)target).Content(composer,updatedFlags);
                break;
            case 13:
                ((GameCardNuxFragment)target).GameCardNuxContent(composer,updatedFlags);
                break;
            case 16:
                ((NuxVelreRaFragment)target).Content(composer,updatedFlags);
                break;
            case 19:
                ((TOSFragment)target).TosContent(composer,updatedFlags);
                break;
            case 20:
                ((UsernamePickerFragment)target).UsernameContent(composer,updatedFlags);
                break;
            case 22:
                ((NotificationCenterFragment)target).Content(composer,updatedFlags);
                break;
            case 23:
                ((NotificationSettingsFragment)target).Content(composer,updatedFlags);
                break;
            case 26:
                ((ContentPreferencesFragment)target).Content(composer,updatedFlags);
                break;
            case 27:
                ((PublisherSettingsFragment)target).Content(composer,updatedFlags);
                break;
            case 28:
                ((NotificationByUserSettingsSheet)target).Content(composer,updatedFlags);
                break;
            default:
                ((CreateAccountFragment)target).Content(composer,updatedFlags);
                break;
        }
    }
}
