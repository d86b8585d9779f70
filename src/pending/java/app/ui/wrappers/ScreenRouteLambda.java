/*
 * Re-runs one of thirty composables for a captured target, chosen by kind: values 0 to 28 each
 * have their own branch, and any other value falls to the EditPlaceSheet branch. Most branches
 * call Content or a similarly named member on the target cast to a screen, sheet or fragment type;
 * a few pass the target to a static composable instead. Every branch passes the composer supplied
 * at invoke time, plus the captured flags with bit 0 set, through ComposeUtils.S2. invoke(Object,
 * Object) only unboxes the int and delegates.
 */
package app.ui.wrappers;

import ai.zalvilix.wire.models.User;
import ai.zalvilix.wire.models.UserContentImage;
import ai.zalvilix.wire.profile.createaccount.EmailConfirmedBottomSheetFragment;
import ai.zalvilix.wire.profile.self.AccountOptionsSheet;
import ai.zalvilix.wire.profile.self.EditProfileFragment;
import ai.zalvilix.wire.profile.self.LegalOptionsSheet;
import ai.zalvilix.wire.profile.self.NeoProfileFragment;
import ai.zalvilix.wire.profile.self.ReadingHistoryFragment;
import ai.zalvilix.wire.profile.socialonboarding.EditSocialProfileFragment;
import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment;
import ai.zalvilix.wire.settings.SettingsScreenFragment;
import ai.zalvilix.wire.sharing.image.ShareArticleImageFragment;
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment;
import ai.zalvilix.wire.social.articlecomments.CommentActivityDetailsFragment;
import ai.zalvilix.wire.social.articlecomments.editor.CommentEditorFragment;
import ai.zalvilix.wire.social.articlecomments.reputation.ReputationEducationFragment;
import ai.zalvilix.wire.social.feed.SocialFeedFragment;
import ai.zalvilix.wire.threads.InboxFragment;
import ai.zalvilix.wire.threads.groups.CreateGroupFragment;
import ai.zalvilix.wire.threads.groups.ThreadManagerFragment;

import app.commenteditor.ComposeUtils;
import app.devsettings.ui.UserData;
import app.diffusion.JobItemKt;
import app.diffusion.JobType;
import app.diffusion.PromptScreen;
import app.feed4.LinksFeedFilter;
import app.inbox.MessageTimestamp;
import app.inbox.ThreadComposablesKt;
import app.navigation.BrowserSettingsScreen;
import app.navigation.SettingsScreen;
import app.reading.ui.ArticleComposablesKt;
import app.usercontent.CreatePostOptions;
import app.usercontent.EditPlaceSheet;
import app.usercontent.ImageActionsBlock;

import h5.m_2;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda shared by many screens; kind selects which composable is called again
 * with the captured target.
 */
public final class ScreenRouteLambda extends dl.m_2 implements Function2 {
    /**
     * Selects the branch. It is fixed at construction and must agree with the target's runtime
     * type, because every branch casts without checking.
     */
    public final int kind;
    public final Object target;
    /**
     * Captured changed flags; each branch sets bit 0 before ComposeUtils.S2, so 8 becomes 9.
     */
    public final int changedFlags;

    /**
     * Argument order is target, flags, kind: the third argument becomes kind, not the second.
     */
    public ScreenRouteLambda(Object target, int i, int i2) {
        super(2);
        this.kind = i2;
        this.target = target;
        this.changedFlags = i;
    }

    public final void invoke(m_2 composer, int changed) {
        switch (this.kind) {
            // Kind 0: the target is an EmailConfirmedBottomSheetFragment and its Content is
            // called.
            case 0:
                ((EmailConfirmedBottomSheetFragment) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 1: the target is an AccountOptionsSheet rendering its Content.
            case 1:
                ((AccountOptionsSheet) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 2: the target is an EditProfileFragment, and the member called here is
            // ProfileContent rather than Content.
            case 2:
                ((EditProfileFragment) this.target).ProfileContent(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 3: the target is a LegalOptionsSheet rendering its Content.
            case 3:
                ((LegalOptionsSheet) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 4: the target is a NeoProfileFragment rendering its Content.
            case 4:
                ((NeoProfileFragment) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 5: the target is UserData, passed to the static UserProfileHeader in
            // ArticleComposablesKt.
            case 5:
                ArticleComposablesKt.UserProfileHeader((UserData) this.target, composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 6: the target is a ReadingHistoryFragment rendering its Content.
            case 6:
                ((ReadingHistoryFragment) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 7: the target is an EditSocialProfileFragment rendering its Content.
            case 7:
                ((EditSocialProfileFragment) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 8: the target is a SocialOnboardingFragment rendering its Content.
            case 8:
                ((SocialOnboardingFragment) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 9: the target is a BrowserSettingsScreen rendering its Content.
            case 9:
                ((BrowserSettingsScreen) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 10: the target is a SettingsScreen and its renderScreen is called; this is a
            // different type from the SettingsScreenFragment of kind 11.
            case 10:
                ((SettingsScreen) this.target).renderScreen(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 11: the target is a SettingsScreenFragment rendering its Content.
            case 11:
                ((SettingsScreenFragment) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 12: the target is a ShareArticleImageFragment rendering its Content.
            case 12:
                ((ShareArticleImageFragment) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 13: the target is an ArticleCommentsFragment rendering its Content.
            case 13:
                ((ArticleCommentsFragment) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 14: the target is a CommentActivityDetailsFragment rendering its Content.
            case 14:
                ((CommentActivityDetailsFragment) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 15: the target is a CommentEditorFragment rendering its Content.
            case 15:
                ((CommentEditorFragment) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 16: the target is a ReputationEducationFragment rendering its Content.
            case 16:
                ((ReputationEducationFragment) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 17: the target is a SocialFeedFragment rendering its Content.
            case 17:
                ((SocialFeedFragment) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 18: the target is an InboxFragment rendering its Content.
            case 18:
                ((InboxFragment) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 19: the target is a User, passed to the static ThreadComposablesKt.userHeader.
            case 19:
                ThreadComposablesKt.userHeader((User) this.target, composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 20: the target is a java.util.Date, passed to the static
            // MessageTimestamp.formatTimestamp.
            case 20:
                MessageTimestamp.formatTimestamp((Date) this.target, composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 21: the target is a CreateGroupFragment rendering its Content.
            case 21:
                ((CreateGroupFragment) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 22: the target is a ThreadManagerFragment rendering its Content.
            case 22:
                ((ThreadManagerFragment) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 23: the target is a JobType, passed to the static JobItemKt.JobTypeLabel.
            case 23:
                JobItemKt.JobTypeLabel((JobType) this.target, composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 24: the target is a PromptScreen rendering its Content.
            case 24:
                ((PromptScreen) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 25: the target is a LinksFeedFilter, passed to the static s on
            // io.ktor.utils.io.o_2.
            case 25:
                io.ktor.utils.io.o_2.s((LinksFeedFilter) this.target, composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 26: the target is a UserContentImage, passed to
            // ComposeUtils.UserContentImageView.
            case 26:
                ComposeUtils.UserContentImageView((UserContentImage) this.target, composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 27: the target is a CreatePostOptions rendering its Content.
            case 27:
                ((CreatePostOptions) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Kind 28: the target is an ImageActionsBlock, and its render member is called.
            case 28:
                ((ImageActionsBlock) this.target).render(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            // Any kind outside 0 to 28, including 29, lands here and casts the target to
            // EditPlaceSheet, so a wrong kind shows up as a ClassCastException instead of being
            // skipped.
            default:
                ((EditPlaceSheet) this.target).Content(composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case does the same thing: it casts the first argument to the composer type m_2,
        // unboxes the second as a Number, calls the typed invoke and returns Unit, so the switch
        // does not change behavior.
        switch (this.kind) {
            case 0:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 3:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 4:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 5:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 6:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 7:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 8:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 9:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 10:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 11:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 12:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 13:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 14:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 15:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 16:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 17:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 18:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 19:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 20:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 21:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 22:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 23:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 24:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 25:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 26:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 27:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 28:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
