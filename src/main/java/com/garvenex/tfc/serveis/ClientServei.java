/*
 * Declares the JAX-RS client resource under /holaMon: a plain-text greeting, listing and reading
 * clients as JSON, creating one from a JSON body, and deleting or updating one by the DNI in the
 * path.
 */
package com.garvenex.tfc.serveis;

import java.io.InputStream;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/holaMon")
public interface ClientServei {
	
	@GET
    @Path("/text")
    public String holaMon();
	
	@GET
	@Path("/json")
	@Produces(MediaType.APPLICATION_JSON)
	public String getClientsJson();
	
	@GET
	@Path("/json/{dni}")
	@Produces(MediaType.APPLICATION_JSON)
	public String getClient(@PathParam("dni") String dni);
	
	/**
	 * The body arrives as a raw stream; the implementation reads and parses it itself instead of
	 * letting JAX-RS bind it.
	 */
	@POST
	@Path("/json")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response setClient(InputStream incomingData);
	
	
    @DELETE
    @Path("/json/{dni}")
    public Response deleteClient(@PathParam("dni") String dni);
    
    @PUT
    @Path("/json/{dni}")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateClient(@PathParam("dni") String dni, InputStream incomingData);
	

}
