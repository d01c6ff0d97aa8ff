// Stand-in for the ad SDK's parcel of a built ad request: the values image.BitmapPoolAdapter.buildRequest
// gathers, as they are sent.
package adclient;

import android.os.Bundle;

import java.util.List;

public final class BuiltAdRequest {
    public final int version;
    public final long birthday;
    public final Bundle adMobExtras;
    public final int gender;
    public final List<String> keywords;
    public final boolean testDevice;
    public final int tagForChildDirectedTreatment;
    public final boolean manualImpressions;
    public final Object publisherId;
    public final Object searchRequest;
    public final Object location;
    public final Object contentUrl;
    public final Bundle extras;
    public final Bundle targeting;
    public final List<String> categories;
    public final String descriptor;
    public final String caller;
    public final boolean searchEnabled;
    public final Object reserved;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List<String> matchingAppInfo;
    public final int tag;
    public final Object adString;

    public BuiltAdRequest(int version, long birthday, Bundle adMobExtras, int gender, List<String> keywords,
            boolean testDevice, int tagForChildDirectedTreatment, boolean manualImpressions,
            Object publisherId, Object searchRequest, Object location, Object contentUrl, Bundle extras,
            Bundle targeting, List<String> categories, String descriptor, String caller, boolean searchEnabled,
            Object reserved, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> matchingAppInfo,
            int tag, Object adString) {
        this.version = version;
        this.birthday = birthday;
        this.adMobExtras = adMobExtras;
        this.gender = gender;
        this.keywords = keywords;
        this.testDevice = testDevice;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.manualImpressions = manualImpressions;
        this.publisherId = publisherId;
        this.searchRequest = searchRequest;
        this.location = location;
        this.contentUrl = contentUrl;
        this.extras = extras;
        this.targeting = targeting;
        this.categories = categories;
        this.descriptor = descriptor;
        this.caller = caller;
        this.searchEnabled = searchEnabled;
        this.reserved = reserved;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.matchingAppInfo = matchingAppInfo;
        this.tag = tag;
        this.adString = adString;
    }
}
