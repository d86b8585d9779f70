/*
 * Marks a subtype of ClickDelegate and adds no members of its own.
 */
package app.model;

public interface Marker extends ClickDelegate {
}
