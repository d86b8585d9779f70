/*
 * Marker for a Ktor engine capability, kept as one shared instance whose toString returns a fixed
 * name.
 */
package app.capabilities;

import io.ktor.client.engine.HttpClientEngineCapability;

public final class WebSocketCapability implements HttpClientEngineCapability {
    public static final WebSocketCapability instance = new WebSocketCapability();

    @Override
    public final String toString() {
        return "WebSocketCapability";
    }
}
