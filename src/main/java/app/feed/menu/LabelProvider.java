/*
 * Single-method contract for anything that can supply a String label.
 */
package app.feed.menu;

public interface LabelProvider {
    String getLabel();
}
