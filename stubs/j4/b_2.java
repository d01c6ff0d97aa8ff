// Stand-in for the ads SDK's AdListener: the stand-in loaders never call it, since no ad loads.
package j4;

public class b_2 {
}
