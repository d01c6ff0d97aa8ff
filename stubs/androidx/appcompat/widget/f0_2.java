// Stand-in for the bundled SQLite open-helper callback type held by database.CacheEditor's config role.
package androidx.appcompat.widget;

public class f0_2 {
}
