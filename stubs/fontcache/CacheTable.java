// Stand-in for the font resolver's typeface cache table.
package fontcache;

import java.util.LinkedHashMap;

public class CacheTable extends LinkedHashMap<Object, Object> {
}
