/*
 * Integration tests that call the deployed client REST service over HTTP, add appointments and
 * case files directly through JDBC, and check either the returned JSON text or row counts in
 * PostgreSQL. Every DNI and id starts from a seconds timestamp taken when the class loads, so data
 * from earlier runs does not clash with new rows. A one-time wait polls the service until it is
 * deployed before any test runs. The helper crida sends each request, crear posts a client built
 * by client, and executar runs SQL with bound parameters.
 */
package com.garvenex.tfc.serveis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Time;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Crida els serveis de ClientServei per HTTP, amb el WAR desplegat a WildFly i la base de dades PostgreSQL.
 */
public class ClientServeiIT {

	/**
	 * Every request path is appended to this base URL.
	 */
	private static final String BASE = "http://localhost:8080/tfc/rest/holaMon";
	/**
	 * Seconds since the epoch; it doubles as appointment id (ID, ID+1, ID+2) and case-file number,
	 * so a rerun a second later gets fresh keys.
	 */
	private static final int ID = (int) (System.currentTimeMillis() / 1000);
	/**
	 * Shared DNI prefix; with ID 123 it is "IT123-", and test suffixes give "IT123-l1", "IT123-c"
	 * and so on.
	 */
	private static final String DNI = "IT" + ID + "-";
	/**
	 * The six placeholders follow the column order, and executar binds its values in that same
	 * order.
	 */
	private static final String CITA = "INSERT INTO \"CITA\" (\"ID_CITA\", \"DNI_CLIENT\", \"DATA\", \"HORA\", \"DESCRIPCIO\", \"UBICACIO\")"
			+ " VALUES (?, ?, ?, ?, ?, ?)";

	/**
	 * Static because the static setup method sends requests through crida.
	 */
	private static final HttpClient http = HttpClient.newHttpClient();
	private final Gson gson = new Gson();

	@BeforeClass
	public static void esperarDesplegament() throws Exception {
		// Retries up to 60 times, one second apart, while /text answers 404; after that the tests
		// run anyway, and a refused connection throws instead of being retried.
		for (int i = 0; i < 60 && crida("GET", "/text", null).statusCode() == 404; i++) {
			Thread.sleep(1000);
		}
	}

	@Test
	public void holaMon() throws Exception {
		assertEquals("Hola Mon. Com va tot?", crida("GET", "/text", null).body());
	}

	@Test
	public void llistaElsClients() throws Exception {
		crear(DNI + "l1", "L1");
		crear(DNI + "l2", "L2");

		// The check is by substring, so other clients already in the database do not matter.
		String clients = crida("GET", "/json", null).body();

		// The expected text closes right after naturalesaJuridica, so it only matches an entry
		// serialized with exactly these four fields in this order.
		assertTrue(clients.contains(client(DNI + "l1", "L1")));
		assertTrue(clients.contains(client(DNI + "l2", "L2")));
	}

	@Test
	public void clientAmbLesSevesCites() throws Exception {
		crear(DNI + "c", "C");
		executar(CITA, ID, DNI + "c", Date.valueOf("2026-12-12"), Time.valueOf("10:30:00"), "Revisio", "Girona");
		executar(CITA, ID + 1, DNI + "c", Date.valueOf("2026-12-13"), Time.valueOf("11:00:00"), "Signatura", "Reus");

		// Comparing sets of compact JSON strings makes the check independent of the order in which
		// the appointments come back.
		Set<String> cites = new HashSet<String>();
		gson.fromJson(crida("GET", "/json/" + DNI + "c", null).body(), JsonObject.class).getAsJsonArray("llistaCites")
				.forEach(c -> cites.add(c.toString()));

		assertEquals(new HashSet<String>(Arrays.asList(
				"{\"data\":\"2026-12-12\",\"hora\":\"10:30:00\",\"descripcio\":\"Revisio\",\"ubicacio\":\"Girona\"}",
				"{\"data\":\"2026-12-13\",\"hora\":\"11:00:00\",\"descripcio\":\"Signatura\",\"ubicacio\":\"Reus\"}")), cites);
	}

	@Test
	public void creaUnClient() throws Exception {
		assertEquals(200, crear(DNI + "n", "Nou"));

		// Exact string comparison, so field order and the empty appointment list are both part of
		// the expected contract.
		assertEquals("{\"dni\":\"" + DNI + "n\",\"nom\":\"Nou\",\"tipusClient\":\"T\",\"naturalesaJuridica\":\"N\",\"llistaCites\":[]}",
				crida("GET", "/json/" + DNI + "n", null).body());
	}

	@Test
	public void actualitzaUnClient() throws Exception {
		crear(DNI + "u", "Vell");

		// The body leaves out the dni, which the path supplies.
		String cos = "{\"nom\":\"Nou\",\"tipusClient\":\"T2\",\"naturalesaJuridica\":\"N2\"}";
		assertEquals(200, crida("PUT", "/json/" + DNI + "u", cos).statusCode());

		assertEquals("{\"dni\":\"" + DNI + "u\",\"nom\":\"Nou\",\"tipusClient\":\"T2\",\"naturalesaJuridica\":\"N2\",\"llistaCites\":[]}",
				crida("GET", "/json/" + DNI + "u", null).body());
	}

	@Test
	public void esborraUnClientAmbCitesIExpedients() throws Exception {
		String dni = DNI + "d";
		crear(dni, "D");
		executar(CITA, ID + 2, dni, Date.valueOf("2026-12-14"), Time.valueOf("12:00:00"), "Baixa", "Vic");
		// The case-file number may equal ID because it belongs to a different table from the
		// appointment ids.
		executar("INSERT INTO \"EXPEDIENT\" (\"NUM_EXPEDIENT\", \"DNI_CLIENT\") VALUES (?, ?)", ID, dni);

		assertEquals(200, crida("DELETE", "/json/" + dni, null).statusCode());

		// The response only reports the HTTP status, so removal of the client and its dependent
		// rows is checked through COUNT queries.
		assertEquals(0, executar("SELECT COUNT(*) FROM \"CLIENT\" WHERE \"DNI\" = ?", dni));
		assertEquals(0, executar("SELECT COUNT(*) FROM \"CITA\" WHERE \"DNI_CLIENT\" = ?", dni));
		assertEquals(0, executar("SELECT COUNT(*) FROM \"EXPEDIENT\" WHERE \"DNI_CLIENT\" = ?", dni));
	}

	private static HttpResponse<String> crida(String metode, String cami, String cos) throws Exception {
		// Content-Type is sent even on GET and DELETE; a null body becomes an empty request body.
		HttpRequest peticio = HttpRequest.newBuilder(URI.create(BASE + cami)).header("Content-Type", "application/json")
				.method(metode, cos == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(cos)).build();
		return http.send(peticio, HttpResponse.BodyHandlers.ofString());
	}

	private static String client(String dni, String nom) {
		// tipusClient and naturalesaJuridica are fixed to "T" and "N", which the GET assertions
		// expect back.
		return "{\"dni\":\"" + dni + "\",\"nom\":\"" + nom + "\",\"tipusClient\":\"T\",\"naturalesaJuridica\":\"N\"}";
	}

	private int crear(String dni, String nom) throws Exception {
		return crida("POST", "/json", client(dni, nom)).statusCode();
	}

	/** Executa la sentencia amb els valors com a parametres: torna les files inserides, o el recompte d'un SELECT COUNT. */
	private int executar(String sql, Object... valors) throws Exception {
		// A new connection is opened for each call and closed by try-with-resources.
		try (Connection bd = DriverManager.getConnection("jdbc:postgresql://localhost/tfc", "tfc", "tfc");
				PreparedStatement ps = bd.prepareStatement(sql)) {
			for (int i = 0; i < valors.length; i++) {
				ps.setObject(i + 1, valors[i]);
			}
			// execute returns false when the statement yields an update count, as an INSERT does.
			if (!ps.execute()) {
				return ps.getUpdateCount();
			}
			try (ResultSet rs = ps.getResultSet()) {
				// Reads the first column of the first row, which is the single value a COUNT query
				// returns.
				rs.next();
				return rs.getInt(1);
			}
		}
	}

}
