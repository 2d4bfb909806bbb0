/*
 * Starts the game when Android creates this activity, building it with settings kept in the app's
 * shared preferences and a fresh configuration.
 */
package app;

import android.os.Bundle;

import app.preferences.Config;
import app.preferences.SharedPreferenceStore;
import engine.AndroidApplication;

/**
 * Starts the game in the engine's Android host.
 */
public class LauncherActivity extends AndroidApplication {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize(new BlackjackGame(new SharedPreferenceStore(this), new Config()));
    }
}
