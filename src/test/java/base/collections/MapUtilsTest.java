/*
 * Checks the MapUtils helpers. A copy keeps the input's insertion order, and writing to the copy
 * leaves the input unchanged. A map built from pairs keeps the pairs' order and refuses a repeated
 * key with an IllegalArgumentException whose message names that key.
 */
package base.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import base.KeyValuePair;

public class MapUtilsTest {

    @Test
    public void copyMapKeepsOrderAndLeavesTheInputAlone() {
        // The keys go in as c, a, b, which is not sorted order, so a copy that sorted or hashed
        // its keys would fail the order check below.
        Map<String, Integer> input = new LinkedHashMap<>();
        input.put("c", 1);
        input.put("a", 2);
        input.put("b", 3);
        Map<String, Integer> copy = MapUtils.copyMap(input);
        assertEquals(List.of("c", "a", "b"), new ArrayList<>(copy.keySet()));
        // A fourth key is added to the copy; the input must still hold only its three entries.
        copy.put("d", 4);
        assertEquals(3, input.size());
    }

    @Test
    public void pairsToMapKeepsOrderAndRefusesARepeatedKey() {
        Map<String, Integer> map = MapUtils.pairsToMap(new KeyValuePair<>("b", 1), new KeyValuePair<>("a", 2));
        assertEquals(List.of("b", "a"), new ArrayList<>(map.keySet()));
        assertEquals(Integer.valueOf(2), map.get("a"));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> MapUtils.pairsToMap(new KeyValuePair<>("k", 1), new KeyValuePair<>("k", 2)));
        // The actual message is passed as the assertion text, so a failure shows what was thrown.
        assertTrue(e.getMessage(), e.getMessage().contains("k"));
    }
}
