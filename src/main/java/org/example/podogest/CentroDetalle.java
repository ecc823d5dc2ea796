package org.example.podogest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Screen for creating, editing or deleting one centre. An idcentro of 0 means the centre is new
 * and has no row yet.
 */
public class CentroDetalle extends AppCompatActivity implements View.OnClickListener {

    Button btnSave,btnDelete;
    Button btnClose;
    EditText nombre_editar,direccion_editar,telefono_editar,url_editar,comentario_editar;

    private int idcentro=0; //idcentro a 0 para la insertción
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.centros_detalle);


        btnSave = findViewById(R.id.btnSave);
        btnDelete = findViewById(R.id.btnDelete);
        btnClose=findViewById(R.id.btnClose);
        nombre_editar = findViewById(R.id.nombre_editar);
        direccion_editar = findViewById(R.id.direccion_editar);
        telefono_editar= findViewById(R.id.telefono_editar);
        url_editar = findViewById(R.id.url_editar);
        comentario_editar = findViewById(R.id.comentario_editar);

        btnSave.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnClose.setOnClickListener(this);

        //Zona editar info
        //inicialmente el id es 0
        idcentro=0;
        Intent intent = getIntent();
        //Recupero el id del centro, que viene del intent, el 0 es si no lo recuperara si no hay registro
        idcentro = intent.getIntExtra("idcentro",0);
        //Hago unas coneciones necesarias.
        CentroOpciones co= new CentroOpciones(this);
        // elemento returns null when no row matches, which includes id 0. That is why the fields
        // below are filled only when idcentro is not 0.
        Centros centro=co.elemento(idcentro);
        //si es nuevo no hago nada de recuperar dato, si no cargo la inforamción del selecccionado.
        if (idcentro!=0){      //como ya existe cargo la información para editar
            nombre_editar.setText(centro.getNombre());
            direccion_editar.setText(centro.getDireccion());
            telefono_editar.setText(String.valueOf(centro.getTelefono()));
            url_editar.setText(centro.getUrl());
            comentario_editar.setText(centro.getComentario());
        }
    }
    public void onClick(View view){
        // Compares by identity. findViewById returns the same Button objects that are stored in
        // the fields above.
        if (view==findViewById(R.id.btnSave)){ //Pulso el boton de guardar/editar
            //Hago las conexiones necesarias
            CentroOpciones co= new CentroOpciones(this);
            Centros centro = new Centros();
            boolean validar=true;
            // Each failed check shows its own toast, so several can appear at once. Nothing is
            // written unless every check passes.
            if (nombre_editar.getText().toString().equals("")){
                Toast.makeText(this, "Rellenar Nombre por favor", Toast.LENGTH_SHORT).show();
                validar=false;
            }
            if (direccion_editar.getText().toString().equals("")){
                Toast.makeText(this, "Rellenar Direcci" + Character.toString ((char) 243) + "n por favor", Toast.LENGTH_SHORT).show();
                validar=false;
            }
            // Exactly 9 characters are required. Any 9-digit number, at most 999999999, fits in an
            // int, whose limit is 2147483647.
            if (telefono_editar.getText().toString().equals("") || telefono_editar.getText().toString().length()!=9){
                Toast.makeText(this, "Rellenar Telefono 9 Digitos", Toast.LENGTH_SHORT).show();
                validar=false;
            }else{
                centro.setTelefono(Integer.parseInt(telefono_editar.getText().toString()));
            }
            //Paso a la clase los datos
            centro.setNombre(nombre_editar.getText().toString());
            centro.setDireccion(direccion_editar.getText().toString());
            centro.setUrl(url_editar.getText().toString());
            centro.setComentario(comentario_editar.getText().toString());
            //Valido para poder hacer la insercion/actualizacion
            if (validar){
                if (idcentro==0){//Insertar
                    //inserto nuevo elemento de centro y recuperro su id, guardando en idcentro
                    idcentro=co.nuevo(centro);
                    //bloqueo para no insertar otra vez/nueva empresa en la base de datos.
                    Toast.makeText(this, "Nuevo Centro a"+ Character.toString ((char) 241) + "adido", Toast.LENGTH_SHORT).show();
                }else{
                    //actualizar un registro existente
                    co.actualizarcentro(idcentro,centro);
                    Toast.makeText(this, "Centro actualizado", Toast.LENGTH_SHORT).show();
                }
            }


        }else if(view==findViewById(R.id.btnDelete)){     //Boton de eliminar centro
            CentroOpciones co= new CentroOpciones(this);
            // With idcentro 0 no row matches and nothing is deleted, but the toast still shows and
            // the screen still closes.
            co.borrar(idcentro);
            Toast.makeText(this, "Centro Eliminado",Toast.LENGTH_SHORT).show();
            finish();

        }else if(view==findViewById(R.id.btnClose)){
            finish();
        }
    }




}
