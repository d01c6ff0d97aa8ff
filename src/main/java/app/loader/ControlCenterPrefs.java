package app.loader;

public class ControlCenterPrefs {
    public ControlCenterPrefs(int kind) {}
}
