/*
 * Anything that can report its return type as a Scoped descriptor.
 */
package app.model;

public interface Typed {
    Scoped getReturnType();
}
