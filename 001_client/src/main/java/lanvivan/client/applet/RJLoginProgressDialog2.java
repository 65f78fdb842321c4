/*
 * Ownerless frame counterpart of RJLoginProgressDialog: it shows an RJLoginProgressPanel in the
 * given language and ignores the close button. It is ended only through close, which stops the
 * panel's flashing and disposes the frame.
 */
package lanvivan.client.applet;

import java.awt.Container;

import javax.swing.JFrame;


public class RJLoginProgressDialog2 extends javax.swing.JFrame {
	private RJLoginProgressPanel panel = null;
	private int m_lung = 1;

	public RJLoginProgressDialog2(String title, int lang) {
		super(title);
		try {
			m_lung = lang;
     		init();
			pack();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	public RJLoginProgressDialog2() {
		this("", 1);
	}
	void init() throws Exception {
		RJTrace.msgTrace("[Applet] [LoginProgressDlg2] [Init] [Start]");
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		panel = new RJLoginProgressPanel(this, m_lung);
    	this.getContentPane().add(panel);
		RJTrace.msgTrace("[Applet] [LoginProgressDlg2] [Init] [END]");
	}
	public void close() {
		RJTrace.msgTrace("[Applet] [LoginProgressDlg2] [Close]");
		panel.FlashingStop();
		panel = null;
		this.dispose();
	}
	/**
	 * Always reports no parent container.
	 */
	public Container getParent(){
		return null;
	}
}
