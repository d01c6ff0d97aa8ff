// Stand-in for the bundled disk LRU cache's entry: a key's clean (published) and dirty (being written)
// files, whether it is readable and which editor, if any, is writing it.
package disk;

import java.io.File;

public final class CacheEntry {
    public final String key;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    /** True once an edit was published, or when its clean files are already on disk. */
    public boolean readable;
    public Object currentEditor;

    CacheEntry(File directory, String key, int valueCount) {
        this.key = key;
        cleanFiles = new File[valueCount];
        dirtyFiles = new File[valueCount];
        readable = true;
        for (int i = 0; i < valueCount; i++) {
            cleanFiles[i] = new File(directory, key + "." + i);
            dirtyFiles[i] = new File(directory, key + "." + i + ".tmp");
            readable &= cleanFiles[i].exists();
        }
    }
}
