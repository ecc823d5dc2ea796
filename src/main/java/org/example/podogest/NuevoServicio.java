/*
 * Records a new service: the user picks a center, then one of its service types, enters a
 * quantity, and the screen computes quantity times price and saves it. Picking a center refills
 * the type spinner, and picking a type loads that type's price. The selection listeners fill
 * shared fields that the button handler reads, with -1 marking an id or quantity not yet set.
 */
package org.example.podogest;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class NuevoServicio extends Activity implements AdapterView.OnItemSelectedListener,View.OnClickListener {
    private Spinner NuevoC,NuevoT;
    TextView precio_nuevo, total_nuevo; Button NuevoAdd,NuevoSalir,calcular_nuevo; EditText cantidad_nuevo;
    /**
     * A value of -1 in idcentro, idtipo and cantidad means not chosen yet; precio starts at 0, so
     * a total computed before any type is found is 0.
     */
    int idcentro = -1;  int idtipo = -1; int cantidad= -1; float total= -1 ,precio = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {//metodo que crea la actividad de nuevo servicio
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nuevo_servicio);
        //gracias al id asignamos los componentes a los objetos creados
        calcular_nuevo = findViewById(R.id.calcular_nuevo);
        calcular_nuevo.setOnClickListener(this);

        NuevoAdd = findViewById(R.id.NuevoAdd);
        NuevoAdd.setOnClickListener(this);

        NuevoSalir = findViewById(R.id.NuevoSalir);
        NuevoSalir.setOnClickListener(this);

        precio_nuevo = findViewById(R.id.precio_nuevo);
        total_nuevo=  findViewById(R.id.total_nuevo);

        cantidad_nuevo= findViewById(R.id.cantidad_nuevo);


        // Only the center spinner gets its list here; the type spinner is filled once a center is
        // selected.
        NuevoC = findViewById(R.id.spinnerce_nuevo);

        NuevoC.setOnItemSelectedListener(this);
        ArrayAdapter spinnerce_nuevo = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, CentroOpciones.arraylistadocentros());//recoje el array de centros y crea un adaptador
        spinnerce_nuevo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//el layout del desplegable
        NuevoC.setAdapter(spinnerce_nuevo);//lo asignamos al spinner


    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {//si se detecta un cambio en la seleccion del ud esta se muestra
        // Clearing the price and total on every center change keeps figures from the previous
        // center's type off the screen.
        String item = parent.getItemAtPosition(position).toString();precio_nuevo.setText("");total_nuevo.setText("");
        CentroOpciones co = new CentroOpciones(this);//leer el centro que eligio
        idcentro = co.BuscarCentro(item);//y busca su id
        // When no id is found for the name, the type spinner is left as it was and only a message
        // is shown.
        if (idcentro != -1) {
            NuevoT = findViewById(R.id.spinnert_nuevo);
            // Each center selection replaces both the adapter and the listener; the inner listener
            // reads the idcentro field at the moment a type is picked.
            ArrayAdapter spinnert_nuevo = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, CentroOpciones.arraylistadotipos(idcentro));//recoje el array de tipos del centro y crea un adaptador
            spinnert_nuevo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//el layout del desplegable
            NuevoT.setAdapter(spinnert_nuevo);//lo asignamos al spinner
            NuevoT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String item = parent.getItemAtPosition(position).toString();
                    idtipo = CentroOpciones.BuscarTipo(item, idcentro);
                    // Only a type that was found updates precio; otherwise precio and the shown
                    // price keep their last values.
                    if (idtipo != -1) {
                        precio = CentroOpciones.PrecioTipo(idtipo);
                        precio_nuevo.setText(String.valueOf(precio));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }else {
            Toast.makeText(this, "Seleccione un centro...", Toast.LENGTH_SHORT).show();//muestra el mensaje de error
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    @Override
    public void onClick(View v) {
        // Buttons are told apart by comparing the clicked view with the one found by id.
        if (v == findViewById(R.id.NuevoAdd)) {
            // The center and type messages do not stop the handler: the quantity is still read and
            // the total shown, and the final check decides whether to save.
            if (idcentro== -1) {
                Toast.makeText(this, "Seleccione un centro por favor...", Toast.LENGTH_SHORT).show();
            }else if(idtipo== -1){
                Toast.makeText(this, "Seleccione Tipo de Servicio por favor...", Toast.LENGTH_SHORT).show();
            }
            if(cantidad_nuevo.getText().toString().equals("")){
                Toast.makeText(this, "Indique el numero de servicios por favor...", Toast.LENGTH_SHORT).show();
                cantidad = -1;
            }
            else{
                // The total is quantity times the current price, e.g. 3 services at 12.5 give
                // 37.5.
                cantidad = Integer.parseInt(cantidad_nuevo.getText().toString());total = cantidad * precio;
                total_nuevo.setText(String.valueOf(total));
            }

            // An empty quantity field resets cantidad to -1, so a quantity from an earlier
            // calculation is not saved.
            if(idcentro != -1 && idtipo !=-1 && cantidad != -1){
                // The saved total is the one computed in this same click, so it matches the stored
                // quantity and price; finish then closes the screen.
                CentroOpciones.GuardarServicio(idcentro,idtipo,cantidad,precio,total);
                Toast.makeText(this, "Guardado Correctamente", Toast.LENGTH_SHORT).show();finish();
            }else{
                Toast.makeText(this, "Rellene todos los datos por favor...", Toast.LENGTH_SHORT).show();
            }
        } else if (v == findViewById(R.id.calcular_nuevo)) {
            if (idcentro== -1) {
                Toast.makeText(this, "Seleccione un centro por favor...", Toast.LENGTH_SHORT).show();
            }else if(idtipo== -1){
                Toast.makeText(this, "Seleccione Tipo de Servicio por favor...", Toast.LENGTH_SHORT).show();
            }
            // Unlike saving, an empty field here leaves cantidad unchanged.
            if(cantidad_nuevo.getText().toString().equals("")){
                Toast.makeText(this, "Indique el numero de servicios por favor...", Toast.LENGTH_SHORT).show();
            }
            else{
                cantidad = Integer.parseInt(cantidad_nuevo.getText().toString());total = cantidad * precio;
                total_nuevo.setText(String.valueOf(total));
            }

        }else if (v == findViewById(R.id.NuevoSalir)) {
            finish();
        }
    }
}
