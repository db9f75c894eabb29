/*
 * Fills one of three compiled Jasper reports, passing the caller's text as the query parameter,
 * and shows the result in a desktop window. Each method opens its own connection and releases it
 * as soon as filling ends, then builds the window. The three methods differ only in report file,
 * title and window width.
 */
package br.com.almelin.gestoreport;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import net.sf.image4j.codec.ico.ICODecoder;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

public class RA018 {

	public void ImprimeRA018(String query) throws JRException, SQLException, IOException {
		Connection conexao = new ConnectionFactory().getConnection();

		Map<String, Object> params = new HashMap<String, Object>();
		// The string goes to the report unchanged under the key query; the compiled report decides
		// how it is used.
		params.put("query", query);

		JasperPrint jPrint;
		try {
			jPrint = JasperFillManager.fillReport("jasper/RA018.jasper", params, conexao);
		} finally {
			// Closing in finally frees the connection even when filling throws; the filled print
			// holds its data, so the viewer needs no connection.
			conexao.close();
		}

		MyJRViewer viewer = new MyJRViewer(jPrint);

		JFrame jf = new JFrame();
		jf.getContentPane().add(viewer);
		jf.setTitle("Gestor Escolar - Carômetro (modelo 1)");

		// Reads gestor.ico from the working directory; a missing or unreadable file throws
		// IOException and the window is never shown.
		List<BufferedImage> images = ICODecoder.read(new File("gestor.ico"));
		jf.setIconImages(images);

		jf.validate();
		jf.setVisible(true);
		// Size is applied after the frame is shown, then the frame is centred on screen.
		jf.setSize(new Dimension(850, 600));
		jf.setLocationRelativeTo(null);
		// Closing the window ends the whole JVM, so the program runs until the user closes it.
		jf.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
	}

	public void ImprimeRA018_2(String query) throws JRException, SQLException, IOException {
		Connection conexao = new ConnectionFactory().getConnection();

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("query", query);

		JasperPrint jPrint;
		try {
			jPrint = JasperFillManager.fillReport("jasper/RA018_2.jasper", params, conexao);
		} finally {
			conexao.close();
		}

		MyJRViewer viewer = new MyJRViewer(jPrint);

		JFrame jf = new JFrame();
		jf.getContentPane().add(viewer);
		jf.setTitle("Gestor Escolar - Carômetro (modelo 2)");

		List<BufferedImage> images = ICODecoder.read(new File("gestor.ico"));
		jf.setIconImages(images);

		jf.validate();
		jf.setVisible(true);
		// This layout gets a 1000-pixel-wide window; the other two use 850.
		jf.setSize(new Dimension(1000, 600));
		jf.setLocationRelativeTo(null);
		jf.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
	}

	public void ImprimeRA018_3(String query) throws JRException, SQLException, IOException {
		Connection conexao = new ConnectionFactory().getConnection();

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("query", query);

		JasperPrint jPrint;
		try {
			jPrint = JasperFillManager.fillReport("jasper/RA018_3.jasper", params, conexao);
		} finally {
			conexao.close();
		}

		MyJRViewer viewer = new MyJRViewer(jPrint);

		JFrame jf = new JFrame();
		jf.getContentPane().add(viewer);
		jf.setTitle("Gestor Escolar - Carômetro (modelo 3)");

		List<BufferedImage> images = ICODecoder.read(new File("gestor.ico"));
		jf.setIconImages(images);

		jf.validate();
		jf.setVisible(true);
		jf.setSize(new Dimension(850, 600));
		jf.setLocationRelativeTo(null);
		jf.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
	}
}
