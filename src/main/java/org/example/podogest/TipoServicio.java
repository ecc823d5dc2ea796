/*
 * Holds one service type as plain data: the name of its center, the type's own name and its price.
 * The no-argument constructor leaves the fields at null and 0 so a screen can fill them through
 * setters; the other constructor sets all three at once.
 */
package org.example.podogest;

public class TipoServicio {

    private String nombrecentrotipo,nombretipo;
    private float precio;

    public TipoServicio(String nombrecentrotipo, String nombretipo, float precio) {
        this.nombrecentrotipo = nombrecentrotipo;
        this.nombretipo = nombretipo;
        this.precio = precio;
    }

    public String getNombrecentrotipo() {
        return nombrecentrotipo;
    }
    public void setNombrecentrotipo(String nombrecentrotipo) {
        this.nombrecentrotipo = nombrecentrotipo;
    }

    public TipoServicio() {
    }



    public String getNombretipo() {
        return nombretipo;
    }

    public void setNombretipo(String nombretipo) {
        this.nombretipo = nombretipo;
    }

    public float getPrecio() {
        return precio;
    }

    public void setPrecio(float precio) {
        this.precio = precio;
    }



}
