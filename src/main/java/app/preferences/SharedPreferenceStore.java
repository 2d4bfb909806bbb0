/*
 * Keeps game settings in a private SharedPreferences file named "settings". Reads go straight to
 * the stored values. clear, removeValue and setMuted only stage changes in one editor, so reads
 * and listeners see nothing of them until save commits.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * PreferenceStore on Android's SharedPreferences. Changes wait in an editor until save().
 */
public class SharedPreferenceStore implements PreferenceStore {
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    public SharedPreferenceStore(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // One editor lasts for the store's life, so staged changes add up across calls until the
        // next commit.
        editor = preferences.edit();
    }

    @Override
    public void addListener(PreferenceListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void clear() {
        editor.clear();
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public String getUserName() {
        // A missing name reads as "Player".
        return preferences.getString("userName", "Player");
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public boolean isMuted() {
        return preferences.getBoolean("muted", false);
    }

    @Override
    public void removeValue(String key) {
        editor.remove(key);
    }

    @Override
    public void save() {
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    @Override
    public void setMuted(boolean muted) {
        editor.putBoolean("muted", muted);
    }
}
