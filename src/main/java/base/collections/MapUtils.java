/*
 * Thin static wrappers that hand map copying, and building a map from key-value pairs, to the Maps
 * helpers.
 */
package base.collections;

import java.util.Map;

import base.KeyValuePair;

public final class MapUtils extends MapsSupport {

    public static <K, V> Map<K, V> copyMap(Map<? extends K, ? extends V> input) {
        return Maps.copyOf(input);
    }

    public static <K, V> Map<K, V> pairsToMap(KeyValuePair<? extends K, ? extends V>... pairs) {
        return Maps.ofPairs(pairs);

    }
}
