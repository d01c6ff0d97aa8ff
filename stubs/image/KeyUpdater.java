// Stand-in for the image library's option cache-key updater: feeds an option's key and value to a digest.
package image;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
