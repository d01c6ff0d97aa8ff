// Stand-in for the bundled SQLite support library's writable-database type (SupportSqliteDb).
package database;

public interface WritableDatabase {
}
