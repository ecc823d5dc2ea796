package org.example.podogest;

import static org.example.podogest.Pantallas.pulsar;
import static org.example.podogest.Pantallas.siguiente;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {
    @Test
    public void cadaBotonAbreSuPantalla() {
        Principal principal = Robolectric.setupActivity(Principal.class);
        pulsar(principal, "Nuevo servicio");
        siguiente(principal, NuevoServicio.class);
        pulsar(principal, "Resumen por centro");
        siguiente(principal, ListaResumen.class);
        pulsar(principal, "Opciones");
        Opciones opciones = siguiente(principal, Opciones.class);
        pulsar(opciones, "Centros");
        siguiente(opciones, ListaCentros.class);
        pulsar(opciones, "Mapa");
        siguiente(opciones, Mapa.class);
        pulsar(opciones, "Tipos de servicio");
        siguiente(opciones, ListaTipo.class);
    }
}
