/*
 * Contract for any type that can report a string identifier.
 */
package app.lambdas2;

public interface Identifiable {
    String getIdentifier();
}
