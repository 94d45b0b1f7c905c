package base.collections;

import java.util.LinkedHashMap;
import java.util.Map;

import base.KeyValuePair;

/**
 * Maps that keep their entries' order and are independent of their input.
 */
public final class Maps {

    private Maps() {
    }

    public static <K, V> Map<K, V> copyOf(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }

    /**
     * A key given twice is refused with IllegalArgumentException.
     */
    @SafeVarargs
    public static <K, V> Map<K, V> ofPairs(KeyValuePair<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (KeyValuePair<? extends K, ? extends V> pair : pairs) {
            if (map.containsKey(pair.getKey())) {
                throw new IllegalArgumentException("Duplicate key: " + pair.getKey());
            }
            map.put(pair.getKey(), pair.getValue());
        }
        return map;
    }
}
