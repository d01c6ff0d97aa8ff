/*
 * Extends ApiClient with two callbacks, one taking a Session and one without arguments.
 */
package app.auth;

import app.api.ApiClient;
import app.session.Session;

public interface SessionListener extends ApiClient {
    void onSession(Session session);
    void onClose();

}
