/*
 * Stand-in data: the small list of places that the places stand-in activity searches and the
 * web-API stand-in server geocodes against. It replaces the place databases of the real services.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PlaceList {

    /** One listed place. */
    public static final class Entry {
        public final String name;
        public final double lat;
        public final double lng;
        public final String country;

        Entry(String name, double lat, double lng, String country) {
            this.name = name;
            this.lat = lat;
            this.lng = lng;
            this.country = country;
        }
    }

    public static final List<Entry> PLACES = new ArrayList<>();

    static {
        PLACES.add(new Entry("Paris", 48.8566, 2.3522, "FR"));
        PLACES.add(new Entry("London", 51.5074, -0.1278, "GB"));
        PLACES.add(new Entry("Berlin", 52.5200, 13.4050, "DE"));
        PLACES.add(new Entry("Madrid", 40.4168, -3.7038, "ES"));
        PLACES.add(new Entry("Rome", 41.9028, 12.4964, "IT"));
        PLACES.add(new Entry("New York", 40.7128, -74.0060, "US"));
        PLACES.add(new Entry("Los Angeles", 34.0522, -118.2437, "US"));
        PLACES.add(new Entry("Karachi", 24.8607, 67.0011, "PK"));
        PLACES.add(new Entry("Lahore", 31.5204, 74.3587, "PK"));
        PLACES.add(new Entry("Islamabad", 33.6844, 73.0479, "PK"));
        PLACES.add(new Entry("Dubai", 25.2048, 55.2708, "AE"));
        PLACES.add(new Entry("Tokyo", 35.6762, 139.6503, "JP"));
        PLACES.add(new Entry("Sydney", -33.8688, 151.2093, "AU"));
    }

    private PlaceList() {
    }

    /** The places whose name contains the text, ignoring case; all of them for empty text. */
    public static List<Entry> search(String text) {
        String query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        List<Entry> found = new ArrayList<>();
        for (Entry entry : PLACES) {
            if (entry.name.toLowerCase(Locale.ROOT).contains(query)) {
                found.add(entry);
            }
        }
        return found;
    }

    /** The listed place closest to the point. */
    public static Entry nearest(double lat, double lng) {
        Entry best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Entry entry : PLACES) {
            double dLat = entry.lat - lat;
            double dLng = entry.lng - lng;
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = entry;
            }
        }
        return best;
    }
}
