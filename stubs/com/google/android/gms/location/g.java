/* Stand-in for Google Play services location: g, the short name of LocationSettingsRequest; g.a is its builder. */
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public final class g extends LocationSettingsRequest {
    g(List<LocationRequest> requests) {
        super(requests);
    }

    /** LocationSettingsRequest.Builder (addLocationRequest = a(request), build = a()). */
    public static final class a {
        private final List<LocationRequest> requests = new ArrayList<>();

        public a a(LocationRequest request) {
            requests.add(request);
            return this;
        }

        public g a() {
            return new g(requests);
        }
    }
}
