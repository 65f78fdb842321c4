/*
 * Builds and runs the modal dialog that picks one free lock volume and one remote control unit for
 * a lock-volume preset entry. The constructor takes a preset from setParameter: the one at
 * ModifyIndex[0] when editing, or the one at index 0 when adding. It lays out the components,
 * resets or keeps that preset's RJHorcEditLockID, then fills both combo boxes from the free-volume
 * array and the RCU data. Set writes the chosen values back into that same RJHorcEditLockID and
 * calls paramSetEnd(true) on the owner. Cancel and the window close button call paramSetEnd(false)
 * instead.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComKeySelection;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.serverux.dataimpl.RMCPsetLockVol;

/**
 *  Lock Volume Dialog
 */
public class RJHorcEditLockIDPanel extends RJRmcpComPanel implements RJRmcpMacro {
		/**
		 * Preset list handed in by the owner; the entry edited here is the one at ModifyIndex[0],
		 * or the one at index 0 when adding.
		 */
		private ArrayList m_SetParameter ;
		/**
		 * Read in showPanel, and its order matches the RCU combo rows, so setResult can turn the
		 * selected row straight back into a list entry.
		 */
		private ArrayList m_RCUList ;
		private int m_ErrorCode ;
		/**
		 * Each element packs three bytes (bits 16-23, 8-15 and 0-7), which showPanel shows as
		 * colon-separated fields; its order matches the lock volume combo rows.
		 */
		private int[] m_FreeLockVolList ;
		/**
		 * Null when adding a new entry; otherwise element 0 selects the preset to edit.
		 */
		private int[] m_ModifyIndex ;

		private JButton m_SetButton;
		private JButton m_CancelButton;
		private JLabel  m_TitleLabel;
		private JLabel  m_LockVolLabel, m_RCULabel;

		private JPanel m_TitlePanel,
					   m_TitleMarkPanel,
					   m_CenterPanel,
					   m_LockVolPanel,
					   m_LockVolLabelPanel, m_LockVolComboPanel,
					   m_RCUPanel,
					   m_RCULabelPanel, m_RCUComboPanel,
					   m_ButtonPanel, m_ButtonEastPanel;

		private JComboBox  m_LockVolCombo, m_RCUCombo;
		private RJComModalDialog m_Dialog;
		RJRmcpComPanel m_Owner;
		private RJRmcpGuide m_Guidance;
		private RJRmcpPresetData m_PresetData ;
		/**
		 * The same object the preset holds in Obj, so what setResult writes here is what the
		 * preset list carries back to the owner.
		 */
		private RJHorcEditLockID m_EditLockID ;
		private RJHorcRcuData m_HorcRCUData ;
		private String m_TraceKey ;

		/**
		 * Holds the lock-volume request plus the RCU LDKC and ID picked in the dialog; the
		 * enclosing panel reads and writes its private fields directly.
		 */
		public static final class RJHorcEditLockID {
				private int iRCU_LDKC, iRCUID ;
				private RMCPsetLockVol m_ParamRMCPsetLockVol ;

				public RMCPsetLockVol getRMCPsetLockVol() { return m_ParamRMCPsetLockVol ; }
				public int RCUID() { return iRCUID ; }
				public int RCU_LDKC() { return iRCU_LDKC ; }
				public void setRMCPsetLockVol(RMCPsetLockVol PresetData) { m_ParamRMCPsetLockVol = PresetData ; }
		}

		protected final int LABEL_WIDTH = 140;
		protected final int COMBO_WIDTH = 300 ;
		protected final int BUTTON_WIDTH = 100;
		public static final int ADD_LOCK_VOLUME_OPERATION    = 0x10000000;
		public static final int DEL_LOCK_VOLUME_OPERATION    = 0x20000000;
		public static final int SHOW_NO_PARAM    			 = -1 ;
		protected final int MAX_NUM_LOCKID                   = 32 ;


		public RJHorcEditLockIDPanel() {}

		public RJHorcEditLockIDPanel(RJRmcpComPanel owner,
									 RJComModalDialog dialog, ArrayList setParameter, int m_FreeLockVolList[],
									 RJHorcRcuData HorcRCUData, int ModifyIndex[])
		{
			super(owner.getRmcpDataCtl()) ;

			// Adding (ModifyIndex null) uses preset 0; editing uses the first index given.
			int index = 0 ;
			if ( ModifyIndex != null )
					index = ModifyIndex[0] ;
			m_Guidance = owner.getRmcpDataCtl().getRmcpGuide() ;
			m_TraceKey = m_Guidance.getTRCKey() ;

			m_Owner = owner ;
			m_Dialog = dialog ;
			this.m_SetParameter = setParameter ;
			m_PresetData = (RJRmcpPresetData)m_SetParameter.get(index) ;
			this.m_FreeLockVolList = m_FreeLockVolList ;
			this.m_HorcRCUData = HorcRCUData ;
			this.m_ModifyIndex = ModifyIndex ;

			// Order matters: jbInit creates the combos, setDefault or getCurrent sets
			// m_EditLockID, and showPanel reads both, so calling showPanel earlier would meet a
			// null edit target. Any exception is only printed, which can leave a partly built
			// panel.
			try { jbInit() ;
				  if ( ModifyIndex == null )
						setDefault() ;
				  else
				  		getCurrent() ;
				  showPanel() ;
			} catch(Exception e)
			{ e.printStackTrace() ;
			}
		}

		/*
		 * Initialize Components.
		 */
		private void jbInit() throws Exception {
				setLayout(new BorderLayout());

				RJRmcpGuide guide = m_Guidance ;
				this.setBackground(guide.EditLockIDPanel_BaseBgClr.getColor());

				// Dialog Setting
				m_Dialog.setResizable(false);
				m_Dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				// Closing with the X button is reported to the owner the same way as Cancel.
				m_Dialog.addWindowListener(new WindowAdapter() {
						 public void windowClosing(WindowEvent e) {
								 System.out.println("Click \"Close(X)\" Button.") ;
								 m_Owner.paramSetEnd(false);
						 }
				});

				// Marker Panel Setting
				m_TitleMarkPanel = new JPanel();
				m_TitleMarkPanel.setPreferredSize(new Dimension(12,24));
				m_TitleMarkPanel.setBackground(guide.TOCLR.getColor());

				// Title Panel Setting
				m_TitleLabel = new JLabel();
				// The title always uses the add-lock-ID text, in edit mode as well.
				m_TitleLabel.setText(guide.DialogAddLockID.getGuidance());
				m_TitleLabel.setFont(RJComFont.dlgTitleFont);
				m_TitleLabel.setForeground(guide.EditLockIDPanel_TitleForeClr.getColor());
				m_TitleLabel.setPreferredSize(new Dimension(170, 27));
				m_TitleLabel.setBounds(new Rectangle(14, 0, 173, 27));

				m_TitlePanel = new JPanel();
				m_TitlePanel.setOpaque(false);
				m_TitlePanel.setLayout(new BorderLayout(8, 0));
				m_TitlePanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
				m_TitlePanel.add(m_TitleMarkPanel, BorderLayout.WEST);
				m_TitlePanel.add(m_TitleLabel, BorderLayout.CENTER);

				// Lock-Volume Panel and Label Setting
				m_LockVolLabel = createHeaderLabel(guide.Label_LockVolume_EditLockIDPanel.getGuidance()) ;
				m_LockVolLabelPanel = createHeaderPanel(m_LockVolLabel, LABEL_WIDTH) ;
				m_LockVolCombo = new JComboBox() ;
				// Typed keys in the lock volume combo are matched as hex fields by
				// RJHorcKeySelectionCUfromLDEV below.
				m_LockVolCombo.setKeySelectionManager(new RJHorcKeySelectionCUfromLDEV());
				m_LockVolComboPanel = createItemPanel(m_LockVolCombo) ;
				m_LockVolPanel = new JPanel();
				m_LockVolPanel.setOpaque(false);
				m_LockVolPanel.setLayout(new BorderLayout(4, 4));
				m_LockVolPanel.add(m_LockVolLabelPanel, BorderLayout.WEST);
				m_LockVolPanel.add(m_LockVolComboPanel, BorderLayout.CENTER);

				// RCU Panel and Label Setting
				m_RCULabel = createHeaderLabel(guide.Label_Rcu.getGuidance()) ;
				m_RCULabelPanel = createHeaderPanel(m_RCULabel, LABEL_WIDTH) ;
				m_RCUCombo = new JComboBox() ;
				m_RCUComboPanel = createItemPanel(m_RCUCombo) ;
				m_RCUPanel = new JPanel();
				m_RCUPanel.setOpaque(false);
				m_RCUPanel.setLayout(new BorderLayout(4, 4));
				m_RCUPanel.add(m_RCULabelPanel, BorderLayout.WEST);
				m_RCUPanel.add(m_RCUComboPanel, BorderLayout.CENTER);

				// Main Panel Setting
				m_CenterPanel = new JPanel();
				m_CenterPanel.setOpaque(false);
				m_CenterPanel.setLayout(new GridBagLayout());
				m_CenterPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
				m_CenterPanel.add(m_LockVolPanel,
						new GridBagConstraints(0,0,1,1,0.1,0.0,
							    GridBagConstraints.CENTER,
							    GridBagConstraints.HORIZONTAL,
							    new Insets(4,4,4,4),0,0));

				m_CenterPanel.add(m_RCUPanel,
							new GridBagConstraints(0,1,1,1,0.1,0.0,
									    GridBagConstraints.CENTER,
									    GridBagConstraints.HORIZONTAL,
									    new Insets(4,4,4,4),0,0));

				// Buttons Setting
				m_SetButton = new JButton();
				m_SetButton.setBackground(guide.EditLockIDPanel_BtnBgClr.getColor());
				m_SetButton.setForeground(guide.EditLockIDPanel_BtnForeClr.getColor());
				m_SetButton.setFont(RJComFont.buttonFont);
				m_SetButton.setText(guide.EditLockIDPanel_cmdSet.getGuidance());
				m_SetButton.setToolTipText(guide.EditLockIDPanel_cmdSet_T.getGuidance());
				m_SetButton.setPreferredSize(new Dimension(BUTTON_WIDTH,24));
				m_SetButton.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
									jButton_Set_actionPerformed(e);
							}
				});

				m_CancelButton = new JButton();
				m_CancelButton.setBackground(guide.EditLockIDPanel_BtnBgClr.getColor());
				m_CancelButton.setForeground(guide.EditLockIDPanel_BtnForeClr.getColor());
				m_CancelButton.setFont(RJComFont.buttonFont);
				m_CancelButton.setText(guide.EditLockIDPanel_cmdCancel.getGuidance());
				m_CancelButton.setToolTipText(guide.EditLockIDPanel_cmdCancel_T.getGuidance());
				m_CancelButton.setPreferredSize(new Dimension(BUTTON_WIDTH,24));
				m_CancelButton.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
									jButton_Cancel_actionPerformed(e);
							}
				});

				// Buttons Panel Setting
				m_ButtonPanel = new JPanel();
				m_ButtonEastPanel = new JPanel();
				ArrayList arrayList = new ArrayList();
				arrayList.add(m_SetButton);
				arrayList.add(m_CancelButton);
				putButton(m_ButtonPanel, arrayList);

				add(m_TitlePanel, BorderLayout.NORTH);
				add(m_CenterPanel, BorderLayout.CENTER);
				add(m_ButtonPanel, BorderLayout.SOUTH);
		}

		private void jButton_Set_actionPerformed(ActionEvent e) {
				// Both buttons are turned off first so another click does not start the handling
				// again while this one runs.
				buttonContorl(false) ;
				putLog(m_TraceKey, "Set_action", "Start (EditLockIDPanel)", 1) ;
				// setResult runs before paramSetEnd(true), so the entry is already updated when
				// the owner is told of success.
				setResult() ;
				m_Dialog.dispose();
				m_Owner.paramSetEnd(true);
				putLog(m_TraceKey, "Set_action", "End (EditLockIDPanel)", 1) ;
		}

		private void jButton_Cancel_actionPerformed(ActionEvent e) {
				buttonContorl(false) ;
				putLog(m_TraceKey, "Cancel_action", "Start (EditLockIDPanel)", 1) ;
				// Cancel leaves m_EditLockID as setDefault or getCurrent left it, which in add
				// mode means the -1 markers, and reports false to the owner.
				m_Dialog.dispose();
				m_Owner.paramSetEnd(false);
				putLog(m_TraceKey, "Cancel_action", "End (EditLockIDPanel)", 1) ;
		}

		/*
		 *	an auxiliary process
		 */
		private void putButton(JPanel panel, ArrayList component_list) {
			panel.setLayout(new BorderLayout());
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(8, 4, 8, 4));

			m_ButtonEastPanel.setOpaque(false);
			// One grid column per list element, so the buttons get equal widths; elements that are
			// not Components are skipped but still count toward the columns.
			m_ButtonEastPanel.setLayout(new GridLayout(1, component_list.size(), 4, 4));

			Iterator it = component_list.iterator();
			while ( it.hasNext() ) {
					Object obj = it.next();
					if ( obj instanceof Component )
							m_ButtonEastPanel.add((Component)obj);
			}

			// The empty label takes the center so the button group stays at the right edge.
			panel.add(new JLabel(), BorderLayout.CENTER);
			panel.add(m_ButtonEastPanel, BorderLayout.EAST);
		}

		/*
		 *	auxiliary processes
		 */
		protected JLabel createHeaderLabel(String text)
		{
			JLabel label = new JLabel();
			label.setFont(RJComFont.labelFont);
			label.setForeground(m_Guidance.EditLockIDPanel_headerLabelForeClr.getColor());
			// A 1x1 preferred size stops the text from widening its cell; the fixed-width panel
			// from createHeaderPanel sets the width instead.
			label.setPreferredSize(new Dimension(1,1));
			label.setText(text);
			return label;
		}

		protected JPanel createHeaderPanel(JLabel label, int width)
		{
			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout(4, 0));
			panel.setBackground(m_Guidance.EditLockIDPanel_headerPanelBgClr.getColor());
			panel.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
			// Headers are width wide (LABEL_WIDTH here) and 28 high, the same height as the item
			// panels.
			panel.setPreferredSize(new Dimension(width, 28));
			panel.add(label);
			return panel;
		}

		protected JPanel createItemPanel(JComponent component)
		{
				JPanel panel = new JPanel();
				panel.setLayout(new BorderLayout());
				panel.setBackground(m_Guidance.EditLockIDPanel_itemPanelBgClr.getColor());
				panel.setPreferredSize(new Dimension(COMBO_WIDTH, 28));
				panel.setBorder(BorderFactory.createEmptyBorder( 2, 4, 2, 4));
				panel.add(component, BorderLayout.CENTER);
				return panel;
		}

		protected JTextField createTextField()
		{
			JTextField textField = new JTextField();
			textField.setFont(RJComFont.itemFont);
			textField.setPreferredSize(new Dimension(1, 24));
			return textField;
		}

		/**
		 * Fills both combos and preselects the rows that match m_EditLockID, falling back to row 0
		 * when nothing matches.
		 */
		private void showPanel() {
				String  strTemp0, strTemp1, strTemp2 ;
				int i, selectedRow = -1 ;

				// set Lock-Volume List into m_LockVolCombo
				m_LockVolCombo.removeAllItems() ;
				for ( i = 0 ; i < m_FreeLockVolList.length ; i++ ) {
						// Example: 0x00012A3F splits into bytes 0x01, 0x2A and 0x3F, each passed
						// to RJComUty.itoh with width 2, then joined with colons and followed by "
						// #".
						strTemp0 = RJComUty.itoh((m_FreeLockVolList[i] >> 16) & 0xff, 2, false) ;
						strTemp1 = RJComUty.itoh((m_FreeLockVolList[i] >> 8) & 0xff, 2, false) ;
						strTemp2 = RJComUty.itoh(m_FreeLockVolList[i] & 0xff, 2, false) ;
						m_LockVolCombo.addItem(strTemp0 + ":"+ strTemp1 + ":" + strTemp2 + " #") ;
						// Compares the raw packed value, not the displayed text.
						if ( m_FreeLockVolList[i] == m_EditLockID.m_ParamRMCPsetLockVol.iLockVolume )
								selectedRow = i ;
				}
				if ( selectedRow != -1 )
					  m_LockVolCombo.setSelectedIndex(selectedRow) ;
				else
					  m_LockVolCombo.setSelectedIndex(0) ;

				// set RCU List into m_RCUCombo
				selectedRow = -1 ;
				m_RCUCombo.removeAllItems() ;
				// Kept in a field because setResult later indexes it with the selected RCU row.
				m_RCUList = m_HorcRCUData.getPackedRcuList() ;
				for ( i = 0 ; i < m_RCUList.size() ; i++ ) {
						RJHorcRcuData.RJHorcRcuToEdit horcRCU = (RJHorcRcuData.RJHorcRcuToEdit)m_RCUList.get(i) ;
						strTemp0 = horcRCU.SN + "(" + RJComUty.itoh(horcRCU.PairLDKC, 2, false) + ")" + " " +
								   m_Owner.getRmcpDataCtl().getDKCModelName(horcRCU.ControllerID, true) ;
						m_RCUCombo.addItem(strTemp0) ;
						// A row counts as current only when serial number, paired LDKC and
						// controller ID all match the stored entry.
						if ( horcRCU.SN.compareTo(m_EditLockID.m_ParamRMCPsetLockVol.strSN) == 0 &&
							 horcRCU.PairLDKC == m_EditLockID.iRCU_LDKC &&
							 horcRCU.ControllerID == m_EditLockID.m_ParamRMCPsetLockVol.iCtrlerID )
								  selectedRow = i ;
				}
				if ( selectedRow != -1 )
				{
					  m_RCUCombo.setSelectedIndex(selectedRow) ;
				}
				else
					  m_RCUCombo.setSelectedIndex(0) ;
		}

		/**
		 * Add mode: overwrites every field of the shared edit target, using -1 for the numeric
		 * ones, so no earlier choice is carried into the new entry.
		 */
		private void setDefault() {
				m_EditLockID = (RJHorcEditLockID)m_PresetData.Obj ;
				m_EditLockID.m_ParamRMCPsetLockVol.iLockVolume = -1 ;
				m_EditLockID.m_ParamRMCPsetLockVol.strSN       = "" ;
				m_EditLockID.m_ParamRMCPsetLockVol.iCtrlerID   = -1 ;
				m_EditLockID.iRCU_LDKC                         = -1 ;
				m_EditLockID.iRCUID                            = -1 ;
		}

		/**
		 * Edit mode: keeps the stored values so showPanel can preselect them.
		 */
		private void getCurrent() {
				m_EditLockID = (RJHorcEditLockID)m_PresetData.Obj ;
		}

		/**
		 * Copies the choices back by position. The lock volume row indexes m_FreeLockVolList and
		 * the RCU row indexes m_RCUList, which works because showPanel added the rows in list
		 * order. The RCU ID is stored too, although it is never displayed.
		 */
		private void setResult() {
				int lockVolIndex = m_LockVolCombo.getSelectedIndex() ;
				int rcuIndex = m_RCUCombo.getSelectedIndex() ;
				RJHorcRcuData.RJHorcRcuToEdit horcRCU = (RJHorcRcuData.RJHorcRcuToEdit)m_RCUList.get(rcuIndex) ;
				m_EditLockID.m_ParamRMCPsetLockVol.iLockVolume = m_FreeLockVolList[lockVolIndex] ;
				m_EditLockID.m_ParamRMCPsetLockVol.strSN = horcRCU.SN ;
				m_EditLockID.m_ParamRMCPsetLockVol.iCtrlerID = horcRCU.ControllerID ;
				m_EditLockID.iRCU_LDKC = horcRCU.PairLDKC ;
				m_EditLockID.iRCUID = horcRCU.RCUID ;
		}

		private void buttonContorl(boolean onoff) {
				m_SetButton.setEnabled(onoff) ;
				m_CancelButton.setEnabled(onoff) ;
		}

		/*
		 *	The Key-Selection class Definition for JComboBox of Lock-Volume-Panel.
		 */
		public class RJHorcKeySelectionCUfromLDEV extends RJComKeySelection {
				/**
				 * Rows begin with two hex fields such as 00:1A, so the typed text is matched after
				 * an implied 00: prefix, ignoring case; the return value is the matching row, or
				 * -1.
				 */
				public int search(ComboBoxModel comboBoxModel, int start) {
						int shortLength = 0, fullLength, searchLength = 0 ;
						String fullSearch = getSearchString();
						String shortSearch = null, fullPattern, shortPattern = null ;

						searchLength = fullSearch.length();
						// A nonzero start is moved back by one, so the scan begins one row earlier
						// than given.
						if ( start != 0 )
								start-- ;
						// Example: typing 1 gives the pattern 00:01, and typing 1A gives 00:1A.
						// Typing 12B gives the full pattern 00:12B and the short pattern 00:2B,
						// built from the second and third characters.
						switch ( searchLength )
						{
								case 1:
									shortSearch = fullSearch.substring(0, 1) ;
									fullPattern = "00:0" + shortSearch ;
									fullLength =fullPattern.length() ;
									break;
								case 2:
									shortSearch = fullSearch.substring(0, 2) ;
									fullPattern = "00:" + shortSearch ;
									fullLength =fullPattern.length() ;
									break ;
								default:
									shortSearch = fullSearch.substring(1, 3) ;
									shortPattern = "00:" + shortSearch;
									shortLength = shortPattern.length() ;
									fullPattern = "00:" + fullSearch;
									fullLength =fullPattern.length() ;
									break ;
						}

						for ( int i = start; i < comboBoxModel.getSize(); i++ ) {
								String element = getString(comboBoxModel, i);
                                // Rows shorter than the full pattern are skipped; this also keeps
                                // the short substring in range, because the short pattern is never
                                // longer.
                                if ( element.length() >= fullLength ) {
                                		if ( element.substring(0, fullLength).compareToIgnoreCase(fullPattern) == 0 )
                                				return i ;
                                		else if ( shortPattern != null )
                                			 if ( element.substring(0, shortLength).compareToIgnoreCase(shortPattern) == 0 )
                                         	 {
                                         	 	// On a short-only match, the kept search text is cut
                                         	 	// to those two characters, so the next keystroke
                                         	 	// extends them rather than the longer text.
                                         	 	setSearchString(shortSearch);
                                         	 	return i ;
                                         	 }
                                }
						}
						return -1 ;
				}
		}
}
