/*
 * A single stateless profile tab entry that supplies the read-later title resource. Every
 * ReadLaterTab compares equal to any other, and hashCode returns one fixed value, which keeps the
 * two consistent.
 */
package app.devsettings.ui;

import ai.zalvilix.wire.R;

public final class ReadLaterTab implements DataSource {

    public static final ReadLaterTab INSTANCE = new ReadLaterTab();

    @Override // app.devsettings.ui.DataSource
    public int getTitleResId() {
        return R.string.profile_tab_read_later;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadLaterTab)) {
            return false;
        }
        ReadLaterTab other2 = (ReadLaterTab) other;
        return true;
    }

    public int hashCode() {
        return -2135333417;
    }

    public String toString() {
        return "ReadLater";
    }
}
