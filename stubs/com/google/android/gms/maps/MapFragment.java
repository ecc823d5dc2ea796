// Stand-in for Google Maps (Google's Maps SDK needs Google Play services on a device): see README.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A plain view that shows one line per marker added to its map. */
public class MapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        map = new GoogleMap(view);
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Calls back at once on the caller's thread, unlike the SDK, which delivers the map later.
        callback.onMapReady(map);
    }
}
