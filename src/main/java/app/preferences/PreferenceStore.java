/*
 * Contract for a persistent preference store that reads numbers with fallback defaults, removes or
 * clears values, saves, and notifies listeners of changes.
 */
package app.preferences;

public interface PreferenceStore {
	void addListener(PreferenceListener listener);

	void clear();

	float getFloat(String key, float defaultValue);

	int getInt(String key, int defaultValue);

	String getUserName();

	boolean isLoaded();

	boolean isMuted();

	void removeValue(String key);

	void save();

	void setMuted(boolean muted);
}
