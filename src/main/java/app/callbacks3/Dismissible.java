/*
 * Declares one boolean query, canDismiss, that implementers answer.
 */
package app.callbacks3;

public interface Dismissible {
  boolean canDismiss();
}
