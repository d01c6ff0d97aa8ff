// Stand-in for an ads-SDK holder of pending completion sources.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class tw {
    public final Set<Object> b = Collections.synchronizedSet(new HashSet<>());
}
