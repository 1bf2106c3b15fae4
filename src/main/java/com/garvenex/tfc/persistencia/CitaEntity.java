/*
 * JPA entity mapping rows of the quoted CITA table, each field bound to a quoted column name so
 * the database matches the exact upper-case identifiers. The date is stored as an SQL DATE, the
 * time as java.sql.Time, and each appointment points to its owning client through the DNI_CLIENT
 * foreign key.
 */
package com.garvenex.tfc.persistencia;

import java.io.Serializable;
import java.sql.Time;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The persistent class for the \"CITA\" database table.
 * 
 */
@Entity
@Table(name="\"CITA\"")
public class CitaEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * No generation strategy is declared, so ids come with the rows themselves, as the integration
	 * test inserts them explicitly.
	 */
	@Id
	@Column(name="\"ID_CITA\"")
	private Integer idCita;

	/**
	 * TemporalType.DATE keeps only the calendar day, dropping any time part.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name="\"DATA\"")
	private Date data;

	@Column(name="\"DESCRIPCIO\"")
	private String descripcio;

	@Column(name="\"HORA\"")
	private Time hora;

	@Column(name="\"UBICACIO\"")
	private String ubicacio;

	//bi-directional many-to-one association to ClientEntity
	@ManyToOne
	@JoinColumn(name="\"DNI_CLIENT\"")
	private ClientEntity client;

	/**
	 * JPA needs a no-argument constructor to build instances when loading rows.
	 */
	public CitaEntity() {
	}

	public Date getData() {
		return this.data;
	}

	public String getDescripcio() {
		return this.descripcio;
	}

	public Time getHora() {
		return this.hora;
	}

	public String getUbicacio() {
		return this.ubicacio;
	}

	/**
	 * This field owns the association, so the DNI_CLIENT column is written from it.
	 */
	public void setClient(ClientEntity client) {
		this.client = client;
	}

}
