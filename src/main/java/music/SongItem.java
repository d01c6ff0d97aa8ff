package music;

/** One audio track found in MediaStore; only its title is kept. */
public final class SongItem {
    public final String title;

    public SongItem(String title) {
        this.title = title;
    }
}
