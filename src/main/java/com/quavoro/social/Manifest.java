/*
 * Publishes the C2D_MESSAGE permission name as one static final string.
 */
package com.quavoro.social;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.sampleapp.permission.C2D_MESSAGE";
    }
}
