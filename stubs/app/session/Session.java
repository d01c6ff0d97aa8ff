// Stand-in for the bundled sign-in library's signed-in session type (app.auth.SessionListener).
package app.session;

public class Session {
}
