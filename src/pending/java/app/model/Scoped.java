/*
 * A descriptor that adds a default, returned as a Nested value.
 */
package app.model;

public interface Scoped extends Descriptor {
    Nested getDefault();
}
