package org.example.podogest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Edits one service type. An idtipo of 0 means a new type is being created for idcentro.
 */
public class TipoDetalle extends AppCompatActivity implements View.OnClickListener{
    EditText tiposervicio_editar, precio_editar;
    Button btnSaveT, btnDeleteT, btnCloseT;
    TextView nombrecentrotipo;
    private int idtipo = 0, idcentro= -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {//metodo que crea la actividad de detalle del tipo
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tipo_detalle);
        //gracias al id asignamos los componentes a los objetos creados
        btnSaveT = findViewById(R.id.btnSaveT);
        btnDeleteT = findViewById(R.id.btnDeleteT);
        btnCloseT = findViewById(R.id.btnCloseT);
        nombrecentrotipo = findViewById(R.id.nombrecentrotipo);
        tiposervicio_editar = findViewById(R.id.tiposervicio_editar);
        precio_editar = findViewById(R.id.precio_editar);
        btnSaveT.setOnClickListener(this);//el escuchador del boton
        btnDeleteT.setOnClickListener(this);//el escuchador del boton
        btnCloseT.setOnClickListener(this);//el escuchador del boton
        //Recuperamos la informacion pasada en el intent
        idtipo=0;
        Intent intent = getIntent();
        // Missing extras default to 0. A list row sends only idtipo, so idcentro ends up 0, not
        // -1, and the check below still runs.
        idtipo = intent.getIntExtra("idtipo", 0);//el id del tipo
        idcentro = intent.getIntExtra("idcentro",0);//y el id del centro
        //Instanciamos un objeto de la clase CentroOpciones
        CentroOpciones co = new CentroOpciones(this);//el centro de opciones creado
        TipoServicio tipos = co.elementoT(idtipo);
        // For an existing type, the centre label set here is overwritten below with the type's own
        // centre name.
        if(idcentro!=-1){
            String nombre_centro = CentroOpciones.NombreCentro(idcentro);//si encuentra centro
            nombrecentrotipo.setText(nombre_centro);//lo guarda
        }
        if (idtipo != 0) {
            tiposervicio_editar.setText(tipos.getNombretipo());//con un get escribe el nombre del tipo y pasamos a texto el precio
            precio_editar.setText(String.valueOf(tipos.getPrecio()));
            nombrecentrotipo.setText(tipos.getNombrecentrotipo());
        }
    }

    @Override
    public void onClick(View v) {//si cliqueas en un boton

        if (v == findViewById(R.id.btnSaveT)) {
            CentroOpciones co = new CentroOpciones(this);//el centro de opciones creado
            TipoServicio tipos = new TipoServicio();//TipoServicio esta clase creada
            boolean validar = true;//si el dato es correcto varia el dato
            // Both checks always run, so each missing field shows its own message before validar
            // decides.
            if (tiposervicio_editar.getText().toString().equals("")){//si estua vacio el texto
                Toast.makeText(this, "Indique el tipo de servicio...", Toast.LENGTH_SHORT).show();
                validar = false;//lo incorrecto
            }
            if (precio_editar.getText().toString().equals("")) {//si esta vacio el precio
                Toast.makeText(this, "Indique el precio por favor...", Toast.LENGTH_SHORT).show();
                validar = false;//lo hace incorrecto
            }else {
                try {
                    tipos.setPrecio(Float.parseFloat(precio_editar.getText().toString()));//convierte el precio a float
                } catch (NumberFormatException e) {//un precio como "." no es un numero
                    Toast.makeText(this, "Indique el precio por favor...", Toast.LENGTH_SHORT).show();
                    validar = false;
                }
            }
            //pasaremos el nombre del centro y del tipo
            tipos.setNombrecentrotipo(nombrecentrotipo.getText().toString());
            tipos.setNombretipo(tiposervicio_editar.getText().toString());
            if(validar){//si el dato es correcto
                if (idtipo == 0) {
                    // Keeping the returned id means a second Save updates this type instead of
                    // inserting it again, since the screen stays open.
                    idtipo = co.nuevoT(tipos,idcentro);//si el id es 0 es nuevo y lo coge y guarda
                    Toast.makeText(this, "Tipo Servicio añadido", Toast.LENGTH_SHORT).show();
                } else {
                    //Modificamos el tipo ya existente
                    co.actualizartipo(idtipo, tipos);//si el id tiene valor se actualiza
                    Toast.makeText(this, "Tipo Servicio actualizado", Toast.LENGTH_SHORT).show();
                }
            }
        }else if (v == findViewById(R.id.btnDeleteT)) {//sies el boton borrar
            CentroOpciones co = new CentroOpciones(this);
            // Deletes by the current idtipo. After a first save, this is the id returned by
            // nuevoT.
            co.borrarT(idtipo);//se borra el tipo de servicio
            Toast.makeText(this, "Tipo Servicio Eliminado", Toast.LENGTH_SHORT).show();//OK hecho
            finish();//cierra esta actividad
        }else if (v == findViewById(R.id.btnCloseT)) {
            finish();//el boton de cerrar cierra esta actividad

        }
    }
}
