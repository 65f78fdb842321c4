/*
 * Panel row that lets the user type or browse to a spreadsheet file for import or export, and that
 * stores a small bitmap filter per kind. The constructor sets both filters to -1 and then builds
 * the path field and the browse button through the owning dialog. Each edit of the path field
 * makes the dialog re-check its buttons. The browse button opens a file chooser, checks the chosen
 * path through the dialog and saves the accepted path. Subclasses set m_DefaultFileName and may
 * add more rows through addOptionComponent.
 */
package lanvivan.client.spread;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;


public class RJSPDFilterCompo extends RJcListPanel implements RJSPDGuideDef {
	/**
	 * Size of m_filter: kinds 0 (K_LUNM) and 1 (K_UVM) are accepted, and K_VR (2) is rejected by
	 * setFilter.
	 */
	protected static int		KIND_MAX = 2;

	protected int	 			CWIDTH = 540;
	protected int				CHEIGHT = 140;
	protected RJSPDFTCDialog 	m_FTCDialog = null;
	protected RJDataControl 	m_dc = null;
	protected JButton 			m_ReferenceBtn = null;
	protected String			referenceTitle;

	protected JTextField 		m_FilePathText = null;
	protected JPanel 			m_RefPanel = null;

	/**
	 * Indexed by K_LUNM and K_UVM. getFilter hands out this array itself, so a caller that writes
	 * to it changes the filter.
	 */
	protected short[] m_filter = new short[KIND_MAX];
	protected String m_DefaultFileName;
	public void addOptionComponent(){}
	protected Dimension getDimension() {
		return new Dimension(CWIDTH, CHEIGHT);
	}

	protected String getDialogName() {
		return ("");
	}

	/**
	 * The dialog must be stored before jbInit, because jbInit asks it for the browse button and
	 * its background colour. A short of -1 has all 16 bits set.
	 */
	public RJSPDFilterCompo(RJDataControl dc, RJSPDFTCDialog dlg) {
		m_FTCDialog = dlg;
		m_dc = dc;
		setFilter(K_LUNM, (short) -1);
		setFilter(K_UVM,  (short) -1);

		jbInit();
	}

	private void jbInit() {

		m_FilePathText = new JTextField();
		m_FilePathText.setPreferredSize(new Dimension(350, 24));
		m_FilePathText.setMinimumSize(new Dimension(240, 24));
		m_FilePathText.setMaximumSize(new Dimension(400, 24));
		m_FilePathText.setFont(RJComFont.itemFont);
		// Insert, remove and attribute changes all lead to the same handler, so every keystroke
		// re-evaluates the dialog's button state.
		m_FilePathText.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				onClientFileChanged(e);
			}
			public void insertUpdate(DocumentEvent e) {
				onClientFileChanged(e);
			}
			public void removeUpdate(DocumentEvent e) {
				onClientFileChanged(e);
			}
		});

		m_ReferenceBtn = m_FTCDialog.newButton(kREFERENCEBTN);
		m_ReferenceBtn.setBackground(m_FTCDialog.getBackgroundColor());
		m_ReferenceBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onReference(e);
			}
		});

		referenceTitle = kDLGFILEPATH;
		m_RefPanel = new JPanel(new GridBagLayout());
		m_RefPanel.add(m_FilePathText, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
 					 ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 2, 0));
		m_RefPanel.add(m_ReferenceBtn, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0
 					 ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 2, 0));

		// The path row is registered before the subclass hook runs, and completed() is called only
		// after both have added their entries.
		addEntry(referenceTitle, m_RefPanel);

		addOptionComponent();
		completed();
	}
	/**
	 * Returns false and leaves the array unchanged for any kind outside 0..KIND_MAX-1.
	 */
	public boolean setFilter(int kind, short bitmap) {
		boolean ret = false;
		if (kind >= 0 && kind < KIND_MAX) {
			m_filter[kind] = bitmap;
			ret = true;
		}

		return (ret);
	}

	public short[] getFilter() {
		return (m_filter);
	}

	/**
	 * Opens the chooser in the dialog's last client path. In export mode it preselects the default
	 * file name in that folder, and it uses an open dialog for import and a save dialog otherwise.
	 * If building or showing the chooser throws, returnVal stays ERROR_OPTION, so only the error
	 * message is shown and the stored path is cleared.
	 */
	protected void onReference(ActionEvent e) {

		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		String path = m_FTCDialog.getClientFilePath();
		JFileChooser FileChooser = null;
		int returnVal = JFileChooser.ERROR_OPTION;

		try {
			FileChooser = new JFileChooser(path);
			FileChooser.addChoosableFileFilter(new RJSPDFileFilter("spd",
			"Spreadsheet File"));


			if (m_FTCDialog.m_Kind == RJSPDGuideDef.FTC_EXPORT){
				// Keeps the folder part of the stored Windows-style path: "C:\work\old.spd"
				// becomes "C:\work\", and a path with no backslash gives "".
				File f = new File(setDefaultFileName(path.substring(0, path.lastIndexOf("\\") + 1)));
				String fname = f.getName();
				FileChooser.setSelectedFile(f);
			}
			if (m_FTCDialog.m_Kind == RJSPDGuideDef.FTC_IMPORT){
				returnVal = FileChooser.showOpenDialog(null);
			}else{
				returnVal = FileChooser.showSaveDialog(null);
			}
		} catch (Exception ex) {
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			System.out.println("[SPREAD]:onReference()ERROR:" + ex.getMessage());
			RJDataMsg msg = RJCom.getMsg(m_dc, RJSPDGuideDef.FUNC_ID, RJSPDGuideDef.EC_FILEACCESS);
			Object[] option = { RJComUty.CAPTION_MSG_OK };
			RJComDialog.show(this, msg, 0, option, option[0]);
			m_FTCDialog.setClientFilePath("");
		}


		// The dialog checks move the accepted path into m_strFilePath, and that value, not
		// selectPath, is shown and written to the settings.
		if(returnVal == JFileChooser.APPROVE_OPTION) {
			try {
				String selectPath = FileChooser.getSelectedFile().getAbsolutePath();

				if(m_FTCDialog.m_Kind == RJSPDGuideDef.FTC_EXPORT){

					m_FTCDialog.ExportCheck(selectPath);

				}else{

					m_FTCDialog.ImportCheck(selectPath);
				}

				m_FTCDialog.setClientFilePath(m_FTCDialog.m_strFilePath);
				RJSPDFTCDialog.WriteSetting(m_FTCDialog.m_strFilePath);

			} catch (RJSPDFTCException e1) {

				// A failed check reopens the chooser so the user can pick another file, and this
				// repeats until a check passes or the user cancels.
				onReference(e);
			}
		}
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Only refreshes the dialog's button enablement. The text itself is read elsewhere through the
	 * dialog.
	 */
	protected void onClientFileChanged(DocumentEvent e) {

		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		m_FTCDialog.setBtnEnabled();
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Returns the default name for a null path, and the path unchanged in import mode. In export
	 * mode it cuts after the last separator for the running OS and appends the default name: on
	 * Windows "C:\work\" with "ArrayCf.Spd" gives "C:\work\ArrayCf.Spd". With no separator,
	 * lastSep is -1 and only the default name remains.
	 */
	protected String setDefaultFileName(String strPath) {
		int lastSep = -1;
		int i_option = 0;

		String strFileName = strPath;

		if (strFileName == null){
			return (strFileName = m_DefaultFileName);
		}

		if (m_FTCDialog.m_Kind == RJSPDGuideDef.FTC_EXPORT){
			if ( System.getProperty("os.name").indexOf("Windows") == -1) {
				lastSep = strFileName.lastIndexOf("/");
			}else{
				lastSep = strFileName.lastIndexOf("\\");
			}
			strFileName = strFileName.substring(0, lastSep + 1);
			strFileName += (m_DefaultFileName);
		}

		return (strFileName);
	}
}
