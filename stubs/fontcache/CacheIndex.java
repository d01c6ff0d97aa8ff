// Stand-in for the font resolver's permanent-result index.
package fontcache;

import java.util.HashMap;

public class CacheIndex extends HashMap<Object, Object> {
}
