/*
 * Command-line entry point that picks one of three report layouts from the first argument,
 * ignoring case, and passes the second argument through as the report query.
 */
package br.com.almelin.gestoreport;

import java.io.IOException;
import java.net.URISyntaxException;
import java.sql.SQLException;

import net.sf.jasperreports.engine.JRException;

public class App {
	public static void main(String[] args)
			throws IOException, SQLException, URISyntaxException, ClassNotFoundException, JRException {

		RA018 ra018 = new RA018();

		// Needs at least two arguments; with fewer, indexing args throws before any report opens.
		if (args[0].toLowerCase().equals("ra018_1")) {
			ra018.ImprimeRA018(args[1]);
		} else if (args[0].toLowerCase().equals("ra018_2")) {
			ra018.ImprimeRA018_2(args[1]);
		} else if (args[0].toLowerCase().equals("ra018_3")) {
			ra018.ImprimeRA018_3(args[1]);
		} else {
			System.out.println(args[0] + " - Relatório não existe");
		}

	}

}
