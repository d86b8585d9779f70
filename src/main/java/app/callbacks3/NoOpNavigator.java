/*
 * Stateless navigation mode with one shared instance and no members.
 */
package app.callbacks3;

public final class NoOpNavigator implements NavigationMode {
  public static final NoOpNavigator INSTANCE = new NoOpNavigator();
}
