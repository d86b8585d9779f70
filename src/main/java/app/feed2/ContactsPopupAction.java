/*
 * Zero-argument action that acts on a contacts popup sheet according to variant. Variant 0 builds
 * a navigator from the sheet and opens the invites screen for INVITE_FRIENDS, tagged with the
 * "contacts_popup_sheet" source, as a bottom sheet. Any other variant pops the back stack.
 */
package app.feed2;

import ai.zalvilix.wire.feed.popup.ContactsPopupSheet;
import invites.InviteVariant;

import app.callbacks3.BottomSheetArgs;
import app.callbacks3.FragmentNavigator;
import app.callbacks3.FragmentNavigatorKt;
import app.wire.util.WireUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactsPopupAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int variant;
    public final ContactsPopupSheet sheet;

    public ContactsPopupAction(ContactsPopupSheet contactsPopupSheet, int i) {
        super(0);
        this.variant = i;
        this.sheet = contactsPopupSheet;
    }

    /**
     * Both branches create a fresh navigator from the sheet rather than keeping one, so each run
     * uses the sheet's current state.
     */
    public final void perform() {
        int variant = this.variant;
        ContactsPopupSheet contactsPopupSheet = this.sheet;
        switch (variant) {
            case 0:
                {
                    FragmentNavigator navigator = FragmentNavigatorKt.createNavigator(contactsPopupSheet);
                    FragmentNavigator.navigate(navigator, WireUtils.Companion.newInvitesFragment(InviteVariant.INVITE_FRIENDS, "contacts_popup_sheet", null), new BottomSheetArgs(false), 4);
                    return;
                }
            default:
                // Every variant other than 0 lands here, so an unexpected value closes the sheet
                // instead of failing.
                FragmentNavigatorKt.createNavigator(contactsPopupSheet).popBackStack(0, null);
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Both branches run the same body, so the result is always Unit whatever the variant.
        switch (this.variant) {
            case 0:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }
}
