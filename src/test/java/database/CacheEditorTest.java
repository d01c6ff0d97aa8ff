/*
 * Tests the disk cache's edit and commit cycle in a temporary folder. A value written through an
 * editor's dirty file stays hidden until commit, then this cache and a reopened one can read it.
 * An editor is refused once a newer edit of its key has begun.
 */
package database;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import disk.DiskCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CacheEditorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void committedEntryIsReadBackAndStaleEditorRefused() throws Exception {
        File dir = new File(folder.getRoot(), "cache");
        DiskCache cache = new DiskCache(dir, 1);
        CacheEditor editor = cache.edit("key");
        // While an editor for a key is open, a second edit of that key returns null.
        assertNull(cache.edit("key"));
        Files.write(editor.getDirtyFile().toPath(), "hello".getBytes());
        assertNull(cache.get("key"));
        editor.commit();
        assertEquals("hello", new String(Files.readAllBytes(cache.get("key")[0].toPath())));
        // A reopened cache finds the published file.
        assertNotNull(new DiskCache(dir, 1).get("key"));

        CacheEditor next = cache.edit("key");
        assertNotNull(next);
        assertThrows(IllegalStateException.class, editor::getDirtyFile);
        assertThrows(IllegalStateException.class, editor::commit);
    }
}
