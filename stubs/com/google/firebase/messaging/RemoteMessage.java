/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage: a message is just its data payload,
 * built from a Map.
 */
package com.google.firebase.messaging;

import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(data);
    }

    public Map<String, String> getData() {
        return data;
    }
}
