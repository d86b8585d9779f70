/*
 * A contract that supplies a UserSession through getSource and a readiness flag through isReady.
 */
package app.session2;

public interface SessionSource {
    UserSession getSource();

    boolean isReady();
}
