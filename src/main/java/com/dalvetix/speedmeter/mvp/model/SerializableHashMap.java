/*
 * Wraps a HashMap behind getValue, put and size, so the map can be carried inside Serializable
 * objects. Serializing it works only when the keys and values are themselves serializable.
 */
package com.dalvetix.speedmeter.mvp.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 可序列化的HashMap
 */
public class SerializableHashMap<K, V> implements Serializable {

    private HashMap<K, V> map;

    public SerializableHashMap() {
        map = new HashMap<K, V>();
    }

    public V getValue(K key) {
        return map.get(key);
    }

    public void put(K key, V value) {
        map.put(key, value);
    }

    /**
     * 获取Map的size
     */
    public int size() {
        return map.size();
    }

}
