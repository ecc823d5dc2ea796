package org.example.podogest;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Entry list of centres. The list is filled only when btnGetAll is pressed, not when the screen
 * opens.
 */
public class ListaCentros extends ListActivity implements View.OnClickListener {
    Button btnAdd;
    Button btnGetAll;
    TextView idcentro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lista_centros);

        btnAdd = findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(this);
        //para ver la lista de centros
        btnGetAll = findViewById(R.id.btnGetAll);
        btnGetAll.setOnClickListener(this);
    }
    /**
     * Only btnAdd and btnGetAll have this listener, so any view other than btnAdd is treated as
     * the list button.
     */
    public void onClick(View view){
        //En fucion del botón pulsado miro que hacer
        if (view==findViewById(R.id.btnAdd)) { //Boton añadir
            //Cargo la clase de editar en blanco, donde es nuevo
            Intent intent =new Intent(this,CentroDetalle.class);
            //Le paso cero para que sepa que es nuevo
            intent.putExtra("idcentro",0);
            // The extra 0 makes CentroDetalle insert a new centre instead of loading one.
            startActivity(intent);
        } else{ //Boton de listar centros
            //Relleno los centro a través de su clase
            CentroOpciones co=new CentroOpciones(this);
            //Le paso el objeto list centros que contiene los registros.
            ArrayList<HashMap<String, String>> centroslista = co.listacentros();
            //Solo muestro la lista si hay algun centro
            if (centroslista.size()!=0){
                //recupero la lista de la actividad
                ListView lv =getListView();
                //Le paso la acción al pulsar unItem de la lista
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                    // The id is read back from the centro_Id text that SimpleAdapter filled from
                    // key id2, then parsed into the int that CentroDetalle expects.
                    public void onItemClick(AdapterView<?> parent,View view,int position,long id){
                        //recuperaho la informacion del centro seleccionado
                        idcentro = view.findViewById(R.id.centro_Id);
                        String centroid=idcentro.getText().toString();    //Lo convierto y paso a una cadena de texto
                        Intent objIndent=new Intent(getApplicationContext(),CentroDetalle.class);
                        //Le paso el id del Centro, para que coja los datos de este.
                        objIndent.putExtra("idcentro", Integer.parseInt(centroid));
                        startActivity(objIndent);
                    }
                });
                // The from and to arrays pair up by position: id2 goes to centro_Id and nombre2
                // goes to centro_name.
                ListAdapter adapter = new SimpleAdapter(ListaCentros.this,centroslista, R.layout.lista_centros_detalle,
                        new String[]{"id2","nombre2"}, new int[]{R.id.centro_Id,R.id.centro_name});
                //Para que se muesre la lista en pantalla
                setListAdapter(adapter);
            }else{
                // When there are no centres, the adapter is left unchanged, so any list shown
                // earlier stays on screen.
                Toast.makeText(this,"No hay Centros!",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
