// Stand-in for Google Maps (Google's Maps SDK needs Google Play services on a device): see README.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/** Writes each marker as a line of its fragment's view: the title, then the position. */
public final class GoogleMap {
    private final TextView view;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        // Only appends a text line; the SDK's GoogleMap draws a marker on the map instead.
        view.append(options.getTitle() + " " + options.getPosition() + "\n");
        return new Marker();
    }
}
