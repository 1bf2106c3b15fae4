/*
 * Implements the client REST resource as a stateless EJB over a JPA EntityManager, translating
 * between ClientEntity rows and the Client and ClientList objects that Gson turns into JSON.
 * Writes parse the body through llegirClient, while reads, updates and deletes look up by DNI
 * through trobarClient, which raises 404 for unknown keys. Each write flushes before answering
 * 200, so database errors surface inside the request.
 */
package com.garvenex.tfc.serveis;

import com.google.gson.Gson;
import com.garvenex.tfc.domini.Cita;
import com.garvenex.tfc.domini.Client;
import com.garvenex.tfc.domini.ClientList;
import com.garvenex.tfc.persistencia.CitaEntity;
import com.garvenex.tfc.persistencia.ClientEntity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.LocalBean;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.ws.rs.BadRequestException;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.core.Response;

/**
 * Session Bean implementation class ClientServeiBean
 */
@Stateless
@LocalBean
public class ClientServeiBean implements ClientServei {

	private Gson gson = new Gson();
	/**
	 * Overwritten on every listing call; it holds only the last query result and is not read by
	 * any other method.
	 */
	private List<ClientEntity> llistaClients = new ArrayList<ClientEntity>();
	
    @PersistenceContext
    private EntityManager em;
	
    /**
     * Default constructor. 
     */
    public ClientServeiBean() {
    }

	@Override
	public String holaMon() {
		return "Hola Mon. Com va tot?";
	}

	@Override
	public String getClientsJson() {
		List<ClientList> lClients = new ArrayList<ClientList>();

		Query query = em.createNamedQuery("ClientEntity.findAll");
		llistaClients = query.getResultList();

		for (ClientEntity ce : llistaClients) {
			ClientList clientAux = new ClientList();
			clientAux.setDni(ce.getDni());
			clientAux.setNaturalesaJuridica(ce.getNaturalesaJuridica());
			clientAux.setNom(ce.getNom());
			clientAux.setTipusClient(ce.getTipusClient());
			lClients.add(clientAux);
		}
		return gson.toJson(lClients);
	}

	@Override
	public Response setClient(InputStream incomingData) {
		ClientEntity clientEntitat = llegirClient(incomingData);

		// DNI is the key, so persisting one already in use fails at persist or at the flush.
		em.persist(clientEntitat);
		em.flush();

		return Response.status(200).build();
	}

	@Override
	public Response deleteClient(String dni) {
		ClientEntity clientEntitat = trobarClient(dni);
		em.remove(clientEntitat);
		em.flush();

		return Response.status(200).build();
	}

	@Override
	public Response updateClient(String dni, InputStream incomingData) {
		// The body is parsed before the lookup, so an empty body gives 400 even for an unknown
		// DNI; the DNI inside the body is ignored and only name, legal nature and type are copied.
		ClientEntity clientActualitzat = llegirClient(incomingData);
		ClientEntity clientActual = trobarClient(dni);

		clientActual.setNom(clientActualitzat.getNom());
		clientActual.setNaturalesaJuridica(clientActualitzat.getNaturalesaJuridica());
		clientActual.setTipusClient(clientActualitzat.getTipusClient());

		em.merge(clientActual);
		em.flush();

		return Response.status(200).build();
	}
	
	@Override
	public String getClient(String dni) {
		Client clientAux = new Client();

		List<Cita> lCitesAux = new ArrayList<Cita>();

		ClientEntity client = trobarClient(dni);

		List<CitaEntity> lCitesEntityAux = client.getCitas();

		for (CitaEntity c : lCitesEntityAux) {
			Cita citaAux = new Cita();
			// Date and time are sent as their toString text, so their JSON format follows those
			// types.
			citaAux.setData(c.getData().toString());
			citaAux.setDescripcio(c.getDescripcio());
			citaAux.setHora(c.getHora().toString());
			citaAux.setUbicacio(c.getUbicacio());

			lCitesAux.add(citaAux);
		}
		clientAux.setLlistaCites(lCitesAux);
		clientAux.setDni(client.getDni());
		clientAux.setNaturalesaJuridica(client.getNaturalesaJuridica());
		clientAux.setNom(client.getNom());
		clientAux.setTipusClient(client.getTipusClient());

		return gson.toJson(clientAux);
	}

	private ClientEntity trobarClient(String dni) {
		ClientEntity client = em.find(ClientEntity.class, dni);
		if (client == null) {
			throw new NotFoundException();
		}
		return client;
	}

	private ClientEntity llegirClient(InputStream incomingData) {

		// Lines are joined without separators, which JSON tolerates; a read error is only printed
		// and parsing goes on with whatever was read.
		StringBuilder crunchifyBuilder = new StringBuilder();

		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(incomingData));
			String line = null;
			while ((line = in.readLine()) != null) {
				crunchifyBuilder.append(line);
			}
		} catch (Exception e) {
			System.out.println("Error Parsing: - ");
		}
		System.out.println("Data Received: " + crunchifyBuilder.toString());

		// Gson returns null for an empty body, which becomes 400; malformed JSON throws Gson's own
		// exception instead.
		ClientEntity clientEntitat = gson.fromJson(crunchifyBuilder.toString(), ClientEntity.class);
		if (clientEntitat == null) {
			throw new BadRequestException();
		}
		return clientEntitat;

	}


}
