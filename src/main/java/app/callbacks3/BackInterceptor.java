/*
 * Contract for fragments that may handle a back press; true means consumed.
 */
package app.callbacks3;

public interface BackInterceptor {
  boolean consumeBackPress();
}
