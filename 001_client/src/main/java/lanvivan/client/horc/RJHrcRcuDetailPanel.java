/*
 * Builds and styles a Swing detail panel for one RCU record. The constructor passes the
 * controller, parent panel, record, dialog and owner component to the superclass, then takes the
 * data control and the guide from the controller, reads a key from the guide and writes a
 * completion log entry. jbInit arranges the panel into three parts: a title strip in the north, a
 * null-layout centre and a button strip in the south. The centre holds a scrolling table, a
 * two-column grid of header and value labels, and a refresh check box. Almost every text, colour
 * and tooltip is read from a guide, so jbInit relies on the guide references being set first.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JTable;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataRmcp1RCU;

public class RJHrcRcuDetailPanel extends RJHorcRcuDetailPanel{
	private RJDataMsg msgInf = null;
	/**
	 * Guide supplying the guidance texts and colour entries used throughout jbInit; assigned once
	 * in the constructor from the controller.
	 */
	RJRmcpGuide RJHrcGuide;

	/**
	 * The superclass receives all five arguments unchanged; this constructor then sets only the
	 * data control, the guide and the log key.
	 */
	public RJHrcRcuDetailPanel(RJRmcpDataControl control, RJRmcpComPanel panel, RJDataRmcp1RCU rcu,
			RJComModalDialog dialog, Component component) {
		super(control, panel, rcu, dialog, component);
		// Stores the controller's data control in the inherited data field.
		data = control.getDataControl();
		RJHrcGuide = control.getRmcpGuide();
		// The key read from the guide becomes the first argument of every putLog call made here.
		sTRCKey = RJHrcGuide.getTRCKey();
		// Logs with the "((End))" marker once both references have been fetched, so the entry
		// appears only after the superclass constructor and both controller lookups have returned.
		putLog(sTRCKey, "", "((End)) RJHrcRcuDetailPanel", 0);
	}

	/**
	 * Lays out and styles all child components; it must run only after RJHrcGuide has been
	 * assigned, because nearly every statement dereferences it.
	 */
	void jbInit() throws Exception {
		jLabel1.setFont(RJComFont.labelFont);
		jLabel1.setForeground(RJHrcGuide.RcuDetail_headerLabelForeClr.getColor());
		jLabel1.setText(RJHrcGuide.RcuDetailSsid.getGuidance());
		// Labels sit at x=4 inside 213-wide, 17-high cell panels, so a 208-wide label leaves a
		// 4-pixel inset on the left and about 1 pixel on the right.
		jLabel1.setBounds(new Rectangle(4, 0, 208, 17));
		this.setBackground(RJHrcGuide.RcuDetail_BaseBgClr.getColor());
		this.setMinimumSize(new Dimension(1, 1));
		// The 450 preferred width matches the button strip's preferred width set later, and the
		// 575 height covers the 80-high button strip plus the title and centre areas.
		this.setPreferredSize(new Dimension(450, 575));
		// BorderLayout lets the title strip and button strip keep their preferred heights while
		// the centre takes whatever height remains.
		this.setLayout(new BorderLayout());
		jLabel2.setFont(RJComFont.labelFont);
		jLabel2.setForeground(RJHrcGuide.RcuDetail_headerLabelForeClr.getColor());
		jLabel2.setText(RJHrcGuide.RcuDetailNumberOfTheMinimumPaths.getGuidance());
		jLabel2.setBounds(new Rectangle(4, 0, 208, 17));
		jLabel4.setFont(RJComFont.labelFont);
		jLabel4.setForeground(RJHrcGuide.RcuDetail_headerLabelForeClr.getColor());
		jLabel4.setText(RJHrcGuide.RcuDetailRioMihTimer.getGuidance());
		jLabel4.setBounds(new Rectangle(4, 0, 209, 17));
		jLabel6.setFont(RJComFont.labelFont);
		jLabel6.setForeground(RJHrcGuide.RcuDetail_headerLabelForeClr.getColor());
		jLabel6.setText(RJHrcGuide.RcuDetailRcuRegisteredAt.getGuidance());
		jLabel6.setBounds(new Rectangle(4, 0, 209, 17));
		jLabel7.setFont(RJComFont.labelFont);
		jLabel7.setForeground(RJHrcGuide.RcuDetail_headerLabelForeClr.getColor());
		jLabel7.setText(RJHrcGuide.Label_LastUpdatedAt.getGuidance());
		jLabel7.setBounds(new Rectangle(4, 0, 210, 17));
		jPanel1.setBackground(RJHrcGuide.RcuDetail_PanelBgClr.getColor());
		// jPanel1 starts at y=165, just below the table container, which spans y=9 to 162. Its 260
		// height ends at 425, leaving room for the check box at y=430.
		jPanel1.setBounds(new Rectangle(7, 165, 432, 260));
		jPanel1.setLayout(null);
		jButton_Refresh.setBackground(RJHrcGuide.RcuDetail_BtnBgClr.getColor());
		jButton_Refresh.setFont(RJComFont.buttonFont);
		jButton_Refresh.setForeground(RJHrcGuide.RcuDetail_BtnForeClr.getColor());
		jButton_Refresh.setText(RJHrcGuide.RcuDetail_cmdRefresh.getGuidance());
		jButton_Refresh.setToolTipText(RJHrcGuide.RcuDetail_cmdRefresh_T.getGuidance());
		// With 96-wide buttons, Refresh spans x 128 to 224 and Close spans 234 to 330, a 10-pixel
		// gap roughly centred in the 450-wide strip.
		jButton_Refresh.setBounds(new Rectangle(128, 8, 96, 26));
		// The anonymous listeners only forward the event, so the refresh and close behaviour lives
		// in the two *_actionPerformed methods.
		jButton_Refresh.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Refresh_actionPerformed(e);
			}
		});
		jButton_Close.setBounds(new Rectangle(234, 8, 96, 26));
		jButton_Close.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Close_actionPerformed(e);
			}
		});
		jButton_Close.setBackground(RJHrcGuide.RcuDetail_BtnBgClr.getColor());
		jButton_Close.setFont(RJComFont.buttonFont);
		jButton_Close.setForeground(RJHrcGuide.RcuDetail_BtnForeClr.getColor());
		jButton_Close.setText(RJHrcGuide.RcuDetail_cmdClose.getGuidance());
		jButton_Close.setToolTipText(RJHrcGuide.RcuDetail_cmdClose_T.getGuidance());
		jLabel_SSID.setForeground(RJHrcGuide.RcuDetail_itemLabelForeClr.getColor());
		jLabel_SSID.setBounds(new Rectangle(4, 0, 207, 17));
		jLabel_NumPath.setForeground(RJHrcGuide.RcuDetail_itemLabelForeClr.getColor());
		jLabel_NumPath.setBounds(new Rectangle(4, 0, 208, 17));
		jLabel_RIOTimer.setForeground(RJHrcGuide.RcuDetail_itemLabelForeClr.getColor());
		jLabel_RIOTimer.setBounds(new Rectangle(4, 0, 207, 17));
		jLabel_RegAt.setForeground(RJHrcGuide.RcuDetail_itemLabelForeClr.getColor());
		jLabel_RegAt.setBounds(new Rectangle(4, 0, 210, 17));
		jLabel_UpdateAt.setForeground(RJHrcGuide.RcuDetail_itemLabelForeClr.getColor());
		jLabel_UpdateAt.setBounds(new Rectangle(4, 0, 207, 17));
		// The 425x148 scroll pane sits inside the 432x153 jPanel_ScrollPane1 with a 3-pixel left
		// and 2-pixel top margin.
		jScrollPane1.setBounds(new Rectangle(3, 2, 425, 148));
		// AUTO_RESIZE_ALL_COLUMNS makes the columns share the viewport width, so the table fits
		// the 425-pixel pane without a horizontal scroll bar.
		jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		jLabel8.setFont(RJComFont.labelFont);
		jLabel8.setForeground(RJHrcGuide.RcuDetail_headerLabelForeClr.getColor());
		jLabel8.setText(RJHrcGuide.RcuDetailSN.getGuidance());
		jLabel8.setBounds(new Rectangle(4, 0, 209, 17));
		jLabel_SN.setForeground(RJHrcGuide.RcuDetail_itemLabelForeClr.getColor());
		jLabel_SN.setBounds(new Rectangle(4, 0, 210, 17));
		jLabel9.setFont(RJComFont.labelFont);
		jLabel9.setForeground(RJHrcGuide.RcuDetail_headerLabelForeClr.getColor());
		jLabel9.setText(RJHrcGuide.RcuDetailRcu.getGuidance());
		jLabel9.setBounds(new Rectangle(4, 0, 209, 17));
		jLabel_RCUNo.setForeground(RJHrcGuide.RcuDetail_itemLabelForeClr.getColor());
		jLabel_RCUNo.setBounds(new Rectangle(4, 0, 209, 17));
		jLabel10.setFont(RJComFont.labelFont);
		jLabel10.setForeground(RJHrcGuide.RcuDetail_headerLabelForeClr.getColor());
		jLabel10.setText(RJHrcGuide.Label_Channel.getGuidance());
		jLabel10.setBounds(new Rectangle(4, 0, 209, 17));
		jLabel_ChaType.setForeground(RJHrcGuide.RcuDetail_itemLabelForeClr.getColor());
		jLabel_ChaType.setBounds(new Rectangle(4, 0, 209, 17));
		jLabel_FreezeSts.setFont(RJComFont.labelFont);
		jLabel_FreezeSts.setForeground(RJHrcGuide.RcuDetail_headerLabelForeClr.getColor());
		jLabel_FreezeSts.setText(RJHrcGuide.Label_FreezeOption.getGuidance());
		jLabel_FreezeSts.setBounds(new Rectangle(4, 0, 210, 17));
		jLabel_FreezeDat.setForeground(RJHrcGuide.RcuDetail_itemLabelForeClr.getColor());
		jLabel_FreezeDat.setBounds(new Rectangle(4, 0, 208, 17));
		// From here on, part of the styling reads RJHorcGuide rather than RJHrcGuide; this class
		// never assigns RJHorcGuide.
		jLabel_RtTime.setForeground(RJHorcGuide.RcuDetail_itemLabelForeClr.getColor());
		jLabel_RtTime.setBounds(new Rectangle(4, 0, 210, 17));
		jLabel_RtTime.setFont(RJComFont.itemFont);
		jLabel_Label11.setFont(RJComFont.labelFont);
		jLabel_Label11.setForeground(RJHorcGuide.RcuDetail_headerLabelForeClr.getColor());
		jLabel_Label11.setText(RJHorcGuide.Label_RcuDetailRtTime.getGuidance());
		jLabel_Label11.setBounds(new Rectangle(4, 0, 210, 17));
		
		// The run-time row pairs a header-coloured label cell with an item-coloured value cell,
		// like the other grid rows.
		jPanel_RtTime.setLayout(null);
		jPanel_RtTime.setBackground(RJHorcGuide.RcuDetail_headerPanelBgClr.getColor());
		
		jPanel_lblRtTime.setLayout(null);
		jPanel_lblRtTime.setBackground(RJHorcGuide.RcuDetail_itemPanelBgClr.getColor());
		// The container-ID row follows the same header and value pattern; both of its panels are
		// added to jPanel1 further down.
		jLabel_lblContID.setForeground(RJHorcGuide.RcuDetail_headerLabelForeClr.getColor());
				jLabel_lblContID.setBounds(new Rectangle(4, 0, 210, 17));
				jLabel_lblContID.setFont(RJComFont.labelFont);
				jLabel_lblContID.setText(RJHorcGuide.Label_RcuDetailContID.getGuidance());
				
				jLabel_ContID.setForeground(RJHorcGuide.RcuDetail_itemLabelForeClr.getColor());
				jLabel_ContID.setBounds(new Rectangle(4, 0, 210, 17));
				jLabel_ContID.setFont(RJComFont.itemFont);
				
				jPanel_lblContID.setLayout(null);
				jPanel_lblContID.setBackground(RJHorcGuide.RcuDetail_headerPanelBgClr.getColor());	
				
				jPanel_ContID.setLayout(null);
				jPanel_ContID.setBackground(RJHorcGuide.RcuDetail_itemPanelBgClr.getColor());	
				

		// Grid rows are spaced 22 pixels apart starting at y=3, so row n sits at y=3+22n. Eleven
		// rows end at 223+17=240, inside jPanel1's 260 height. Header cells run from x=1 to 214
		// and value cells from 218 to 431, within the 432 width.
		jPanel_Label8.setBounds(new Rectangle(1, 3, 213, 17));
		jPanel_lblContID.setBounds(new Rectangle(1, 25, 213, 17));
		jPanel_Label1.setBounds(new Rectangle(1, 47, 213, 17));
		jPanel_Label9.setBounds(new Rectangle(1, 69, 213, 17));
		jPanel_Label10.setBounds(new Rectangle(1, 91, 213, 17));
		jPanel_Label2.setBounds(new Rectangle(1, 113, 213, 17));
		jPanel_Label4.setBounds(new Rectangle(1, 135, 213, 17));
		jPanel_Label6.setBounds(new Rectangle(1, 157, 213, 17));
		jPanel_Label7.setBounds(new Rectangle(1, 179, 213, 17));
		// Despite its lbl prefix, this left-column panel holds the header label jLabel_FreezeSts
		// and is given the header background further down.
		jPanel_lblFreezeSts.setBounds(new Rectangle(1, 201, 213, 17));
		jPanel_RtTime.setBounds(new Rectangle(1, 223, 213, 17));
		jPanel_lblSN.setBounds(new Rectangle(218, 3, 213, 17));
		// This value cell is 212 wide, one pixel narrower than the other cells in the right
		// column.
		jPanel_ContID.setBounds(new Rectangle(218, 25, 212, 17));
		jPanel_lblSSID.setBounds(new Rectangle(218, 47, 213, 17));
		jPanel_lblRCUNo.setBounds(new Rectangle(218, 69, 213, 17));
		jPanel_lblChaType.setBounds(new Rectangle(218, 91, 213, 17));
		jPanel_lblNumPath.setBounds(new Rectangle(218, 113, 213, 17));
		jPanel_lblRIOTimer.setBounds(new Rectangle(218, 135, 213, 17));
		jPanel_lblRegAt.setBounds(new Rectangle(218, 157, 213, 17));
		jPanel_lblUpdateAt.setBounds(new Rectangle(218, 179, 213, 17));
		jPanel_lblFreezeDat.setBounds(new Rectangle(218, 201, 213, 17));
		jPanel_lblRtTime.setBounds(new Rectangle(218, 223, 213, 17));
		jPanel_ScrollPane1.setBounds(new Rectangle(7, 9, 432, 153));
		jCheckBoxRefresh.setBounds(new Rectangle(8, 430, 424, 22));
		jCheckBoxRefresh.setText(RJHorcGuide.RCUDetailRefreshCheck.getGuidance());
		jCheckBoxRefresh.setForeground(RJHorcGuide.RcuDetail_headerLabelForeClr.getColor());
		// STDBGCLR2 is passed without getColor(), so it must already be a Color, unlike the other
		// guide entries.
		jCheckBoxRefresh.setBackground(RJHorcGuide.STDBGCLR2);
		jCheckBoxRefresh.setFont(RJComFont.itemFont);
		
		// The run-time and container-ID panels are added to jPanel1 here, before the main batch of
		// cells; all of them need the explicit bounds set above.
		jPanel_RtTime.add(jLabel_Label11);
		jPanel_lblRtTime.add(jLabel_RtTime);
		jPanel1.add(jPanel_lblRtTime);
		jPanel1.add(jPanel_RtTime);
		jPanel_ContID.add(jLabel_ContID);
						jPanel_lblContID.add(jLabel_lblContID);
						
						jPanel1.add(jPanel_lblContID);
						jPanel1.add(jPanel_ContID);			
						
		jLabel_SSID.setFont(RJComFont.itemFont);
		jLabel_NumPath.setFont(RJComFont.itemFont);
		jLabel_RIOTimer.setFont(RJComFont.itemFont);
		jLabel_RegAt.setFont(RJComFont.itemFont);
		jLabel_UpdateAt.setFont(RJComFont.itemFont);
		jLabel_SN.setFont(RJComFont.itemFont);
		jLabel_RCUNo.setFont(RJComFont.itemFont);
		jLabel_ChaType.setFont(RJComFont.itemFont);
		jLabel_FreezeDat.setFont(RJComFont.itemFont);
		
		// Each cell panel uses a null layout, so its label is placed only by the setBounds calls
		// above; a label without bounds would stay zero-sized and invisible.
		jPanel_Label1.setLayout(null);
		jPanel_Label10.setLayout(null);
		jPanel_Label2.setLayout(null);
		jPanel_Label4.setLayout(null);
		jPanel_Label6.setLayout(null);
		jPanel_Label7.setLayout(null);
		jPanel_Label8.setLayout(null);
		jPanel_Label9.setLayout(null);
		jPanel_lblChaType.setLayout(null);
		jPanel_lblFreezeDat.setLayout(null);
		jPanel_lblFreezeSts.setLayout(null);
		jPanel_lblNumPath.setLayout(null);
		jPanel_lblRCUNo.setLayout(null);
		jPanel_lblRegAt.setLayout(null);
		jPanel_lblRIOTimer.setLayout(null);
		jPanel_lblSN.setLayout(null);
		jPanel_lblSSID.setLayout(null);
		jPanel_lblUpdateAt.setLayout(null);
		jPanel_ScrollPane1.setLayout(null);
		
		// Left-column header cells use the header background and right-column value cells use the
		// item background, giving the grid its two-tone look.
		jPanel_Label1.setBackground(RJHrcGuide.RcuDetail_headerPanelBgClr.getColor());
		jPanel_Label10.setBackground(RJHrcGuide.RcuDetail_headerPanelBgClr.getColor());
		jPanel_Label2.setBackground(RJHrcGuide.RcuDetail_headerPanelBgClr.getColor());
		jPanel_Label4.setBackground(RJHrcGuide.RcuDetail_headerPanelBgClr.getColor());
		jPanel_Label6.setBackground(RJHrcGuide.RcuDetail_headerPanelBgClr.getColor());
		jPanel_Label7.setBackground(RJHrcGuide.RcuDetail_headerPanelBgClr.getColor());
		jPanel_Label8.setBackground(RJHrcGuide.RcuDetail_headerPanelBgClr.getColor());
		jPanel_Label9.setBackground(RJHrcGuide.RcuDetail_headerPanelBgClr.getColor());
		jPanel_lblChaType.setBackground(RJHrcGuide.RcuDetail_itemPanelBgClr.getColor());
		jPanel_lblFreezeDat.setBackground(RJHrcGuide.RcuDetail_itemPanelBgClr.getColor());
		jPanel_lblFreezeSts.setBackground(RJHrcGuide.RcuDetail_headerPanelBgClr.getColor());
		jPanel_lblNumPath.setBackground(RJHrcGuide.RcuDetail_itemPanelBgClr.getColor());
		jPanel_lblRCUNo.setBackground(RJHrcGuide.RcuDetail_itemPanelBgClr.getColor());
		jPanel_lblRegAt.setBackground(RJHrcGuide.RcuDetail_itemPanelBgClr.getColor());
		jPanel_lblRIOTimer.setBackground(RJHrcGuide.RcuDetail_itemPanelBgClr.getColor());
		jPanel_lblSN.setBackground(RJHrcGuide.RcuDetail_itemPanelBgClr.getColor());
		jPanel_lblSSID.setBackground(RJHrcGuide.RcuDetail_itemPanelBgClr.getColor());
		jPanel_lblUpdateAt.setBackground(RJHrcGuide.RcuDetail_itemPanelBgClr.getColor());
		jPanel_ScrollPane1.setBackground(RJHrcGuide.RcuDetail_itemPanelBgClr.getColor());
		// The title strip is transparent, so the panel background shows through. The BorderLayout
		// gap of 8 separates the colour block from the title text, and the 4-pixel empty border
		// pads the strip.
		m_TitlePnl.setOpaque(false);
		this.m_TitlePnl.setLayout(new BorderLayout(8, 0));
		this.m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		// tOne is a 12x24 coloured block placed west of the title text.
		tOne.setPreferredSize(new Dimension(12, 24));
		tOne.setBackground(RJHorcGuide.TOCLR.getColor());
		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setForeground(RJHorcGuide.RCU_TopTitleForeClr.getColor());
		topTitle.setText(RJHrcGuide.ChildRcuRcuStatus.getGuidance());

		m_CenterPnl.setOpaque(false);
		this.m_CenterPnl.setLayout(null);

		m_BtnPnl.setOpaque(false);
		this.m_BtnPnl.setLayout(null);
		// Only the 80-pixel height matters in the SOUTH slot; BorderLayout stretches the width to
		// the panel's width.
		this.m_BtnPnl.setPreferredSize(new Dimension(450, 80));

		// The null constraints are ignored because jPanel1 has no layout manager; only each
		// child's bounds decide where it appears.
		this.jPanel1.add(jPanel_Label1, null);
		this.jPanel1.add(jPanel_Label10, null);
		this.jPanel1.add(jPanel_Label2, null);
		this.jPanel1.add(jPanel_Label4, null);
		this.jPanel1.add(jPanel_Label6, null);
		this.jPanel1.add(jPanel_Label7, null);
		this.jPanel1.add(jPanel_Label8, null);
		this.jPanel1.add(jPanel_Label9, null);
		this.jPanel1.add(jPanel_lblChaType, null);
		this.jPanel1.add(jPanel_lblFreezeDat, null);
		this.jPanel1.add(jPanel_lblFreezeSts, null);
		this.jPanel1.add(jPanel_lblNumPath, null);
		this.jPanel1.add(jPanel_lblRCUNo, null);
		this.jPanel1.add(jPanel_lblRegAt, null);
		this.jPanel1.add(jPanel_lblRIOTimer, null);
		this.jPanel1.add(jPanel_lblSN, null);
		this.jPanel1.add(jPanel_lblSSID, null);
		this.jPanel1.add(jPanel_lblUpdateAt, null);
		
		// Each label goes into its own cell panel, which supplies the background colour behind
		// that label.
		this.jPanel_Label8.add(jLabel8, null);
		this.jPanel_Label1.add(jLabel1, null);
		this.jPanel_lblSSID.add(jLabel_SSID, null);
		this.jPanel_Label9.add(jLabel9, null);
		this.jPanel_lblRCUNo.add(jLabel_RCUNo, null);
		this.jPanel_lblChaType.add(jLabel_ChaType, null);
		this.jPanel_Label2.add(jLabel2, null);
		this.jPanel_lblNumPath.add(jLabel_NumPath, null);
		this.jPanel_Label10.add(jLabel10, null);
		this.jPanel_lblUpdateAt.add(jLabel_UpdateAt, null);
		this.jPanel_Label6.add(jLabel6, null);
		this.jPanel_Label7.add(jLabel7, null);
		this.jPanel_lblRegAt.add(jLabel_RegAt, null);
		this.jPanel_lblFreezeSts.add(jLabel_FreezeSts, null);
		this.jPanel_lblRIOTimer.add(jLabel_RIOTimer, null);
		this.jPanel_Label4.add(jLabel4, null);
		this.jPanel_lblFreezeDat.add(jLabel_FreezeDat, null);
		this.jPanel_lblSN.add(jLabel_SN, null);
		this.jPanel_ScrollPane1.add(jScrollPane1, null);
		m_TitlePnl.add(tOne, BorderLayout.WEST);
		m_TitlePnl.add(topTitle, BorderLayout.CENTER);
		
		// The centre panel has a null layout, so the table container, the grid and the check box
		// are placed only by their own bounds.
		m_CenterPnl.add(jPanel_ScrollPane1, null);
		m_CenterPnl.add(jPanel1, null);
		m_CenterPnl.add(jCheckBoxRefresh, null);

		m_BtnPnl.add(jButton_Refresh, null);
		m_BtnPnl.add(jButton_Close, null);

		// NORTH and SOUTH take their preferred heights and CENTER takes the remainder of the
		// panel.
		this.add(m_TitlePnl, BorderLayout.NORTH);
		this.add(m_CenterPnl, BorderLayout.CENTER);
		this.add(m_BtnPnl, BorderLayout.SOUTH);
		
		// Making the table the viewport's view lets JTable place its header in the scroll pane's
		// column header when it is added to the display.
		jScrollPane1.getViewport().add(jTable1, null);

		// The listener object is given this panel, so mouse events on TblHd can call back into it.
		TblHd.addMouseListener(new RJHrcRcuDetailPanelClosure3(this));
	}
}
