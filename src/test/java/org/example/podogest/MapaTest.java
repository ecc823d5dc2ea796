package org.example.podogest;

import static org.example.podogest.Pantallas.pulsar;
import static org.example.podogest.Pantallas.siguiente;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapaTest {
    @Test
    public void muestraUnMarcadorPorCentroEnSuPosicion() {
        Principal principal = Robolectric.setupActivity(Principal.class);
        pulsar(principal, "Opciones");
        Opciones opciones = siguiente(principal, Opciones.class);
        pulsar(opciones, "Centros");
        ListaCentros lista = siguiente(opciones, ListaCentros.class);
        pulsar(lista, "Nuevo centro");
        CentroDetalle detalle = siguiente(lista, CentroDetalle.class);
        ((EditText) detalle.findViewById(R.id.nombre_editar)).setText("Centro 4");
        ((EditText) detalle.findViewById(R.id.direccion_editar)).setText("C/ Nueva, 4");
        ((EditText) detalle.findViewById(R.id.telefono_editar)).setText("900000004");
        pulsar(detalle, "Guardar");

        pulsar(opciones, "Mapa");
        Mapa mapa = siguiente(opciones, Mapa.class);
        TextView marcadores = (TextView) mapa.getFragmentManager().findFragmentById(R.id.mapa).getView();
        assertEquals("Centro 1 (41.622896, 0.638609)\n"
                + "Centro 2 (41.576485, 1.624682)\n"
                + "Centro 3 (41.3929, 2.146141)\n"
                + "Centro 4 (0.0, 0.0)\n", marcadores.getText().toString());
    }
}
