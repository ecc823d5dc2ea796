package org.example.podogest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

import java.util.ArrayList;

/** The tests' one helper: press what a user sees, and open the screen that a press started. */
final class Pantallas {
    private Pantallas() {
    }

    /** Presses the one view of the screen that shows this text, then lets the looper run. */
    static void pulsar(Activity pantalla, String texto) {
        ArrayList<View> vistas = new ArrayList<>();
        pantalla.getWindow().getDecorView().findViewsWithText(vistas, texto, View.FIND_VIEWS_WITH_TEXT);
        assertEquals("vistas con el texto " + texto, 1, vistas.size());
        vistas.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the last press started, built and shown as Android would. */
    static <T extends Activity> T siguiente(Activity desde, Class<T> clase) {
        Intent intent = shadowOf(desde).getNextStartedActivity();
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        T pantalla = Robolectric.buildActivity(clase, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return pantalla;
    }
}
