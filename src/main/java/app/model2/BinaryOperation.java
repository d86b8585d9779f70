/*
 * A two-argument operation whose apply combines first and second into an untyped result.
 */
package app.model2;

public interface BinaryOperation {
    Object apply(Object first, Object second);
}
