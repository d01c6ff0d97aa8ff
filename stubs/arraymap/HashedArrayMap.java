// Stand-in for the image library's array map (image.Options' store): entries kept in insertion order,
// read by index, with Map equality, hash and text.
package arraymap;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class HashedArrayMap extends AbstractMap<Object, Object> {
    private final ArrayList<Object> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();
    /** The entry count. */
    public int size;

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    @Override
    public Object put(Object key, Object value) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        size++;
        return null;
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        Set<Entry<Object, Object>> entries = new LinkedHashSet<>();
        for (int i = 0; i < size; i++) {
            entries.add(new SimpleImmutableEntry<>(keys.get(i), values.get(i)));
        }
        return entries;
    }
}
