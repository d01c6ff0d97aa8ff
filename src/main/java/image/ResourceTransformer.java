/*
 * Resizes a resource to an output size; as a CacheKey it also feeds digests.
 */
package image;

import resource.Resource;

public interface ResourceTransformer extends CacheKey {

  Resource transform(
      com.bumptech.glide.g_2 glideApp,
      Resource recyclable,
      int outWidth,
      int outHeight);
}
