/*
 * Each public handler takes the pressed View, the signature Android needs for a button's onClick
 * attribute, and starts one activity with an Intent that carries no extras.
 */
package org.example.podogest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher menu: record a service, the per-centre summary and the options. It hands CentroOpciones
 * its database first, since NuevoServicio, ListaResumen and ListaTipo call its static methods.
 */
public class Principal extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, so no button can start a screen that uses CentroOpciones
		// before it has its database.
		CentroOpciones.indicializaBD(this);
		setContentView(R.layout.principal);
	}
	//metodos que se asignan a los botones
	public void nuevoservicio(View view) {
		startActivity(new Intent(this, NuevoServicio.class));
	}

	public void resumen(View view) {
		startActivity(new Intent(this, ListaResumen.class));
	}

	public void opciones(View view) {
		startActivity(new Intent(this, Opciones.class));
	}
}
