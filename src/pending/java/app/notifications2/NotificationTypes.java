package app.notifications2;

import app.enums.Section;
import enumentries.EnumEntryList;
import runtime.ComposeRuntime;

public abstract class NotificationTypes {
    /**
     * Built once from Section.values(), in declaration order.
     */
    public static final EnumEntryList entries = ComposeRuntime.enumEntries(Section.values());
}
