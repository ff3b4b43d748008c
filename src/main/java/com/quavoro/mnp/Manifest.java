/*
 * Declares a single compile-time string constant naming the C2D_MESSAGE permission.
 */
package com.quavoro.mnp;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.sampleapp.permission.C2D_MESSAGE";
    }
}
