/*
 * Holds one client's identifying fields and its appointments as plain strings, so the service can
 * fill it from a ClientEntity and hand it to Gson for the single-client JSON response.
 */
package com.garvenex.tfc.domini;

import java.util.ArrayList;
import java.util.List;

public class Client {
	
	private String dni;
	private String nom;
	private String tipusClient;
	private String naturalesaJuridica;
	/**
	 * Starts empty so a client built with either constructor serialises an empty array rather than
	 * omitting the field; setLlistaCites replaces the list outright.
	 */
	private List<Cita> llistaCites = new ArrayList<Cita>();
	

	public Client(String dni, String nom, String tipusClient, String naturalesaJuridica) {
		super();
		this.dni = dni;
		this.nom = nom;
		this.tipusClient = tipusClient;
		this.naturalesaJuridica = naturalesaJuridica;
	}

	public List<Cita> getLlistaCites() {
		return llistaCites;
	}

	public void setLlistaCites(List<Cita> llistaCites) {
		this.llistaCites = llistaCites;
	}

	public Client() {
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
