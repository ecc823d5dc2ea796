/*
 * Checks that the launcher and options menu open the expected screen for each label. It also
 * checks that the database starts with three centres, six service types spread over them and no
 * services, the seed data the other tests build on.
 */
package org.example.podogest;

import static org.example.podogest.Pantallas.pulsar;
import static org.example.podogest.Pantallas.siguiente;
import static org.example.podogest.Pantallas.valor;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {
    @Test
    public void cadaBotonAbreSuPantalla() {
        Principal principal = Robolectric.setupActivity(Principal.class);
        // Each press is taken with siguiente before the next press, since siguiente checks the
        // latest started Intent against the expected screen.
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

    @Test
    public void laBaseDeDatosNaceConLosCentrosYTiposDeEjemplo() {
        Robolectric.setupActivity(Principal.class);
        assertEquals("Centro 1,Centro 2,Centro 3", valor("SELECT group_concat(nombre) FROM Centros"));
        // The other tests use these types as ids 1 to 6 in this order, as TiposTest's row
        // "4|Visita Sucesiva" for centre 2 shows.
        assertEquals("1:Visita Sucesiva:25.0,1:Visita Descuento:20.0,1:Visita Familiar:15.0,"
                        + "2:Visita Sucesiva:26.0,2:Visita Descuento:23.0,3:Visita Sucesiva:11.0",
                valor("SELECT group_concat(idcentro||':'||nombretipo||':'||precio) FROM Tiposervicio"));
        assertEquals("0", valor("SELECT count(*) FROM Servicios"));
    }
}
