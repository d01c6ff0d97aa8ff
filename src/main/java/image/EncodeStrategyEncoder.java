/*
 * A file encoder that also picks an encode strategy from options.
 */
package image;

public interface EncodeStrategyEncoder extends FileEncoder {


  int getEncodeStrategy(Options options);
}
