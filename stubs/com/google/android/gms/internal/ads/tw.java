// Stand-in for a Play-services-internal registration type (a parameter of TaskApiCall.onAdditionalRegistration).
package com.google.android.gms.internal.ads;

public class tw {
}
