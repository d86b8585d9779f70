package app.capabilities;

import tj.f_2;

/**
 * Holds no state; use the shared instance, and its toString is a fixed name.
 */
public final class WebSocketCapability implements f_2 {
    public static final WebSocketCapability instance = new WebSocketCapability();

    @Override
    public final String toString() {
        return "WebSocketCapability";
    }
}
