/*
 * Pairs an HttpRequest with an HttpResponse, exposed as session and preferences. Both fields are
 * final and set in the constructor.
 */
package app.session;

import app.core.util.HttpRequest;
import app.core.util.HttpResponse;

public final class SessionBundle {
    public final HttpRequest session;
    public final HttpResponse preferences;

    public SessionBundle(HttpRequest httpRequest, HttpResponse httpResponse) {
        this.session = httpRequest;
        this.preferences = httpResponse;
    }
}
