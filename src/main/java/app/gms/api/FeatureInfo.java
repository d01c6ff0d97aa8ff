/*
 * Pairs a Feature with an integer version, passing the feature to ControlUtils.checkNotNull before
 * storing it.
 */
package app.gms.api;

import d5.Feature;
import p7.ControlUtils;

public final class FeatureInfo {
   public FeatureInfo(Feature feature, int version) {
      ControlUtils.checkNotNull(feature);
      this.feature = feature;
      this.version = version;
   }

   public final Feature feature;
   public final int version;
}
