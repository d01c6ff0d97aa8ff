// Stand-in for the image library's base request options: the decode options and priority of a load.
package imageload;

import com.bumptech.glide.h_2;

import image.Option;
import image.Options;

public class BaseLoadOptions {
    public final Options options = new Options();
    public h_2 priority;

    public BaseLoadOptions setOption(Option option, Object value) {
        options.values.put(option, value);
        return this;
    }

    public BaseLoadOptions setPriority(h_2 priority) {
        this.priority = priority;
        return this;
    }
}
