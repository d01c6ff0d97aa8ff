// Stand-in for the ad SDK's global request configuration: test device ids, child-directed tag, the
// under-age tag and the maximum content rating.
package wallpaper;

import java.util.ArrayList;
import java.util.List;

public class WallpaperLoader {
    public List<String> deviceIds = new ArrayList<>();
    public int minimumVersionCode = -1;
    public int maxAdContentRating = -1;
    public String lang;
}
