/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging. It records the topics the app
 * subscribes to and unsubscribes from; nothing is sent anywhere. Tests read (and may clear)
 * getTopics().
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<String>());

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    public void unsubscribeFromTopic(String topic) {
        topics.remove(topic);
    }

    /** For tests: the topics currently subscribed, in subscription order (the live set). */
    public Set<String> getTopics() {
        return topics;
    }
}
