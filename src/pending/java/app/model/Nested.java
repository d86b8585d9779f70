/*
 * Joins Typed and Member, so a member can also report a Scoped return type.
 */
package app.model;

public interface Nested extends Typed, Member {
}
