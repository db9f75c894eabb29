/*
 * Subclass of the JasperReports Swing viewer that only passes the filled report to its parent
 * constructor.
 */
package br.com.almelin.gestoreport;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;

public class MyJRViewer extends JRViewer {

	public MyJRViewer(JasperPrint jasperPrint) {
		super(jasperPrint);
	}
}
