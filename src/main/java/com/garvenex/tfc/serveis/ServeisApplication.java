/*
 * Mounts JAX-RS under /rest, so client endpoints sit at /rest/holaMon.
 */
package com.garvenex.tfc.serveis;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

@ApplicationPath("/rest")
public class ServeisApplication extends Application {
	
	public ServeisApplication() {

	}//end ServeisApplication

}
