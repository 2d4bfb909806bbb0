// Stand-in for the game engine's sound player: logs the sound's name and plays nothing.
package audio;

import android.util.Log;

public final class Sound {
	private Sound() {
	}

	public static void play(String name) {
		Log.d("Sound", name);
	}
}
