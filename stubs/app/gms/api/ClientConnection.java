// Stand-in for Play services' client connection: the listeners registered on it, by key.
package app.gms.api;

import java.util.HashMap;
import java.util.Map;

public class ClientConnection {
    public Map<Object, Object> listeners = new HashMap<>();
}
