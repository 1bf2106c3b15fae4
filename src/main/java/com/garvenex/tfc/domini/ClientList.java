/*
 * Flat copy of a client's four string fields with no appointment list, used as the element type
 * when the service serialises every client, so the list response carries no nested appointments.
 */
package com.garvenex.tfc.domini;

public class ClientList {
	
	private String dni;
	private String nom;
	private String tipusClient;
	private String naturalesaJuridica;
	

	/**
	 * Values are stored exactly as given; none is checked or trimmed.
	 */
	public ClientList(String dni, String nom, String tipusClient, String naturalesaJuridica) {
		super();
		this.dni = dni;
		this.nom = nom;
		this.tipusClient = tipusClient;
		this.naturalesaJuridica = naturalesaJuridica;
	}

	public ClientList() {
		super();
	}

	public String getDni() {
		return dni;
	}

	public void setDni(String dni) {
		this.dni = dni;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getTipusClient() {
		return tipusClient;
	}

	public void setTipusClient(String tipusClient) {
		this.tipusClient = tipusClient;
	}

	public String getNaturalesaJuridica() {
		return naturalesaJuridica;
	}

	public void setNaturalesaJuridica(String naturalesaJuridica) {
		this.naturalesaJuridica = naturalesaJuridica;
	}
	
	

}
