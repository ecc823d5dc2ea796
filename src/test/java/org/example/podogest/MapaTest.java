/*
 * Checks that Mapa adds one marker per centre in row order, titled with nombre and placed at
 * (latitude, longitude). It reads the markers through the stubbed map fragment, whose view lists
 * one text line per marker.
 */
package org.example.podogest;

import static org.example.podogest.Pantallas.escribir;
import static org.example.podogest.Pantallas.opciones;
import static org.example.podogest.Pantallas.pulsar;
import static org.example.podogest.Pantallas.siguiente;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapaTest {
    @Test
    public void muestraUnMarcadorPorCentroEnSuPosicion() {
        Opciones opciones = opciones();
        pulsar(opciones, "Centros");
        ListaCentros lista = siguiente(opciones, ListaCentros.class);
        // The new centre is saved from a form with no coordinates entered, and the expected text
        // places it at (0.0, 0.0).
        pulsar(lista, "Nuevo centro");
        CentroDetalle detalle = siguiente(lista, CentroDetalle.class);
        escribir(detalle, R.id.nombre_editar, "Centro 4");
        escribir(detalle, R.id.direccion_editar, "C/ Nueva, 4");
        escribir(detalle, R.id.telefono_editar, "900000004");
        pulsar(detalle, "Guardar");

        pulsar(opciones, "Mapa");
        Mapa mapa = siguiente(opciones, Mapa.class);
        // The cast holds only with the stub MapFragment, whose view is a TextView that
        // GoogleMap.addMarker appends to.
        TextView marcadores = (TextView) mapa.getFragmentManager().findFragmentById(R.id.mapa).getView();
        assertEquals("Centro 1 (41.622896, 0.638609)\n"
                + "Centro 2 (41.576485, 1.624682)\n"
                + "Centro 3 (41.3929, 2.146141)\n"
                + "Centro 4 (0.0, 0.0)\n", marcadores.getText().toString());
    }
}
