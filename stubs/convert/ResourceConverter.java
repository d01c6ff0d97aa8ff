// Stand-in for the image library's resource transcoder (implemented by image.BitmapPoolAdapter).
package convert;

import image.Options;
import resource.Resource;

public interface ResourceConverter {
    Resource convert(Resource transformed, Options options);
}
