/*
 * Swing tab panel that lists program-product license keys in a table and lets the user check a key
 * code, a license file or an availability request through the data control. It can also uninstall
 * a product, edit portable licenses or switch a key between its two toggle states, then apply the
 * accumulated result. showPanel loads data through the shared guidance object guid, and dspData
 * turns the display data into table cells. Each action builds a request from the last cached reply
 * (or from the baseline detail when none is cached), sends it through guid and redraws the table
 * from the reply. m_ApplyMode selects the input path, and m_MsgThrough records whether a check
 * produced an update, which applyFunc needs before it sends anything.
 */
package lanvivan.client.ppkey;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJClientFileAccess;
import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataStartParam;
import lanvivan.serverux.data.CMNSVPFile;
import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKget1PortableLicense;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.serverux.dataimpl.PPKretFile;
import lanvivan.serverux.dataimpl.SetPPInstallChk;
import lanvivan.serverux.dataimpl.SetPPKFileInstall;

/**
 * Cached check replies live in the static guid, while each instance keeps the input mode, the
 * displayed rows, the chosen file and the last apply request.
 */
public class RJPPKeyPanel extends RJcTabPanel implements RJPPKeyMacro {

	private RJComTextField m_KeyCodeText = new RJComTextField();
	/**
	 * Draws the equipped capacity that dspData passes after rounding it up to two decimals.
	 */
	private RJDrawDKCGraph m_DrawDKCGraph = new RJDrawDKCGraph();
	/**
	 * Static, so every instance and every list dialog opened by errListDisplay share this
	 * renderer; jbInit makes it non-opaque.
	 */
	static RJComTblCRenderer m_PPTblRend = new RJComTblCRenderer();

	/**
	 * Static and replaced by each constructor call; isSupportedPortable and every request builder
	 * read cached replies from it, and rmvObj sets it to null for all instances.
	 */
	static RJPPKeyGuidance guid;
	JPanel basePanel = new JPanel();
	JButton m_ReferBtn = new JButton();
	JButton m_ApplyBtn = new JButton();
	JButton m_CancelBtn = new JButton();
	JButton m_InstallBtn = new JButton();
	JButton m_DeInstallBtn = new JButton();
	JButton m_PortableBtn = new JButton();
	JButton m_TremSetBtn = new JButton();
	JTextField m_FileNameText = new JTextField();
	JRadioButton m_KeyCodeRadio = new JRadioButton();
	JRadioButton m_FileRadio = new JRadioButton();
	JRadioButton m_AvailRadio = new JRadioButton();
	ButtonGroup m_PBGrp;
	JTable m_Table = new JTable();
	RJComTblCRenderer m_TblRend = new RJComTblCRenderer();
	RJComEETableModel m_TblModel = new RJComEETableModel();
	JRadioButton m_OnlyNormal = new JRadioButton();
	JRadioButton m_NormWar = new JRadioButton();
	JRadioButton m_AllNormal = new JRadioButton();
	/**
	 * Groups the three file sub-options, whose handlers set m_ApplyMode to 1, 2 or 3.
	 */
	ButtonGroup m_FileRadiGrp;
	JLabel PluginLabel = new JLabel();
	JRadioButton m_TremKeyEnable  = new JRadioButton();
	JRadioButton m_TremKeyDisable = new JRadioButton();
	ButtonGroup m_TremRadioGrp;
	RJIconTBL m_IconTBL;

	/**
	 * Edit mode passed to showPanel; when false, tbl_mouseClicked enables nothing, and
	 * PortableFunc restores controls to this value.
	 */
	boolean m_ModeStatus = false;
	/**
	 * Dialog option lists; RJComDialog.show results are compared with indexes into them, 0 being
	 * the OK entry.
	 */
	Object[] m_options = {RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};
	Object[] m_options2 = {RJComUty.CAPTION_MSG_OK};
	/**
	 * Sort kinds stored into each table cell by dspData through setSortAttr.
	 */
	static final int SORT_STRING = 0;
	static final int SORT_INTEGER = 1;
	static final int SORT_OTHER = 2;
	static final int SORT_INTEGEREX = 3;
	static final int TERM_END = 0;
	static final int TERM_INTEGER = 1;

	/**
	 * Becomes true once a check reply has an entry with nUpdate 1 (isPreChkOK); makeApplyParam
	 * refuses to build a request while it is false, and switching input mode while it is true asks
	 * for confirmation first.
	 */
	boolean m_MsgThrough = false;
	/**
	 * Key code after removePiriod stripping; chkKeyCode stores it even when the length check
	 * fails, and DeInstallFunc empties it so uninstall requests carry no key code.
	 */
	String m_KeyCodeAppData = new String("");
	/**
	 * File name after removeASCII filtering, stored by chkFileName; used as the uploaded file's
	 * name and in the file-install request.
	 */
	String m_FileNMAppData = new String("");
	/**
	 * Input path: 0 key code, 1 to 3 the three file sub-options, 4 availability check; chgBtnSts,
	 * cntrlCompo, InstallFunc, makeApplyParam and both errListDisplay overloads branch on it.
	 */
	int m_ApplyMode = 0;

	int  m_nCodeFlag  = 1;
	/**
	 * While true, chkSts reports false; showPanel resets it to false.
	 */
	boolean m_ApplyProg = false;
	/**
	 * Write permission read in the constructor; when false, showPanel keeps every action button
	 * off.
	 */
	boolean m_iPermission = false;

	/**
	 * Set by tbl_mouseClicked when the selected row's status is outside the listed values but
	 * column 2 has a non-empty user object; DeInstallFunc then picks a different confirmation
	 * message.
	 */
	boolean m_bInfClear;

	/**
	 * Rows currently shown; rebuilt after each check from guid's latest reply and searched by
	 * getDspPPKeyClass.
	 */
	RJPPKeyDisplyData m_PPKeyDisplyData;

	/**
	 * Request handed to the data control by applyFunc; cleared again when applyEx reports a
	 * non-zero result.
	 */
	PPKgetKeyDetail m_ApplyData;
	/**
	 * File picked through referFile; fileTransfer reads it, and mode switches or
	 * clearTransFileData drop it.
	 */
	File licenseFile = null;
	int m_VenderID;

	/**
	 * Set by fileTransfer when an upload fails with error level 9 or 5; InstallFunc then keeps the
	 * chosen file for another try and resets the flag.
	 */
	private boolean m_TransFileFlg = false;

	/**
	 * Volume labels filled by dspData with the received volume text plus a TB suffix.
	 */
	JLabel m_JOpenLabel = new JLabel();
	JLabel m_JOpenLabel_SATA = new JLabel();
	JLabel m_JOpenLabel_SSD = new JLabel();
	JLabel m_JMFLabel = new JLabel();
	JLabel m_JMFLabel_SATA = new JLabel();
	JLabel m_JMFLabel_SSD = new JLabel();

	/**
	 * guid must exist before jbInit runs, because jbInit reads every color and caption from it;
	 * permission and vendor ID come from the start parameters.
	 */
	public RJPPKeyPanel() {
		RJDataControl jDataControl = RJDataControl.getDataControl();
		RJDataStartParam rjDataStartParam = jDataControl.getStartParamClass();
		// The result gates all action buttons in showPanel.
		m_iPermission = rjDataStartParam.getPermissionTABOption(15 , 1);
		System.out.println("[SNMP] Write Permission=" + m_iPermission);
		guid = new RJPPKeyGuidance(super.getDataCtl(), 1);
		guid.setReferenceOfRJPPKeyPanel(this);
		m_IconTBL.jDataControl = RJDataControl.getDataControl();
		m_VenderID = rjDataStartParam.getVenderID();
		// Layout failures are printed and swallowed, so the panel can exist with partly built
		// components.
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds the whole panel with null layouts and absolute bounds, wires each button to its
	 * handler and groups the radio buttons; it needs guid to be set already.
	 */
	private void jbInit() throws Exception {

		JPanel titlePanel = new JPanel();
		JPanel titleMarkPanel = new JPanel();
		JLabel titleLabel = new JLabel();
		JPanel ctlPanel = new JPanel();
		JPanel ctlWorkPanel = new JPanel();
		JScrollPane tableScrollPane = new JScrollPane();
		JPanel subTitlePanel = new JPanel();
		JLabel subTitleLabel = new JLabel();
		JPanel modePanel = new JPanel();
		JLabel modeLabel = new JLabel();
		JPanel keyCodePanel = new JPanel();
		JLabel keyCodeLabel = new JLabel();
		JPanel fileNamePanel = new JPanel();
		JLabel fileNameLabel = new JLabel();
		JLabel deviceEqLabel = new JLabel();
		JPanel tremTitlePanel = new JPanel();
		JLabel tremTitleLabel = new JLabel();
		JPanel tremPanel = new JPanel();

		this.setLayout(null);
		this.setBackground(guid.PPKEYPANEL.getColor());
		this.setMaximumSize(new Dimension(32767, 32767));
		this.setMinimumSize(new Dimension(800, 570));
		this.setPreferredSize(new Dimension(800, 570));
		basePanel.setLayout(null);
		basePanel.setBackground(guid.BASEPANEL.getColor());
		basePanel.setBounds(new Rectangle(4, 4, 792, 549));
		basePanel.setMaximumSize(new Dimension(32767, 32767));
		basePanel.setMinimumSize(new Dimension(800, 570));
		basePanel.setPreferredSize(new Dimension(800, 570));
		titlePanel.setLayout(null);
		titlePanel.setBackground(guid.TITLEPANEL.getColor());
		titlePanel.setBounds(new Rectangle(4, 4, 788, 24));
		titleMarkPanel.setBackground(guid.TITLEMARK.getColor());
		titleMarkPanel.setBounds(new Rectangle(0, 0, 12, 24));
		titleLabel.setForeground(guid.TITLE.getColor());
		titleLabel.setText(guid.TITLE.getGuidance());
		titleLabel.setFont(RJComFont.ppTitleFont);
		titleLabel.setBounds(new Rectangle(20, 0, 200, 24));
		PluginLabel.setForeground(guid.PLUGIN.getColor());
		PluginLabel.setFont(RJComFont.labelFont);
		PluginLabel.setBounds(new Rectangle(500, 0, 268, 24));
		ctlPanel.setLayout(null);
		ctlPanel.setBackground(guid.CTLPANEL.getColor());
		ctlPanel.setBounds(new Rectangle(4, 8, 784, 205));
		ctlWorkPanel.setLayout(null);
		ctlWorkPanel.setBackground(guid.CTLWKPANEL.getColor());
		ctlWorkPanel.setBounds(new Rectangle(0, 32, 784, 173));
		// Keeps the header as wide as the table while scrolling horizontally, so header and body
		// stay aligned; tblHeadValueChanged does the resizing.
		tableScrollPane.setBounds(new Rectangle(4, 4, 776, 165));
		tableScrollPane.getHorizontalScrollBar().addAdjustmentListener
				(new AdjustmentListener(){
					public void adjustmentValueChanged(AdjustmentEvent e) {
						tblHeadValueChanged();
					}
				});
		JTableHeader rsltTblHead = m_Table.getTableHeader();
		rsltTblHead.setReorderingAllowed(false);
		Dimension dim = rsltTblHead.getPreferredSize();
		// Initial header size of 16 by 810; tblHeadValueChanged later replaces the width with the
		// table's own width.
		dim.height = 16;
		dim.width = 810;
		rsltTblHead.setPreferredSize(dim);
		rsltTblHead.addMouseMotionListener
				(new MouseMotionAdapter(){
					public void mouseDragged(MouseEvent e){
						tblHeadValueChanged();
					}
				});
		rsltTblHead.addMouseListener(
				new MouseAdapter() {
					public void mouseClicked(MouseEvent event) {
						tblHeaderClicked(event);
					}
				});
		// Row actions read only the first selected row, so single selection keeps the highlighted
		// row and the acted-on row the same.
		m_Table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_Table.addMouseListener(
			new MouseAdapter() {

				// The popup trigger arrives on press on some platforms and on release on others,
				// so a triggering press is forwarded to the release handler.
				public void mousePressed(MouseEvent me) {
					if (me.isPopupTrigger())
						mouseReleased(me);
				}

				public void mouseReleased(MouseEvent me) {
					if (me.isPopupTrigger()) {
						Point point = me.getPoint();
						int rowCount = m_Table.getRowCount();
						int row = m_Table.rowAtPoint(point);
						int col = m_Table.columnAtPoint(point);
						// The menu appears only when the clicked cell is part of the current
						// selection and the table has rows.
						if (m_Table.isCellSelected(row, col) && rowCount > 0){
							Component src = (Component) me.getSource();
							JPopupMenu popupMenu = createPopupMenu();
							if (popupMenu != null) {
								popupMenu.show(src, me.getX(), me.getY());
							}
						}
					}
				}
			});

		m_Table.getSelectionModel().addListSelectionListener(
			new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// Only the final event of a selection change is handled, so buttons are
					// recomputed once per change; clearSelection also fires this, and
					// tbl_mouseClicked returns early when nothing is selected.
					if (!e.getValueIsAdjusting()) {
						tbl_mouseClicked(m_ModeStatus);
					}
				}
			});

		m_DrawDKCGraph.setLayout(null);
		m_DrawDKCGraph.setBackground(guid.BASEPANEL.getColor());
		m_DrawDKCGraph.setBounds(new Rectangle(13, 200, 190, 200));
		m_DrawDKCGraph.setFont(RJComFont.labelFont);
		m_DrawDKCGraph.setColor(guid.DRUMTOP.getColor(), guid.DRUMSIDE.getColor());

		deviceEqLabel.setLayout(null);
		deviceEqLabel.setFont(RJComFont.labelFont);
		deviceEqLabel.setText(guid.DEVICEEQTITLE.getGuidance());
		deviceEqLabel.setBounds(new Rectangle(50, 430, 250, 20));
		subTitlePanel.setLayout(null);
		subTitlePanel.setBackground(guid.TITLEPANEL2.getColor());
		subTitlePanel.setBounds(new Rectangle(170, 223, 185, 116));
		subTitleLabel.setFont(RJComFont.labelFont);
		subTitleLabel.setForeground(guid.TITLELABEL2.getColor());
		subTitleLabel.setText(guid.TITLELABEL2.getGuidance());
		subTitleLabel.setBounds(new Rectangle(10, 4, 175, 28));
		modePanel.setLayout(null);
		modePanel.setBackground(guid.MODEPANEL.getColor());
		modePanel.setBounds(new Rectangle(360, 223, 429, 36));
		modeLabel.setFont(RJComFont.labelFont);
		modeLabel.setForeground(guid.MODELABEL.getColor());
		modeLabel.setText(guid.MODELABEL.getGuidance());
		modeLabel.setBounds(new Rectangle(8, 4, 100, 28));
		m_KeyCodeRadio.setBounds(new Rectangle(110, 6, 100, 24));
		m_KeyCodeRadio.setOpaque(false);
		m_KeyCodeRadio.setFont(RJComFont.itemFont);
		m_KeyCodeRadio.setText(guid.KYERADIOTITLE.getGuidance());
		m_KeyCodeRadio.setEnabled(false);
		m_KeyCodeRadio.setSelected(true);
		m_KeyCodeRadio.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selectKeyCodeRadio();
				}
			});
		m_FileRadio.setBounds(new Rectangle(225, 6, 80, 24));
		m_FileRadio.setFont(RJComFont.itemFont);
		m_FileRadio.setOpaque(false);
		m_FileRadio.setText(guid.FILERADIOTITLE.getGuidance());
		m_FileRadio.setEnabled(false);
		m_FileRadio.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selectFileRadio();
				}
			});
		m_AvailRadio.setBounds(new Rectangle(320, 6, 100, 24));
		m_AvailRadio.setFont(RJComFont.itemFont);
		m_AvailRadio.setOpaque(false);
		m_AvailRadio.setText(guid.AVAILRADIOTITLE.getGuidance());
		m_AvailRadio.setEnabled(false);
		m_AvailRadio.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selectAvaialbleRadio();
				}
			});
		keyCodePanel.setLayout(null);
		keyCodePanel.setBackground(guid.KEYCODEPANEL.getColor());
		keyCodePanel.setBounds(new Rectangle(360, 263, 429, 36));
		keyCodeLabel.setFont(RJComFont.labelFont);
		keyCodeLabel.setForeground(guid.KEYCODELABEL.getColor());
		keyCodeLabel.setText(guid.KEYCODELABEL.getGuidance());
		keyCodeLabel.setBounds(new Rectangle(8, 4, 100, 28));
		m_KeyCodeText.setBackground(guid.KEYCODETEXT.getColor());
		m_KeyCodeText.setBounds(new Rectangle(110, 6, 310, 24));
		m_KeyCodeText.setChkStr((short)195);
		fileNamePanel.setLayout(null);
		fileNamePanel.setBackground(guid.FILENAMEPANEL.getColor());
		fileNamePanel.setBounds(new Rectangle(360, 303, 429, 36));
		fileNameLabel.setFont(RJComFont.labelFont);
		fileNameLabel.setForeground(guid.FILENAMELABEL.getColor());
		fileNameLabel.setText(guid.FILENAMELABEL.getGuidance());
		fileNameLabel.setBounds(new Rectangle(8, 4, 100, 28));
		// Disabled and not editable, so the name can only be filled in by referFile; the Enter
		// action runs the same length check that InstallFunc uses.
		m_FileNameText.setEnabled(false);
		m_FileNameText.setEditable(false);
		m_FileNameText.setBackground(Color.lightGray);
		m_FileNameText.setBounds(new Rectangle(110, 6, 210, 24));
		m_FileNameText.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					chkFileName();
				}
			});
		m_OnlyNormal.setBounds(new Rectangle(110, 35, 319, 24));
		m_OnlyNormal.setFont(RJComFont.itemFont);
		m_OnlyNormal.setOpaque(false);
		m_OnlyNormal.setText(guid.ONLNORMALRADIO.getGuidance());
		m_OnlyNormal.setEnabled(false);
		m_OnlyNormal.setBackground(Color.lightGray);
		m_OnlyNormal.setSelected(true);
		m_OnlyNormal.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selectOnlyNormRadio();
				}
			});
		m_NormWar.setBounds(new Rectangle(110, 70, 319, 24));
		m_NormWar.setFont(RJComFont.itemFont);
		m_NormWar.setOpaque(false);
		m_NormWar.setText(guid.NORMALWARRADIO.getGuidance());
		m_NormWar.setEnabled(false);
		m_NormWar.setBackground(Color.lightGray);
		m_NormWar.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selectNormWarRadio();
				}
			});
		m_AllNormal.setBounds(new Rectangle(110, 105, 319, 24));
		m_AllNormal.setFont(RJComFont.itemFont);
		m_AllNormal.setOpaque(false);
		m_AllNormal.setText(guid.ALLNORMALRADIO.getGuidance());
		m_AllNormal.setEnabled(false);
		m_AllNormal.setBackground(Color.lightGray);
		m_AllNormal.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selectmAllNormRadio();
				}
			});
		tremTitlePanel.setLayout(null);
		tremTitlePanel.setBackground(guid.TITLEPANEL2.getColor());
		tremTitlePanel.setBounds(new Rectangle(170, 343, 185, 36));
		tremTitleLabel.setFont(RJComFont.labelFont);
		tremTitleLabel.setForeground(guid.TREMTITLELABEL.getColor());
		tremTitleLabel.setText(guid.TREMTITLELABEL.getGuidance());
		tremTitleLabel.setBounds(new Rectangle(10, 4, 175, 28));
		tremPanel.setLayout(null);
		tremPanel.setBackground(guid.MODEPANEL.getColor());
		tremPanel.setBounds(new Rectangle(360, 343, 429, 36));
		// Starts selected; setTremStatusFunc maps m_TremKeyEnable to action 3 and m_TremKeyDisable
		// to action 2.
		m_TremKeyEnable.setBounds(new Rectangle(10, 4, 90, 28));
		m_TremKeyEnable.setFont(RJComFont.itemFont);
		m_TremKeyEnable.setOpaque(false);
		m_TremKeyEnable.setText(guid.RAJIOENABLE.getGuidance());
		m_TremKeyEnable.setEnabled(false);
		m_TremKeyEnable.setBackground(Color.lightGray);
		m_TremKeyEnable.setSelected(true);
		m_TremKeyDisable.setBounds(new Rectangle(100, 4, 175, 28));
		m_TremKeyDisable.setFont(RJComFont.itemFont);
		m_TremKeyDisable.setOpaque(false);
		m_TremKeyDisable.setText(guid.RAJIODISABLE.getGuidance());
		m_TremKeyDisable.setEnabled(false);
		m_TremKeyDisable.setBackground(Color.lightGray);
		m_TremKeyDisable.setSelected(false);
		m_TremSetBtn.setText(guid.TREMSETBTN.getGuidance());
		m_TremSetBtn.setForeground(guid.TREMSETBTN.getColor());
		m_TremSetBtn.setFont(RJComFont.buttonFont);
		// Shares its bounds with m_ReferBtn, which works because the two sit in different parent
		// panels.
		m_TremSetBtn.setBounds(new Rectangle(330, 6, 90, 24));
		m_TremSetBtn.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						setTremStatusFunc(e);
					}
				});
		m_ReferBtn.setText(guid.REFERBTN.getGuidance());
		m_ReferBtn.setForeground(guid.REFERBTN.getColor());
		m_ReferBtn.setFont(RJComFont.buttonFont);
		m_ReferBtn.setBounds(new Rectangle(330, 6, 90, 24));
		m_ReferBtn.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						referFile(e);
					}
				});
		m_InstallBtn.setText(guid.INSTALLBTN.getGuidance());
		m_InstallBtn.setForeground(guid.INSTALLBTN.getColor());
		m_InstallBtn.setFont(RJComFont.buttonFont);
		m_InstallBtn.setBounds(new Rectangle(494, 480, 140, 24));
		m_InstallBtn.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						InstallFunc(e);
					}
				});
		m_DeInstallBtn.setText(guid.DEINSTALLBTN.getGuidance());
		m_DeInstallBtn.setForeground(guid.DEINSTALLBTN.getColor());
		m_DeInstallBtn.setFont(RJComFont.buttonFont);
		m_DeInstallBtn.setBounds(new Rectangle(644, 480, 140, 24));
		m_DeInstallBtn.setMargin(new Insets(2, 2, 2, 2));
		m_DeInstallBtn.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					DeInstallFunc(e);
				}
			});

		// Button presses open the license dialog editable, while the table popup opens the same
		// dialog read-only.
		ActionListener action = new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				PortableFunc(e, true);
			}
		};
		MouseAdapter portableMouseAdapter = new MouseAdapter() {
			public void mouseReleased(MouseEvent me) {
			}

			public void mousePressed(MouseEvent me) {
				mouseReleased(me);
			}
		};
		// Placed on the uninstall button's spot but not added here; showPanel adds it and shifts
		// the other two buttons left when portable licenses are supported.
		m_PortableBtn.setText(guid.portableButton.getGuidance());
		m_PortableBtn.setForeground(Color.BLACK);
		m_PortableBtn.setFont(RJComFont.buttonFont);
		m_PortableBtn.setBounds(new Rectangle(644, 480, 140, 24));
		m_PortableBtn.setMargin(new Insets(2, 2, 2, 2));
		m_PortableBtn.addActionListener(action);
		m_PortableBtn.addMouseListener(portableMouseAdapter);

		m_ApplyBtn.setText(guid.APPLYBTN.getGuidance());
		m_ApplyBtn.setForeground(guid.APPLYBTN.getColor());
		m_ApplyBtn.setFont(RJComFont.buttonFont);
		m_ApplyBtn.setBounds(new Rectangle(494, 517, 140, 24));
		m_ApplyBtn.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						applyFunc(e);
					}
				});
		m_CancelBtn.setText(guid.CANCELBTN.getGuidance());
		m_CancelBtn.setForeground(guid.CANCELBTN.getColor());
		m_CancelBtn.setFont(RJComFont.buttonFont);
		m_CancelBtn.setBounds(new Rectangle(644, 517, 140, 24));
		m_CancelBtn.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						cancelFunc(e);
					}
				});
		m_PPTblRend.setOpaque(false);
		basePanel.add(titlePanel, null);
		titlePanel.add(titleMarkPanel, null);
		titlePanel.add(titleLabel, null);
		titlePanel.add(PluginLabel, null);
		ctlWorkPanel.add(tableScrollPane, null);
		tableScrollPane.getViewport().add(m_Table, null);
		ctlPanel.add(ctlWorkPanel, null);
		basePanel.add(ctlPanel, null);
		subTitlePanel.add(subTitleLabel, null);
		basePanel.add(subTitlePanel, null);
		modePanel.add(m_KeyCodeRadio, null);
		modePanel.add(m_FileRadio, null);
		modePanel.add(m_AvailRadio, null);
		// Button groups keep the three input modes, the three file options and the two toggle
		// choices mutually exclusive.
		m_PBGrp = new ButtonGroup();
		m_PBGrp.add(m_KeyCodeRadio);
		m_PBGrp.add(m_FileRadio);
		m_PBGrp.add(m_AvailRadio);
		modePanel.add(modeLabel, null);
		basePanel.add(modePanel, null);
		keyCodePanel.add(keyCodeLabel, null);
		keyCodePanel.add(m_KeyCodeText, null);
		basePanel.add(keyCodePanel, null);
		fileNamePanel.add(fileNameLabel, null);
		fileNamePanel.add(m_FileNameText, null);
		fileNamePanel.add(m_ReferBtn, null);
		m_FileRadiGrp = new ButtonGroup();
		m_FileRadiGrp.add(m_OnlyNormal);
		m_FileRadiGrp.add(m_NormWar);
		m_FileRadiGrp.add(m_AllNormal);
		tremTitlePanel.add(tremTitleLabel, null);
		basePanel.add(tremTitlePanel, null);
		tremPanel.add(m_TremKeyEnable,null);
		tremPanel.add(m_TremKeyDisable,null);
		tremPanel.add(m_TremSetBtn,null);
		m_TremRadioGrp = new ButtonGroup();
		m_TremRadioGrp.add(m_TremKeyEnable);
		m_TremRadioGrp.add(m_TremKeyDisable);
		basePanel.add(tremPanel, null);
		basePanel.add(m_DrawDKCGraph, null);
		basePanel.add(fileNamePanel, null);
		basePanel.add(m_InstallBtn, null);
		basePanel.add(m_DeInstallBtn, null);
		basePanel.add(m_ApplyBtn, null);
		basePanel.add(m_CancelBtn, null);
		this.add(basePanel, null);
		
		m_bInfClear = false;
	}

	/**
	 * Reloads everything from the data control and resets the panel for mode (true for editing);
	 * returns whether the data fetch succeeded, whether or not any rows were displayed.
	 */
	public boolean showPanel(boolean mode)
	{
		boolean rtn;
		try{
			// The wait cursor is restored in finally even if loading throws.
			RJCom.waitCursor(this);
			boolean btnJole = false;
			m_ApplyProg = false;

			m_ModeStatus = mode;
			setVisibleGLPRCmb(false);

			putLog("[PPKey]", "showPanel()", "mode = " + mode, 0);
			System.out.println("[PPKey] showPanel() mode = " + mode);

			// Dropping cached replies before fetching makes later requests start from the fresh
			// baseline detail.
			clearPreset();

			rtn = getData();

			if(rtn) {
				// guid.CreateData leaves its result in m_retClass; dspData returns false for an
				// empty product list, which keeps the action buttons off.
				m_PPKeyDisplyData = guid.m_retClass;
				btnJole = dspData();
			}
			if(m_iPermission == false)
				btnJole = false;
			putLog("[PPKey]", "showPanel()", "button = " + btnJole, 0);
			System.out.println("[PPKey] showPanel() button = " + btnJole);

			// Buttons come on only when the data has rows, the user has write permission and the
			// panel is in edit mode.
			if(btnJole == true && mode == true) {
				chgBtnSts(true);
			}else{
				chgBtnSts(false);
			}
			m_MsgThrough = false;
			
			// isSupportedPortable throws when guid holds no basic data.
			if(isSupportedPortable() == true) {
				m_InstallBtn.setBounds(new Rectangle(344, 480, 140, 24));
				m_DeInstallBtn.setBounds(new Rectangle(494, 480, 140, 24));
				basePanel.add(m_PortableBtn, null);
			}else{
				m_InstallBtn.setBounds(new Rectangle(494, 480, 140, 24));
				m_DeInstallBtn.setBounds(new Rectangle(644, 480, 140, 24));
				basePanel.remove(m_PortableBtn);
			}
			
			// Revalidates after a child is added or removed so the changed button set takes
			// effect.
			basePanel.revalidate();
			
		}finally{
			RJCom.defCursor(this);
		}
		return rtn;
	}

	/**
	 * Asks guid to fetch and build the display data; on failure errRMI reports the data control's
	 * end status.
	 */
	private boolean getData(){

		boolean rtn = guid.CreateData(super.getDataCtl(), this);
		if (rtn == false) {
			errRMI();
		}
		return rtn;
	}

	/**
	 * Resets the inputs and sets button states for the current m_ApplyMode: mode true enables that
	 * mode's inputs, Install, Apply and Cancel. Toggle, Uninstall and Portable controls end
	 * disabled here; selection handling turns them on.
	 */
	public void chgBtnSts(boolean mode){

		m_Table.clearSelection();

		m_ReferBtn.setEnabled(false);
		m_ReferBtn.setToolTipText(mode
				? RJPPKeyGuidance.REFERBTNTIP.getGuidance()
				: RJPPKeyGuidance.REFERBTNDISATIP.getGuidance());

		m_TremSetBtn.setEnabled(false);
		m_TremSetBtn.setToolTipText(mode
				? RJPPKeyGuidance.TREMSETBTNTIP.getGuidance()
				: RJPPKeyGuidance.TREMSETBTNDISATIP.getGuidance());

		m_ApplyBtn.setEnabled(mode);
		m_ApplyBtn.setToolTipText(mode
				? RJPPKeyGuidance.APPLYBTNTIP.getGuidance()
				: RJPPKeyGuidance.APPLYBTNDISATIP.getGuidance());

		m_CancelBtn.setEnabled(mode);
		m_CancelBtn.setToolTipText(mode
				? RJPPKeyGuidance.CANCELBTNTIP.getGuidance()
				: RJPPKeyGuidance.CANCELBTNDISATIP.getGuidance());

		m_InstallBtn.setToolTipText(mode
				? RJPPKeyGuidance.INSTALLBTNTIP.getGuidance()
				: RJPPKeyGuidance.INSTALLBTNDISATIP.getGuidance());

		m_DeInstallBtn.setEnabled(false);
		m_DeInstallBtn.setToolTipText(mode
				? RJPPKeyGuidance.DEINSTALLBTNTIP.getGuidance()
				: RJPPKeyGuidance.DEINSTALLBTNDISATIP.getGuidance());
		
		m_PortableBtn.setEnabled(false);
		m_PortableBtn.setToolTipText(guid.portableButton.getGuidance());

		// Inputs and the chosen file are cleared whatever the mode.
		m_KeyCodeText.setText("");
		m_FileNameText.setText("");
		licenseFile = null;

		m_KeyCodeRadio.setEnabled (mode);
		m_FileRadio.setEnabled (mode);
		m_AvailRadio.setEnabled (mode);
		m_TremKeyEnable.setEnabled(false);
		m_TremKeyDisable.setEnabled(false);

		// Mode 0 needs only the key code field, mode 4 no input, and modes 1 to 3 the file name,
		// Refer button and file sub-options.
		switch(m_ApplyMode){
		case 0:
			m_InstallBtn.setEnabled(mode);

			m_KeyCodeRadio.setSelected(true);

			if(mode == true){
				m_KeyCodeText.setEnabled(true);
				m_KeyCodeText.setBackground(Color.white);
			}else{
				m_KeyCodeText.setEnabled(false);
				m_KeyCodeText.setBackground(Color.lightGray);
			}
			break;

		case 4:
			m_InstallBtn.setEnabled(mode);
			m_AvailRadio.setSelected(true);

			m_FileNameText.setEnabled(false);
			m_FileNameText.setBackground(Color.lightGray);
			break;

		default:
			m_InstallBtn.setEnabled(mode);
			m_ReferBtn.setEnabled(mode);

			m_FileRadio.setEnabled(mode);

			m_OnlyNormal.setEnabled(mode);
			m_NormWar.setEnabled(mode);
			m_AllNormal.setEnabled(mode);

			if(mode == true){
				m_FileNameText.setEnabled(true);
				m_FileNameText.setBackground(Color.white);
			}else{
				m_FileNameText.setEnabled(false);
				m_FileNameText.setBackground(Color.lightGray);
			}
			// Re-selects the sub-option matching the stored mode; any value other than 1 or 2
			// selects m_AllNormal.
			switch(m_ApplyMode){
			case 1:
				m_OnlyNormal.setSelected(true);
				break;

			case 2:
				m_NormWar.setSelected(true);
				break;

			default:
				m_AllNormal.setSelected(true);
				break;
			}
			break;
		}
	}

	/**
	 * Converts m_PPKeyDisplyData into a five-column table model and updates the capacity graph,
	 * volume labels and plug-in title. Returns false without touching the table when the data is
	 * null or lists no products, so the previous rows stay on screen in that case.
	 */
	private boolean dspData(){

		final String[] columnName = {
				RJPPKeyGuidance.TBLHEAD[0].getGuidance(),
				RJPPKeyGuidance.TBLHEAD[1].getGuidance(),
				RJPPKeyGuidance.TBLHEAD[2].getGuidance(),
				RJPPKeyGuidance.TBLHEAD[3].getGuidance(),
				RJPPKeyGuidance.TBLHEAD[4].getGuidance()};

		if(m_PPKeyDisplyData == null){
			putLog("[PPKey]", "dspData()", "m_PPKeyDisplyData = NULL!!", 0);
			System.out.println("[PPKey] dspData() m_PPKeyDisplyData = NULL!!");
			return false;
		}

		RJPPKeyCellDat[][] tblData
				= new RJPPKeyCellDat[m_PPKeyDisplyData.m_PPInfoList.size()][columnName.length];
		int iIndex = 0;

		putLog("[PPKey]", "dspData()", "size = " + m_PPKeyDisplyData.m_PPInfoList.size(), 0);
		System.out.println("[PPKey] dspData() size = " + m_PPKeyDisplyData.m_PPInfoList.size());

		if( 0 == m_PPKeyDisplyData.m_PPInfoList.size() ){
			return false;
		}

		for(int i=0; i<m_PPKeyDisplyData.m_PPInfoList.size(); i++){
			int action;
			int Install;
			// Rows whose m_nUpdate is non-zero add 1 to each cell's style value: a changed row
			// gets 1 for the name cell and 17 for the others, an unchanged row gets 0 and 16.
			int offset = 0;

			RJPPKeyInfoClass rjppkeyinfo = (RJPPKeyInfoClass)m_PPKeyDisplyData.m_PPInfoList.get(i);

			// m_nAction 0 and 1 map to 103 and 102 for the name cell's extra argument; any other
			// value maps to 0.
			switch(rjppkeyinfo.m_nAction){
			case 0:
				action =103;
				break;

			case 1:
				action =102;
				break;

			default:
				action =0;
				break;
			}
			if ( rjppkeyinfo.m_nUpdate != 0 ) {
				offset = 1;
			}

			// PP名 s[][0]
			iIndex = 0;
			tblData[i][iIndex++] = new RJPPKeyCellDat(rjppkeyinfo.m_strPPName, rjppkeyinfo.m_nAction,(0 + offset),action );
			tblData[i][iIndex-1].setSortAttr(RJPPKeyPanel.SORT_STRING);

			// 種別 s[][1]
			tblData[i][iIndex++] = new RJPPKeyCellDat(rjppkeyinfo.m_strKeyKind, rjppkeyinfo.m_nUpdate,(16 + offset) );
			tblData[i][iIndex-1].setSortAttr(RJPPKeyPanel.SORT_STRING);

			// 許可容量 s[][2]
			tblData[i][iIndex++] = new RJPPKeyCellDat(rjppkeyinfo.m_strPermitVolume, 0,(16 + offset));
			// This cell shows the volume text but sorts by the numeric m_lPermitVol, and it
			// carries the product ID; every row action reads the ID back through getValueAt(row,
			// 2).getObject(), so this column must keep that object.
			tblData[i][iIndex-1].setSortValue(rjppkeyinfo.m_lPermitVol);
			tblData[i][iIndex-1].setSortAttr( RJPPKeyPanel.SORT_OTHER );
			tblData[i][iIndex-1].setObject(rjppkeyinfo.m_strPPID); // PPIDを格納

			// 有効期間 s[][3]
			tblData[i][iIndex++] = new RJPPKeyCellDat(rjppkeyinfo.m_strTerm, 0,(16 + offset));
			tblData[i][iIndex-1].setSortAttr( RJPPKeyPanel.SORT_INTEGEREX );

			// 状態 s[][4]
			if ( rjppkeyinfo.m_nUpdate == 0 ){
				tblData[i][iIndex++] = new RJPPKeyCellDat(rjppkeyinfo.m_strStatus, rjppkeyinfo.m_nInstallStatus,(16 + offset) );
			}
			else {
				// A changed, reduced product that is neither temporary nor emergency is shown as
				// Reduce when portable licenses are supported; isSupportedPortable is evaluated
				// first and throws without basic data.
				boolean isUninstalledReduced = isSupportedPortable()
						&& !rjppkeyinfo.isTemporaryKey()
						&& !rjppkeyinfo.isEmergencyKey()
						&& rjppkeyinfo.isReduced();

				if (isUninstalledReduced) {
					tblData[i][iIndex++] = new RJPPKeyCellDat("Reduce", rjppkeyinfo.m_nInstallStatus,(16 + offset) );

				}
				else {
					// Install status 1, 2 and 8 get fixed labels; any other value falls back to
					// the supplied status text.
					switch(rjppkeyinfo.m_nInstallStatus) {
					case 1:
						tblData[i][iIndex++] = new RJPPKeyCellDat("Install", rjppkeyinfo.m_nInstallStatus,(16 + offset) );
						break;
					case 2:
						tblData[i][iIndex++] = new RJPPKeyCellDat("Remove", rjppkeyinfo.m_nInstallStatus,(16 + offset) );
						break;
					case 8:
						tblData[i][iIndex++] = new RJPPKeyCellDat("Install(Disable)", rjppkeyinfo.m_nInstallStatus,(16 + offset) );
						break;
					default:
						tblData[i][iIndex++] = new RJPPKeyCellDat(rjppkeyinfo.m_strStatus, rjppkeyinfo.m_nInstallStatus,(16 + offset) );
					}
				}
			}
			tblData[i][iIndex-1].setSortAttr(RJPPKeyPanel.SORT_STRING);
		}

		// setDataVector recreates the columns, so renderer and widths are reapplied on each call;
		// the widths sum to 776, the scroll pane's width, and the last column cannot be resized.
		m_TblModel.setColumnCount(columnName.length);
		m_TblModel.setRowCount(m_PPKeyDisplyData.m_PPInfoList.size());
		m_TblModel.setDataVector(tblData, columnName);

		m_Table.setModel(m_TblModel);
		m_Table.setRowHeight(16);

		DefaultTableColumnModel columnModel =
				(DefaultTableColumnModel)m_Table.getColumnModel();

		int[] iColumnWidth = {326, 110, 120,  80, 140};

		TableColumn tableColumn;
		for (int i = 0; i < columnName.length; i++) {
			tableColumn = columnModel.getColumn (i);
			tableColumn.setCellRenderer(m_TblRend);
			tableColumn.setPreferredWidth(iColumnWidth[i]);
			if( i == (columnName.length - 1) )
			{
				tableColumn.setResizable(false);
			}
		}

		// Equipped capacity is rounded up to two decimals before drawing, e.g. 12.341 becomes
		// 12.35; an unparsable string is passed on as an empty string.
		m_DrawDKCGraph.setDKCCapa
				( DecimalPlaceROUND_UP2(m_PPKeyDisplyData.m_strDeviceEquipped) );

		m_JOpenLabel.setText(m_PPKeyDisplyData.m_strOpenVolume + " TB");
		m_JOpenLabel_SATA.setText(m_PPKeyDisplyData.m_strOpenVolume_SATA + " TB");
		m_JOpenLabel_SSD.setText(m_PPKeyDisplyData.m_strOpenVolume_SSD + " TB");

		m_JMFLabel.setText(m_PPKeyDisplyData.m_strMFVolume + " TB");
		m_JMFLabel_SATA.setText(m_PPKeyDisplyData.m_strMFVolume_SATA + " TB");
		m_JMFLabel_SSD.setText(m_PPKeyDisplyData.m_strMFVolume_SSD + " TB");

		// The plug-in title is updated only for a non-empty name, so a null or empty name leaves
		// the previous text in place.
		if ( m_PPKeyDisplyData.m_strPlugin != null){
			if(0<m_PPKeyDisplyData.m_strPlugin.length()){
				String sTitle     =  guid.PLUGIN.getGuidance();
				String sPlugName  =  m_PPKeyDisplyData.m_strPlugin;
						sTitle    += sPlugName;
				PluginLabel.setText(sTitle);
			}
		}
		return true;
	}

	/**
	 * Lets the user pick one file through the license filter, with the all-files filter removed;
	 * cancelling leaves the current file unchanged, and a file that does not exist is only logged.
	 */
	void referFile(ActionEvent e) {

		JFileChooser fc = new JFileChooser();

		fc.setDialogType(JFileChooser.OPEN_DIALOG);
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fc.setDialogTitle(RJComDef.DlgTitle);
		fc.addChoosableFileFilter(new RJPPKeyLicenseFileFilter());
	    fc.setAcceptAllFileFilterUsed(false);

		int		rtn = fc.showOpenDialog(this);
		File	file = fc.getSelectedFile();

		if((file == null) || (rtn != JFileChooser.APPROVE_OPTION)) {
			file = null;
			fc = null;
			return;
		}

		if(file.exists() == true){
			licenseFile = file;
			m_FileNameText.setText(licenseFile.getName());
		}else{
			System.out.println("[PPKey] specified file not found!!");
			RJCom.putLog(super.getDataCtl(), "[PPKey]", "referFile()", "specified file not found!!", 0);
		}
		file = null;
		fc = null;
	}

	/**
	 * Runs one check for the current mode: validate the input, confirm, send that mode's request
	 * through guid, redisplay from the reply and set m_MsgThrough from whether the reply holds an
	 * update. Controls are disabled for the duration and re-enabled on every exit path.
	 */
	void InstallFunc(ActionEvent e)
	{
		boolean bPara =true;

		cntrlCompo(false);

		System.out.println("[PPKey] InstallFunc() START.");
		putLog("[PPKey]", "[InstallFunc]", "START.", 0);
		System.out.println("[PPKey] InstallFunc() m_ApplyMode = "+ m_ApplyMode);
		putLog("[PPKey]", "[InstallFunc]", "m_ApplyMode = "+ m_ApplyMode, 0);
		// Mode 4 has no input to validate; modes 1 to 3 check the file name.
		switch(m_ApplyMode){

		case 0:
			bPara = chkKeyCode();
		break;

		case 4:
			break;

		default:
			bPara = chkFileName();
		break;
		}

		if(bPara == false)
		{
			m_Table.clearSelection();
			cntrlCompo(true);
			System.out.println("[PPKey] InstallFunc() Error END.");
			putLog("[PPKey]", "[InstallFunc]", "Error END.", 0);
			return ;
		}

		// Any dialog result other than 0 (OK) cancels.
		if(RJComDialog.show( this, getMsg(4010, 9010),
				0, this.m_options, this.m_options[1] ) != 0)
		{
			m_Table.clearSelection();
			cntrlCompo(true);
			System.out.println("[PPKey] InstallFunc() Cancel END.");
			putLog("[PPKey]", "[InstallFunc]", "Cancel END.", 0);
			return ;
		}

		switch(m_ApplyMode){

		case 0:{
			// Key 1 leaves the product code empty, so the request carries the key code and the
			// product list only.
			SetPPInstallChk param = make1PPChkParam( 1 );

			boolean bLoop = true;
			// errDisplay returns false on each of its paths, and a failed call also clears bLoop,
			// so this loop sends one request.
			while( bLoop ) {
				if( true == guid.getKeyInstallResult( this , param )) {
					bLoop = errDisplay(param , guid.m_getKeyInstallResult);
				}
				else {
					errRMI();
					bLoop = false;
				}
			}
			// A reply is redisplayed even after errRMI; guid keeps it, so the next request builds
			// on it.
			if(guid.m_getKeyInstallResult != null)
			{
				m_PPKeyDisplyData = new RJPPKeyDisplyData(super.getDataCtl(), guid.m_PPKgetKeyBasic, guid.m_getKeyInstallResult);
				dspData();
				if( isPreChkOK(guid.m_getKeyInstallResult)){
					m_MsgThrough = true;
				}
				else {
					m_MsgThrough = false;
				}
			}
			param = null;
			break;
		}
		case 4:{
			PPKgetKeyDetail param = makeAvailChkParam();
			boolean result = guid.getKeyAvailableResult(this , param);
			if( false == result ){
				errRMI();
			}
			if(guid.m_getKeyAvailableResult != null)
			{
				// For mode 4, release messages are shown before the table is rebuilt.
				errListDisplay(guid.m_getKeyAvailableResult);

				m_PPKeyDisplyData = new RJPPKeyDisplyData(super.getDataCtl(), guid.m_PPKgetKeyBasic, guid.m_getKeyAvailableResult);
				dspData();
				if( isPreChkOK(guid.m_getKeyAvailableResult)){
					m_MsgThrough = true;
				}
				else {
					m_MsgThrough = false;
				}
			}
			param = null;
			break;
		}
		default:{
			// The file is uploaded first; the install request for the uploaded name is sent only
			// after a successful transfer.
			if(fileTransfer() ) {
				SetPPKFileInstall param = makeFileChkParam();
				boolean result = guid.getKeyFileResult(this , param);
				if( false == result ){
					errRMI();
				}
				if(guid.m_PPKretFile != null) {
					m_PPKeyDisplyData = new RJPPKeyDisplyData(super.getDataCtl(),
							guid.m_PPKgetKeyBasic, guid.m_PPKretFile.ppkgetdetail);
					dspData();
					// m_MsgThrough is updated only when the file reply has no line error and holds
					// entries; otherwise it keeps its earlier value.
					if( errListDisplay(guid.m_PPKretFile)) {
						if(isPreChkOK(guid.m_PPKretFile.ppkgetdetail)) {
							m_MsgThrough = true;
						}else{
							m_MsgThrough = false;
						}
					}
				}
				param = null;
			}
			break;
		}
		}

		m_Table.clearSelection();
		cntrlCompo(true);
		// After a level 9 or 5 upload failure the file stays selected for another try; otherwise
		// the name and file are cleared.
		if(m_TransFileFlg == false) {
			clearTransFileData();
		}
		m_TransFileFlg = false;
		System.out.println("[PPKey] InstallFunc() END.");
		m_InstallBtn.setEnabled(true);
		putLog("[PPKey]", "[InstallFunc]", "END.", 0);
		return;
	}

	/**
	 * Builds an install-check request from the last install reply, or from the baseline detail
	 * when none is cached, so successive checks accumulate. key becomes nAction, and any key other
	 * than 1 uses the selected row's product ID as strPPCode. nInstall and nUpdate come from the
	 * displayed row with the same ID when there is one, so pending changes shown in the table are
	 * kept.
	 */
	private SetPPInstallChk make1PPChkParam( final int key ) {

		final String EMPTY_STRING = "";

		String tmpPPcode = EMPTY_STRING;
		if( key != 1 ){
			int selectedPP = m_Table.getSelectedRow();
			// Reads the first selected row, which must exist for any key other than 1.
			tmpPPcode = (String)((RJPPKeyCellDat)(m_Table.getValueAt(selectedPP , 2))).getObject();
		}
		int iLen = 0;
		if(guid.m_getKeyInstallResult == null) {
			iLen = guid.m_PPKgetKeyDetail.ppkget1ppinfo.length;
		}
		else {
			iLen  = guid.m_getKeyInstallResult.ppkget1ppinfo.length;
		}
		SetPPInstallChk rtnParam = new SetPPInstallChk();
		rtnParam.nAction = key;
		rtnParam.nSetFlag = 0;
		rtnParam.strKeyCode = m_KeyCodeAppData;
		rtnParam.strPPCode = tmpPPcode;
		rtnParam.strRsrv = EMPTY_STRING;
		rtnParam.nNumOf1PPInfo =  iLen;
		rtnParam.ppkget1ppinfo = new PPKget1PPInfo[iLen];

		// キーコードはトレースに出力しない
		String chkTrace = "" +
				rtnParam.nAction   + "," +
				rtnParam.nSetFlag  + "," +
				"****" +","+
				rtnParam.strPPCode + "," +
				rtnParam.strRsrv   + "," +
				rtnParam.nNumOf1PPInfo + ","+
				EMPTY_STRING;

		System.out.println("  --- Make KAHI check Info!! make1PPChkParam() ---");
		System.out.println("SetPPInstallChk");
		System.out.println("nAction,nSetFlag,strKeyCode,strPPCode,strRsrv,nNumOf1PPInfo,");
		System.out.println(chkTrace);
		System.out.println();

		for( int i = 0; i < iLen; i++ ){
			rtnParam.ppkget1ppinfo[i] = new PPKget1PPInfo();
			PPKget1PPInfo chk = null;
			if(guid.m_getKeyInstallResult == null){
				chk = guid.m_PPKgetKeyDetail.ppkget1ppinfo[i];
			}
			else {
				chk = guid.m_getKeyInstallResult.ppkget1ppinfo[i];
			}

			// 表示情報を取得
			RJPPKeyInfoClass dspPPInfoClass = getDspPPKeyClass(chk.strPPID);

			rtnParam.ppkget1ppinfo[i].strPPName = chk.strPPName;
			rtnParam.ppkget1ppinfo[i].strPPID = chk.strPPID;
			rtnParam.ppkget1ppinfo[i].strLicenseType = chk.strLicenseType;
			rtnParam.ppkget1ppinfo[i].strReserve = chk.strReserve;

			if( dspPPInfoClass != null) {
				rtnParam.ppkget1ppinfo[i].nInstall = dspPPInfoClass.m_nAction;
			}
			else {
				rtnParam.ppkget1ppinfo[i].nInstall = chk.nInstall;
			}

			rtnParam.ppkget1ppinfo[i].nStatus = chk.nStatus;
			rtnParam.ppkget1ppinfo[i].nPermitVol = chk.nPermitVol;
			rtnParam.ppkget1ppinfo[i].lUsedCapa = chk.lUsedCapa;
			rtnParam.ppkget1ppinfo[i].nExpireDays = chk.nExpireDays;
			rtnParam.ppkget1ppinfo[i].nDeterDays = chk.nDeterDays;
			// The request carries no error code left over from an earlier reply.
			rtnParam.ppkget1ppinfo[i].nErrCode = 0;
			rtnParam.ppkget1ppinfo[i].nPreInstall = chk.nPreInstall;
			// 表示情報の内容をセットし直す
			if( dspPPInfoClass != null) {
				rtnParam.ppkget1ppinfo[i].nUpdate = dspPPInfoClass.m_nUpdate;
			}
			else {
				rtnParam.ppkget1ppinfo[i].nUpdate = chk.nUpdate;
			}
			rtnParam.ppkget1ppinfo[i].nKeyKind = chk.nKeyKind;
			rtnParam.ppkget1ppinfo[i].nAccountType = chk.nAccountType;
			rtnParam.ppkget1ppinfo[i].nSN = chk.nSN;
			rtnParam.ppkget1ppinfo[i].nBaseCapa = chk.nBaseCapa;
			rtnParam.ppkget1ppinfo[i].nIncCapa = chk.nIncCapa;
			rtnParam.ppkget1ppinfo[i].nRelPpCnt = chk.nRelPpCnt;
			rtnParam.ppkget1ppinfo[i].strRelPpName = chk.strRelPpName;
			rtnParam.ppkget1ppinfo[i].lInstTime = chk.lInstTime;
			rtnParam.ppkget1ppinfo[i].lCustomerID = chk.lCustomerID;
			rtnParam.ppkget1ppinfo[i].lSeqNum = chk.lSeqNum;
			rtnParam.ppkget1ppinfo[i].lTermDays = chk.lTermDays;
			rtnParam.ppkget1ppinfo[i].lPermDiffCapa = chk.lPermDiffCapa;
			rtnParam.ppkget1ppinfo[i].iBackKeyKind = chk.iBackKeyKind;
			// Fresh lists are built, so adding to or removing from this request's lists leaves the
			// cached reply's lists as they are; addAll copies element references, so the portable
			// license objects themselves are shared.
			ArrayList<LicenseCounterWrapper> licenseCounter
					= new ArrayList<LicenseCounterWrapper>();
			licenseCounter.addAll(LicenseCounterWrapperList.createCloneCounterList(chk.licenseCounter));
			ArrayList<PPKget1PortableLicense> portableLicenseList
					= new ArrayList<PPKget1PortableLicense>();
			portableLicenseList.addAll(chk.portableLicenseList);
			rtnParam.ppkget1ppinfo[i].licenseCounter = licenseCounter;
			rtnParam.ppkget1ppinfo[i].portableLicenseList = portableLicenseList;
		}
		return rtnParam;
	}

	/**
	 * Copies the last availability reply, or the baseline detail when none is cached, into a new
	 * detail with error codes reset.
	 */
	private PPKgetKeyDetail makeAvailChkParam(){
		PPKgetKeyDetail param = null;
		if(guid.m_getKeyAvailableResult == null){
			param = guid.m_PPKgetKeyDetail;
		}
		else {
			param = guid.m_getKeyAvailableResult;
		}
		int iLen = param.ppkget1ppinfo.length;

		PPKgetKeyDetail rtnParam =  new  PPKgetKeyDetail();
		rtnParam.nNumOf1PPInfo = iLen;
		rtnParam.ppkget1ppinfo = new PPKget1PPInfo[iLen];

		for( int i = 0; i < iLen; i++ ){
			rtnParam.ppkget1ppinfo[i] = new PPKget1PPInfo();
			copy1PPInfo(rtnParam.ppkget1ppinfo[i],param.ppkget1ppinfo[i]);
		}
		return rtnParam;
	}

	/**
	 * Builds the file-install request from the uploaded name and the current file sub-mode;
	 * product entries come from the baseline detail while no availability reply is cached,
	 * otherwise from the cached file reply.
	 */
	private SetPPKFileInstall makeFileChkParam(){
		PPKgetKeyDetail param = null;
		if(guid.m_getKeyAvailableResult == null){
			param = guid.m_PPKgetKeyDetail;
		}
		else {
			param = guid.m_PPKretFile.ppkgetdetail;
		}
		int iLen = param.ppkget1ppinfo.length;

		SetPPKFileInstall rtnParam =  new SetPPKFileInstall();
		rtnParam.strFileName = m_FileNMAppData;
		rtnParam.nSetMode = m_ApplyMode;
		rtnParam.nNumOf1PPInfo = iLen;
		rtnParam.ppkget1ppinfo = new PPKget1PPInfo[iLen];

		for( int i = 0; i < iLen; i++ ){
			rtnParam.ppkget1ppinfo[i] = new PPKget1PPInfo();
			copy1PPInfo(rtnParam.ppkget1ppinfo[i],param.ppkget1ppinfo[i]);
		}
		return rtnParam;
	}

	/**
	 * Produces the final apply request from the reply that matches m_ApplyMode; shows a message
	 * and returns null when no check produced an update or no reply is cached. File modes use the
	 * file reply, or the install reply when there is no file reply.
	 */
	private PPKgetKeyDetail makeApplyParam(){

		if(m_MsgThrough == false){
			System.out.println("[PPKey] makeApplyParam() m_MsgThrough == false.");
			putLog("[PPKey]", "makeApplyParam()", "m_MsgThrough == false.", 0);
			RJComDialog.show( this, getMsg(410, 5030), 0, m_options2, m_options2[0] );
			return null;
		}

		int iLen = 0;
		PPKgetKeyDetail param = null;

		switch(m_ApplyMode) {
		case 0:
			param = guid.m_getKeyInstallResult;
			break;
		case 4:
			param = guid.m_getKeyAvailableResult;
			break;
		default:
			if(guid.m_PPKretFile != null) {
				param = guid.m_PPKretFile.ppkgetdetail;
			}
			else {
				param = guid.m_getKeyInstallResult;
			}
			break;
		}

		if(param == null){
			System.out.println("[PPKey] makeApplyParam() detail == null!!");
			putLog("[PPKey]", "makeApplyParam()", "detail == null!!", 0);
			RJComDialog.show( this, getMsg(410, 55000), 0, m_options2, m_options2[0] );
			return null;
		}

		iLen = param.ppkget1ppinfo.length;
		PPKgetKeyDetail rtnParam =  new  PPKgetKeyDetail();
		rtnParam.nNumOf1PPInfo = iLen;
		rtnParam.ppkget1ppinfo = new PPKget1PPInfo[iLen];

		System.out.println("  --- Before APPLY!! makeApplyParam() ---");
		System.out.println("  nNumOf1PPInfo = " + rtnParam.nNumOf1PPInfo);

		for( int i = 0; i < iLen; i++ ){
			rtnParam.ppkget1ppinfo[i] = new PPKget1PPInfo();
			copy1PPInfo(rtnParam.ppkget1ppinfo[i],param.ppkget1ppinfo[i]);
		}
		RJPPKeyDisplyData.traceAllProducts(rtnParam.ppkget1ppinfo);

		return rtnParam;
	}

	/**
	 * Copies each field of src into dst except nErrCode, which is reset to 0; list fields get new
	 * lists, as in make1PPChkParam.
	 */
	private void copy1PPInfo( PPKget1PPInfo dst , PPKget1PPInfo src ){

		dst.strPPName = src.strPPName;
		dst.strPPID = src.strPPID;
		dst.strLicenseType = src.strLicenseType;
		dst.strReserve = src.strReserve;

		dst.nInstall = src.nInstall;

		dst.nStatus = src.nStatus;
		dst.nKeyKind = src.nKeyKind;
		dst.nAccountType = src.nAccountType;
		dst.nPermitVol = src.nPermitVol;
		dst.lUsedCapa = src.lUsedCapa;
		dst.nExpireDays = src.nExpireDays;
		dst.nDeterDays = src.nDeterDays;
		dst.nPreInstall= src.nPreInstall;
		dst.nSN = src.nSN;
		dst.nBaseCapa = src.nBaseCapa;
		dst.nIncCapa = src.nIncCapa;
		dst.nRelPpCnt = src.nRelPpCnt;
		dst.strRelPpName = src.strRelPpName;
		dst.nUpdate = src.nUpdate;
		dst.nErrCode = 0;
		dst.lInstTime = src.lInstTime;
		dst.lCustomerID = src.lCustomerID;
		dst.lSeqNum = src.lSeqNum;
		dst.lTermDays = src.lTermDays;
		dst.lPermDiffCapa = src.lPermDiffCapa;
		dst.iBackKeyKind = src.iBackKeyKind;
		ArrayList<LicenseCounterWrapper> licenseCounter
				= new ArrayList<LicenseCounterWrapper>();
		licenseCounter.addAll(LicenseCounterWrapperList.createCloneCounterList(src.licenseCounter));
		ArrayList<PPKget1PortableLicense> portableLicenseList
				= new ArrayList<PPKget1PortableLicense>();
		portableLicenseList.addAll(src.portableLicenseList);
		dst.licenseCounter = licenseCounter;
		dst.portableLicenseList = portableLicenseList;
	}

	/**
	 * Reads licenseFile as text and sends it to the data control as a file object, blocking with
	 * the top frame disabled until the transfer ends. Returns true only when the read succeeded,
	 * the transfer started and the end status return code is 0.
	 */
	private boolean fileTransfer(){

		boolean bRet = true;
		String uploadstr = null;
		if(licenseFile == null) {
			System.out.println("[PPKey] fileTransfer() licenseFile == null!!");
			putLog("[PPKey]", "fileTransfer()", "licenseFile == null!!", 0);
			return false;
		}

		RJClientFileAccess cFA = new RJClientFileAccess(licenseFile);
		uploadstr = cFA.getStringFromFile();
		if( null == uploadstr){
			// The reader's last error code selects the message shown.
			RJDataMsg msg = getMsg(10,cFA.getLastError());
			RJComDialog.show( this,msg, 0,m_options2,m_options2[0]);
			System.out.println("[PPKey] File access error = " + cFA.getLastError());
			putLog("[PPKey]", "fileTransfer()", "uploadstr == null!!", 0);
			bRet = false;
		}
		else {
			// Order: Cancel, setObject, disable the frame, waitCtl, then Apply2Start; the frame is
			// re-enabled both when the start fails and in the finally after waitDC.
			super.getDataCtl().Cancel();
			CMNSVPFile param = new CMNSVPFile();
			param.FileID = 769;
			param.FileName = m_FileNMAppData;
			param.Sequence = 0;
			param.Text = uploadstr;
			super.getDataCtl().setObject( param );
			super.setEnabledTopFrame(false);

			super.waitCtl();
			if( ! super.getDataCtl().Apply2Start() ){ // Apply 発行
				super.setEnabledTopFrame(true);
				System.out.println("[PPKey] Apply2Start() failure!!");
				putLog("[PPKey]", "fileTransfer()", "Apply2Start Failed!!", 0);
				bRet = false;
			}
			else {
				try{
					// An exception while waiting is only logged; the end status is still read
					// below.
					super.getDataCtl().waitDC();
				}catch(Exception e2) {
					System.out.println("[PPKey] fileTransfer() Exception!!");
					putLog("[PPKey]", "fileTransfer()", "Exception!!", 0);
				}finally{
					super.setEnabledTopFrame(true);
				}
				ArrayList endInfo = super.getDataCtl().getEndStatus();
				// The end status holds the return code at index 0 and the detail code at index 1.
				int rtn = ((Integer)endInfo.get(0)).intValue();
				int code= ((Integer)endInfo.get(1)).intValue();

				if( 0 != rtn ){
					RJDataMsg msg = getMsg(rtn, code);
					int errorlevel = msg.getErrorLevel();
					// Level 9 is handled by fileTransferErr9 instead of errRMI; levels 9 and 5 set
					// m_TransFileFlg so InstallFunc keeps the file.
					if(errorlevel == 9) {
						fileTransferErr9(rtn, code);
					}
					else {
						errRMI();
						if(errorlevel == 5) {
							m_TransFileFlg = true;
						}
					}
					bRet = false;
				}
			}
		}
		return bRet;
	}

	/**
	 * Builds an uninstall check for the selected row that releases every license counter of that
	 * product, sends it through guid, redisplays the reply and updates m_MsgThrough. Does nothing
	 * when no row is selected.
	 */
	void DeInstallFunc(ActionEvent e) {
		int     selLine    = m_Table.getSelectedRow();
		if(selLine == -1){
			return;
		}
		m_KeyCodeAppData = "";

		cntrlCompo(false);

		System.out.println("[PPKey] InstallFunc() START.");
		putLog("[PPKey]", "[InstallFunc]", "START.", 0);
		System.out.println("[PPKey] InstallFunc() m_ApplyMode = "+ m_ApplyMode);
		putLog("[PPKey]", "[InstallFunc]", "m_ApplyMode = "+ m_ApplyMode, 0);

		// m_bInfClear, set when the row was enabled through its user object, selects the
		// alternative confirmation text.
		RJDataMsg jDataMsg = m_bInfClear ? getMsg(4010, 9340) : getMsg(4010, 9010);
		// Only option 1 (Cancel) aborts here, whereas InstallFunc aborts on any non-zero result.
		if(RJComDialog.show( this, jDataMsg,
				0, this.m_options, this.m_options[1] ) == 1)
		{
			m_Table.clearSelection();
			cntrlCompo(true);
			System.out.println("[PPKey] DeInstallFunc() Cancel END.");
			putLog("[PPKey]", "[DeInstallFunc]", "Cancel END.", 0);
			return ;
		}

		// Key 0 makes make1PPChkParam include the selected row's product ID.
		SetPPInstallChk param = make1PPChkParam( 0 );
		String uninstallPPId = (String)((RJPPKeyCellDat)(m_Table.getValueAt(selLine , 2))).getObject(); // アンインストール対象
		PPKget1PPInfo uninstallPPInfo = null;
		// The entry is matched by product ID rather than by row index, so a sorted table still
		// finds the right product.
		for(PPKget1PPInfo checkInfo : param.getPPKget1PPInfo()) {
			if(uninstallPPId.equals(checkInfo.strPPID) == true) {
				uninstallPPInfo = checkInfo;
				break;
			}
		}
		// アンインストール対象の全ライセンスを解除
		if(uninstallPPInfo != null){
			LicenseCounterWrapperList.setUninstallAllLicenses(
					uninstallPPInfo.licenseCounter);
		}
		else {
			String arg0 = "[PPKey]";
			String arg1 = "[DeInstallFunc]";
			String arg2 = "* not found check info.";
			System.out.println(arg0+" "+arg1+" "+arg2);
			putLog(arg0,arg1,arg2,0);
		}
		RJPPKeyDisplyData.traceAllProducts(param.ppkget1ppinfo);

		if( false == guid.getKeyInstallResult( this , param )) {
			errRMI();
		}
		if(guid.m_getKeyInstallResult != null)
		{
			errListDisplay(guid.m_getKeyInstallResult);
			m_PPKeyDisplyData = new RJPPKeyDisplyData(super.getDataCtl(), guid.m_PPKgetKeyBasic, guid.m_getKeyInstallResult);
			dspData();
			if( isPreChkOK(guid.m_getKeyInstallResult)){
				m_MsgThrough = true;
			}
			else {
				m_MsgThrough = false;
			}
		}
		param = null;
		m_Table.clearSelection();
		cntrlCompo(true);
		System.out.println("[PPKey] DeInstallFunc() END.");
		putLog("[PPKey]", "[DeInstallFunc]", "END", 0);
		return;
	}

	/**
	 * Opens the portable license dialog for the selected row. An edit that changes nothing puts
	 * the product's baseline entry back into the cached install reply; real changes, once
	 * confirmed, are written into a fresh install check and sent. With isEditable false the
	 * licenses are only viewed.
	 */
	void PortableFunc(ActionEvent e, boolean isEditable) {
		int row = m_Table.getSelectedRow();
		String selectedPPID = null;
		RJPPKeyInfoClass target = null;
		if(row != -1) {
			selectedPPID = (String)((RJPPKeyCellDat)(m_Table.getValueAt(row , 2))).getObject();
			target = getDspPPKeyClass(selectedPPID);
		}

		cntrlCompo(false);
		// Returns null unless the dialog was editable and ended in the edited state, so read-only
		// views skip the rest.
		LicenseCounterWrapperList listWrapper = showPortableLicenseListDialog(target, isEditable);

		if(listWrapper != null){
			String arg0 = "[PPKey]";
			String arg1 = "[PortableFunc]";
			String arg2 = "Portable license edited. [" + target.m_strPPName + "]";
			System.out.println(arg0+" "+arg1+" "+arg2);
			putLog(arg0,arg1,arg2,0);
			// Each logged line shows a capacity and its count change, e.g. "  > 10TB License : 2
			// -> 3".
			int licenseLength = listWrapper.getWrapperCount();
			for(int i = 0; i < licenseLength; i++) {
				arg2 = "  > " + listWrapper.getLicenseCapacityAt(i)
						+ "TB License : "
						+ listWrapper.getCurrentLicenseCountAt(i)
						+ " -> "
						+ listWrapper.getModifiedLicenseCountAt(i);
				System.out.println(arg0+" "+arg1+" "+arg2);
				putLog(arg0,arg1,arg2,0);
			}
			if(listWrapper.isModified() == false){
				PPKget1PPInfo[] getPPInfos = guid.m_getKeyInstallResult.ppkget1ppinfo;
				for(int i = 0; i < getPPInfos.length; i++) {
					if(selectedPPID.equals(getPPInfos[i].strPPID) == true) {
						// The replacement uses the same index i in the baseline array, so both
						// arrays must list products in the same order.
						getPPInfos[i] = guid.m_PPKgetKeyDetail.ppkget1ppinfo[i];
						m_PPKeyDisplyData
								= new RJPPKeyDisplyData(
										super.getDataCtl(),
										guid.m_PPKgetKeyBasic,
										guid.m_getKeyInstallResult);
						dspData();
						break;
					}
				}
				// Only sets m_MsgThrough to true; a failed pre-check leaves its earlier value.
				if( isPreChkOK(guid.m_getKeyInstallResult) ){
					m_MsgThrough = true;
				}
			}
			else {
				RJDataMsg jDataMsg = getMsg(4010, 9010);
				if(RJComDialog.show( this, jDataMsg,
						0, this.m_options, this.m_options[1] ) == 0)
				{
					SetPPInstallChk param = make1PPChkParam( 0 );
					PPKget1PPInfo[] ppInfos = param.getPPKget1PPInfo();
					PPKget1PPInfo uninstallPPInfo = null;
					for(PPKget1PPInfo checkInfo : ppInfos) {
						if(selectedPPID.equals(checkInfo.strPPID) == true) {
							uninstallPPInfo = checkInfo;
							break;
						}
					}
					if(uninstallPPInfo != null){
						// Writes the edited license list into the matching product's counters
						// before the request is sent.
						listWrapper.setLicensesTo(uninstallPPInfo.licenseCounter);
						RJPPKeyDisplyData.traceAllProducts(param.ppkget1ppinfo);
						if( false == guid.getKeyInstallResult( this , param )) {
							errRMI();
						}
						if(guid.m_getKeyInstallResult != null)
						{
							errListDisplay(guid.m_getKeyInstallResult);
							m_PPKeyDisplyData
									= new RJPPKeyDisplyData(
											super.getDataCtl(), guid.m_PPKgetKeyBasic,
											guid.m_getKeyInstallResult);
							dspData();
							if( isPreChkOK(guid.m_getKeyInstallResult)){
								m_MsgThrough = true;
							}
							else {
								m_MsgThrough = false;
							}
						}
					}
					else {
						arg2 = "* not found check info.";
						System.out.println(arg0+" "+arg1+" "+arg2);
						putLog(arg0,arg1,arg2,0);
					}
					param = null;
				}
			}
		}

		m_Table.clearSelection();
		// Controls return to the panel's edit mode rather than to enabled.
		cntrlCompo(m_ModeStatus);
		return;
	}

	/**
	 * Shows the uninstalled-license list for an applied result in a dialog that ignores the close
	 * button until the panel has finished exporting and allows its owner window to close.
	 */
	void ExportFunc(PPKgetKeyDetail detail) {
		RJDataControl dataControl = getDataCtl();
		final UninstallLicenseListPanel listPanel
				= new UninstallLicenseListPanel(dataControl, guid, detail);
		WindowAdapter dialogCloser = new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				if(listPanel.isDoingExport() == false){
					Window window = e.getWindow();
					if(listPanel.canCloseOwnerWindow() == true) {
						window.dispose();
					}
				}
			}
		};
		Frame topFrm = getParentFrame(this);

		JDialog dialog =
				new DefaultComponentFactory(guid).createModalDialog(topFrm);
		dialog.getContentPane().add(listPanel);
		// DO_NOTHING_ON_CLOSE leaves closing entirely to dialogCloser.
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		dialog.addWindowListener(dialogCloser);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	/**
	 * Builds the row context menu; its one item, added only when portable licenses are supported,
	 * opens the license dialog read-only and is enabled only for a portable-installed product.
	 * Returns null when the menu would be empty.
	 */
	private JPopupMenu createPopupMenu() {
		int selLine = m_Table.getSelectedRow();
		RJPPKeyInfoClass dspPPInfoClass
				= getDspPPKeyClass((String)((RJPPKeyCellDat)(m_Table.getValueAt(selLine , 2))).getObject());

		JPopupMenu rtn = new JPopupMenu();

		if(isSupportedPortable() == true) {
			ActionListener menuListener = new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					PortableFunc(e, false);
				}
			};
			boolean enabled = dspPPInfoClass.isPortableInstalled();
			String caption = guid.licenseListMenu.getGuidance();
			Color color = guid.licenseListMenu.getColor();

			JMenuItem menuItem = new JMenuItem(caption);
			menuItem.setFont(RJComFont.menuFont);
			menuItem.setEnabled(enabled);
			menuItem.setForeground(color);
			menuItem.addActionListener(menuListener);
			rtn.add(menuItem);
		}

		if(rtn.getComponentCount() > 0) {
			return rtn;
		}
		else {
			return null;
		}
	}

	/**
	 * Shows a LicenseListPanel for target and returns its changed list only when the dialog was
	 * editable and ended in EDITED; a null target is logged and yields null.
	 */
	private LicenseCounterWrapperList showPortableLicenseListDialog(RJPPKeyInfoClass target, boolean isEditable) {
		LicenseCounterWrapperList rtn = null;

		if (target == null) {
			String arg0 = "[PPKey]";
			String arg1 = "[showPortableLicenseList]";
			String arg2 = "* unknown target.";
			System.out.println(arg0+" "+arg1+" "+arg2);
			putLog(arg0,arg1,arg2,0);
		}
		else {
			RJDataControl dataControl = getDataCtl();
			LicenseListPanel panel = new LicenseListPanel(dataControl, guid, target, isEditable);

			Frame topFrm = getParentFrame(this);
			JDialog dialog =
					new DefaultComponentFactory(guid).createModalDialog(topFrm);
			dialog.getContentPane().add(panel);
			dialog.pack();
			dialog.setLocationRelativeTo(this);
			dialog.setVisible(true);

			// Reading the state right after setVisible relies on the dialog blocking until it is
			// closed.
			LicenseListPanel.OperationState state = panel.getOperationState();
			if((isEditable == true) && state.equals(LicenseListPanel.EDITED)){
				rtn = panel.getChangedWrapperList();
			}
		}

		return rtn;
	}

	/**
	 * True when any product has a portable license with nInstall 0; the labeled break leaves both
	 * loops at the first match. A null detail or a null product array gives false.
	 */
	public boolean hasUninstalledLicense(PPKgetKeyDetail keyDetail) {
		boolean rtn = false;

		if(keyDetail != null){
			PPKget1PPInfo[] ppInfos = keyDetail.getPPKget1PPInfo();
			if(ppInfos != null) {
				main : for(PPKget1PPInfo ppInfo : ppInfos) {
					List<PPKget1PortableLicense> portableLicenses = ppInfo.portableLicenseList;
					if(portableLicenses.isEmpty() == false) {
						for(PPKget1PortableLicense portableLicense : portableLicenses) {
							int install
									= portableLicense.nInstall;
							boolean uninstall
									= (install == 0);
							if(uninstall == true) {
								rtn = true;
								break main;
							}
						}
					}
				}
			}
		}
		return rtn;
	}

	/**
	 * When cancel() succeeds, redraws the baseline detail, re-enables editing and drops cached
	 * replies so the next check starts over; otherwise it only logs.
	 */
	void cancelFunc(ActionEvent e){
		if( cancel()){
			System.out.println("[PPKey] cancelFunc() Cancel done.");
			putLog("[PPKey]", "cancelFunc()", "Cancel done.", 0);
			m_PPKeyDisplyData = null;
			m_PPKeyDisplyData = new RJPPKeyDisplyData(super.getDataCtl(), guid.m_PPKgetKeyBasic, guid.m_PPKgetKeyDetail);
			dspData();
			chgBtnSts(true);
			m_MsgThrough = false;

			clearPreset();
		}else{
			System.out.println("[PPKey] cancelFunc() Cancel not done.");
			putLog("[PPKey]", "cancelFunc()", "Cancel not done.", 0);
		}
	}

	/**
	 * Releases component and data references, after which the panel cannot be used; because guid
	 * is static, this clears it for other instances as well.
	 */
	public void rmvObj()
	{
		m_ApplyBtn      = null;
		m_CancelBtn     = null;
		m_InstallBtn    = null;
		m_DeInstallBtn  = null;
		m_PortableBtn   = null;
		m_Table         = null;
		m_TblRend       = null;
		m_TblModel      = null;
		m_IconTBL       = null;
		m_KeyCodeText   = null;
		m_FileNameText  = null;
		m_options       = null;
		m_options2      = null;
		m_KeyCodeAppData = null;
		m_FileNMAppData = null;
		m_MsgThrough    = false;
		m_ApplyMode     = 0;
		m_DrawDKCGraph  = null;
		guid            = null;
		m_PPKeyDisplyData = null;
		m_ApplyData     = null;
	}

	/**
	 * Static, so it depends only on the event: it resolves the clicked header column to its model
	 * index and sorts by it on a single click. Index -1 and the second event of a double click are
	 * ignored.
	 */
	public static void tblHeaderClicked(MouseEvent event) {

		int x = event.getX();
		int y = event.getY();

		JTableHeader rsltTblHead = (JTableHeader)event.getSource();
		JTable rsltTbl = rsltTblHead.getTable();
		TableColumnModel tblColMod = rsltTbl.getColumnModel();

		int vColIndex = tblColMod.getColumnIndexAtX(x);
		int modelIndex = rsltTbl.convertColumnIndexToModel(vColIndex);

		if(event.getClickCount() == 1 && modelIndex != -1) {
			RJComTableSorterEx sorter = new RJComTableSorterEx(rsltTbl, true);
			sorter.Sort(modelIndex );
		}
	}

	/**
	 * Makes the header's preferred width equal to the table's current width; a width of 0, before
	 * the table is laid out, leaves the header unchanged.
	 */
	private void tblHeadValueChanged(){
		JTableHeader Trsluthead= m_Table.getTableHeader();
		Dimension     MainDimension = m_Table.getSize();
		Dimension     TableHeadDimension = Trsluthead.getPreferredSize();

		if( 0<MainDimension.width )
		{
			TableHeadDimension.width=MainDimension.width;
			Trsluthead.setPreferredSize(TableHeadDimension);
		}
	}

	/**
	 * Strips '.' and '-' and accepts 1 to 128 remaining characters, e.g. "ABCD-EFGH.1234" becomes
	 * "ABCDEFGH1234", 12 characters. The stripped text is stored even when it is rejected.
	 */
	private boolean chkKeyCode(){
		boolean rtn = true;
		String tmpStr = removePiriod(m_KeyCodeText.getText());

		int strLen = tmpStr.length();
		if(strLen <= 0 || strLen > 128) {
			String  arg0 = "[PPKey]";
			String  arg1 = "chkKeyCode()";
			String  arg2 = "ILLEGAL Keycode length = "+strLen+"!!";
			putLog(arg0,arg1,arg2,0);
			System.out.println("[PPKey] chkKeyCode() ILLEGAL Keycode length = "+strLen+"!!");
			RJComDialog.show( this, getMsg(410, 55001), 0, m_options2, m_options2[0] );

			rtn =  false;
		}
		m_KeyCodeAppData = tmpStr;

		return rtn;
	}

	/**
	 * Filters the shown name through removeASCII and accepts 1 to 200 characters; the filtered
	 * name is stored regardless and is the one the upload and the file request use.
	 */
	private boolean  chkFileName(){
		boolean rtn = true;

		String tmpStr = removeASCII(m_FileNameText.getText());

		int iLen = tmpStr.length();
		if( iLen <= 0 ||  200 < iLen){
			String  arg0 = "[PPKey]";
			String  arg1 = "chkFileName()";
			String  arg2 = "ILLEGAL filename length = "+iLen+"!!";
			putLog(arg0,arg1,arg2,0);
			System.out.println("[PPKey] chkFileName() ILLEGAL filename length = " +iLen +"!!");
			RJComDialog.show( this, getMsg(410, 55002), 0, m_options2, m_options2[0] );
			rtn = false;
		}

		m_FileNMAppData = tmpStr;
		return rtn;
	}

	/**
	 * Switches to key-code input unless that is already the mode. Pending checked changes need
	 * confirmation first; switching discards the chosen file, redraws the baseline detail and
	 * clears cached replies.
	 */
	private void selectKeyCodeRadio() {
		if( m_ApplyMode == 0 ){
			return ;
		}

		if(	m_MsgThrough == true){
			// Option 1 (Cancel) keeps the old mode; restoreRadioBtn reselects its radio because
			// the click has already moved the selection.
			if(RJComDialog.show( this, getMsg(110, 9107), 0, m_options, m_options[1] ) == 1){
				restoreRadioBtn();
				return;
			}
		}
		m_ApplyMode = 0;
		m_ReferBtn.setEnabled(false);
		m_FileNameText.setText("");
		licenseFile = null;
		m_FileNameText.setEnabled(false);
		m_FileNameText.setBackground(Color.lightGray);

		m_OnlyNormal.setEnabled(false);
		m_NormWar.setEnabled(false);
		m_AllNormal.setEnabled(false);

		m_InstallBtn.setEnabled(true);
		m_DeInstallBtn.setEnabled(false);
		m_PortableBtn.setEnabled(false);
		m_KeyCodeText.setEnabled(true);
		m_KeyCodeText.setBackground(Color.white);

		m_TremSetBtn.setEnabled(false);

		m_TremKeyEnable.setEnabled(false);
		m_TremKeyDisable.setEnabled(false);

		m_MsgThrough = false;

		m_PPKeyDisplyData = null;
		m_PPKeyDisplyData = new RJPPKeyDisplyData(super.getDataCtl(), guid.m_PPKgetKeyBasic, guid.m_PPKgetKeyDetail);
		dspData();

		clearPreset();
	}

	/**
	 * Switches to file input and sets sub-mode 1; it does nothing when a file mode (1 to 3) is
	 * already active, and otherwise follows the same confirmation and reset steps as
	 * selectKeyCodeRadio.
	 */
	private void selectFileRadio() {
		if(	m_ApplyMode == 1|| m_ApplyMode == 2 || m_ApplyMode == 3){
			return ;
		}

		if(	m_MsgThrough == true){
			if(RJComDialog.show( this, getMsg(110, 9107), 0, m_options, m_options[1] ) == 1){
				restoreRadioBtn();
				return;
			}
		}

		m_ReferBtn.setEnabled(true);
		m_FileRadio.setSelected(true);
		m_KeyCodeText.setEnabled(false);
		m_KeyCodeText.setBackground(Color.lightGray);
		m_FileNameText.setEnabled(true);
		m_FileNameText.setBackground(Color.white);

		m_OnlyNormal.setEnabled(true);
		m_NormWar.setEnabled(true);
		m_AllNormal.setEnabled(true);

		m_InstallBtn.setEnabled(true);
		m_DeInstallBtn.setEnabled(false);
		m_PortableBtn.setEnabled(false);
		m_KeyCodeText.setText("");

		m_MsgThrough = false;
		m_TremSetBtn.setEnabled(false);
		m_TremKeyEnable.setEnabled(false);
		m_TremKeyDisable.setEnabled(false);

		m_ApplyMode = 1;

		m_PPKeyDisplyData = null;
		m_PPKeyDisplyData
				= new RJPPKeyDisplyData(super.getDataCtl(), guid.m_PPKgetKeyBasic, guid.m_PPKgetKeyDetail);
		dspData();

		clearPreset();
	}

	/**
	 * Sub-option buttons change only the mode value; the table and other controls stay as they
	 * are.
	 */
	private void selectOnlyNormRadio() {
		m_ApplyMode = 1;
	}

	private void selectNormWarRadio() {
		m_ApplyMode = 2;
	}

	private void selectmAllNormRadio() {
		m_ApplyMode = 3;
	}

	/**
	 * Switches to availability mode 4, which needs no input field, using the same confirmation and
	 * reset steps as the other mode switches.
	 */
	private void selectAvaialbleRadio() {
		if(	m_ApplyMode == 4){
			return ;
		}

		if(	m_MsgThrough == true){
			if(RJComDialog.show( this, getMsg(110, 9107), 0, m_options, m_options[1] ) == 1){
				restoreRadioBtn();
				return;
			}
		}

		m_AvailRadio.setSelected(true);

		m_KeyCodeText.setEnabled(false);
		m_KeyCodeText.setBackground(Color.lightGray);
		m_ReferBtn.setEnabled(false);
		m_FileNameText.setEnabled(false);
		m_FileNameText.setBackground(Color.lightGray);
		m_FileNameText.setText("");
		licenseFile = null;

		m_OnlyNormal.setEnabled(false);
		m_NormWar.setEnabled(false);
		m_AllNormal.setEnabled(false);

		m_InstallBtn.setEnabled(true);
		m_DeInstallBtn.setEnabled(false);
		m_PortableBtn.setEnabled(false);
		m_KeyCodeText.setText("");

		m_ApplyMode = 4;

		m_MsgThrough = false;

		m_TremSetBtn.setEnabled(false);
		m_TremKeyEnable.setEnabled(false);
		m_TremKeyDisable.setEnabled(false);

		m_PPKeyDisplyData = null;
		m_PPKeyDisplyData = new RJPPKeyDisplyData(super.getDataCtl(), guid.m_PPKgetKeyBasic, guid.m_PPKgetKeyDetail);
		dspData();

		clearPreset();
	}

	/**
	 * Reselects the radio that matches m_ApplyMode; any mode other than 0 or 4 maps to the file
	 * radio.
	 */
	private void restoreRadioBtn(){
		switch(m_ApplyMode) {
		case 0:
			m_KeyCodeRadio.setSelected(true);
			m_KeyCodeRadio.setFocusPainted(true);
		break;
		case 4:
			m_AvailRadio.setSelected(true);
			m_AvailRadio.setFocusPainted(true);
		break;
		default:
			m_FileRadio.setSelected(true);
			m_FileRadio.setFocusPainted(true);
		break;
		}
		System.out.println("----- m_ApplyMode = " + m_ApplyMode);
	}

	/**
	 * Joins the space-separated tokens, e.g. "a b  c" gives "abc"; empty or all-space input gives
	 * an empty string.
	 */
	private String removeSpace(String inStr ){
				
		String rtnStr = "";
		String tempStr = "";
		StringTokenizer toks = new StringTokenizer(inStr, " ", false);
		while(toks.hasMoreTokens()) {
			rtnStr =  tempStr + toks.nextToken();
			tempStr = rtnStr;
		}
		return  rtnStr;
	}

	/**
	 * Keeps every character except '.' and '-', in their original order.
	 */
	private String removePiriod(String inStr ){

		final char DELIMTA_1 = '.';
		final char DELIMTA_2 = '-';

		String rtnStr = new String("");
		char   letter;

		int    iLen = inStr.length();
		for(int i = 0; i < iLen;i++){
			letter = inStr.charAt(i);
			if( (letter != DELIMTA_1) && (letter != DELIMTA_2) ){
				rtnStr = rtnStr.concat( String.valueOf(letter));
			}
		}
		return rtnStr;
	}

	/**
	 * Recomputes the toggle, Uninstall and Portable buttons from the first selected row; returns
	 * without changes in mode 4, when nothing is selected or when mode is false.
	 */
	public void tbl_mouseClicked(boolean mode)
	{
		if(	m_ApplyMode == 4){
			return ;
		}
		if(  m_Table.getSelectedRowCount() == 0 )
		{
			return;
		}
		final  int  colStatus = 4;
		int[]  selLine = m_Table.getSelectedRows();

		putLog("[PPKey]", "", "mouseClicked(): selLine = " + selLine, 0);

		int status =  ((RJPPKeyCellDat)m_Table.getValueAt(selLine[0],colStatus)).getStatus();

		if(mode == true){

			m_bInfClear = false;
			boolean InstBtnJudge = false;
			// The listed statuses allow the action; any other status allows it only when column
			// 2's user object is a non-empty string, which also sets m_bInfClear.
			switch(status) {

				case 1:
				case 3:
				case 4:
				case 6:
				case 7:
				case 8:
					InstBtnJudge = true;
					break;
				default:
					String strCellUserObj = (String)((RJPPKeyCellDat)(m_Table.getValueAt(selLine[0] , 2))).getUserObject();
					if ( strCellUserObj.length() != 0 ){
						m_bInfClear = true;
						InstBtnJudge = true;
					}
					break;
			}

			int row = selLine[0];
			RJPPKeyInfoClass dspPPInfoClass = getDspPPKeyClass((String)((RJPPKeyCellDat)(m_Table.getValueAt(row , 2))).getObject());

			boolean areaValid = isTremAreaValid(dspPPInfoClass);
			m_TremSetBtn.setEnabled(areaValid);
			m_TremKeyEnable.setEnabled(areaValid);
			m_TremKeyDisable.setEnabled(areaValid);

			// Cases: portable not installed gives removable = judge and portable false; installed,
			// changed and reduced gives removable false and portable = judge; installed, changed
			// and not reduced gives removable = judge and portable false; installed and unchanged
			// gives both = judge.
			if( m_ApplyMode == 0) {
				boolean removable = InstBtnJudge;
				boolean portable = InstBtnJudge;
				if(dspPPInfoClass.isPortableInstalled() == false){
					putLog("[PPKey]", "", "un portable state", 0);
					System.out.println("[PPKey] un portable state");
					portable = false;
				}
				else if(dspPPInfoClass.m_nUpdate != 0){
					// すべてのリデュース・キーは削除不可
					if(dspPPInfoClass.isReduced() == true){
						putLog("[PPKey]", "", "reduce state", 0);
						System.out.println("[PPKey] reduce state");
						removable = false;
					}
					else {
						if(InstBtnJudge == false) {
							putLog("[PPKey]", "", "remove state", 0);
							System.out.println("[PPKey] remove state");
							removable = false;
						}else{
							putLog("[PPKey]", "", "install state", 0);
							System.out.println("[PPKey] install state");
						}
						portable = false;
					}
				}
				m_DeInstallBtn.setEnabled(removable);
				m_PortableBtn.setEnabled(portable);
			}
		}
	}

	/**
	 * Walks the parent chain to the first Frame; null when the component is not inside one.
	 */
	private Frame getParentFrame(Component c) {
		if(c instanceof Frame)
		{
			return (JFrame)c;
		}

		Component p = c;
		while(p != null) {
			if(p instanceof Frame) {
				return (Frame)p;
			}
			p = p.getParent();
		}

		return null;
	}

	/**
	 * Type 0 offers OK and Cancel, any other type offers OK only; returns true when the user picks
	 * option 0.
	 */
	public boolean CreateDlg(int type) {
		boolean     rtcd = false;
		int[]       selLine = m_Table.getSelectedRows();
		RJDataMsg msg;
		Object[]      wkoptions;

		if(type == 0) {
			msg       = getMsg(405, 5503);
			wkoptions = m_options;
		}
		else {
			msg = getMsg(405, 5501);
			wkoptions = m_options2;
		}
		if(RJComDialog.show( this, msg, 0, wkoptions, wkoptions[0] ) == 0) {
			rtcd = true;
		}
		return rtcd;
	}

	/**
	 * Builds the apply request, hands it to the data control and calls applyEx with the top frame
	 * disabled; a non-zero result from applyEx undoes all of that and re-enables Apply.
	 */
	void applyFunc(ActionEvent e) {

		System.out.println("[PPKey] ApplyFunc() START.");
		putLog("[PPKey]", "[ApplyFunc]", "START.", 0);

		int rtn = 0;

		m_ApplyBtn.setEnabled(false);
		// makeApplyParam has already shown a message when it returns null.
		m_ApplyData = makeApplyParam();
		if(m_ApplyData == null) {
			m_ApplyBtn.setEnabled(true);
			return;
		}
		super.getDataCtl().setObject( m_ApplyData );
		super.setEnabledTopFrame(false);

		rtn = applyEx(true);
		if(rtn != 0) {
			m_ApplyBtn.setEnabled(true);
			super.getDataCtl().Cancel();
			m_ApplyData = null;
			super.setEnabledTopFrame(true);
		}

		System.out.println("[PPKey] applyFunc() END. return = "+ rtn);
		putLog("[PPKey]", "applyFunc()", "END. return = "+ rtn, 0);
	}

	/**
	 * Handles the outcome of an apply: rtn true with no release messages reloads the panel and
	 * later shows the end message; failure cancels the data control and, when endRequest returns
	 * 1, re-enables Apply and stops. After a failure that endRequest does not stop, the export and
	 * product-change checks below still run on obj.
	 */
	public void applyEndEx(boolean rtn , Object obj){
		boolean ok = true;
		int     okcd = 0;
		int     ErrLevel;

		if(rtn == true) {
			System.out.println("[PPKey] applyEndEx() rtn = NORMAL.");
			putLog("[PPKey]", "applyEndEx()", "rtn = NORMAL.", 0);

			// errListDisplay returns true only when the result yields no release messages, so okcd
			// 1 marks a clean apply.
			if( true == errListDisplay((PPKgetKeyDetail)obj)) {
				okcd = 1;
				// showPanel returns false when reloading fails, which skips the export and the end
				// message below.
				ok = showPanel(true);
			}
		}else{
			super.getDataCtl().Cancel();
			ErrLevel = getErrLevel();
			System.out.println("[PPKey] applyEndEx() ABEND. rtn = " + rtn + ", ErrLevel = " + ErrLevel);
			putLog("[PPKey]", "applyEndEx()", "ABEND. rtn = " + rtn + ", ErrLevel = " + ErrLevel, 0);
			if(endRequest(ErrLevel, 0) == 1) {
				m_ApplyBtn.setEnabled(true);
				super.setEnabledTopFrame(true);
				return;
			}
		}

		if( ok == true ) {
			PPKgetKeyDetail ppKgetKeyDetail = (PPKgetKeyDetail)obj;
			// Uninstalled portable licenses in the applied result open the export dialog.
			if(isSupportedPortable() == true
					&& hasUninstalledLicense(ppKgetKeyDetail) == true) {
				System.out.println("***  Apply result  ***");
				RJPPKeyDisplyData.traceAllProducts(ppKgetKeyDetail.ppkget1ppinfo);
				ExportFunc(ppKgetKeyDetail);
			}
			if ( isPPChangeed () ) {
				// メッセージ 製品が変化しました
				RJDataMsg msg = getMsg(110, 55045);
				Object[]  options   = new Object []{ RJComUty.CAPTION_MSG_OK };
				RJComDialog.show(this, msg, 0, options, options[0]);
			}
		}

		if ( okcd == 1 && ok == true ) {
			showApplyEndMsg();
			// 通常の適用ボタンでキー登録時、ConfCpyバックアップにも反映
			if(m_VenderID == 99 ){
				String title = RJComUty.getTopFrame(this).getTitle();
				super.setEnabledTopFrame(false);
				waitCtl();
				guid.getConfcpyBackup(title);
				super.setEnabledTopFrame(true);
				errRMI();
			}
		}
		super.setEnabledTopFrame(true);
	}

	/**
	 * False while m_ApplyProg is set, otherwise whether checked changes are pending.
	 */
	public boolean chkSts()
	{
		boolean   chksts = true;

		if(m_ApplyProg == false) {
			chksts = m_MsgThrough;
		}
		else {
			chksts = false;
		}

		return chksts;
	}

	/**
	 * Encodes the text as US-ASCII, keeps every byte except the eleven listed values and decodes
	 * the rest with the platform charset. If the encoding is rejected, the exception is printed
	 * and the result is an empty string.
	 */
	private String removeASCII(String inStr){

		byte[] rtnStr = null;
		byte[] useStr = null;

		int    iUseLen = 0;
		byte[] byteArray = null;
		String tmpStr = new String("");

		try {
			byteArray = inStr.getBytes("US-ASCII");

			useStr = new byte[byteArray.length];

			for(int i = 0; i < byteArray.length; i++){
				if(	(byteArray[i] != 0x5c) && (byteArray[i] != 0x2f)
					&& (byteArray[i] != 0x20) && (byteArray[i] != 0x3a)
					&& (byteArray[i] != 0x3b) && (byteArray[i] != 0x2a)
					&& (byteArray[i] != 0x3f) && (byteArray[i] != 0x22)
					&& (byteArray[i] != 0x3c) && (byteArray[i] != 0x3e)
					&& (byteArray[i] != 0x7c)
				){
						useStr[iUseLen] = byteArray[i];
						iUseLen++;
				}
			}
		}catch(UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}

		rtnStr = new byte[iUseLen];

		for( int i = 0 ; i < iUseLen; i++){
			rtnStr[i] = useStr[i];
		}
		return (new String(rtnStr));
	}

	/**
	 * Enables or disables the mode radios and the current mode's inputs; toggle, Uninstall and
	 * Portable controls are disabled on every path, so callers re-enable them explicitly or wait
	 * for a new selection.
	 */
	public void  cntrlCompo(boolean action ){
		m_KeyCodeRadio.setEnabled(action);
		m_FileRadio.setEnabled(action);
		m_AvailRadio.setEnabled(action);

		m_TremKeyEnable.setEnabled(false);
		m_TremKeyDisable.setEnabled(false);
		m_TremSetBtn.setEnabled(false);


		switch(m_ApplyMode){
		case 0:
			m_InstallBtn.setEnabled(action);
			m_DeInstallBtn.setEnabled(false);
			m_PortableBtn.setEnabled(false);
			m_KeyCodeText.setEnabled(action);
			// Enabling in key-code mode also empties the key field, so a finished check clears the
			// entered key.
			if(action == true){
				m_KeyCodeText.setBackground(Color.white);
				m_KeyCodeText.setText("");
			}else{
				m_KeyCodeText.setBackground(Color.lightGray);
			}
		break;

		case 4:
			m_InstallBtn.setEnabled(action);
			m_DeInstallBtn.setEnabled(false);
			m_PortableBtn.setEnabled(false);
			break;

		default:
			m_InstallBtn.setEnabled(action);
			m_DeInstallBtn.setEnabled(false);
			m_PortableBtn.setEnabled(false);
			m_ReferBtn.setEnabled(action);
			m_FileNameText.setEnabled(action);

			m_OnlyNormal.setEnabled(action);
			m_NormWar.setEnabled(action);
			m_AllNormal.setEnabled(action);
			if(action == true){
				m_FileNameText.setBackground(Color.white);

				m_OnlyNormal.setBackground(Color.white);
				m_NormWar.setBackground(Color.white);
				m_AllNormal.setBackground(Color.white);
			}else{
				m_FileNameText.setBackground(Color.lightGray);

				m_OnlyNormal.setBackground(Color.lightGray);
				m_NormWar.setBackground(Color.lightGray);
				m_AllNormal.setBackground(Color.lightGray);
			}
		break;
		}
	}

	/**
	 * Reads the data control's end status and returns true for return code 0. Otherwise it shows
	 * the message (except at level 9), passes the level to endRequest and returns false; at level
	 * 9 a true doLockExpireRef returns false at once without calling endRequest.
	 */
	private boolean errRMI(){
		boolean     rtcd = true;
		RJDataMsg message;
		ArrayList endInfo = super.getDataCtl().getEndStatus();
		int rtn = ((Integer)endInfo.get(0)).intValue();
		int code= ((Integer)endInfo.get(1)).intValue();

		if( 0 != rtn ){
			message = getMsg(rtn, code);
			if(message.getErrorLevel() != 9) {
				RJComDialog.show( this,
						message, 0, m_options2, m_options2[0] );
			}
			else {
				if(doLockExpireRef() == true) {
					return (false);
				}
			}

			int ErrLevel = message.getErrorLevel();
			System.out.println("[PPKey] errRMI() ErrLevel = " + ErrLevel);
			putLog("[PPKey]", "errRMI()", "ErrLevel = " + ErrLevel, 0);
			endRequest(ErrLevel);
			rtcd = false;
		}
		endInfo=null;
		return rtcd;
	}

	/**
	 * Logs a null or empty reply, otherwise shows its release list; returns false on every path,
	 * which ends the callers' retry loops after one pass.
	 */
	private boolean errDisplay(SetPPInstallChk param , PPKgetKeyDetail rtnClass) {
		boolean bRet = false;

		if( rtnClass == null ) {
			String arg0 = "[PPKey]";
			String arg1 = "errDisplay()";
			String arg2 = "rtnClass = NULL!!";
			putLog(arg0,arg1,arg2,0);
			System.out.println(arg0+" "+arg1+" "+arg2);
			return bRet;
		}

		System.out.println("[PPKey] errDisplay() rtnClass.ppkget1ppinfo.length = " + rtnClass.ppkget1ppinfo.length);

		if( rtnClass.ppkget1ppinfo.length <= 0 ){
			String arg0 = "[PPKey]";
			String arg1 = "errDisplay()";
			String arg2 = "rtnClass.ppkget1ppinfo.length is 0!!";
			putLog(arg0,arg1,arg2,0);
			return bRet;
		}
		errListDisplay(rtnClass);
		return bRet;
	}

	/**
	 * Shows the release list built from an install or availability reply in a list dialog. Returns
	 * true only when that list is empty; null or empty replies, a shown list or an unknown mode
	 * give false.
	 */
	private boolean errListDisplay(PPKgetKeyDetail rtnClass){
		boolean bRet = false;
		RJDataMsg msg = null;

		if( rtnClass == null ){
			String arg0 = "[PPKey]";
			String arg1 = "errListDisplay()";
			String arg2 = "rtnClass = NULL!!";
			putLog(arg0,arg1,arg2,0);
			System.out.println(arg0+" "+arg1+" "+arg2);
			return bRet;
		}

		System.out.println("[PPKey] errListDisplay() rtnClass.ppkget1ppinfo.length = " + rtnClass.ppkget1ppinfo.length);

		if( rtnClass.ppkget1ppinfo.length <= 0 ){
			String arg0 = "[PPKey]";
			String arg1 = "errListDisplay()";
			String arg2 = "rtnClass.ppkget1ppinfo.length is 0!!";
			putLog(arg0,arg1,arg2,0);
			return bRet;
		}

		switch(m_ApplyMode) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			ArrayList ppList = null;
			try {
				// If mkSetReleaseTblData throws IllegalStateException, the message is shown,
				// endRequest gets its level and an empty list is used, so the method then returns
				// true.
				ppList = guid.mkSetReleaseTblData( rtnClass );
			} catch (IllegalStateException portableException) {
				String arg0 = "[PPKey]";
				String arg1 = "errListDisplay()";
				String arg2 = "* not found portable license error.";
				putLog(arg0, arg1, arg2, 0);
				System.out.println(arg0 + " " + arg1 + " " + arg2);

				msg = getMsg(410,59300);
				arg2 = msg.getMessage();
				putLog(arg0, arg1, arg2, 0);
				System.out.println(arg0 + " " + arg1 + " " + arg2);

				int errLevel = msg.getErrorLevel();

				Object[] options = {RJComUty.CAPTION_MSG_OK};
				RJComDialog.show( this, msg, 0, options, options[0] );

				endRequest(errLevel);

				ppList = new ArrayList();
			}

			if( 0 < ppList.size()){
				Frame topFrm = getParentFrame(this);
				RJPPKeyListDialog listDlg = new RJPPKeyListDialog( topFrm , super.getDataCtl() , this);
				msg = getMsg( 405, 5047 );
				listDlg.setInfo( msg , ppList , m_PPTblRend );
				// The pressed button is read and discarded; it does not change the return value.
				listDlg.show();
				Object btn = listDlg.getPshedBtn();
				listDlg = null;
				btn = null;
			}
			else {
				bRet = true;
			}
			ppList = null;
			break;
			default:
			String arg0 = "[PPKey]";
			String arg1 = "errListDisplay()";
			String arg2 = "Illegal m_ApplyMode!!";
			putLog(arg0,arg1,arg2,0);
			System.out.println(arg0+" "+arg1+" "+arg2);
			break;
		}

		return bRet;
	}

	/**
	 * Shows the file reply's line error or its release list. For file modes 1 to 3 it returns true
	 * once the reply has no line error and at least one core entry, whether or not messages were
	 * shown.
	 */
	private boolean errListDisplay(PPKretFile rtnClass)
	{
		boolean bRet = false;
		RJDataMsg msg = null;
		ArrayList msgList = null;

		if( rtnClass == null )
		{
			String arg0 = "[PPKey]";
			String arg1 = "errListDisplay()";
			String arg2 = "rtnClass = NULL!!";
			putLog(arg0,arg1,arg2,0);
			System.out.println(arg0+" "+arg1+" "+arg2);
			return bRet;
		}

		if( rtnClass.nErrLineCode != 0)
		{
			msg = getMsg(405, rtnClass.nErrLineCode);
			RJComDialog.show( this, msg, 0, m_options2, m_options2[0] );
			return bRet;
		}

		if( rtnClass.ppkretfilecore == null )
		{
			String arg0 = "[PPKey]";
			String arg1 = "errListDisplay()";
			String arg2 = "rtnClass.ppkretfilecore is null!!";
			System.out.println(arg0+" "+arg1+" "+arg2);
			putLog(arg0,arg1,arg2,0);
			return bRet;
		}

		if( rtnClass.ppkretfilecore.length <= 0 )
		{
			String arg0 = "[PPKey]";
			String arg1 = "errListDisplay()";
			String arg2 = "ppkretfilecore.length is 0!!";
			System.out.println(arg0+" "+arg1+" "+arg2);
			putLog(arg0,arg1,arg2,0);
			return bRet;
		}

		switch(m_ApplyMode) {
		case 1:
		case 2:
		case 3:
			msgList = guid.mkSetReleaseTblFDData( m_ApplyMode,rtnClass );
			if( 0 < msgList.size())
			{
				Frame topFrm = getParentFrame(this);
				RJPPKeyListDialog listDlg = new RJPPKeyListDialog( topFrm , super.getDataCtl() , this);
				msg = getMsg( 405, 5047 );
				listDlg.setInfo( msg , msgList , m_PPTblRend );
				listDlg.show();
				Object btn = listDlg.getPshedBtn();
				listDlg = null;
				btn = null;
			}
			bRet = true;
			break;
		default:
			String arg0 = "[PPKey]";
			String arg1 = "errListDisplay()";
			String arg2 = "Illegal m_ApplyMode!!";
			putLog(arg0,arg1,arg2,0);
			System.out.println(arg0+" "+arg1+" "+arg2);
			break;
		}

		msgList = null;

		return bRet;
	}

	/**
	 * True when any entry has nUpdate 1; an empty array gives false, and the reply itself must not
	 * be null.
	 */
	private boolean isPreChkOK(PPKgetKeyDetail rtnClass){
		boolean bRet = false;

		int iLen = rtnClass.ppkget1ppinfo.length;

		for( int i = 0; i < iLen; i++ ){
			if( rtnClass.ppkget1ppinfo[i].nUpdate == 1){
				bRet = true;
				break;
			}
		}

		return bRet;
	}

	/**
	 * Forgets the cached install, availability and file replies, so the request builders fall back
	 * to the baseline m_PPKgetKeyDetail.
	 */
	private void clearPreset() {
		guid.m_getKeyInstallResult   = null;
		guid.m_getKeyAvailableResult = null;
		guid.m_PPKretFile            = null;
	}

	/**
	 * Linear search of the displayed products by ID; returns null when none matches, and
	 * m_PPKeyDisplyData must not be null.
	 */
	private RJPPKeyInfoClass getDspPPKeyClass(String target) {
		RJPPKeyInfoClass rtn = null;

		for(int i = 0 ; m_PPKeyDisplyData.m_PPInfoList.size() > i; i++) {
			RJPPKeyInfoClass dsPPInfo;
			dsPPInfo = 
					(RJPPKeyInfoClass)m_PPKeyDisplyData.m_PPInfoList.get(i);
			if(dsPPInfo.m_strPPID.equals(target) == true) {
				rtn = dsPPInfo;
				break;
			}
		}

		return rtn;
	}
	
	/**
	 * Tests the bit with value 2 in nChangeMethodFlag: 6 gives true (6 & 2 = 2), 5 gives false.
	 * Throws RuntimeException when guid has no basic data, so callers need data loaded first.
	 */
	public static boolean isSupportedPortable() {
		boolean rtnString = false;
		if(guid.m_PPKgetKeyBasic != null) {
			rtnString = ((guid.m_PPKgetKeyBasic.nChangeMethodFlag
					& 2)
					== 2);
		}else{
			throw new RuntimeException("* not found basic data.");
		}
		return rtnString;
	}

	/**
	 * 有効/無効切替エリアが操作可能かを判定する
	 */
	boolean isTremAreaValid ( RJPPKeyInfoClass rjppkic ) {

		// Status 8 is switchable in any case; status 1 is switchable for a changed permanent key
		// or for any trem key; every other combination gives false.
		boolean validTremEnable = false;
		int status = rjppkic.getInstallStatus();
		if ( status == 8 ) {
			validTremEnable = true;
		} else if ( rjppkic.isPermanentKey() ) {
			if ( status == 1 ) {
				if ( rjppkic.m_nUpdate !=0 ) {
					validTremEnable = true;
				}
			}
		} else if ( rjppkic.isTremKey() ) {
			if ( status == 1 ) {
				validTremEnable = true;
			}
		}
		return validTremEnable;
	}

	/**
	 * Sends an install check with action 3 or 2 for the selected row, chosen by the toggle radios,
	 * after confirmation; the reply is redisplayed and m_MsgThrough updated as in InstallFunc.
	 */
	void setTremStatusFunc ( ActionEvent e ) {

		System.out.println("[PPKey] setTremStatusFunc() START.");
		putLog("[PPKey]", "[setTremStatusFunc]", "START.", 0);
		System.out.println("[PPKey] setTremStatusFunc() m_ApplyMode = "+ m_ApplyMode);
		putLog("[PPKey]", "[setTremStatusFunc]", "m_ApplyMode = "+ m_ApplyMode, 0);

		if ( m_Table.getSelectedRow() == -1) {
			System.out.println("[PPKey] setTremStatusFunc() Row Select Error END.");
			putLog("[PPKey]", "[setTremStatusFunc]", "Row Select Error END.", 0);
			return;
		}

		cntrlCompo(false);
		final  int  colStatus = 4;
		int action = 0;

		int[]  selLine = m_Table.getSelectedRows();

		putLog("[PPKey]", "", "setTremStatusFunc(): selLine = " + selLine, 0);

		int status =  ((RJPPKeyCellDat)m_Table.getValueAt(selLine[0],colStatus)).getStatus();

		if ( m_TremKeyEnable.isSelected() ) {
			action = 3;
		} else if ( m_TremKeyDisable.isSelected() ) {
			action = 2;
		} else {
			m_Table.clearSelection();
			cntrlCompo(true);
			System.out.println("[PPKey] setTremStatusFunc() Radio Select Error END.");
			putLog("[PPKey]", "[setTremStatusFunc]", "Radio Select Error END.", 0);
			return ;
		}

		// 既に指定された状態の場合は何もせず操作可能に戻す
		if ( ( (status == 1)
			&& (action == 3) )
		  || ( (status == 8)
			&& (action == 2)) ) {
			// cntrlCompo(true) disables the toggle controls, so they are turned back on explicitly
			// while the row stays selected.
			cntrlCompo(true);
			m_TremKeyEnable.setEnabled(true);
			m_TremKeyDisable.setEnabled(true);
			m_TremSetBtn.setEnabled(true);
			return;
		}

		if(RJComDialog.show( this, getMsg(4010, 9010), 0, this.m_options, this.m_options[1] ) != 0)
		{
			m_Table.clearSelection();
			cntrlCompo(true);
			System.out.println("[PPKey] setTremStatusFunc() Cancel END.");
			putLog("[PPKey]", "[setTremStatusFunc]", "Cancel END.", 0);
			return ;
		}

		// Action 2 or 3 is not 1, so the selected row's product ID is sent as strPPCode.
		SetPPInstallChk param = make1PPChkParam( action );

		boolean bLoop = true;
		while( bLoop ) {
			if( true == guid.getKeyInstallResult( this , param )) {
				bLoop = errDisplay(param , guid.m_getKeyInstallResult);
			}
			else {
				errRMI();
				bLoop = false;
			}
		}
		if(guid.m_getKeyInstallResult != null)
		{
			m_PPKeyDisplyData = new RJPPKeyDisplyData(super.getDataCtl(), guid.m_PPKgetKeyBasic, guid.m_getKeyInstallResult);
			dspData();
			if( isPreChkOK(guid.m_getKeyInstallResult)){
				m_MsgThrough = true;
			}
			else {
				m_MsgThrough = false;
			}
		}
		param = null;
		m_Table.clearSelection();
		cntrlCompo(true);

		System.out.println("[PPKey] setTremStatusFunc() END.");
		putLog("[PPKey]", "[setTremStatusFunc]", "END.", 0);
		return;
	}

	/**
	 * Lets modifyrecovery settle the error level, passes it to endRequest and marks the file to be
	 * kept.
	 */
	private void fileTransferErr9(int code,int retCD){

		System.out.println("[PPKey] fileTransferErr9() START.");
		putLog("[PPKey]", "[fileTransferErr9]", "START.", 0);
		endRequest(modifyrecovery(code, retCD) , 0 );
		m_TransFileFlg = true;
	}

	/**
	 * For level 9 it asks the user, or only informs when the tab reports isRefonExpire (treated as
	 * result 2); any result other than 0 turns the level into 7. Other levels are returned
	 * unchanged.
	 */
	public int modifyrecovery(int code,int retCD){

		System.out.println("[PPkey] modifyrecovery()=" + code + ":code=" + retCD);

		int rtn = 0;

		RJDataMsg message  = getMsg(code, retCD);
		int ErrLevel = message.getErrorLevel();
		if(ErrLevel == 9) {
			Object[] options = {   RJComUty.CAPTION_MSG_OK,
								   RJComUty.CAPTION_MSG_CANCEL };

			int ret;
			if(getTabID().isRefonExpire() == true){
				Object[] opt={RJComUty.CAPTION_MSG_OK};
				RJComDialog.show(this,getMsg(110, 56558), 0,opt,opt[0]);
				ret = 2;
			}else{
				ret = RJComDialog.show(  getDataCtl(),
											this,message,
											0 ,
											options ,
											options[1] );
			}

			putLog("[PPkey]", "modifyrecovery()", "value=" + ret, 1);
			if(ret != 0)
				ErrLevel = 7;
		}

		System.out.println("[PPkey] modifyrecovery() rtn=" + ErrLevel);

		return ErrLevel;
	}

	/**
	 * Forgets the chosen license file and its displayed name.
	 */
	private void clearTransFileData(){
		m_FileNameText.setText("");
		licenseFile = null;
	}

	/**
	 * Rounds a decimal string up to a whole number away from zero, e.g. "3.2" gives "4", "3" gives
	 * "3" and "-3.2" gives "-4"; unparsable input gives an empty string.
	 */
	static String LDEVtoLicense(String str){

		String rtnStr = new String();

		try {
			BigDecimal prc = new BigDecimal(Double.valueOf(str).doubleValue());
			rtnStr = prc.setScale(0,BigDecimal.ROUND_UP).toString();
		}catch(ArithmeticException ae){
		}catch(NumberFormatException ne){
		}
		return rtnStr;
	}

	/**
	 * 数値文字列を小数第2位までに切り上げた文字列に変換する
	 *
	 * @param str  	変換する値
	 * @return 		変換後の値（変換できない場合は空文字列）
	 */
	private String DecimalPlaceROUND_UP2(String str){

		String rtnStr = new String();

		try {
			// The string passes through double first, and ROUND_UP moves away from zero, so
			// "12.341" gives 12.35 and "-1.001" gives -1.01.
			BigDecimal prc = new BigDecimal(Double.valueOf(str).doubleValue());
			rtnStr = prc.setScale(2,BigDecimal.ROUND_UP).toString();
		}catch(ArithmeticException ae){
		}catch(NumberFormatException ne){
		}
		return rtnStr;
	}
}
