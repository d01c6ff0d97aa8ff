// Stand-in for the ad SDK's ad request as the app's builder fills it.
package adclient;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AdRequestData {
    public Date birthday;
    public int gender = -1;
    public int tagForChildDirectedTreatment = -1;
    public boolean searchEnabled;
    public Set<String> keywords = new HashSet<>();
    public Set<String> testDevices = new HashSet<>();
    public Bundle extras = new Bundle();
    public Bundle targeting = new Bundle();
    public Collection<String> categories = new ArrayList<>();
    public Collection<String> matchingAppInfo = new ArrayList<>();
    public String descriptor;
    /** The request's timeout in milliseconds. */
    public int tag = 60000;
}
