/*
 * Holds the app's custom permission name as a string constant.
 */
package org.example.podogest;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE = "org.example.podogest.permission.MAPS_RECEIVE";
    }
}
