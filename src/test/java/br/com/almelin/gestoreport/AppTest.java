/*
 * Integration tests that seed the aluno table with three students, two of them with a blank PNG
 * photo, run App.main with a report name and a query, then inspect the filled report held by the
 * viewer window it is expected to open. The report is read through reflection from the first
 * content-pane component of the frame whose title names the model, and that frame is then
 * disposed. The text elements must give the three names in order, and exactly two images must
 * carry a renderer.
 */
package br.com.almelin.gestoreport;

import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import org.junit.BeforeClass;
import org.junit.Test;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintImage;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;

public class AppTest {

	@BeforeClass
	public static void insereAlunos() throws Exception {
		Connection conexao = new ConnectionFactory().getConnection();
		conexao.createStatement().execute("DELETE FROM aluno");
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO aluno (nome, foto) VALUES (?, ?)");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(20, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		for (String nome : new String[] { "Ana", "Bruno", "Carla" }) {
			ps.setString(1, nome);
			// Carla is stored with a null photo, which is why exactly two rendered images are
			// expected later.
			ps.setBytes(2, nome.equals("Carla") ? null : png.toByteArray());
			ps.executeUpdate();
		}
		conexao.close();
	}

	private long janelas() {
		// Disposed frames stop being displayable, so this counts windows that are still open.
		return Arrays.stream(Frame.getFrames()).filter(Frame::isDisplayable).count();
	}

	private void confere(String relatorio, int modelo) throws Exception {
		App.main(new String[] { relatorio, "SELECT nome, foto FROM aluno ORDER BY nome" });
		JasperPrint jPrint = null;
		for (Frame frame : Frame.getFrames())
			if (frame.isDisplayable() && frame.getTitle().equals("Gestor Escolar - Carômetro (modelo " + modelo + ")")) {
				// viewerContext is a private field of JRViewer, so it is read reflectively,
				// assuming the viewer is component 0 of the content pane.
				Field campo = JRViewer.class.getDeclaredField("viewerContext");
				campo.setAccessible(true);
				jPrint = ((JRViewerController) campo.get(((JFrame) frame).getContentPane().getComponent(0))).getJasperPrint();
				frame.dispose();
			}
		List<String> nomes = new ArrayList<String>();
		int fotos = 0;
		// Any element that is not text is cast to JRPrintImage, so the report must contain only
		// text and image elements.
		for (JRPrintPage pagina : jPrint.getPages())
			for (JRPrintElement elemento : pagina.getElements())
				if (elemento instanceof JRPrintText)
					nomes.add(((JRPrintText) elemento).getFullText());
				else if (((JRPrintImage) elemento).getRenderer() != null)
					fotos++;
		assertEquals(Arrays.asList("Ana", "Bruno", "Carla"), nomes);
		assertEquals(2, fotos);
	}

	@Test
	public void modelo1() throws Exception {
		confere("ra018_1", 1);
	}

	@Test
	public void modelo2() throws Exception {
		// The report name is given in upper case here and is still expected to yield model 2.
		confere("RA018_2", 2);
	}

	@Test
	public void modelo3() throws Exception {
		confere("ra018_3", 3);
	}

	@Test
	public void relatorioInexistente() throws Exception {
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		PrintStream console = System.out;
		long abertas = janelas();
		// Standard output is captured so the error message can be checked, and it is restored
		// before the assertions run.
		System.setOut(new PrintStream(saida, true, "UTF-8"));
		App.main(new String[] { "xyz", "SELECT 1" });
		System.setOut(console);
		assertEquals("xyz - Relatório não existe", saida.toString("UTF-8").trim());
		// An unknown report must not leave any new window open.
		assertEquals(abertas, janelas());
	}
}
