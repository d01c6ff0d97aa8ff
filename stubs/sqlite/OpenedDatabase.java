// Stand-in for the bundled SQLite support library's opened-database type (DatabaseHelperDelegate.onOpen).
package sqlite;

public interface OpenedDatabase {
}
