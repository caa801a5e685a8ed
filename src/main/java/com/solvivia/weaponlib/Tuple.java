/*
 * Holds two values of independent types, fixed at construction and read back by getU and getV.
 */
package com.solvivia.weaponlib;

/**
 * Immutable pair.
 */
public class Tuple<U, V> {
    private final U u;
    private final V v;

    public Tuple(U u, V v) {
        this.u = u;
        this.v = v;
    }

    public U getU() {
        return u;
    }

    public V getV() {
        return v;
    }
}
