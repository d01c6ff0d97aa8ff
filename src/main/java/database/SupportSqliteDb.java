/*
 * Closeable database handle that gives its name, a write-ahead logging switch and a writable
 * database.
 */
package database;

import java.io.Closeable;

public interface SupportSqliteDb extends Closeable {
  String getDatabaseName();

  void setWriteAheadLoggingEnabled(boolean enabled);

  WritableDatabase getWritableDatabase();

}
