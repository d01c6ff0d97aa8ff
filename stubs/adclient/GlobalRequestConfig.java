// Stand-in for the ad SDK's global request configuration: test device ids, child-directed tag, the
// under-age tag and the maximum content rating.
package adclient;

import java.util.ArrayList;
import java.util.List;

public class GlobalRequestConfig {
    public List<String> testDeviceIds = new ArrayList<>();
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
    public String maxAdContentRating;
}
