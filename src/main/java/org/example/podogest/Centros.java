/*
 * Holds one center's data in memory while it moves between the database code and the screens,
 * through plain getters and setters. Both constructors stamp fechaalta with the current time in
 * milliseconds. CentroOpciones.nuevo later uses that stamp to find the row it inserted.
 */
package org.example.podogest;

public class Centros {
    private String nombre;
    private String direccion;
    private String foto;
    /**
     * CentroDetalle only accepts exactly nine characters here; the largest nine-digit number,
     * 999999999, fits below the int maximum of 2147483647.
     */
    private int telefono;
    private String url;
    private String comentario;
    private long fechaalta;
    private float ranking;
    /**
     * CentroOpciones neither stores nor loads this value, so the longitud and latitud columns stay
     * apart from it.
     */
    private GeoPunto posicion;

    public GeoPunto getPosicion() {
        return posicion;
    }

    public void setPosicion(GeoPunto posicion) {
        this.posicion = posicion;
    }

    /**
     * posicion is built from longitud first, then latitud, matching the column order of the
     * Centros table. fechaalta is set to now rather than taken as an argument.
     */
    public Centros(String nombre,String direccion,String foto,int telefono,
                   String url,String comentario,float ranking,double longitud,double latitud){
        super();
        this.nombre=nombre;
        this.direccion = direccion;
        this.foto = foto;
        this.telefono=telefono;
        this.url = url;
        this.comentario = comentario;
        this.ranking=ranking;
        this.posicion = new GeoPunto(longitud,latitud);
        this.fechaalta=System.currentTimeMillis();
    }
    /**
     * Used by elemento and by the edit form: posicion starts at 0,0 and fechaalta at the current
     * time, which elemento then overwrites with the stored value.
     */
    public Centros(){
        super();
        this.fechaalta = System.currentTimeMillis();
        this.posicion = new GeoPunto(0.0,0.0);
    }

    @Override
    public String toString(){
        // Prints every field, with posicion rendered through GeoPunto's own toString.
        return "Centros{"+"nombre='"+nombre+'\''+", direccion='"+direccion+'\''+", foto='"+foto+'\''+", telefono="+telefono+
                ", url='"+url+'\''+", comentario='"+comentario+'\''+
                ", fechaalta="+ fechaalta +", ranking="+ranking+", posicion="+posicion+'}';
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public int getTelefono() {
        return telefono;
    }

    public void setTelefono(int telefono) {
        this.telefono = telefono;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public long getFechaalta() {
        return fechaalta;
    }

    public void setFechaalta(long fechaalta) {
        this.fechaalta = fechaalta;
    }

    public float getRanking() {
        return ranking;
    }

    public void setRanking(float ranking) {
        this.ranking = ranking;
    }
}
