/*
 * Supplies a database name and is called back with the opened database.
 */
package database;

import sqlite.OpenedDatabase;

public interface DatabaseHelperDelegate {
  String getName();

  void onOpen(OpenedDatabase db);
}
