/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain android.app.Service
 * whose two callbacks do nothing until a subclass overrides them. Nothing delivers messages; a
 * test calls onNewToken / onMessageReceived on the service itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public FirebaseMessagingService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with a new registration token. */
    public void onNewToken(String token) {
    }

    /** Called with each received message (the app's override takes it as nullable). */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
