// Stand-in for the game engine's int-keyed map.
package collection;

import java.util.HashMap;
import java.util.Map;

public class IntKeyMap<V> {
	private final Map<Integer, V> map = new HashMap<>();

	public void put(int key, V value) {
		map.put(key, value);
	}

	/** null when the key is absent. */
	public V get(int key) {
		return map.get(key);
	}
}
