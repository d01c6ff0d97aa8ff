/*
 * Reports whether a source is handled and decodes it into a Resource at a given width and height.
 */
package image;

import resource.Resource;

import java.io.IOException;

public interface ResourceDecoder {

  boolean handles(Object source, Options options) throws IOException;

  Resource decode(Object source, int width, int height, Options options)
          throws IOException;
}
