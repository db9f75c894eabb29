/*
 * Opens a MySQL connection from settings that are read afresh on every call from
 * gestorws.properties in the working directory.
 */
package br.com.almelin.gestoreport;

import com.mysql.jdbc.Connection;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class ConnectionFactory {

	public Connection getConnection() throws FileNotFoundException, IOException {

		// Try-with-resources closes the settings file whether loading and connecting succeed or
		// fail.
		try (InputStream input = new FileInputStream("gestorws.properties")) {
			Properties prop = new Properties();
			prop.load(input);

			String host = prop.getProperty("host");
			String db = prop.getProperty("db");
			String user = prop.getProperty("user");
			String key = prop.getProperty("key");

			// An absent key becomes the text null in the URL. SQL failures are rethrown unchecked,
			// so callers only see the declared I/O exceptions.
			return (Connection) DriverManager.getConnection(
					"jdbc:mysql://" + host + "/" + db + "?useTimezone=true&serverTimezone=UTC&useSSL=false", user, key);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
}
