/*
 * Wraps a private HashMap from String keys to any values, exposing nothing.
 */
package app.model;

import java.util.HashMap;
import java.util.Map;

public class DataCache {
    private Map<String, Object> values = new HashMap<>();
}
