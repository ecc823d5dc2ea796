/*
 * Static helpers that drive Robolectric activities as a user would. Each press or selection is
 * followed by idling the main looper, so posted work, toasts and started intents are done before
 * the test asserts. A press records an Intent on the shadow of the pressing activity; siguiente
 * takes that Intent, checks its target and builds the activity from it, so screens chain one press
 * at a time. valor opens its own database connection and so reads what the screens have written.
 */
package org.example.podogest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The tests' one helper: press what a user sees, and open the screen that a press started. */
final class Pantallas {
    private Pantallas() {
    }

    /** From the launcher to the options menu. */
    static Opciones opciones() {
        Principal principal = Robolectric.setupActivity(Principal.class);
        pulsar(principal, "Opciones");
        return siguiente(principal, Opciones.class);
    }

    /** Presses the one view of the screen that shows this text, then lets the looper run. */
    static void pulsar(Activity pantalla, String texto) {
        ArrayList<View> vistas = new ArrayList<>();
        pantalla.getWindow().getDecorView().findViewsWithText(vistas, texto, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any view whose text contains this text, ignoring case, so
        // requiring exactly one match makes a shared label or a typo fail here rather than press
        // the wrong view.
        assertEquals("vistas con el texto " + texto, 1, vistas.size());
        vistas.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the last press started, built and shown as Android would. */
    static <T extends Activity> T siguiente(Activity desde, Class<T> clase) {
        // getNextStartedActivity removes the Intent it returns, so each started screen can be
        // taken only once and the next call sees the next press.
        Intent intent = shadowOf(desde).getNextStartedActivity();
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, and visible attaches the window so
        // findViewsWithText and clicks reach the views.
        T pantalla = Robolectric.buildActivity(clase, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return pantalla;
    }

    /** Types the text into the field, as a user would. */
    static void escribir(Activity pantalla, int campo, String texto) {
        ((TextView) pantalla.findViewById(campo)).setText(texto);
    }

    /** Chooses the item at this position of the spinner. */
    static void elegir(Activity pantalla, int spinner, int posicion) {
        ((Spinner) pantalla.findViewById(spinner)).setSelection(posicion);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of a list row's views, joined by '|'. */
    static String fila(ListActivity lista, int posicion, int... vistas) {
        ListView filas = lista.getListView();
        // Asks the adapter to build the row view, so the row need not be laid out on screen.
        View fila = filas.getAdapter().getView(posicion, null, filas);
        StringBuilder textos = new StringBuilder();
        for (int vista : vistas) {
            // The separator goes before every text but the first: views showing "5" and "Alfa"
            // give "5|Alfa".
            textos.append(textos.length() == 0 ? "" : "|").append(((TextView) fila.findViewById(vista)).getText());
        }
        return textos.toString();
    }

    /** Taps the list row at this position. */
    static void tocarFila(ListActivity lista, int posicion) {
        ListView filas = lista.getListView();
        // The position doubles as the row id passed to the list's item click handler.
        filas.performItemClick(filas.getAdapter().getView(posicion, null, filas), posicion, posicion);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the screen shows in the view. */
    static String texto(Activity pantalla, int vista) {
        return ((TextView) pantalla.findViewById(vista)).getText().toString();
    }

    /** The first column of the first row that the query finds in the app's database. */
    static String valor(String sql) {
        SQLiteDatabase bd = new BaseDatos(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // The connection is closed in finally, so a query that throws leaves no connection open.
        try {
            return DatabaseUtils.stringForQuery(bd, sql, null);
        } finally {
            bd.close();
        }
    }
}
