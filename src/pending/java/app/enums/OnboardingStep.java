package app.enums;

import ej.j_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import pd.c_2;

/**
 * Constants don't always mirror their strings. subscribedPublishers and NDA break the lowercase
 * snake case used by the other entries. Each annotation name must still equal its value.
 */
public enum OnboardingStep {
    @j_2(name = "interests")
    INTERESTS("interests"),

    @j_2(name = "username")
    USERNAME("username"),

    @j_2(name = "subscribedPublishers")
    SUBSCRIBED_PUBLISHERS("subscribedPublishers"),

    @j_2(name = "push")
    PUSH("push"),

    @j_2(name = "phone")
    PHONE("phone"),

    @j_2(name = "confirm_code")
    CONFIRM_CODE("confirm_code"),

    @j_2(name = "splash")
    SPLASH("splash"),

    @j_2(name = "birthday")
    BIRTHDAY("birthday"),

    @j_2(name = "contacts")
    CONTACTS("contacts"),

    @j_2(name = "immediate_contacts")
    IMMEDIATE_CONTACTS("immediate_contacts"),

    @j_2(name = "immediate_push")
    IMMEDIATE_PUSH("immediate_push"),

    @j_2(name = "topic_trainer")
    TOPIC_TRAINER("topic_trainer"),

    @j_2(name = "social_upsell")
    SOCIAL_UPSELL("social_upsell"),

    @j_2(name = "nux_complete")
    NUX_COMPLETE("nux_complete"),

    @j_2(name = "game_card")
    GAME_CARD("game_card"),

    @j_2(name = "email")
    EMAIL("email"),

    @j_2(name = "email_sent")
    EMAIL_SENT("email_sent"),

    /**
     * The constant is TOS but the string is terms_of_service, so renaming the constant leaves the
     * stored value unchanged.
     */
    @j_2(name = "terms_of_service")
    TOS("terms_of_service"),

    @j_2(name = "NDA")
    NDA("NDA"),

    @j_2(name = "on_waitlist")
    ON_WAITLIST("on_waitlist"),

    @j_2(name = "accepted_from_waitlist")
    ACCEPTED_FROM_WAITLIST("accepted_from_waitlist"),

    /**
     * The blank line doesn't detach this annotation; it still applies to the constant below.
     */
    @j_2(name = "skipped_waitlist_by_invite")

    SKIPPED_WAITLIST_BY_INVITE("skipped_waitlist_by_invite");


    @NotNull
    private final String value;

    private static final EnumEntries< OnboardingStep > $ENTRIES = c_2.e1(values());

    OnboardingStep(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
