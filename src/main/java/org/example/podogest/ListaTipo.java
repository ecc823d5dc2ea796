package org.example.podogest;

import android.app.ListActivity;
import android.content.Intent;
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
 * Lists the selected centre's service types. Tapping a row edits that type, and the add button
 * creates one for the centre.
 */
public class ListaTipo extends ListActivity implements AdapterView.OnItemSelectedListener,View.OnClickListener {//implememnta los metodos de la interface que se pueden usar en esta actividad
 //creamos los objetos que luego vamos a utilizar
    private Spinner Vercentros;
    Button TipoAdd, TipoSalir;
    TextView idtipos;
    /**
     * -1 means no centre resolved yet. While it holds, onClick refuses to add a type.
     */
    int idcentro= -1 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {//metodo que crea la actividad de tipos de servicio
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lista_tipo);
        //gracias al id asignamos los componentes a los objetos creados

        TipoAdd = findViewById(R.id.NuevoAdd);
        TipoAdd.setOnClickListener(this);//el escuchador del boton
        TipoSalir = findViewById(R.id.NuevoSalir);
        TipoSalir.setOnClickListener(this);//el escuchador del boton

        Vercentros = findViewById(R.id.spinnerc_nuevo);
        Vercentros.setOnItemSelectedListener(this);//creamos el escuchador
        ArrayAdapter spinercentros = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, CentroOpciones.arraylistadocentros());//recoje el array de centros y crea un adaptador
        spinercentros.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//el layout del desplegable
        Vercentros.setAdapter(spinercentros);//lo asignamos al spinner
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {//si se detecta un cambio en la seleccion del ud esta se muestra
        String item = parent.getItemAtPosition(position).toString();
        CentroOpciones co = new CentroOpciones(this);//leer el centro que eligio
        idcentro = co.BuscarCentro(item);//y busca su id
        ArrayList<HashMap<String, String>> tiposlista = co.listatipos(item);//buscamos la lista de tipos para ese centro usando su nombre
        if (tiposlista.size() != 0) {
            ListView lv = getListView();
            lv.setVisibility(View.VISIBLE);//si exite lo hace visible
            // The row click reads the id from the row's tipos_Id view, which is filled from
            // "id_tipo", so that value must parse as an integer.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {//el escuchador de la lista
                @Override//gracias a un intebt cargamos la activida de elemento en este caso iniciamos la activida Tipo detalle
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    idtipos = view.findViewById(R.id.tipos_Id);//el id del elemento pulsado en la lista
                    String tiposid = idtipos.getText().toString();//id
                    Intent objIndent = new Intent(getApplicationContext(),
                            TipoDetalle.class);
                    // A nonzero idtipo makes TipoDetalle load an existing type. No idcentro extra
                    // is sent from here.
                    objIndent.putExtra("idtipo", Integer.parseInt(tiposid));
                    startActivity(objIndent);
                }
            });
            ListAdapter adapter = new SimpleAdapter(this, tiposlista,
                    R.layout.lista_tipo_detalle, new String[]{"id_tipo","nombre_tipo", "precio_tipo"},
                    new int[]{R.id.tipos_Id, R.id.tipos_name, R.id.tipos_precio});
            setListAdapter(adapter);//se implementa la lista
        }else {
            // With no types the list is hidden, but idcentro keeps the id just found, so adding is
            // still allowed.
            getListView().setVisibility(View.GONE);//si no los a encontrado no lo hace visible
            Toast.makeText(this, "Seleccione un centro...", Toast.LENGTH_SHORT).show();//muestra el mensaje de error
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {//botones
        if (v == findViewById(R.id.NuevoAdd)) {
            if (idcentro== -1) {
                Toast.makeText(this, "Seleccione un centro por favor...", Toast.LENGTH_SHORT).show();//muestra el mensaje de error
            }else {
                Intent intent = new Intent(this, TipoDetalle.class);
                // idtipo 0 tells TipoDetalle to insert a new type for the centre passed alongside.
                intent.putExtra("idtipo", 0);
                intent.putExtra("idcentro", idcentro);
                startActivity(intent);//con una inetn creamos un nueevo tipo de servicio
            }
        }else if (v == findViewById(R.id.NuevoSalir)) {
            finish();
        }
    }
}
