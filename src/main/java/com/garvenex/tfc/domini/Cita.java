/*
 * Holds one appointment's date, time, description and location as plain strings, each filled
 * through its own setter.
 */
package com.garvenex.tfc.domini;

public class Cita {
	
	private String data;
	private String hora;
	private String descripcio;
	private String ubicacio;
	

	public void setData(String data) {
		this.data = data;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}

	public void setUbicacio(String ubicacio) {
		this.ubicacio = ubicacio;
	}
	

}
