/*
 * Dialog, optionally modal and owned by a frame, that shows an RJLoginProgressPanel in the given
 * language and ignores the close button. Callers end it with close, which stops the panel's
 * flashing before disposing.
 */
package lanvivan.client.applet;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JDialog;


public class RJLoginProgressDialog extends javax.swing.JDialog {
	private RJLoginProgressPanel panel = null;
	private int m_lung = 1;
	Frame frame;

	public RJLoginProgressDialog(Frame frame, String title, boolean modal, int lang) {
		super(frame, title, modal);
		try {
			this.frame = frame;
			m_lung = lang;
     		init();
			pack();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	public RJLoginProgressDialog() {
		this(null, "", false, 1);
	}
	void init() throws Exception {
		RJTrace.msgTrace("[Applet] [LoginProgressDlg] [Init] [Start]");
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		panel = new RJLoginProgressPanel(this, m_lung);
    	this.getContentPane().add(panel);
		RJTrace.msgTrace("[Applet] [LoginProgressDlg] [Init] [END]");
	}
	public void close() {
		RJTrace.msgTrace("[Applet] [LoginProgressDlg] [Close]");
		panel.FlashingStop();
		panel = null;
		this.dispose();
	}
	/**
	 * Returns the owner frame passed to the constructor, or null for the no-argument form.
	 */
	public Container getParent(){
		return frame;
	}
		
}
