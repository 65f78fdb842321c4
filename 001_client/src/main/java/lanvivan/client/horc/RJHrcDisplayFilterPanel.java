/*
 * Builds the display-filter panel for pair listings and moves the chosen filter values into the
 * shared cls object. jbInit lays out a title row, a grid of combo boxes (mode, volume, CTG,
 * channel kind, CLPR, internal/external), status and sub-status check boxes, and Reset/Set/Cancel
 * buttons. The CTG, sub-status and sequence-check areas are CardLayout panels holding a "SYNC"
 * card and an "ASYNC" card. When the mode combo changes, jCom_Mode_actionPerformed chooses a card
 * for each area and hides or shows check boxes. jButton_Reset_actionPerformed restores defaults,
 * and setDisplayData copies every widget into cls through the disp helper.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;

/**
 *	<PRE>
 *		HRCの表示フィルターパネルクラス
 *		  <BR>sets the filter values in the member variables derived from RJHorcDisplayFilterPanel.
 * 	</PRE>
 */
public class RJHrcDisplayFilterPanel extends RJHorcDisplayFilterPanel
{

	/**
	 *	Defines the list of sync modes shown in the mode combo box.
	 *	ALL<br>Synchronous<br>Synchronous(Continuous)<br>MultiC
	 */
	void defineMacroString(){

		// The superclass version runs first so its own defaults are in place, and then this
		// override replaces only ModeList.
		super.defineMacroString();

		String [] Mode = {
				RJHorcGuide.GuidstrALL.getGuidance(),						// "ALL"
				RJHorcGuide.SyncMode_Synchronous.getGuidance(),				 // "Synchronous"
				RJHorcGuide.SyncMode_SynchronousC.getGuidance(),             // "Synchronous(Continuous)"
				RJHorcGuide.SyncMode_MultiC.getGuidance()
		};
		// The order of this array sets the combo indexes, so index 0 is "ALL", which is the entry
		// that the Reset handler selects with setSelectedIndex(0).
		ModeList  = Mode;

	}

    /**
     * Constructs an instance / Construye una instancia
     */
	public RJHrcDisplayFilterPanel(RJRmcpDataControl dataCtrl, RJHorcChildPanelPair parent,
													RJRmcpDisplayFilterClass dialogClass,RJComModalDialog owner )
	{
		// The check boxes passed to disp here are created in jbInit, so they must already exist
		// when these calls run, or disp would be handed null components.
		super(dataCtrl, parent, dialogClass, owner);

        // Each addDisplay call pairs a widget with the matching field of cls, so disp can move
        // values between the widget and the filter object.
        disp.addDisplay(jCheck_Seqchk,    cls.Seqchk);
        disp.addDisplay(jCheck_SusCnt,    cls.SusCnt);
        disp.addDisplay(jCheck_SusCmp,    cls.SusCmp);

        disp.addDisplay(jCheck_Erasing,    cls.Erasing);
        disp.addDisplay(jCheck_ErasingError,    cls.ErasingError);
	}


	/**
	 * initializes the components / Inicializa el componente
	 * @exception Exception
	 */
	void jbInit() throws Exception {

		// Three regions are used: the title goes NORTH, the field grid and check-box areas go
		// CENTER and the buttons go SOUTH, as added at the end of this method.
		setLayout(new BorderLayout());

		// ***** FilterPanelの背景色 *****
		setBackground(RJHorcGuide.FilterPanel_BaseBgClr.getColor());

		// タイトルパネル
		m_TitlePnl.setOpaque(false);
		// The horizontal gap of 8 pixels separates the coloured 12x24 block tOne on the left from
		// the title text.
		m_TitlePnl.setLayout(new BorderLayout(8,0));
		m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
		tOne.setPreferredSize(new Dimension(12, 24));
		tOne.setBackground(RJHorcGuide.TOCLR.getColor());
		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setForeground(RJHorcGuide.PAIR_TopTitleForeClr.getColor());
		topTitle.setText(RJHorcGuide.DialogDispFilter.getGuidance());
		m_TitlePnl.add( tOne, BorderLayout.WEST );
		m_TitlePnl.add( topTitle, BorderLayout.CENTER);

		// ボタンパネル
		jButton_Reset.setBackground(RJHorcGuide.FilterPanel_BtnBgClr.getColor());
		jButton_Reset.setFont(RJComFont.buttonFont);
		jButton_Reset.setForeground(RJHorcGuide.FilterPanel_BtnForeClr.getColor());
		jButton_Reset.setText(RJHorcGuide.FilterPanel_cmdReset.getGuidance());  // "Reset"
		jButton_Reset.setToolTipText(RJHorcGuide.FilterPanel_cmdReset_T.getGuidance());
		jButton_Reset.setPreferredSize(new Dimension(100, 24));
		// Each button listener only forwards the event to a named handler method, so behaviour can
		// be changed there without touching the layout code.
		jButton_Reset.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Reset_actionPerformed(e);
			}
		});
		jButton_Close.setBackground(RJHorcGuide.FilterPanel_BtnBgClr.getColor());
		jButton_Close.setFont(RJComFont.buttonFont);
		jButton_Close.setForeground(RJHorcGuide.FilterPanel_BtnForeClr.getColor());
		// jButton_Close is labelled with the "Set" guidance text, so it is the confirm button even
		// though its name says close.
		jButton_Close.setText(RJHorcGuide.FilterPanel_cmdSet.getGuidance());       // "Set"
		jButton_Close.setToolTipText(RJHorcGuide.FilterPanel_cmdSet_T.getGuidance());
		jButton_Close.setPreferredSize(new Dimension(100, 24));
		jButton_Close.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Close_actionPerformed(e);
			}
		});

		jButton_Cancel.setBackground(RJHorcGuide.FilterPanel_BtnBgClr.getColor());
		jButton_Cancel.setForeground(RJHorcGuide.FilterPanel_BtnForeClr.getColor());
		jButton_Cancel.setFont(RJComFont.buttonFont);
		jButton_Cancel.setText(RJHorcGuide.AddPair_cmdCancel.getGuidance());        // "Cancel"
		jButton_Cancel.setToolTipText(RJHorcGuide.AddPair_cmdCancel_T.getGuidance());
		jButton_Cancel.setPreferredSize(new Dimension(100, 24));
		jButton_Cancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Cancel_actionPerformed(e);
			}
		});

		// The buttons are handed to putButton in Reset, Set, Cancel order.
		ArrayList buttons = new ArrayList();
		buttons.add(jButton_Reset);
		buttons.add(jButton_Close);
		buttons.add(jButton_Cancel);

		putButton(m_BtnPnl, buttons);


		// ***** 中央段 パネル *****
		jLabel_Mode = createHeaderLabel(RJHorcGuide.Label_SyncMode.getGuidance());
		jPanel_lblMode = createHeaderPanel(jLabel_Mode);
		jCom_Mode = createComboBox(4);
		jCom_Mode.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCom_Mode_actionPerformed(e);
			}
		});
		jPanel_cmbMode = createItemPanel(jCom_Mode);

		// Every field below follows the same pattern: the header panel goes NORTH and the combo
		// panel goes CENTER, with a 4-pixel vertical gap between them.
		JPanel jpPaneModeComp = new JPanel();
		jpPaneModeComp.setOpaque(false);
		jpPaneModeComp.setLayout(new BorderLayout(0,4));
		jpPaneModeComp.add( jPanel_lblMode, BorderLayout.NORTH);
		jpPaneModeComp.add( jPanel_cmbMode,    BorderLayout.CENTER);

		jLabel_VOL = createHeaderLabel(RJHorcGuide.Label_VOL.getGuidance());
		jPanel_lblVOL = createHeaderPanel(jLabel_VOL);
		jCom_Vol = createComboBox(4);
		jCom_Vol.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCom_Vol_actionPerformed(e);
			}
		});
		jPanel_cmbVol = createItemPanel(jCom_Vol);

		JPanel CompVolume = new JPanel();
		CompVolume.setOpaque(false);
		CompVolume.setLayout(new BorderLayout(0,4));
		CompVolume.add( jPanel_lblVOL, BorderLayout.NORTH);
		CompVolume.add( jPanel_cmbVol, BorderLayout.CENTER);

		jLabel_CTG = createHeaderLabel(RJHorcGuide.Label_CTG.getGuidance());
		jPanel_lblCTG = createHeaderPanel(jLabel_CTG);
		// Unlike the mode and volume combos, the CTG combo has no listener; its value is read only
		// when setDisplayData runs.
		jCom_CTG = createComboBox(4);
		jPanel_cmbCTG = createItemPanel(jCom_CTG);

		JPanel jpPaneCTGComp = new JPanel();
		jpPaneCTGComp.setOpaque(false);
		jpPaneCTGComp.setLayout(new BorderLayout(0,4));
		jpPaneCTGComp.add( jPanel_lblCTG, BorderLayout.NORTH );
		jpPaneCTGComp.add( jPanel_cmbCTG, BorderLayout.CENTER);

		// The "SYNC" card is an empty label, so showing it hides the CTG field while keeping its
		// grid cell in the layout; the "ASYNC" card shows the real CTG field.
		JLabel StubCMP = new JLabel();
		jPanelCard_CTG.setOpaque(false);
		jPanelCard_CTG.setLayout(ctgCardLayout);
		jPanelCard_CTG.add("SYNC",StubCMP);
		jPanelCard_CTG.add("ASYNC", jpPaneCTGComp);


		jLabel_Cha = createHeaderLabel(RJHorcGuide.Label_Cha.getGuidance());
		jPanel_lblCha = createHeaderPanel(jLabel_Cha);
		jCom_Cha = createComboBox(4);
		jPanel_cmbCha = createItemPanel(jCom_Cha);

		JPanel ChaTypeComp = new JPanel();
		ChaTypeComp.setOpaque(false);
		ChaTypeComp.setLayout(new BorderLayout(0,4));
		ChaTypeComp.add( jPanel_lblCha, BorderLayout.NORTH );
		ChaTypeComp.add( jPanel_cmbCha, BorderLayout.CENTER);

		jLabel_CLPR = createHeaderLabel(RJHorcGuide.GuidcolmCLPR.getGuidance());   // "CLPR"
		jPanel_lblCLPR = createHeaderPanel(jLabel_CLPR);
		jCom_CLPR = createComboBox(4);
		jPanel_cmbCLPR = createItemPanel(jCom_CLPR);

		JPanel clprComp = new JPanel();
		clprComp.setOpaque(false);
		clprComp.setLayout(new BorderLayout(0,4));
		clprComp.add( jPanel_lblCLPR, BorderLayout.NORTH );
		clprComp.add( jPanel_cmbCLPR, BorderLayout.CENTER);


		jLabel_External = createHeaderLabel(RJHorcGuide.Label_InternalExternal.getGuidance()); //"Internal/External"
		jPanel_lblExternal  = createHeaderPanel(jLabel_External);
		jCom_External   = createComboBox(4);
		jPanel_cmbExternal = createItemPanel(jCom_External);

		JPanel intExtComp = new JPanel();
		intExtComp.setOpaque(false);
		intExtComp.setLayout(new BorderLayout(0,4));
		intExtComp.add( jPanel_lblExternal, BorderLayout.NORTH );
		intExtComp.add( jPanel_cmbExternal, BorderLayout.CENTER);

		JPanel jpCenterDown1 = new JPanel();
		jpCenterDown1.setOpaque(false);
		jpCenterDown1.setLayout(new GridBagLayout());
		// Grid layout of the fields: row 0 holds mode, volume and the CTG card; row 1 holds
		// channel kind, then CLPR spanning two columns; row 2 holds internal/external. The equal
		// weightx of 0.1 shares any extra width evenly between columns.
		jpCenterDown1.add(jpPaneModeComp, new GridBagConstraints(0,0,1,1,0.1,0.0,
					GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));

		jpCenterDown1.add(CompVolume, new GridBagConstraints(1,0,1,1,0.1,0.0,
					GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));

		jpCenterDown1.add(jPanelCard_CTG, new GridBagConstraints(2,0,1,1,0.1,0.0,
					GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));

		jpCenterDown1.add(ChaTypeComp, new GridBagConstraints(0,1,1,1,0.1,0.0,
					GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));

		jpCenterDown1.add(clprComp, new GridBagConstraints(1,1,2,1,0.1,0.0,
					GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));

		jpCenterDown1.add(intExtComp, new GridBagConstraints(0,2,1,1,0.1,0.0,
					GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));

		// ステータス
		jCheck_SMPL = createCheckBox(RJHorcGuide.PairStat_SMPL.getGuidance());       //"SMPL";
		jCheck_COPY = createCheckBox(RJHorcGuide.PairStat_COPY.getGuidance());       //"COPY";
		jCheck_PAIR = createCheckBox(RJHorcGuide.PairStat_PAIR.getGuidance());       //"PAIR";
		jCheck_PSUSE = createCheckBox(RJHorcGuide.PairStat_PSUSE.getGuidance());     //"PSUE";
		jCheck_PSUSE.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCheck_PSUSE_actionPerformed(e);
			}
		});
		jCheck_Suspending = createCheckBox(RJHorcGuide.PairStat_Suspending.getGuidance());    //"Suspending";
		jCheck_Deleting = createCheckBox(RJHorcGuide.PairStat_Deleting.getGuidance());        //"Deleting";

		jCheck_Erasing = createCheckBox(RJHorcGuide.PairStat_Erasing.getGuidance());       //"Erasing";
		jCheck_ErasingError = createCheckBox(RJHorcGuide.PairStat_ErasingError.getGuidance());  //"Erasing Error"

		Label_Status = createHeaderLabel(RJHorcGuide.GuidstrStatus.getGuidance());  // "Status"

		jPanel_lblStatus = createHeaderPanel(Label_Status);

		// Suspending and Deleting are not placed on the panel
		JPanel jPanel_Status = new JPanel();
		jPanel_Status.setBackground(RJHorcGuide.FilterPanel_itemPanelBgClr.getColor());
		jPanel_Status.setOpaque(true);
		// GridLayout ignores the column count when rows is non-zero: with 6 boxes and 2 rows it
		// uses (6+2-1)/2 = 3 columns, so the grid is 2x3, not 2x4.
		jPanel_Status.setLayout(new GridLayout(2,4));
		jPanel_Status.add( jCheck_SMPL );
		jPanel_Status.add( jCheck_COPY );
		jPanel_Status.add( jCheck_PAIR );
		jPanel_Status.add( jCheck_PSUSE );

		jPanel_Status.add( jCheck_Erasing );
		jPanel_Status.add( jCheck_ErasingError );


		//
		// --------------------------------------------------------------------
		//  KEYPOINT:: Color　と線の設定
		// --------------------------------------------------------------------
		Color LineColor = RJHorcGuide.FilterPanel_TitledBorderForeClr.getColor();
		Color BgColor = RJHorcGuide.FilterPanel_BaseBgClr.getColor();
		// The title text is empty, so the border only draws an etched frame in the line colour
		// against the base background.
		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(LineColor, BgColor),"");
		DispPane_Status.setLayout(new BorderLayout(0,4));
		DispPane_Status.setBackground(RJHorcGuide.FilterPanel_PanelBgClr.getColor());

		DispPane_Status.setBorder( titledBorder3 );
		DispPane_Status.add( jPanel_lblStatus, BorderLayout.NORTH    );
		DispPane_Status.add( jPanel_Status, BorderLayout.CENTER );


		// サブステータス
		jCheck_Grp = createCheckBox(RJHorcGuide.GuidstrGRP.getGuidance());                   //"GRP";
		jCheck_Grp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCheck_Grp_actionPerformed(e);
			}
		});

		jCheck_LU = createCheckBox(RJHorcGuide.GuidstrLU.getGuidance());                     //"LU";
		jCheck_LU.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCheck_LU_actionPerformed(e);
			}
		});

		jCheck_OFF = createCheckBox(RJHorcGuide.GuidstrOFF.getGuidance());                  //"OFF";
		jCheck_OFF.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCheck_OFF_actionPerformed(e);
			}
		});

		jCheck_SusCnt = createCheckBox(RJHorcGuide.GuidstrCNT.getGuidance());               //"CNT";
		jCheck_SusCmp = createCheckBox(RJHorcGuide.GuidstrCMP.getGuidance());               //"CMP";
		Label_Sub = createHeaderLabel(RJHorcGuide.GuidstrSubStatus.getGuidance());      // "SubStatus"
		jPanel_lblSub = createHeaderPanel(Label_Sub);
		JPanel jPanel_SubStatus =  new JPanel();
		jPanel_SubStatus.setBackground(RJHorcGuide.FilterPanel_itemPanelBgClr.getColor());
		jPanel_SubStatus.setOpaque(true);
		// With 5 boxes and 2 rows the layout works out (5+2-1)/2 = 3 columns, leaving the last
		// cell of the second row empty.
		jPanel_SubStatus.setLayout(new GridLayout(2,3));
		jPanel_SubStatus.add( jCheck_Grp );
		jPanel_SubStatus.add( jCheck_LU );
		jPanel_SubStatus.add( jCheck_OFF );
		jPanel_SubStatus.add( jCheck_SusCnt );
		jPanel_SubStatus.add( jCheck_SusCmp );

		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(RJHorcGuide.FilterPanel_TitledBorderForeClr.getColor(),
				RJHorcGuide.FilterPanel_BaseBgClr.getColor()),"");

		DispPane_Sub.setLayout(new BorderLayout(0,4));
		DispPane_Sub.setBackground(RJHorcGuide.FilterPanel_PanelBgClr.getColor());

		DispPane_Sub.setBorder( titledBorder2 );
		DispPane_Sub.add( jPanel_lblSub, BorderLayout.NORTH  );
		DispPane_Sub.add( jPanel_SubStatus,   BorderLayout.CENTER );                      //"GRP / LU / OFF / CNT / CMP"

		// The sub-status card works like the CTG card: "SYNC" is an empty placeholder and "ASYNC"
		// holds the framed sub-status panel.
		JLabel StubSub = new JLabel();
		jPanelCard_Sub.setOpaque(false);
		jPanelCard_Sub.setLayout(subCardLayout);
		jPanelCard_Sub.add("SYNC",StubSub);
		jPanelCard_Sub.add("ASYNC", DispPane_Sub);

		JLabel StubSeq = new JLabel();
		// jCheck_Seqchk is created here, inside the card set-up, which is why it exists before the
		// constructor registers it with disp.
		jCheck_Seqchk = createCheckBox(RJHorcGuide.FilterCheck_Seqchk.getGuidance());
		jPanelCard_Seq.setOpaque(false);
		jPanelCard_Seq.setLayout(seqCardLayout);
		jPanelCard_Seq.add("SYNC",StubSeq);
		jPanelCard_Seq.add("ASYNC", jCheck_Seqchk);

		// --------------------------------------------------------------
		// -------------------------- 中央　全体 --------------------------
		// --------------------------------------------------------------
		m_CenterPnl.setOpaque(false);
		m_CenterPnl.setLayout(new GridBagLayout());
		m_CenterPnl.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));

		// The centre stacks four rows: the field grid, the status frame, the sub-status card and
		// the sequence-check card.
		m_CenterPnl.add( jpCenterDown1, new GridBagConstraints(0,0,1,1,0.1,0.0,
				GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));
		m_CenterPnl.add( DispPane_Status, new GridBagConstraints(0,1,1,1,0.1,0.0,
				GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));
		m_CenterPnl.add( jPanelCard_Sub, new GridBagConstraints(0,2,1,1,0.1,0.0,
				GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));
		m_CenterPnl.add( jPanelCard_Seq, new GridBagConstraints(0,3,1,1,0.1,0.0,
				GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));

		this.add( m_TitlePnl, BorderLayout.NORTH);
		this.add( m_CenterPnl, BorderLayout.CENTER);
		this.add( m_BtnPnl, BorderLayout.SOUTH);
	}

	//* -----------------------------------------------------------------------------------
	//*																			  jButton_Reset_actionPerformed
	//* -----------------------------------------------------------------------------------
	void jButton_Reset_actionPerformed(ActionEvent e) {

		putLog( sTRCKey, "[Reset]", "<<Start>> Select Reset button", 0);
		// disp is given -1 together with cls for the tree selection before any widget is reset.
		disp.setSelectTreeData(-1, cls);

		// The CU combo is reset only while it is enabled; when it is disabled it keeps its current
		// selection.
		if( jCom_CU.isEnabled() == true ){ jCom_CU.setSelectedIndex(0); }
		jCom_Mode.setSelectedIndex(0);
		jCom_Vol.setSelectedIndex(0);
		jCom_CTG.setSelectedIndex(0);

		// default channel type depends on the application type
		if( getAppType() == 0 )  {
			// The default channel kind depends on getAppType(): 0 selects index 1, 1 selects index
			// 2, and any other value selects index 0. For example, an app type of 1 selects the
			// third entry.
			jCom_Cha.setSelectedIndex(1);
		} else if( getAppType() == 1 ){
			jCom_Cha.setSelectedIndex(2);
		} else {
			jCom_Cha.setSelectedIndex(0);
		}

		jCom_CLPR.setSelectedIndex(0);
		jCom_External.setSelectedIndex(0);

		// All status boxes are checked, including Suspending and Deleting, which are not on screen
		// but are still read by setDisplayData.
		jCheck_SMPL.setSelected(true);
		jCheck_COPY.setSelected(true);
		jCheck_PAIR.setSelected(true);
		jCheck_PSUSE.setSelected(true);

		jCheck_Suspending.setSelected(true);
		jCheck_Deleting.setSelected(true);
		jCheck_Erasing.setSelected(true);
		jCheck_ErasingError.setSelected(true);

		// The sub-status controls are enabled before they are checked, so the reset leaves them
		// both enabled and selected.
		setSubStatus(true);

		jCheck_Grp.setSelected(true);
		jCheck_LU.setSelected(true);
		jCheck_OFF.setSelected(true);
		// Seqchk is the only check box that Reset leaves unchecked.
		jCheck_Seqchk.setSelected(false);
		jCheck_SusCnt.setSelected(true);
		jCheck_SusCmp.setSelected(true);

		putLog( sTRCKey, "[Reset]", "((End)) Select Refresh button", 0);
	}


	/**
	*	DisplayFilter.Modeボックスの選択に応じてCTGとSubをコントロールします。
	*
	*	Controls the CTG, Sub and Seqchk card layouts according to the selected mode.
	*
	*/
	void jCom_Mode_actionPerformed(ActionEvent e) {
		// Both erasing boxes are hidden first. They become visible again only in the API-kind-3
		// branch below, so every other outcome leaves them hidden.
		jCheck_Erasing.setVisible(false);
		jCheck_ErasingError.setVisible(false);

		// The selected text is turned into a mode code: ALL is 1, Synchronous 2,
		// Synchronous(Continuous) 3, Asynchronous 4 and MultiC 6. If no text matches,
		// CmbBox_TypeStatus keeps its previous value.
		if(jCom_Mode.getSelectedItem().equals(RJHorcGuide.SyncMode_Synchronous.getGuidance())){          		 // "Synchronous";
			CmbBox_TypeStatus = 2;
		} else if(jCom_Mode.getSelectedItem().equals(RJHorcGuide.SyncMode_SynchronousC.getGuidance())) { 			// "Synchronous(Continuous)";
			CmbBox_TypeStatus = 3;
		} else if(jCom_Mode.getSelectedItem().equals(RJHorcGuide.SyncMode_Asynchronous.getGuidance())) {  			// "Asynchronous";
			CmbBox_TypeStatus = 4;
		} else if(jCom_Mode.getSelectedItem().equals(RJHorcGuide.GuidstrALL.getGuidance())) {             				 		//"ALL";
			CmbBox_TypeStatus = 1;
		} else if(jCom_Mode.getSelectedItem().equals(RJHorcGuide.SyncMode_MultiC.getGuidance())){
			CmbBox_TypeStatus = 6;
		}

		// Synchronous / Synchronous(Continuous) / MultiC
		if (true == isTypeCombBoxSelect(new int[]{2,3,6})) {

			String Choice = null;
			// Codes 3 and 6 show the CTG combo and its "ASYNC" card, while code 2 hides the combo
			// and shows the empty "SYNC" card. For example, choosing "Synchronous(Continuous)"
			// sets code 3, so the CTG field appears.
			if( true == isTypeCombBoxSelect(new int[]{3,6})) { // 非同期
				showComboBox(jCom_CTG,true);
				Choice = new String("ASYNC");

			} else {
				showComboBox(jCom_CTG,false);
				Choice = new String("SYNC");
			}
			// Setting these buffers to -1 means setSubStatusCheckMark(false) will not re-check
			// GRP, LU or OFF, because it restores only buffers equal to 1.
			Sub_Grp_Buff = -1;  /* Sub - GRP */
			Sub_LU_Buff = -1;  /* Sub - LU */
			Sub_OFF_Buff = -1;  /* Sub - OFF*/
			// With API kind 3 the erasing boxes are shown and CNT/CMP are left as they are. With
			// any other kind CNT/CMP are hidden and their buffers are cleared so they are not
			// restored later.
			if ( RJHorcGuide.getApiKind() == 3 )
			{
				jCheck_Erasing.setVisible(true);
				jCheck_ErasingError.setVisible(true);
			}
			else
			{
				showCheckBox(jCheck_SusCnt,false);
				showCheckBox(jCheck_SusCmp,false);
				SusCnt_Buff = -1;   	/* Sub - SusCnt */
				SusCmp_Buff = -1;   	/* Sub - SusCmp */
			}

			subCardLayout.show(jPanelCard_Sub, "SYNC");
			ctgCardLayout.show(jPanelCard_CTG, Choice);
			seqCardLayout.show(jPanelCard_Seq, "SYNC");
		}

		// ALL
		if (true == isTypeCombBoxSelect(new int[]{1})) {
			// CNT / CMP are shown only when the program product is installed
			if ( false == isPPInstalled( RJHorcGuide.getPPKeyPrdc() )  ) {
				showCheckBox(jCheck_SusCnt,false);
				showCheckBox(jCheck_SusCmp,false);
				SusCnt_Buff = -1;   	/* Sub - SusCnt */
				SusCmp_Buff = -1;   	/* Sub - SusCmp */
			} else {
				showCheckBox(jCheck_SusCnt,true);
				showCheckBox(jCheck_SusCmp,true);
			}

			// ALL always shows the CTG combo and its "ASYNC" card, whatever the installed product.
			showComboBox(jCom_CTG,true);

			subCardLayout.show(jPanelCard_Sub, "SYNC");
			ctgCardLayout.show(jPanelCard_CTG, "ASYNC");
			seqCardLayout.show(jPanelCard_Seq, "SYNC");
		}
	}

	/**
	 * Sets the display data
	 */
	 void setDisplayData() {
		// Every cls field is rebuilt from the current widgets, so the resulting filter reflects
		// the screen at the moment this is called, including hidden widgets.
		cls.SelectTree    = disp.getSelectTreeData( cls );
		cls.SMPL= disp.CheckEnable( jCheck_SMPL);
		cls.Suspending= disp.CheckEnable( jCheck_Suspending);
		cls.Deleting= disp.CheckEnable( jCheck_Deleting);
		cls.Erasing= disp.CheckEnable( jCheck_Erasing);
		cls.ErasingError= disp.CheckEnable( jCheck_ErasingError);
		cls.CTGroup   = disp.CheckEnable( jCom_CTG );

		// サブステータスはPSUEのフィルタ値が1の時のみ設定する
		if( 1 == disp.setFilterData( jCheck_PSUSE )) {
			cls.Sub_Grp = disp.CheckEnable( jCheck_Grp);
			cls.Sub_LU  = disp.CheckEnable( jCheck_LU);
			cls.Sub_OFF = disp.CheckEnable( jCheck_OFF);
			cls.SusCnt  = disp.CheckEnable( jCheck_SusCnt);
			cls.SusCmp  = disp.CheckEnable( jCheck_SusCmp);
		} else {
			cls.Sub_Grp = -1;
			cls.Sub_LU  = -1;
			cls.Sub_OFF = -1;
			cls.SusCnt  = -1;
			cls.SusCmp  = -1;
		}
		// COPY, PAIR and PSUSE go through setFilterData, while SMPL, Suspending, Deleting and the
		// erasing boxes above go through CheckEnable.
		cls.COPY      = disp.setFilterData( jCheck_COPY );
		cls.PAIR      = disp.setFilterData( jCheck_PAIR );
		cls.PSUSE     = disp.setFilterData( jCheck_PSUSE );
		cls.Seqchk    = disp.CheckEnable( jCheck_Seqchk );

		//===================================================================
		//	【表示フィルタ 選択Comboboxデータ】
		//===================================================================
		cls.CU      = disp.setFilterData( jCom_CU );            // "CU"
		cls.SyncMode= disp.setFilterComData( jCom_Mode );		// "SyncMode"
		cls.VolType = disp.setFilterComData( jCom_Vol );        // "VOL"
		cls.ChaKind = disp.setFilterComData( jCom_Cha );        // "Cha.Kind"

		cls.CLPR                = disp.setFilterCLPRData( jCom_CLPR );

		cls.ExtType = disp.setFilterExtData( jCom_External);
	}


	/**
	 * Sets the status of sub control / Sub Control
	 */
	void setSubStatus(boolean EnableStatus)
	{
		// The five sub-status boxes and their header label are enabled or disabled together. Reset
		// calls this with true.
		jCheck_Grp.setEnabled(EnableStatus);
		jCheck_LU.setEnabled(EnableStatus);
		jCheck_OFF.setEnabled(EnableStatus);

		jCheck_SusCnt.setEnabled(EnableStatus);
		jCheck_SusCmp.setEnabled(EnableStatus);

		Label_Sub.setEnabled(EnableStatus);
	}

	/**
	 * Sets the check mark of sub control / Sub Control
	 */
	void setSubStatusCheckMark(boolean CheckFlag) {

		// With false, a box is re-checked only when its buffer equals 1, and any other box keeps
		// its current state. With true, all five are cleared. Buffers set to -1 by the mode
		// handler therefore stay unchecked after a restore.
		if (! CheckFlag ) {
			if (Sub_Grp_Buff == 1) jCheck_Grp.setSelected(true);
			if (Sub_LU_Buff == 1) jCheck_LU.setSelected(true);
			if (Sub_OFF_Buff == 1) jCheck_OFF.setSelected(true);
			if (SusCnt_Buff == 1) jCheck_SusCnt.setSelected(true);
			if (SusCmp_Buff == 1) jCheck_SusCmp.setSelected(true);

		} else {
			jCheck_Grp.setSelected(false);
			jCheck_LU.setSelected(false);
			jCheck_OFF.setSelected(false);
			jCheck_SusCnt.setSelected(false);
			jCheck_SusCmp.setSelected(false);

		}
	}
}
