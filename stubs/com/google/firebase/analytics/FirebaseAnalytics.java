/*
 * Stand-in for Firebase Analytics: sends nothing anywhere; it keeps the names of the logged
 * events, in order, for the app's tests to read (getLoggedEvents).
 */
package com.google.firebase.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private final List<String> loggedEvents = new ArrayList<>();

    public FirebaseAnalytics() {
    }

    /** Records one event; params are not kept. */
    public void logEvent(String name, Bundle params) {
        synchronized (loggedEvents) {
            loggedEvents.add(name);
        }
    }

    /** The names of the events logged so far, oldest first. */
    public List<String> getLoggedEvents() {
        synchronized (loggedEvents) {
            return new ArrayList<>(loggedEvents);
        }
    }
}
