/*
 * Maps one row of the EXPEDIENT table through JPA, keyed by an integer file number, with
 * description, worker DNI and type as strings plus the owning client. This class is the owning
 * side of the link to ClientEntity: its client field writes the DNI_CLIENT foreign key, and
 * ClientEntity's expedients list only mirrors it.
 */
package com.garvenex.tfc.persistencia;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The persistent class for the \"EXPEDIENT\" database table.
 * 
 */
@Entity
@Table(name="\"EXPEDIENT\"")
@NamedQuery(name="Expedient.findAll", query="SELECT e FROM Expedient e")
public class Expedient implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The key carries no generation strategy, so a caller must assign numExpedient before
	 * persisting.
	 */
	@Id
	@Column(name="\"NUM_EXPEDIENT\"")
	private Integer numExpedient;

	@Column(name="\"DESCRIPCIO\"")
	private String descripcio;

	@Column(name="\"DNI_TREBALLADOR\"")
	private String dniTreballador;

	@Column(name="\"TIPUS_EXPEDIENT\"")
	private String tipusExpedient;

	//bi-directional many-to-one association to ClientEntity
	@ManyToOne
	@JoinColumn(name="\"DNI_CLIENT\"")
	private ClientEntity client;

	public Expedient() {
	}

	public Integer getNumExpedient() {
		return this.numExpedient;
	}

	public void setNumExpedient(Integer numExpedient) {
		this.numExpedient = numExpedient;
	}

	public String getDescripcio() {
		return this.descripcio;
	}

	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}

	public String getDniTreballador() {
		return this.dniTreballador;
	}

	public void setDniTreballador(String dniTreballador) {
		this.dniTreballador = dniTreballador;
	}

	public String getTipusExpedient() {
		return this.tipusExpedient;
	}

	public void setTipusExpedient(String tipusExpedient) {
		this.tipusExpedient = tipusExpedient;
	}

	public ClientEntity getClient() {
		return this.client;
	}

	/**
	 * Passing null clears DNI_CLIENT on the next flush; ClientEntity.removeExpedient relies on
	 * this.
	 */
	public void setClient(ClientEntity client) {
		this.client = client;
	}

}
