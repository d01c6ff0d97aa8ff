// Stand-in for the image library's cache key: something that feeds a cache-key digest.
package image;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public interface CacheKey {
    Charset CHARSET = StandardCharsets.UTF_8;

    void updateDigest(MessageDigest messageDigest);
}
