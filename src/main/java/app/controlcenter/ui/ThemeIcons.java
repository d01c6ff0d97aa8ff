package app.controlcenter.ui;

public abstract class ThemeIcons {
    /**
     * Raw resource ids, valid only for the resource table they were generated with.
     */
    public final static int[] ids = {2130969264,
            2130969495,
            2130969607};
}
