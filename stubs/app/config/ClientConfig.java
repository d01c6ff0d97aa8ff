// Stand-in for the bundled sign-in library's client configuration value (AuthScopes.DEFAULT_CONFIG).
package app.config;

public final class ClientConfig {
    public final int kind;

    public ClientConfig(int kind) {
        this.kind = kind;
    }
}
