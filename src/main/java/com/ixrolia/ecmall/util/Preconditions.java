/*
 * Fails fast on null: checkNotNull throws NullPointerException, otherwise returns its argument for
 * use inline.
 */
package com.ixrolia.ecmall.util;

/**
 * Argument checks that fail early.
 */
public class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
