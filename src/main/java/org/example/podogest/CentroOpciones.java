/*
 * Gathers every read and write of centers, service types and services against the BaseDatos
 * database. All methods go through the static helper bdTemp. Each constructor call, or a direct
 * indicializaBD call, replaces bdTemp, so one of them must run before any static method is used,
 * or bdTemp is still null. Every method except listadoCentros opens the database, runs its SQL,
 * closes the cursor and the database, and returns a plain value. Lookups report a missing row with
 * -1, null, 0 or an empty string, depending on the method. Screens build their lists from the
 * ArrayList and HashMap results; for example, ListaCentros feeds listacentros into a
 * SimpleAdapter.
 */
package org.example.podogest;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public class CentroOpciones {
    /**
     * Static, so it is shared by all instances and the last context passed in wins; it is built
     * from the application context rather than the caller's activity.
     */
    private static BaseDatos bdTemp; //variable temporal de conexion a BD
    public CentroOpciones(Context contexto){
        indicializaBD(contexto);
    }
    public static void indicializaBD(Context contexto){
        bdTemp=new BaseDatos(contexto.getApplicationContext());
    }
    //para coger el id de un centro
    public static int nuevo(Centros centro){
        int id=-1;
        SQLiteDatabase bd = bdTemp.getWritableDatabase();
        // Text fields are bound as ? arguments, while telefono and fechaalta are numbers written
        // straight into the SQL; foto, ranking, longitud and latitud are left NULL.
        bd.execSQL("INSERT INTO Centros (nombre,direccion,telefono,url,comentario,fechaalta) VALUES ( ?,?, " +
                centro.getTelefono() + ", ?, ?, " + centro.getFechaalta() + ")",
                new Object[]{centro.getNombre(), centro.getDireccion(), centro.getUrl(), centro.getComentario()});
        // The new row is found again by its fechaalta, the millisecond time stamp set when the
        // Centros object was built. The returned id belongs to this insert only while no other
        // center shares that value; with several matches the first row returned wins, and with
        // none the method returns -1.
        Cursor c = bd.rawQuery("SELECT _id FROM Centros WHERE fechaalta = "+
                centro.getFechaalta(), null);
        if (c.moveToNext()) id = c.getInt(0);
        c.close();
        bd.close();
        return id;
    }
    //para coger el id de un servicio para un centro
    public static int nuevoT(TipoServicio tipo,int idcentro){
        int id=-1;
        String nombretipo = String.valueOf(tipo.getNombretipo());
        SQLiteDatabase bd = bdTemp.getWritableDatabase();
        bd.execSQL("INSERT INTO Tiposervicio (idcentro,nombretipo,precio) VALUES (" +
                idcentro + ",?, " + tipo.getPrecio() + ")", new Object[]{nombretipo});
        // The id is looked up afterwards by center, name and price together, so if an identical
        // type already exists for that center the query may return that earlier row's id.
        Cursor c = bd.rawQuery("SELECT _id FROM Tiposervicio WHERE idcentro = "+ idcentro+
                " and nombretipo=? and precio="+tipo.getPrecio(), new String[]{nombretipo});
        if (c.moveToNext()) id = c.getInt(0);
        c.close();
        bd.close();
        return id;
    }
    //Guarda servicios en la BD
    public static void GuardarServicio(int idcentro,int idtipo,int cantidad,float precio,float total){
        SQLiteDatabase bd = bdTemp.getWritableDatabase();
        // total is stored exactly as the caller passes it; it is not recomputed from cantidad and
        // precio here.
        bd.execSQL("INSERT INTO Servicios (idcentro,idtipo,cantidad,precio,total) VALUES (" +
                idcentro + "," + idtipo + ","+ cantidad+ ","+ precio+ ","+ total+ ")");
        bd.close();
    }
    public static void borrar(int id){
        SQLiteDatabase bd = bdTemp.getWritableDatabase();
        // Only the Centros row is deleted; no statement here touches the Tiposervicio or Servicios
        // rows that refer to it.
        bd.execSQL("DELETE FROM Centros WHERE _id = "+id);
        bd.close();
    }
    public static void borrarT(int id){
        SQLiteDatabase bd = bdTemp.getWritableDatabase();
        bd.execSQL("DELETE FROM Tiposervicio WHERE _id = "+id);
        bd.close();
    }

    public void actualizarcentro(int id,Centros centro){
        SQLiteDatabase bd = bdTemp.getWritableDatabase();
        // fechaalta keeps the registration date that nuevo wrote.
        bd.execSQL("UPDATE Centros SET nombre = ?, " +
                "direccion = ? , " +
                "telefono = " + centro.getTelefono() + " , " +
                "url = ? , "+
                "comentario = ? "+
                "WHERE _id = " + id,
                new Object[]{centro.getNombre(), centro.getDireccion(), centro.getUrl(), centro.getComentario()});
        bd.close();
    }
    public void actualizartipo(int id,TipoServicio tipo){
        SQLiteDatabase bd = bdTemp.getWritableDatabase();
        // Only nombretipo and precio change; the type stays attached to its idcentro.
        bd.execSQL("UPDATE Tiposervicio SET nombretipo = ?, " +
                "precio = " + tipo.getPrecio() + " "+
                "WHERE _id = " + id, new Object[]{tipo.getNombretipo()});
        bd.close();
    }


    public static Centros elemento(int id){
        Centros centro = null;
        SQLiteDatabase bd = bdTemp.getReadableDatabase();
        // Returns null when no row has this id, which is what happens for id 0 when CentroDetalle
        // opens a new center.
        Cursor cursor = bd.rawQuery("SELECT * FROM Centros WHERE _id = "+id,null);
        if (cursor.moveToNext()){
            // Columns are read by position in the CREATE TABLE order of BaseDatos, from 1 nombre
            // to 8 ranking. _id at 0 is not copied, and longitud and latitud at 9 and 10 are not
            // read, so posicion keeps the 0,0 set by the Centros constructor.
            centro = new Centros();
            /*Almaceno los datos del registro cargado, en cada uno de sus atributos*/
            centro.setNombre(cursor.getString(1));
            centro.setDireccion(cursor.getString(2));
            centro.setFoto(cursor.getString(3));
            centro.setTelefono(cursor.getInt(4));
            centro.setUrl(cursor.getString(5));
            centro.setComentario(cursor.getString(6));
            centro.setFechaalta(cursor.getLong(7));
            centro.setRanking(cursor.getFloat(8));
        }
        cursor.close();
        bd.close();
        return centro;
    }

    public static TipoServicio elementoT(int id){
        TipoServicio tipo = null;
        SQLiteDatabase bd = bdTemp.getReadableDatabase();
        // Because of the inner join, a type whose center row is gone yields no row, and the method
        // returns null just as for an unknown id.
        Cursor cursor = bd.rawQuery("SELECT c.nombre,t.nombretipo,t.precio FROM Centros c, Tiposervicio t WHERE c._id=t.idcentro and t._id = "+id,null);
        if (cursor.moveToNext()){
            tipo = new TipoServicio();
            /*Almaceno los datos del registro cargado, en cada uno de sus atributos*/
            tipo.setNombrecentrotipo(cursor.getString(cursor.getColumnIndex("nombre")));
            tipo.setNombretipo(cursor.getString(cursor.getColumnIndex("nombretipo")));
            tipo.setPrecio(cursor.getFloat(cursor.getColumnIndex("precio")));
        }
        cursor.close();
        bd.close();
        return tipo;
    }

    public static Cursor listadoCentros(){
        SQLiteDatabase bd = bdTemp.getReadableDatabase();
        // The cursor is returned open and the database is not closed here, so the caller owns the
        // cursor and must close it.
        return bd.rawQuery("SELECT * FROM Centros ", null);
    }
    public static ArrayList<String> arraylistadocentros(){
        ArrayList<String>listacentros=new ArrayList<String>();
        SQLiteDatabase db=bdTemp.getReadableDatabase();
        Cursor cursor=db.rawQuery("SELECT * FROM Centros order by nombre ",null);
        // Index 0 holds a prompt, not a center, so center names start at index 1, sorted by nombre
        // (column 1).
        listacentros.add("Seleccione un centro...");
        if (cursor.moveToFirst()){
            do{
                listacentros.add(cursor.getString(1));
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return listacentros;

    }
    public static ArrayList<String> arraylistadotipos(int id){
        ArrayList<String>listatipo=new ArrayList<String>();
        SQLiteDatabase db=bdTemp.getReadableDatabase();
        Cursor cursor=db.rawQuery("SELECT nombretipo FROM Tiposervicio WHERE idcentro='"+id+"'",null);
        // The same kind of prompt sits at index 0, and the type names of the given center follow
        // it.
        listatipo.add("Seleccione un Tipo de Servicio...");
        if (cursor.moveToFirst()){
            do{
                listatipo.add(cursor.getString(cursor.getColumnIndex("nombretipo")));
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return listatipo;

    }
    public static int BuscarCentro(String nombre){
        int id=-1;
        SQLiteDatabase bd = bdTemp.getReadableDatabase();
        //Consulto el id del centro
        Cursor c = bd.rawQuery("SELECT * FROM Centros WHERE nombre=?",new String[]{String.valueOf(nombre)});
        if (c.moveToNext()){
            id = c.getInt(0);
        }
        c.close();
        bd.close();
        return id;
    }
    public static float PrecioTipo(int id){
        // 0 is returned both for an unknown id and for a type whose price is 0.
        float precio=0;
        SQLiteDatabase bd = bdTemp.getReadableDatabase();
        //Consulto el precio del tipo
        Cursor c = bd.rawQuery("SELECT precio FROM Tiposervicio WHERE _id="+id,null);
        if (c.moveToNext()){
            precio = c.getFloat(c.getColumnIndex("precio"));
        }
        c.close();
        bd.close();
        return precio;
    }
    public static int BuscarTipo(String nombre,int idcentro){
        int id=-1;
        SQLiteDatabase bd = bdTemp.getReadableDatabase();
        //Consulto el id del tipo
        Cursor c = bd.rawQuery("SELECT _id FROM Tiposervicio WHERE nombretipo=? and idcentro="+idcentro,new String[]{String.valueOf(nombre)});
        if (c.moveToNext()){
            id = c.getInt(0);
        }
        c.close();
        bd.close();
        return id;
    }
    public static String NombreCentro(int id){
        // An empty string means no center has this id.
        String nombre="";
        SQLiteDatabase bd = bdTemp.getReadableDatabase();
        Cursor c = bd.rawQuery("SELECT nombre FROM Centros WHERE _id='"+id+"'",null);
        if (c.moveToNext()){
            nombre = c.getString(c.getColumnIndex("nombre"));
        }
        c.close();
        bd.close();
        return nombre;
    }
    public static Float calculartotal(int id){
        Float total=null;
        SQLiteDatabase bd = bdTemp.getReadableDatabase();
        // An aggregate with no GROUP BY always returns one row, so total is set even when the
        // center has no services; SUM is then NULL, which getFloat reads as 0.
        Cursor c = bd.rawQuery("SELECT sum(s.total) as total FROM Servicios s, Centros c WHERE s.idcentro=c._id and c._id='"+id+"'",null);
        if (c.moveToNext()){
            total = c.getFloat(c.getColumnIndex("total"));
        }
        c.close();
        bd.close();
        return total;
    }




    //Para mostrar los centro en una listview
    public ArrayList<HashMap<String, String>> listacentros(){
        SQLiteDatabase db=bdTemp.getReadableDatabase();
        ArrayList<HashMap<String, String>> listacentros=new ArrayList<HashMap<String, String>>();
        HashMap<String,String> centrocompleto=null;
        // Lists at most five centers, the first five by name. _id is read as text so the map holds
        // only strings, under the keys id2 and nombre2 that ListaCentros binds to its row layout.
        Cursor cursor=db.rawQuery("SELECT * FROM Centros order by nombre limit 5",null);
        if (cursor.moveToFirst()){
            do{
                centrocompleto=new HashMap<String,String>();
                centrocompleto.put("id2",cursor.getString(cursor.getColumnIndex("_id")));
                centrocompleto.put("nombre2",cursor.getString(cursor.getColumnIndex("nombre")));
                listacentros.add(centrocompleto);
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return listacentros;

    }
    //Para mostrar los tipos
    public ArrayList<HashMap<String, String>> listatipos(String nombrec){
        SQLiteDatabase db=bdTemp.getReadableDatabase();
        ArrayList<HashMap<String, String>> listatipos=new ArrayList<HashMap<String, String>>();
        HashMap<String,String> tipocompleto=null;
        // Types are matched by center name, so if two centers share a name the types of both are
        // listed.
        Cursor cursor=db.rawQuery("SELECT t._id,t.nombretipo,t.precio FROM Centros c, Tiposervicio t where c._id=t.idcentro and c.nombre=?",new String[]{String.valueOf(nombrec)});
        if (cursor.moveToFirst()){
            do{
                tipocompleto=new HashMap<String,String>();
                tipocompleto.put("id_tipo",cursor.getString(cursor.getColumnIndex("_id")));
                tipocompleto.put("nombre_tipo",cursor.getString(cursor.getColumnIndex("nombretipo")));
                // A stored price of 25 comes back as the text "25", which gives "  (25 euros)".
                tipocompleto.put("precio_tipo","  ("+cursor.getString(cursor.getColumnIndex("precio"))+" euros)");
                listatipos.add(tipocompleto);
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return listatipos;

    }
    //Para mostrar el resumen de los tipos
    public ArrayList<HashMap<String, String>> listaresumen(String nombrec){
        SQLiteDatabase db=bdTemp.getReadableDatabase();
        ArrayList<HashMap<String, String>> listatipos=new ArrayList<HashMap<String, String>>();
        HashMap<String,String> tipocompleto=null;
        // cantidad is summed per type name and price over the named center's services, so a type
        // with no Servicios rows does not appear; for example, services with cantidad 2 and 3 of
        // one type give a single entry whose total is "5".
        Cursor cursor=db.rawQuery("SELECT sum(s.cantidad) as num,t.nombretipo,t.precio FROM Servicios s, Tiposervicio t,centros c where c._id=s.idcentro and t._id=s.idtipo and c._id=t.idcentro and c.nombre=? group by t.nombretipo,t.precio ",new String[]{String.valueOf(nombrec)});
        if (cursor.moveToFirst()){
            do{
                tipocompleto=new HashMap<String,String>();
                tipocompleto.put("total",cursor.getString(cursor.getColumnIndex("num")));
                tipocompleto.put("nombre_tipo",cursor.getString(cursor.getColumnIndex("nombretipo")));
                tipocompleto.put("precio_tipo","  ("+cursor.getString(cursor.getColumnIndex("precio"))+" euros)");
                listatipos.add(tipocompleto);
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return listatipos;

    }

}
