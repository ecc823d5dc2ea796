/*
 * Tests of recording a service and of the per-centre summary, both opened from the launcher that
 * abrirPrincipal sets up. In both screens spinner position 0 is a no-choice entry, so centre
 * position n picks centre n. Services are either saved through the NuevoServicio screen or written
 * straight with CentroOpciones.GuardarServicio, whose arguments are centre, type, amount, price
 * and total.
 */
package org.example.podogest;

import static org.example.podogest.Pantallas.elegir;
import static org.example.podogest.Pantallas.escribir;
import static org.example.podogest.Pantallas.fila;
import static org.example.podogest.Pantallas.pulsar;
import static org.example.podogest.Pantallas.siguiente;
import static org.example.podogest.Pantallas.texto;
import static org.example.podogest.Pantallas.valor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiciosTest {
    private Principal principal;

    @Before
    public void abrirPrincipal() {
        principal = Robolectric.setupActivity(Principal.class);
    }

    private NuevoServicio nuevoServicio() {
        pulsar(principal, "Nuevo servicio");
        return siguiente(principal, NuevoServicio.class);
    }

    /**
     * Opens the summary and selects the centre at this spinner position, which loads that centre's
     * list and total.
     */
    private ListaResumen resumen(int centro) {
        pulsar(principal, "Resumen por centro");
        ListaResumen resumen = siguiente(principal, ListaResumen.class);
        elegir(resumen, R.id.spinner_resumen, centro);
        return resumen;
    }

    @Test
    public void guardaUnServicioConSuTotal() {
        NuevoServicio nuevo = nuevoServicio();
        elegir(nuevo, R.id.spinnerce_nuevo, 1);
        // Centre 1 has three seeded types plus the no-choice entry, so the type spinner holds four
        // items.
        assertEquals(4, ((Spinner) nuevo.findViewById(R.id.spinnert_nuevo)).getCount());
        // Position 2 is centre 1's second type, Visita Descuento, whose price of 20.0 fills the
        // price field on selection.
        elegir(nuevo, R.id.spinnert_nuevo, 2);
        assertEquals("20.0", texto(nuevo, R.id.precio_nuevo));
        escribir(nuevo, R.id.cantidad_nuevo, "3");
        pulsar(nuevo, "Calcular");
        // Calcular multiplies amount by price: 3 × 20.0 = 60.0.
        assertEquals("60.0", texto(nuevo, R.id.total_nuevo));
        pulsar(nuevo, "Guardar");
        assertEquals("Guardado Correctamente", ShadowToast.getTextOfLatestToast());
        assertEquals("1|2|3|20.0|60.0", valor("SELECT idcentro||'|'||idtipo||'|'||cantidad||'|'||precio||'|'||total FROM Servicios"));
        // A successful Guardar also finishes the screen; Salir on a fresh one finishes it without
        // saving.
        assertTrue(nuevo.isFinishing());

        NuevoServicio otro = nuevoServicio();
        pulsar(otro, "Salir");
        assertTrue(otro.isFinishing());
    }

    @Test
    public void noGuardaSinCantidadTipoOCentro() {
        // Checks run in the order cantidad, tipo, centro. Each failure toasts its own message and
        // then the general one, so the specific messages need showedToast while the latest toast
        // is always the general one.
        NuevoServicio nuevo = nuevoServicio();
        elegir(nuevo, R.id.spinnerce_nuevo, 2);
        elegir(nuevo, R.id.spinnert_nuevo, 1);
        pulsar(nuevo, "Guardar");
        assertTrue(ShadowToast.showedToast("Indique el numero de servicios por favor..."));
        // The type goes back to the no-choice entry with an amount now filled in, so the type
        // check is the one that fails next.
        elegir(nuevo, R.id.spinnert_nuevo, 0);
        escribir(nuevo, R.id.cantidad_nuevo, "2");
        pulsar(nuevo, "Guardar");
        assertTrue(ShadowToast.showedToast("Seleccione Tipo de Servicio por favor..."));
        elegir(nuevo, R.id.spinnerce_nuevo, 0);
        pulsar(nuevo, "Guardar");
        assertTrue(ShadowToast.showedToast("Seleccione un centro por favor..."));
        assertEquals("Rellene todos los datos por favor...", ShadowToast.getTextOfLatestToast());
        assertEquals("0", valor("SELECT count(*) FROM Servicios"));
    }

    @Test
    public void resumeLosServiciosDelCentroPorTipo() {
        // Centre 1 has type 1 twice, 2 + 3 = 5 at 25, and type 2 once at 20. The centre 2 row must
        // not count.
        CentroOpciones.GuardarServicio(1, 1, 2, 25, 50);
        CentroOpciones.GuardarServicio(1, 2, 1, 20, 20);
        CentroOpciones.GuardarServicio(1, 1, 3, 25, 75);
        CentroOpciones.GuardarServicio(2, 4, 1, 26, 26);
        ListaResumen resumen = resumen(1);
        assertEquals(2, resumen.getListAdapter().getCount());
        // Each row shows the summed amount, the type name and the price as whole euros. Descuento
        // comes first even though its type id is higher.
        assertEquals("1|Visita Descuento|  (20 euros)", fila(resumen, 0, R.id.tipos_total, R.id.tipos_name, R.id.tipos_precio));
        assertEquals("5|Visita Sucesiva|  (25 euros)", fila(resumen, 1, R.id.tipos_total, R.id.tipos_name, R.id.tipos_precio));
        // The total sums the centre's service totals: 50 + 20 + 75 = 145.0.
        assertEquals("145.0", texto(resumen, R.id.total_resumen));
        pulsar(resumen, "Salir");
        assertTrue(resumen.isFinishing());
    }

    @Test
    public void avisaSiElCentroNoTieneServicios() {
        CentroOpciones.GuardarServicio(1, 1, 2, 25, 50);
        ListaResumen resumen = resumen(1);
        // Position 3 is centre 3, which has no services, so the list is hidden and the total
        // emptied.
        elegir(resumen, R.id.spinner_resumen, 3);
        assertEquals("Sin servicios elija otro centro...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, resumen.getListView().getVisibility());
        assertEquals("", texto(resumen, R.id.total_resumen));
    }
}
