/*
 * Maps one row of the CLIENT table through JPA, keyed by DNI, and exposes its appointments and
 * files as the inverse side of two one-to-many links owned by the client field of CitaEntity and
 * Expedient. The add and remove helpers change both sides in one call, so the in-memory graph
 * matches what JPA writes from the owning side.
 */
package com.garvenex.tfc.persistencia;

import java.io.Serializable;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The persistent class for the \"CLIENT\" database table.
 * 
 */
@Entity
@Table(name="\"CLIENT\"")
@NamedQuery(name="ClientEntity.findAll", query="SELECT c FROM ClientEntity c")
public class ClientEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * DNI is the primary key, so it must be set before persisting, and em.find looks clients up by
	 * it; the quoted names keep the column case exactly as written.
	 */
	@Id
	@Column(name="\"DNI\"")
	private String dni;

	@Column(name="\"NATURALESA_JURIDICA\"")
	private String naturalesaJuridica;

	@Column(name="\"NOM\"")
	private String nom;

	@Column(name="\"TIPUS_CLIENT\"")
	private String tipusClient;

	//bi-directional many-to-one association to CitaEntity
	@OneToMany(mappedBy="client", cascade= CascadeType.REMOVE)
	private List<CitaEntity> citas;

	//bi-directional many-to-one association to Expedient
	@OneToMany(mappedBy="client", cascade= CascadeType.REMOVE)
	private List<Expedient> expedients;

	public ClientEntity() {
	}

	public String getDni() {
		return this.dni;
	}

	public void setDni(String dni) {
		this.dni = dni;
	}

	public String getNaturalesaJuridica() {
		return this.naturalesaJuridica;
	}

	public void setNaturalesaJuridica(String naturalesaJuridica) {
		this.naturalesaJuridica = naturalesaJuridica;
	}

	public String getNom() {
		return this.nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getTipusClient() {
		return this.tipusClient;
	}

	public void setTipusClient(String tipusClient) {
		this.tipusClient = tipusClient;
	}

	public List<CitaEntity> getCitas() {
		return this.citas;
	}

	public void setCitas(List<CitaEntity> citas) {
		this.citas = citas;
	}

	/**
	 * Calls getCitas, so the list must already be set or loaded; the back-reference set on the
	 * appointment is what JPA stores as its foreign key.
	 */
	public CitaEntity addCita(CitaEntity cita) {
		getCitas().add(cita);
		cita.setClient(this);

		return cita;
	}

	/**
	 * Clearing the appointment's client leaves it without an owner, whereas removing the client
	 * itself cascades deletion to its appointments and files through CascadeType.REMOVE.
	 */
	public CitaEntity removeCita(CitaEntity cita) {
		getCitas().remove(cita);
		cita.setClient(null);

		return cita;
	}

	public List<Expedient> getExpedients() {
		return this.expedients;
	}

	public void setExpedients(List<Expedient> expedients) {
		this.expedients = expedients;
	}

	public Expedient addExpedient(Expedient expedient) {
		getExpedients().add(expedient);
		expedient.setClient(this);

		return expedient;
	}

	public Expedient removeExpedient(Expedient expedient) {
		getExpedients().remove(expedient);
		expedient.setClient(null);

		return expedient;
	}

}
