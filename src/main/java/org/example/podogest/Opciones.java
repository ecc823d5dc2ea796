package org.example.podogest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Menu screen whose buttons open the centres list, the map and the service types. Each handler is
 * public void with one View parameter, the form android:onClick requires.
 */
public class Opciones extends Activity{
	private Centros centro;
	@Override
	//metodo a realizar cuando se crea la actividad
	public void onCreate(Bundle savedInstanceState) {
		//El metodo onCreate que se ejecuta al crear la actividad
		//se llama al super onCreate para que ejecute el metodo
		//onCreate que contiene la clase padre
		super.onCreate(savedInstanceState);
		setContentView(R.layout.opciones);
	}
	//el metodo que se le asigna al boton
	public void mostrarcentros(View view) {
		//se crea una intencion de ir a ListaCentros ver la lista de centros
		Intent intent = new Intent(this, ListaCentros.class);
		//se inicia la actividad
		startActivity(intent);
	}

	//metodo que se le asigna al boton
	public void verMapa(View view) {
		//se crea la intencion de ir a Mapa directamente para ver mapa directamente
		Intent intent = new Intent(this, Mapa.class);
		//se inicia la actividad
		startActivity(intent);
	}


	//metodo que se le asigna al boton

	public void tiposervicio(View view) {
		//se crea la intencion de ir a ListaTipo para ver los tipos de servicio
		Intent intent = new Intent(this, ListaTipo.class);
		//se inicia la actividad
		startActivity(intent);
	}

}
