// Stand-in for Google Maps (Google's Maps SDK needs Google Play services on a device): see README.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
