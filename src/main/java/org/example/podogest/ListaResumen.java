package org.example.podogest;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the chosen centre's services and their total. The activity itself listens to the spinner
 * and the exit button.
 */
public class ListaResumen extends ListActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private Spinner Vercentros;//creamos un spinner nuevo
    Button ResumenSalir; //creamos boton
    TextView total_resumen; //creamos cuadro de texto total_resumen
    int idcentro = -1; float total=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {//metodo que crea la actividad del resumen
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lista_resumen);
        //gracias al id asignamos los componentes a los objetos creados
        ResumenSalir = findViewById(R.id.ResumenSalir);
       ResumenSalir.setOnClickListener(this);//el escuchador
        total_resumen = findViewById(R.id.total_resumen);
        Vercentros = findViewById(R.id.spinner_resumen);
        Vercentros.setOnItemSelectedListener(this);//que cambia de seleccion
        ArrayAdapter spinercentros = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, CentroOpciones.arraylistadocentros());//recoje el array de centros y crea un adaptador
        spinercentros.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//el layout del desplegable
        Vercentros.setAdapter(spinercentros);//lo asignamos al spinner
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {//si se detecta un cambio en la seleccion del ud esta se muestra
        String item = parent.getItemAtPosition(position).toString();
        CentroOpciones co = new CentroOpciones(this);//leer el centro que eligio
        idcentro = co.BuscarCentro(item);//y busca su id
        ArrayList<HashMap<String, String>> tiposlista = co.listaresumen(item);//buscamos la lista de servicios para ese centro usando su nombre
        if (tiposlista.size() != 0) {
            ListView lv = getListView();
            lv.setVisibility(View.VISIBLE);//si exite lo hace visible
            // Keys bind in order to views: "total" to tipos_total, "nombre_tipo" to tipos_name,
            // "precio_tipo" to tipos_precio.
            ListAdapter adapter = new SimpleAdapter(this, tiposlista,
                    R.layout.lista_resumen_detalle, new String[]{"total","nombre_tipo", "precio_tipo"},
                    new int[]{R.id.tipos_total, R.id.tipos_name, R.id.tipos_precio});
            setListAdapter(adapter);//se implementa la lista  adomas el total
            // Rows are fetched by centre name but the total by centre id, so both must point to
            // the same centre.
            total = co.calculartotal(idcentro);
            total_resumen.setText(String.valueOf(total));
        }else {
            // Hiding the list and blanking the total keeps data from the previous centre off
            // screen.
            getListView().setVisibility(View.GONE);//si no los a encontrado no lo hace visible y coloca el total vacio
            total_resumen.setText("");
            Toast.makeText(this, "Sin servicios elija otro centro...", Toast.LENGTH_SHORT).show();//muestra el mensaje de error
        }

    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
    @Override
    public void onClick(View v) {//botones
        // This works because findViewById returns the same button instance that was registered.
        if (v == findViewById(R.id.ResumenSalir)) { finish(); }//si pulsas salir vuelve a la antewrior

    }
}
