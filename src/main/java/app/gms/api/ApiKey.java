/*
 * Key that identifies an API client by its api object, options and tag, for use in hash-based
 * lookups. The hash is computed once from the same three values that equals compares, so keys that
 * are equal always share a hash code.
 */
package app.gms.api;

import java.util.Arrays;

import e5.ApiOptions;
import p7.ControlUtils;

public final class ApiKey {
   public ApiKey(androidx.activity.result.e_2 api, ApiOptions options, String tag) {
      this.api = api;
      this.options = options;
      this.tag = tag;
      // The fields are final, so caching the hash here cannot fall out of step with equals.
      this.hash = Arrays.hashCode(new Object[]{api, options, tag});
   }

   @Override
   public final boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(other == this) {
         return true;
      } else if(!(other instanceof ApiKey)) {
         return false;
      } else {
         ApiKey key = (ApiKey)other;
         // Keys are equal only when api, options and tag all match.
         if(!ControlUtils.equal(this.api, key.api) || !ControlUtils.equal(this.options, key.options) || !ControlUtils.equal(this.tag, key.tag)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }

   public final androidx.activity.result.e_2 api;
   public final ApiOptions options;
   public final int hash;
   public final String tag;
}
