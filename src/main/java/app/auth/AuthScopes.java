/*
 * Keeps one shared default ClientConfig and, when the class loads, also constructs another
 * ClientConfig and "profile" and "email" Scope objects.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

import app.config.ClientConfig;

public abstract class AuthScopes {

    public static final ClientConfig DEFAULT_CONFIG = new ClientConfig(2);
    static {
        new ClientConfig(3);
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
