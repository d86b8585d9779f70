/*
 * Joins Typed and Member in the same way as Nested and adds no members of its own.
 */
package app.model;

public interface Signature2 extends Typed, Member {
}
