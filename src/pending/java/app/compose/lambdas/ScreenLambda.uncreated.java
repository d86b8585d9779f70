// Branches of ScreenLambda that no code creates yet; they wait here until their composables can be called.
// (7: ReferralLinkFragment waits in src/pending; 9, 11, 12, 14, 21: the fragments' composables are private or internal in their
// Kotlin source, whose Compose compiler makes their restart itself; 15, 17: NDAFragment and PhoneNumberLoginFragment have no
// Content; 18: AccountScreensKt.DeviceSessionContent, 24, 25: AddBlockedPhraseFragment, BlockPhrasesFragment exist nowhere.)
// Their imports, then the branches of render(), switch(kind):
import ai.zalvilix.wire.invites.announcements.ReferralLinkFragment;
import ai.zalvilix.wire.login.ConfirmCodeLoginFragment;
import ai.zalvilix.wire.login.EmailConfirmFragment;
import ai.zalvilix.wire.login.EmailLoginFragment;
import ai.zalvilix.wire.login.InterestsPickerFragment;
import ai.zalvilix.wire.login.NDAFragment;
import ai.zalvilix.wire.login.PhoneNumberLoginFragment;
import ai.zalvilix.wire.login.WelcomeFragment;
import ai.zalvilix.wire.preferences.content.AddBlockedPhraseFragment;
import ai.zalvilix.wire.preferences.content.BlockPhrasesFragment;
import app.article2.AccountScreensKt;
import app.session2.DeviceSession;
            case 7:
                ((ReferralLinkFragment)target).Content(composer,updatedFlags);
                break;
            case 9:
                ConfirmCodeLoginFragment.Content((ConfirmCodeLoginFragment)target,composer,updatedFlags);
                break;
            case 11:
                EmailConfirmFragment.Content((EmailConfirmFragment)target,composer,updatedFlags);
                break;
            case 12:
                EmailLoginFragment.EmailLoginContent((EmailLoginFragment)target,composer,updatedFlags);
                break;
            case 14:
                InterestsPickerFragment.Content((InterestsPickerFragment)target,composer,updatedFlags);
                break;
            case 15:
                NDAFragment.Content((NDAFragment)target,composer,updatedFlags);
                break;
            case 17:
                PhoneNumberLoginFragment.Content((PhoneNumberLoginFragment)target,composer,updatedFlags);
                break;
            case 18:
                AccountScreensKt.DeviceSessionContent((DeviceSession)target,composer,updatedFlags);
                break;
            case 21:
                WelcomeFragment.WelcomeContent((WelcomeFragment)target,composer,updatedFlags);
                break;
            case 24:
                ((AddBlockedPhraseFragment)target).Content(composer,updatedFlags);
                break;
            case 25:
                ((BlockPhrasesFragment)target).Content(composer,updatedFlags);
                break;
