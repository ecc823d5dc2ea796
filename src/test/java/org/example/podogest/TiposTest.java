/*
 * Tests of the service-type screens. ListaTipo, opened from the options menu, lists a chosen
 * centre's types and opens TipoDetalle for a tapped row or for a new type. Its spinner picks a
 * centre by position, with 0 meaning none. The detail screen shows the centre's name and handles
 * insert, update and delete of one type, checked through toasts and SQL on Tiposervicio.
 */
package org.example.podogest;

import static org.example.podogest.Pantallas.elegir;
import static org.example.podogest.Pantallas.escribir;
import static org.example.podogest.Pantallas.fila;
import static org.example.podogest.Pantallas.opciones;
import static org.example.podogest.Pantallas.pulsar;
import static org.example.podogest.Pantallas.siguiente;
import static org.example.podogest.Pantallas.texto;
import static org.example.podogest.Pantallas.tocarFila;
import static org.example.podogest.Pantallas.valor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TiposTest {
    private ListaTipo lista;

    @Before
    public void abrirTipos() {
        Opciones opciones = opciones();
        pulsar(opciones, "Tipos de servicio");
        lista = siguiente(opciones, ListaTipo.class);
    }

    @Test
    public void listaLosTiposDelCentroYAbreElElegido() {
        // Centre 2 has two seeded types, ids 4 and 5, listed with 4 first and the price shown as
        // whole euros.
        elegir(lista, R.id.spinnerc_nuevo, 2);
        assertEquals(2, lista.getListAdapter().getCount());
        assertEquals("4|Visita Sucesiva|  (26 euros)", fila(lista, 0, R.id.tipos_Id, R.id.tipos_name, R.id.tipos_precio));
        assertEquals("5|Visita Descuento|  (23 euros)", fila(lista, 1, R.id.tipos_Id, R.id.tipos_name, R.id.tipos_precio));
        // Row 1 is type 5. The detail shows its centre's name rather than its id, and the price as
        // stored.
        tocarFila(lista, 1);
        TipoDetalle detalle = siguiente(lista, TipoDetalle.class);
        assertEquals("Centro 2", texto(detalle, R.id.nombrecentrotipo));
        assertEquals("Visita Descuento", texto(detalle, R.id.tiposervicio_editar));
        assertEquals("23.0", texto(detalle, R.id.precio_editar));

        // Salir finishes the list screen itself.
        pulsar(lista, "Salir");
        assertTrue(lista.isFinishing());
    }

    @Test
    public void creaEditaBorraYCierraUnTipo() {
        // The centre is chosen first, since a new type takes its centre from the list's spinner,
        // as the detail's header and the saved idcentro show.
        elegir(lista, R.id.spinnerc_nuevo, 3);
        pulsar(lista, "Nuevo tipo");
        TipoDetalle nuevo = siguiente(lista, TipoDetalle.class);
        assertEquals("Centro 3", texto(nuevo, R.id.nombrecentrotipo));
        escribir(nuevo, R.id.tiposervicio_editar, "Quiropodia");
        escribir(nuevo, R.id.precio_editar, "32.5");
        pulsar(nuevo, "Guardar");
        assertEquals("Tipo Servicio añadido", ShadowToast.getTextOfLatestToast());
        // With six seeded types, the new one gets id 7.
        assertEquals("3|Quiropodia|32.5", valor("SELECT idcentro||'|'||nombretipo||'|'||precio FROM Tiposervicio WHERE _id=7"));
        // The price is stored as a real, so "30" reads back as 30.0. A single row above id 6 shows
        // the save updated row 7 instead of adding one.
        escribir(nuevo, R.id.precio_editar, "30");
        pulsar(nuevo, "Guardar");
        assertEquals("Tipo Servicio actualizado", ShadowToast.getTextOfLatestToast());
        assertEquals("1|30.0", valor("SELECT count(*)||'|'||max(precio) FROM Tiposervicio WHERE _id>6"));
        pulsar(nuevo, "Eliminar");
        assertEquals("Tipo Servicio Eliminado", ShadowToast.getTextOfLatestToast());
        assertEquals("6", valor("SELECT count(*) FROM Tiposervicio"));
        assertTrue(nuevo.isFinishing());

        pulsar(lista, "Nuevo tipo");
        TipoDetalle otro = siguiente(lista, TipoDetalle.class);
        pulsar(otro, "Cerrar");
        assertTrue(otro.isFinishing());
    }

    @Test
    public void noGuardaUnTipoSinNombreOSinPrecioValido() {
        elegir(lista, R.id.spinnerc_nuevo, 1);
        pulsar(lista, "Nuevo tipo");
        TipoDetalle detalle = siguiente(lista, TipoDetalle.class);
        escribir(detalle, R.id.precio_editar, "30");
        pulsar(detalle, "Guardar");
        assertEquals("Indique el tipo de servicio...", ShadowToast.getTextOfLatestToast());
        escribir(detalle, R.id.tiposervicio_editar, "Quiropodia");
        escribir(detalle, R.id.precio_editar, "");
        pulsar(detalle, "Guardar");
        assertEquals("Indique el precio por favor...", ShadowToast.getTextOfLatestToast());
        // reset clears the recorded toasts, so the next assertion can only pass on a toast from
        // this press, not on the identical one already shown.
        ShadowToast.reset();
        // A lone dot is not a number, and it is refused with the same message as an empty price.
        escribir(detalle, R.id.precio_editar, ".");
        pulsar(detalle, "Guardar");
        assertEquals("Indique el precio por favor...", ShadowToast.getTextOfLatestToast());
        assertEquals("6", valor("SELECT count(*) FROM Tiposervicio"));
    }

    @Test
    public void noAbreUnTipoNuevoSinCentro() {
        // With the spinner left where the screen opens it, no centre is chosen, so Nuevo tipo only
        // toasts and starts no screen.
        pulsar(lista, "Nuevo tipo");
        assertEquals("Seleccione un centro por favor...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lista).getNextStartedActivity());
    }
}
