// Stand-in for the bundled disk LRU cache (the engine behind database.CacheEditor): each key has
// valueCount files in a directory; an editor writes dirty files and completeEdit publishes them as
// the clean ones. It keeps no journal and no size limit.
package disk;

import database.CacheEditor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class DiskCache {
    public final File directory;
    public final int valueCount;
    private final Map<String, CacheEntry> entries = new HashMap<>();

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /** An editor for key, or null while another edit of it is in progress. */
    public synchronized CacheEditor edit(String key) {
        CacheEntry entry = entry(key);
        if (entry.currentEditor != null) {
            return null;
        }
        CacheEditor editor = new CacheEditor(this, entry);
        entry.currentEditor = editor;
        return editor;
    }

    /** The key's published files, or null before its first published edit. */
    public synchronized File[] get(String key) {
        CacheEntry entry = entry(key);
        return entry.readable ? entry.cleanFiles.clone() : null;
    }

    private CacheEntry entry(String key) {
        CacheEntry entry = entries.get(key);
        if (entry == null) {
            entry = new CacheEntry(directory, key, valueCount);
            entries.put(key, entry);
        }
        return entry;
    }

    /**
     * Ends editor's edit. aborted deletes the dirty files; otherwise they replace the clean ones and
     * the entry becomes readable. A new entry must have written every value.
     */
    public static void completeEdit(DiskCache cache, CacheEditor editor, boolean aborted) throws IOException {
        synchronized (cache) {
            CacheEntry entry = (CacheEntry) editor.entry;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            if (!aborted && !entry.readable) {
                for (int i = 0; i < cache.valueCount; i++) {
                    if (!((boolean[]) editor.written)[i]) {
                        completeEdit(cache, editor, true);
                        throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                    }
                    if (!entry.dirtyFiles[i].exists()) {
                        completeEdit(cache, editor, true);
                        return;
                    }
                }
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                if (aborted) {
                    dirty.delete();
                } else if (dirty.exists()) {
                    File clean = entry.cleanFiles[i];
                    clean.delete();
                    if (!dirty.renameTo(clean)) {
                        throw new IOException("Cannot publish " + clean);
                    }
                }
            }
            entry.currentEditor = null;
            entry.readable |= !aborted;
        }
    }
}
