/*
 * Declares two methods: one returns a boolean and the other takes a boolean.
 */
package io.sentry.hints;

public interface g_2 {
   boolean b();

   void e(boolean value);
}
