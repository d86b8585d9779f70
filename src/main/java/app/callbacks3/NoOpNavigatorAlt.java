/*
 * Second stateless navigation mode, also one shared instance with no members.
 */
package app.callbacks3;

public final class NoOpNavigatorAlt implements NavigationMode {
  public static final NoOpNavigatorAlt INSTANCE = new NoOpNavigatorAlt();
}
