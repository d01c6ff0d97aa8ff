package app.gms.api;

import java.util.Arrays;

import e5.ApiKey;
import p7.ControlUtils;

public final class FeatureKey {
   public FeatureKey(androidx.activity.result.e_2 apiKey, ApiKey feature, String tag) {
      this.apiKey = apiKey;
      this.feature = feature;
      this.tag = tag;
      // The hash is computed once from the same three fields that equals compares, so equal keys
      // hash alike. The fields are final, so the cached value never goes stale.
      this.hash = Arrays.hashCode(new Object[]{apiKey, feature, tag});
   }

   @Override
   public final boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(other == this) {
         return true;
      } else if(!(other instanceof FeatureKey)) {
         return false;
      } else {
         FeatureKey key = (FeatureKey)other;
         // Keys are equal only when apiKey, feature and tag all match.
         if(!ControlUtils.equal(this.apiKey, key.apiKey) || !ControlUtils.equal(this.feature, key.feature) || !ControlUtils.equal(this.tag, key.tag)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }

   public final androidx.activity.result.e_2 apiKey;
   public final ApiKey feature;
   public final int hash;
   public final String tag;
}
