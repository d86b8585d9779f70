/*
 * Joins Descriptor with pk.b_2 and adds no members of its own.
 */
package app.model;

public interface Member extends Descriptor, pk.b_2 {
}
