package app.preferences;

import android.content.SharedPreferences;

/**
 * Told of every settings change that is saved.
 */
public interface PreferenceListener extends SharedPreferences.OnSharedPreferenceChangeListener {
}
