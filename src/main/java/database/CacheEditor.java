/*
 * Tracks one in-progress edit of a disk cache entry. The DiskCache constructor binds the editor to
 * its cache and entry. getDirtyFile then hands out the entry's first dirty file under the cache
 * lock, and commit passes the editor to DiskCache.completeEdit. The fields are untyped, so each
 * method casts them back to the types that constructor stored.
 */
package database;

import android.content.Context;

import androidx.appcompat.widget.f0_2;

import disk.CacheEntry;
import disk.DiskCache;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public final class CacheEditor {
  public final Object entry;
  public Serializable written;
  public Object cache;
  public boolean done;

  public CacheEditor(Context context, String name, f0_2 callback, boolean enabled) {
    this.entry = context;
    this.written = name;
    this.cache = callback;
    this.done = enabled;
  }
  public CacheEditor(DiskCache diskCache, CacheEntry entry) {
    this.cache = diskCache;
    this.entry = entry;
    // An entry that is not yet readable gets one flag per cache value, recording which values this
    // edit writes. Readable entries get null.
    this.written = entry.readable ? null : new boolean[diskCache.valueCount];
  }

  public void commit() throws IOException {
    DiskCache.completeEdit((DiskCache) cache, this, false);
  }

  public File getDirtyFile() {
    DiskCache diskCache = (DiskCache) cache;
    synchronized (diskCache) {
      CacheEntry entry = (CacheEntry) this.entry;
      // Only the entry's current editor may touch its files; any other editor gets
      // IllegalStateException.
      if (entry.currentEditor != this) {
        throw new IllegalStateException();
      }
      if (!entry.readable) {
        ((boolean[]) this.written)[0] = true;
      }
      File file = ((CacheEntry) this.entry).dirtyFiles[0];
      // Creates the cache directory if needed before the caller opens the file.
      diskCache.directory.mkdirs();
      return file;
    }
  }
}
