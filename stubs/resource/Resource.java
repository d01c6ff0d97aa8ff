// Stand-in for the image library's decoded-resource type (image.ResourceDecoder and ResourceTransformer).
package resource;

public interface Resource {
}
