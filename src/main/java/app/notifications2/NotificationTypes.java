/*
 * Exposes all Section constants, in declaration order, as one shared Kotlin enum-entries list.
 */
package app.notifications2;

import app.enums.Section;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class NotificationTypes {
    public static final EnumEntries entries = EnumEntriesKt.enumEntries(Section.values());
}
