/*
 * Robolectric tests of the centre screens, reached from the options menu through Pantallas: the
 * list, and the detail screen used both to edit a chosen centre and to create, update and delete a
 * new one. Each test starts on a ListaCentros opened in abrirCentros and relies on the three
 * seeded centres, ids 1 to 3, that PrincipalTest checks. Outcomes are read back from toasts and
 * from SQL run through Pantallas.valor.
 */
package org.example.podogest;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CentrosTest {
    private ListaCentros lista;

    @Before
    public void abrirCentros() {
        Opciones opciones = opciones();
        pulsar(opciones, "Centros");
        lista = siguiente(opciones, ListaCentros.class);
    }

    @Test
    public void listaLosCincoPrimerosPorNombreYEditaElElegido() {
        // The three new centres take ids 4, 5 and 6 in insert order. The list sorts by name and
        // shows five rows: Alfa (5), Beta (6), Centro 1, Centro 2, Centro 3. Zeta sorts last and
        // is left out.
        CentroOpciones.nuevo(new Centros("Zeta", "C/ Z", "", 900000009, "", "", 0, 0, 0));
        CentroOpciones.nuevo(new Centros("Alfa", "C/ A", "", 900000007, "", "", 0, 0, 0));
        CentroOpciones.nuevo(new Centros("Beta", "C/ B", "", 900000008, "", "", 0, 0, 0));
        pulsar(lista, "Ver centros");
        assertEquals(5, lista.getListAdapter().getCount());
        assertEquals("5|Alfa", fila(lista, 0, R.id.centro_Id, R.id.centro_name));
        assertEquals("6|Beta", fila(lista, 1, R.id.centro_Id, R.id.centro_name));
        // Row 3 is the fourth name in order, after Alfa, Beta and Centro 1.
        assertEquals("2|Centro 2", fila(lista, 3, R.id.centro_Id, R.id.centro_name));

        // Tapping that row opens the detail for centre 2, filled from its seeded row.
        tocarFila(lista, 3);
        CentroDetalle detalle = siguiente(lista, CentroDetalle.class);
        assertEquals("Centro 2", texto(detalle, R.id.nombre_editar));
        assertEquals("C/ Ejemplo, 2 00002 Ciudad Dos", texto(detalle, R.id.direccion_editar));
        assertEquals("900000002", texto(detalle, R.id.telefono_editar));
        // Only comentario changes; fechaalta is read back to check that saving an edit keeps the
        // seeded registration date.
        escribir(detalle, R.id.comentario_editar, "Abierto");
        pulsar(detalle, "Guardar");
        assertEquals("Abierto|02/11/2015", valor("SELECT comentario||'|'||fechaalta FROM Centros WHERE _id=2"));
    }

    @Test
    public void creaEditaBorraYCierraUnCentro() {
        // One CentroDetalle serves the whole cycle. The first Guardar inserts id 4, the second
        // updates that same row instead of adding another, and Eliminar deletes it and finishes
        // the screen.
        pulsar(lista, "Nuevo centro");
        CentroDetalle nuevo = siguiente(lista, CentroDetalle.class);
        escribir(nuevo, R.id.nombre_editar, "Centro 4");
        escribir(nuevo, R.id.direccion_editar, "C/ Nueva, 4");
        escribir(nuevo, R.id.telefono_editar, "900000004");
        escribir(nuevo, R.id.url_editar, "centro4.example");
        pulsar(nuevo, "Guardar");
        assertEquals("Nuevo Centro añadido", ShadowToast.getTextOfLatestToast());
        assertEquals("Centro 4|C/ Nueva, 4|900000004|centro4.example",
                valor("SELECT nombre||'|'||direccion||'|'||telefono||'|'||url FROM Centros WHERE _id=4"));
        escribir(nuevo, R.id.nombre_editar, "Centro Cuatro");
        pulsar(nuevo, "Guardar");
        assertEquals("Centro actualizado", ShadowToast.getTextOfLatestToast());
        // Exactly one row above id 3, carrying the new name, shows that the second save updated
        // rather than inserted.
        assertEquals("1|Centro Cuatro", valor("SELECT count(*)||'|'||max(nombre) FROM Centros WHERE _id>3"));
        pulsar(nuevo, "Eliminar");
        assertEquals("Centro Eliminado", ShadowToast.getTextOfLatestToast());
        assertEquals("3", valor("SELECT count(*) FROM Centros"));
        assertTrue(nuevo.isFinishing());

        // Cerrar finishes a new detail screen without saving anything.
        pulsar(lista, "Nuevo centro");
        CentroDetalle otro = siguiente(lista, CentroDetalle.class);
        pulsar(otro, "Cerrar");
        assertTrue(otro.isFinishing());
    }

    @Test
    public void noGuardaUnCentroConUnCampoMal() {
        // Each save stops at the first bad field, checked in the order nombre, dirección,
        // teléfono, and toasts about that field. Nothing is inserted, so the count stays at the
        // three seeded centres.
        pulsar(lista, "Nuevo centro");
        CentroDetalle detalle = siguiente(lista, CentroDetalle.class);
        escribir(detalle, R.id.direccion_editar, "C/ Nueva, 4");
        escribir(detalle, R.id.telefono_editar, "900000004");
        pulsar(detalle, "Guardar");
        assertEquals("Rellenar Nombre por favor", ShadowToast.getTextOfLatestToast());
        escribir(detalle, R.id.nombre_editar, "Centro 4");
        escribir(detalle, R.id.direccion_editar, "");
        pulsar(detalle, "Guardar");
        assertEquals("Rellenar Dirección por favor", ShadowToast.getTextOfLatestToast());
        escribir(detalle, R.id.direccion_editar, "C/ Nueva, 4");
        // Eight digits fail the nine-digit rule even though every other field is now valid.
        escribir(detalle, R.id.telefono_editar, "90000000");
        pulsar(detalle, "Guardar");
        assertEquals("Rellenar Telefono 9 Digitos", ShadowToast.getTextOfLatestToast());
        assertEquals("3", valor("SELECT count(*) FROM Centros"));
    }

    @Test
    public void avisaCuandoNoHayCentros() {
        // Deleting every seeded centre empties the table. The list then toasts and sets no adapter
        // at all rather than an empty one.
        for (int id = 1; id <= 3; id++) {
            CentroOpciones.borrar(id);
        }
        pulsar(lista, "Ver centros");
        assertEquals("No hay Centros!", ShadowToast.getTextOfLatestToast());
        assertNull(lista.getListAdapter());
    }
}
