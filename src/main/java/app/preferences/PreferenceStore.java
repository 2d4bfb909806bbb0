package app.preferences;

/**
 * Settings access by string key, plus a mute flag and user name.
 */
public interface PreferenceStore {
	void addListener(PreferenceListener listener);

	void clear();

	float getFloat(String str, float f);

	int getInt(String str, int i);

	String getUserName();

	boolean isLoaded();

	boolean isMuted();

	void removeValue(String str);

	void save();

	void setMuted(boolean z);
}
