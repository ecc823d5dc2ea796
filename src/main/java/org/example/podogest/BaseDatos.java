/*
 * Creates and versions the local SQLite file PodogestBD.db that CentroOpciones reads and writes.
 * On first open, onCreate builds the Centros, Tiposervicio and Servicios tables. Tiposervicio rows
 * point at a center, and Servicios rows point at both a center and a service type. It then seeds
 * three centers and six service types. A higher version number makes onUpgrade run instead, which
 * wipes and rebuilds all three tables.
 */
package org.example.podogest;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BaseDatos extends SQLiteOpenHelper{
    private static final String DATABASE_NAME= "PodogestBD.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which throws
     * away all stored rows.
     */
    private static final int DATABASE_VERSION=1;

    public BaseDatos(Context context){
        // No cursor factory is passed, so queries use the default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet, so schema changes here reach existing
     * installs only through a DATABASE_VERSION change.
     */
    @Override
    public void onCreate(SQLiteDatabase bd){
        //creo las 3 tablas, insertando unos datos de prueba
        //Centros
        bd.execSQL("CREATE TABLE Centros (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," + //Nombre,direccion,foto, telefeno, url, comentario,fecha alta
                "nombre TEXT, " +
                "direccion TEXT, " +
                "foto TEXT, " +
                "telefono INTEGER, " +
                "url TEXT, " +
                "comentario TEXT, " +
                "fechaalta LONG, " +
                "ranking REAL, " +
                "longitud REAL, " + //GPS
                "latitud REAL)");
        //Tiposervicio
        bd.execSQL("CREATE TABLE Tiposervicio (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "idcentro INTEGER," +
                "nombretipo TEXT," +
                "precio REAL," +
                "FOREIGN KEY (idcentro) REFERENCES Centros (_id)"+
                ")");
        //Servicios
        bd.execSQL("CREATE TABLE Servicios (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "idcentro INTEGER," +
                "idtipo INTEGER," +
                "cantidad INTEGER," +
                "precio REAL," +
                "total REAL," +
                "FOREIGN KEY (idcentro) REFERENCES Centros (_id)," +
                "FOREIGN KEY (idtipo) REFERENCES Tiposervicio (_id)"+
                ")");
        //insertar datos Centros
        bd.execSQL("INSERT INTO Centros VALUES (null,'Centro 1','C/ Ejemplo, 1 00001 Ciudad Uno','',900000001,'','Centro 1 de Lleida','01/11/2015','',0.638609,41.622896)");
        bd.execSQL("INSERT INTO Centros VALUES (null,'Centro 2','C/ Ejemplo, 2 00002 Ciudad Dos','',900000002,'','Centro 2 de Igualada','02/11/2015','',1.624682,41.576485)");
        bd.execSQL("INSERT INTO Centros VALUES (null,'Centro 3','C/ Ejemplo, 3 00003 Ciudad Tres','',900000003,'','Centro 3 de Barcelona','03/11/2015','',2.146141,41.392900)");
        //insertar datos Tiposervicio
        bd.execSQL("INSERT INTO Tiposervicio VALUES (null,1,'Visita Sucesiva',25)");
        bd.execSQL("INSERT INTO Tiposervicio VALUES (null,1,'Visita Descuento',20)");
        bd.execSQL("INSERT INTO Tiposervicio VALUES (null,1,'Visita Familiar',15)");
        bd.execSQL("INSERT INTO Tiposervicio VALUES (null,2,'Visita Sucesiva',26)");
        bd.execSQL("INSERT INTO Tiposervicio VALUES (null,2,'Visita Descuento',23)");
        bd.execSQL("INSERT INTO Tiposervicio VALUES (null,3,'Visita Sucesiva',11)");

    }

    /**
     * Drops Centros, Tiposervicio and Servicios and then reruns onCreate. Any rows already in those
     * three tables are discarded.
     */
    @Override
    public void onUpgrade(SQLiteDatabase bd, int oldVersion, int newVersion){
        bd.execSQL("DROP TABLE IF EXISTS Centros");
        bd.execSQL("DROP TABLE IF EXISTS Tiposervicio");
        bd.execSQL("DROP TABLE IF EXISTS Servicios");
        // The drops must come first because onCreate uses plain CREATE TABLE, which fails while a
        // table of that name still exists.
        onCreate(bd);
    }

}
