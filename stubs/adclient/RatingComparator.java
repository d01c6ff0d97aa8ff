// Stand-in for the ad SDK's content-rating order: G < PG < T < MA; null or unknown ratings rank lowest.
package adclient;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class RatingComparator implements Comparator<String> {
    public static final RatingComparator INSTANCE = new RatingComparator();
    private static final List<String> RATINGS = Arrays.asList("G", "PG", "T", "MA");

    @Override
    public int compare(String a, String b) {
        return Integer.compare(RATINGS.indexOf(a), RATINGS.indexOf(b));
    }
}
