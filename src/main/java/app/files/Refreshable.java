/*
 * Declares one refresh callback that takes no arguments and returns nothing, for implementers to
 * supply.
 */
package app.files;

public interface Refreshable {
    void refresh();
}
