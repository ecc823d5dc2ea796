/*
 * onCreate sets the layout and asks its map fragment for the map; onMapReady then reads the cursor
 * from CentroOpciones.listadoCentros to its end and closes it. That means CentroOpciones must
 * already have its database, which Principal sets up before this screen can be reached.
 */
package org.example.podogest;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows every centre as a marker on the map, titled with its nombre.
 */
public class Mapa extends Activity implements OnMapReadyCallback {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapa);
		MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.mapa);
		mapFragment.getMapAsync(this);
	}

	@Override
	public void onMapReady(GoogleMap mapa) {
		Cursor c = CentroOpciones.listadoCentros();
		while (c.moveToNext()) {
			GeoPunto posicion = new GeoPunto(c.getDouble(c.getColumnIndex("longitud")),
					c.getDouble(c.getColumnIndex("latitud")));
			// LatLng takes latitude first, the reverse of GeoPunto's constructor, so the getters
			// put the two back in the order LatLng wants.
			mapa.addMarker(new MarkerOptions()
					.position(new LatLng(posicion.getLatitud(), posicion.getLongitud()))
					.title(c.getString(c.getColumnIndex("nombre"))));
		}
		c.close();
	}
}
