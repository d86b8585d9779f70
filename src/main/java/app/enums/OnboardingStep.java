/*
 * Twenty-two onboarding steps, each mapped by Moshi to the JSON string in its @Json name and
 * stored again in value, which getValue returns. All but three of these strings are the lowercase
 * constant name: the exceptions are SUBSCRIBED_PUBLISHERS, TOS and NDA.
 */
package app.enums;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum OnboardingStep {
    @Json(name = "interests")
    INTERESTS("interests"),

    @Json(name = "username")
    USERNAME("username"),

    /**
     * The JSON name is camelCase "subscribedPublishers", unlike the snake_case strings of every
     * other multi-word step.
     */
    @Json(name = "subscribedPublishers")
    SUBSCRIBED_PUBLISHERS("subscribedPublishers"),

    @Json(name = "push")
    PUSH("push"),

    @Json(name = "phone")
    PHONE("phone"),

    @Json(name = "confirm_code")
    CONFIRM_CODE("confirm_code"),

    @Json(name = "splash")
    SPLASH("splash"),

    @Json(name = "birthday")
    BIRTHDAY("birthday"),

    @Json(name = "contacts")
    CONTACTS("contacts"),

    @Json(name = "immediate_contacts")
    IMMEDIATE_CONTACTS("immediate_contacts"),

    @Json(name = "immediate_push")
    IMMEDIATE_PUSH("immediate_push"),

    @Json(name = "topic_trainer")
    TOPIC_TRAINER("topic_trainer"),

    @Json(name = "social_upsell")
    SOCIAL_UPSELL("social_upsell"),

    @Json(name = "nux_complete")
    NUX_COMPLETE("nux_complete"),

    @Json(name = "game_card")
    GAME_CARD("game_card"),

    @Json(name = "email")
    EMAIL("email"),

    @Json(name = "email_sent")
    EMAIL_SENT("email_sent"),

    /**
     * The constant name is shortened, but the JSON string and value are "terms_of_service", so
     * name() and getValue differ here.
     */
    @Json(name = "terms_of_service")
    TOS("terms_of_service"),

    /**
     * This is the only step whose JSON string is not lowercase.
     */
    @Json(name = "NDA")
    NDA("NDA"),

    @Json(name = "on_waitlist")
    ON_WAITLIST("on_waitlist"),

    @Json(name = "accepted_from_waitlist")
    ACCEPTED_FROM_WAITLIST("accepted_from_waitlist"),

    @Json(name = "skipped_waitlist_by_invite")

    SKIPPED_WAITLIST_BY_INVITE("skipped_waitlist_by_invite");


    @NotNull
    private final String value;

    private static final EnumEntries< OnboardingStep > $ENTRIES = EnumEntriesKt.enumEntries(values());

    OnboardingStep(String str) {
        this.value = str;
    }

    /**
     * Returns the JSON string, for example "birthday" for BIRTHDAY.
     */
    public final String getValue() {
        return this.value;
    }
}
