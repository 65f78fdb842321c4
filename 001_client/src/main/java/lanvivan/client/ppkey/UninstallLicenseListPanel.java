/*
 * Builds a read-only list of the licenses an apply left uninstalled. For each program product in
 * the key detail, it counts the portable licenses whose nInstall is 0. Products with at least one
 * such license get a table row with the product name and count. A parallel text line
 * "PPID,name,count" goes into lines. The export button writes those lines to a file the user
 * picks, and doingExport lets the owner window refuse to close while the write is running.
 */
package lanvivan.client.ppkey;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import lanvivan.client.com.RJClientFileAccess;
import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.openldevguard.com.StandardPanel;
import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKget1PortableLicense;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;

/**
 * Lists the portable licenses that an apply uninstalled, one row per program product with their
 * number, and exports the list to a text file chosen by the user.
 */
public class UninstallLicenseListPanel extends StandardPanel {

	private RJDataControl controller;
	private RJPPKeyGuidance guidance;
	/**
	 * Export text, one entry per table row in the same order; unlike the table, each entry also
	 * carries the PPID.
	 */
	private ArrayList lines = new ArrayList();
	private boolean doingExport = false;

	public UninstallLicenseListPanel(RJDataControl controller, RJPPKeyGuidance guidance, PPKgetKeyDetail detail) {
		this.controller = controller;
		this.guidance = guidance;
		// The model starts with zero rows and two columns, holding the product name and the count
		// of uninstalled licenses.
		DefaultTableModel model = new DefaultTableModel(new Object[] {
				RJPPKeyGuidance.TBLHEAD[0].getGuidance(), guidance.currentNumberHeader.getGuidance()}, 0);
		PPKget1PPInfo[] infos = detail.getPPKget1PPInfo();
		for (int i = 0; i < infos.length; i++) {
			int count = 0;
			for (Object license : infos[i].portableLicenseList) {
				if (((PPKget1PortableLicense) license).nInstall == 0) {
					// Example: three licenses with nInstall 0, 1 and 0 give a count of 2, so the
					// row shows the name and 2, and the export line ends in ",2".
					count++;
				}
			}
			// A product with no uninstalled license, or no portable licenses at all, gets neither
			// a row nor an export line.
			if (count > 0) {
				model.addRow(new Object[] {infos[i].strPPName, new Integer(count)});
				lines.add(infos[i].strPPID + "," + infos[i].strPPName + "," + count);
			}
		}
		JTable table = new JTable(model);
		// Disabled so the list can only be viewed and not edited.
		table.setEnabled(false);

		JLabel title = new JLabel(guidance.uninstalledListTitle.getGuidance());
		title.setFont(RJComFont.ppTitleFont);
		title.setForeground(Color.BLACK);

		JButton exportButton = new JButton(guidance.exportButton.getGuidance());
		exportButton.setFont(RJComFont.buttonFont);
		exportButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				export();
			}
		});
		JPanel south = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		south.setOpaque(false);
		south.add(exportButton);

		setLayout(new BorderLayout(5, 3));
		setBackground(guidance.BASEPANEL.getColor());
		add(title, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(south, BorderLayout.SOUTH);
	}

	private void export() {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
			// Cancelling the chooser returns before doingExport is set, so closing stays allowed.
			return;
		}
		doingExport = true;
		try {
			StringBuffer text = new StringBuffer();
			for (int i = 0; i < lines.size(); i++) {
				// Each entry ends with the client platform's line separator, including the last
				// one.
				text.append(lines.get(i)).append(System.getProperty("line.separator"));
			}
			File file = chooser.getSelectedFile();
			RJClientFileAccess access = new RJClientFileAccess(file);
			if (!access.saveStringToFile(text.toString())) {
				Object[] options = {RJComUty.CAPTION_MSG_OK};
				// On a failed save, an OK-only message shows the file access's last error; no
				// other feedback is given, and success is silent.
				RJComDialog.show(this, RJCom.getMsg(controller, 10, access.getLastError()), 0, options, options[0]);
			}
		} finally {
			// Cleared in finally, so an exception during the save cannot leave the owner window
			// unable to close.
			doingExport = false;
		}
	}

	public boolean isDoingExport() {
		return doingExport;
	}

	/** The dialog may close once no export runs. */
	public boolean canCloseOwnerWindow() {
		return !doingExport;
	}
}
