/*
 * Declares SSLSocket hooks: a support test, per-host protocol setup, a chosen-protocol lookup and
 * an active flag.
 */
package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketHook {
    boolean supportsSocket(SSLSocket socket);
    void applyAlpnProtocols(SSLSocket socket, String host, List protocols);
    String selectProtocol(SSLSocket socket);
    boolean isActive();
}
