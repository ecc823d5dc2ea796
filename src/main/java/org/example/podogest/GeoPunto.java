/*
 * Holds one longitude–latitude pair read from a centre's row; Mapa builds one per row and passes
 * latitude first to LatLng, the reverse of this constructor's order.
 */
package org.example.podogest;

/**
 * GPS position of a centre, from its longitud and latitud columns.
 */
public class GeoPunto {
    private double longitud;
    private double latitud;

    public GeoPunto(double longitud, double latitud) {
        this.longitud = longitud;
        this.latitud = latitud;
    }

    @Override
    public String toString(){
        return "GeoPunto{"+"longitud="+longitud+", latitud="+latitud+'}';
    }

    public double getLongitud() {
        return longitud;
    }

    public double getLatitud() {
        return latitud;
    }
}
