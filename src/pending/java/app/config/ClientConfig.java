/*
 * Immutable pair of references fixed at construction: client and interceptor, each stored as
 * given.
 */
package app.config;

import en.m_2;

public final class ClientConfig {
    public final m_2 client;
    public final wf.b_2 interceptor;

    public ClientConfig(m_2 client, wf.b_2 interceptor) {
        this.client = client;
        this.interceptor = interceptor;
    }
}
