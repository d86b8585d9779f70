/*
 * Exposes an int lower and upper bound; nothing here enforces min <= max.
 */
package app.main;

public interface Range {
  int getMin();

  int getMax();
}
