/*
 * Shows and edits the option object taken from the first element of the passed list: three numeric
 * values in text fields and two coded values in combo boxes. The constructor builds the layout
 * through jbInit and the create* helpers, then loads the object's current values into those
 * widgets. Set validates the text fields against fixed ranges and against each other, writes the
 * values straight into the shared object, closes the modal dialog and reports true to the calling
 * panel. Cancel closes the dialog and reports false without touching the object.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTextField;

//<Pre>
//--------------------------------------------------------------------------------
//        <<< RJHorcSystemOptPanel >>>
// 
//--------------------------------------------------------------------------------
public class RJHorcSystemOptPanel extends RJRmcpComPanel implements RJRmcpMacro {
    /**
     * Inclusive bounds used by the Set handler for the first text field; the maximum 512 fits the
     * three-character limit that jbInit gives that field.
     */
    final int MIN_ACTIVITY = 1;
    final int MAX_ACTIVITY = 512;
    final int DEF_ACTIVITY = 64;
    /**
     * Inclusive bounds for the second text field, whose two-character limit covers the maximum 45.
     */
    final int MIN_PATHWATCH = 2;
    final int MAX_PATHWATCH = 45;
    final int DEF_PATHWATCH = 40;
    /**
     * Empty text counts as "no input": validation then falls back to the stored value, and the
     * save step leaves that value unchanged.
     */
    final String NULLSTRING = "";

    /**
     * Inclusive bounds for the third text field; its maximum 100 needs the three-character limit
     * set in jbInit.
     */
    final int MIN_PATHSIMWATCH = 2;
    final int MAX_PATHSIMWATCH = 100;
    final int DEF_PATHSIMWATCH = 70;

    /**
     * Codes written to RCUServiceSim_system; the constructor treats only SIM_REPORT as the report
     * choice and maps every other stored value to the not-report entry.
     */
    final int SIM_REPORT =  0;
    final int SIM_NOT_REPORT =  1;

	/**
	 * Codes for MaxInitCuEnable; the constructor selects the enable entry only for INITCU_ENABLE.
	 */
	final static public int INITCU_DISABLE = 0;
	final static public int INITCU_ENABLE = 1;

    /**
     * Pixel sizes shared by the create* helpers; text fields and combos are LABEL_HEIGHT - 4 (24)
     * tall so they fit inside the 28-pixel rows.
     */
    final int LABEL_WIDTH = 252;
    final int LABEL_HEIGHT = 28;
    final int ITEMPNL_WIDTH = 196;
    final int COMBO_WIDTH = 100;
    final int TEXT_WIDTH = 76;

    /**
     * This and the other widget fields below are replaced by new instances in jbInit, and only
     * those replacements are laid out and filled by the constructor.
     */
    JLabel jLab_Activity = new JLabel();
    JLabel jLab_Act_range = new JLabel();
    RJComTextField jText_Activity = new RJComTextField((short) 2);
    JPanel jPan_Lab_Activity = new JPanel();
    JPanel jPan_Lab_Act_range = new JPanel();
    JPanel jPan_Tex_Activity = new JPanel();

    JLabel jLab_PathWatch = new JLabel();
    JLabel jLab_PathW_range = new JLabel();
    RJComTextField jText_PathWatch = new RJComTextField((short) 2);
    JPanel jPan_Lab_PathWatch = new JPanel();
    JPanel jPan_Lab_PathW_range = new JPanel();
    JPanel jPan_Tex_PathWatch = new JPanel();

    JLabel jLab_PathSIMWatch = new JLabel();
    JLabel jLab_PathSIMW_range = new JLabel();
    RJComTextField jText_PathSIMWatch = new RJComTextField((short) 2);
    JPanel jPan_Lab_PathSIMWatch = new JPanel();
    JPanel jPan_Lab_PathSIMW_range = new JPanel();
    JPanel jPan_Tex_PathSIMWatch = new JPanel();

    JLabel jLab_SimRepo = new JLabel();
    JComboBox jCom_SimRepo = new JComboBox();
    JPanel jPan_Lab_SimRepo = new JPanel();
    JPanel jPan_Com_SimRepo = new JPanel();

    JLabel jLab_ActCU = new JLabel();
    JComboBox jCom_ActCU = new JComboBox();
    JPanel jPan_Lab_ActCU = new JPanel();
    JPanel jPan_Com_ActCU = new JPanel();

    JButton jButton_Set = new JButton();
    JButton jButton_Cancel = new JButton();

	JPanel m_TitlePnl = new JPanel();
	JPanel m_CenterPnl = new JPanel();
	JPanel m_BtnPnl = new JPanel();

	JPanel tOne  = new JPanel();
	JLabel topTitle = new JLabel();

    /**
     * Supplies every label text and colour, and the API kind that decides which rows appear.
     */
    RJRmcpGuide RJHorcGuide;
    /**
     * Key passed to putLog for the start and end entries of Set and Cancel.
     */
    String sTRCKey;	
	/**
	 * Calling panel; paramSetEnd tells it whether Set (true) or Cancel (false) closed the dialog.
	 */
	RJRmcpComPanel pane;
	/**
	 * Element 0 is the option object edited in place; the constructor expects at least one
	 * element, of type RJHorcEditOtherData.
	 */
	ArrayList opt;
	RJHorcChildPanelOthers.RJHorcEditOtherData	systemopt;
	/**
	 * Dialog that hosts this panel; both buttons dispose it before notifying pane.
	 */
	RJComModalDialog optPane;

	//--------------------------------------------------------------------------------
	//  [Constructor]
	//--------------------------------------------------------------------------------
	public RJHorcSystemOptPanel(RJRmcpDataControl kernel, RJRmcpComPanel selectpane, ArrayList list, RJComModalDialog pane_set) {
		super(kernel);
		RJHorcGuide = kernel.getRmcpGuide();
    	sTRCKey = RJHorcGuide.getTRCKey();
	
		pane = selectpane;

		opt = list;
		optPane = pane_set;
		
		try {
			// jbInit must run before the items and values below are set, because it replaces the
			// combo and text-field instances; filling them first would fill discarded objects.
			jbInit();

		    jCom_SimRepo.addItem(RJHorcGuide.RcuOptService_Report.getGuidance());
		    jCom_SimRepo.addItem(RJHorcGuide.RcuOptService_NotReport.getGuidance());

		    jCom_ActCU.addItem(RJHorcGuide.GuidstrEnable.getGuidance());
		    jCom_ActCU.addItem(RJHorcGuide.GuidstrDisable.getGuidance());

		    // The object is used by reference, so values written in Set change the element held in
		    // the caller's list.
		    systemopt = (RJHorcChildPanelOthers.RJHorcEditOtherData)opt.get(0);
		    
	    	jText_Activity.setText(Integer.toString(systemopt.MaxInitCopy));
	    	jText_PathWatch.setText(Integer.toString(systemopt.PathBlockadeWatch));
	    	jText_PathSIMWatch.setText(Integer.toString(systemopt.PathBlockadeSimWatch));

		    // Any stored value other than SIM_REPORT, not only SIM_NOT_REPORT, selects the
		    // not-report entry.
		    if (systemopt.RCUServiceSim_system == SIM_REPORT) {
		    	jCom_SimRepo.setSelectedItem(RJHorcGuide.RcuOptService_Report.getGuidance());
		    }  else {
		    	jCom_SimRepo.setSelectedItem(RJHorcGuide.RcuOptService_NotReport.getGuidance());
		    }

		    if (systemopt.MaxInitCuEnable == INITCU_ENABLE) {
		    	jCom_ActCU.setSelectedItem(RJHorcGuide.GuidstrEnable.getGuidance());
		    }  else {
		    	jCom_ActCU.setSelectedItem(RJHorcGuide.GuidstrDisable.getGuidance());
		    }

		} catch(Exception e) {
			// Any exception from building or loading, such as an empty list or an element of
			// another type, is printed, and the panel is still constructed with whatever was set
			// before the failure.
			e.printStackTrace();
		}
	}
    //--------------------------------------------------------------------------------
    //  [UI構築]
    //--------------------------------------------------------------------------------
    void jbInit() throws Exception{
        this.setLayout(new BorderLayout());
        // This colour shows through because the title, centre and button panels are made
        // non-opaque below.
        this.setBackground(RJHorcGuide.OtherSystem_BaseBgClr.getColor());

        jLab_Activity = createHeaderLabel(RJHorcGuide.RcuDetailMaximumInitialCopyActivities.getGuidance());
        jLab_Act_range = createRangeLabel(RJHorcGuide.RcuDetailMaximumInitialCopyActivities_range.getGuidance());
        // Length limits 3, 2 and 3 match the widest values of the ranges 1–512, 2–45 and 2–100.
        jText_Activity = createTextField(3);
        jPan_Lab_Activity = createHeaderPanel(jLab_Activity);
        jPan_Tex_Activity = createTextPanel(jText_Activity, jLab_Act_range);

        jLab_PathWatch = createHeaderLabel(RJHorcGuide.RcuOptionPathBlockadeWatch.getGuidance());
        jLab_PathW_range = createRangeLabel(RJHorcGuide.RcuOptionPathBlockadeWatch_range.getGuidance());
        jText_PathWatch = createTextField(2);
        jPan_Lab_PathWatch = createHeaderPanel(jLab_PathWatch);
        jPan_Tex_PathWatch = createTextPanel(jText_PathWatch, jLab_PathW_range);
        
        jLab_PathSIMWatch = createHeaderLabel(RJHorcGuide.Label_PathBlockadeSIM.getGuidance());
        jLab_PathSIMW_range = createRangeLabel(RJHorcGuide.Label_PathBlockadeSIM_range.getGuidance());
        jText_PathSIMWatch = createTextField(3);
        jPan_Lab_PathSIMWatch = createHeaderPanel(jLab_PathSIMWatch);
        jPan_Tex_PathSIMWatch = createTextPanel(jText_PathSIMWatch, jLab_PathSIMW_range);
        
        jLab_SimRepo = createHeaderLabel(RJHorcGuide.Label_ServicesSIMOfRemoteCopy.getGuidance());
        // Each combo shows two rows, matching the two entries the constructor adds.
        jCom_SimRepo = createComboBox(2);
        jPan_Lab_SimRepo = createHeaderPanel(jLab_SimRepo);
        jPan_Com_SimRepo = createComboPanel(jCom_SimRepo);
        
        jLab_ActCU = createHeaderLabel(RJHorcGuide.Label_MaxIniCopyActivities.getGuidance());
        jCom_ActCU = createComboBox(2);
        jPan_Lab_ActCU = createHeaderPanel(jLab_ActCU);
        jPan_Com_ActCU = createComboPanel(jCom_ActCU);

        //------------------
        //  Set ボタン
        //------------------
       jButton_Set.setFont(RJComFont.buttonFont);
        jButton_Set.setForeground(RJHorcGuide.OtherSystem_BtnForeClr.getColor());
        jButton_Set.setBackground(RJHorcGuide.OtherSystem_BtnBgClr.getColor());
        jButton_Set.setText(RJHorcGuide.OtherSystem_cmdSet.getGuidance());
        jButton_Set.setToolTipText(RJHorcGuide.OtherSystem_cmdSet_T.getGuidance());
        // Absolute bounds take effect because m_BtnPnl uses a null layout.
        jButton_Set.setBounds(new Rectangle(170, 8, 100, 27));
        jButton_Set.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Set_actionPerformed(e);
            }
        });
        
        //---------------------
        //  Cancel ボタン
        //---------------------
        jButton_Cancel.setFont(RJComFont.buttonFont);
        jButton_Cancel.setForeground(RJHorcGuide.OtherSystem_BtnForeClr.getColor());
        jButton_Cancel.setBackground(RJHorcGuide.OtherSystem_BtnBgClr.getColor());
        jButton_Cancel.setText(RJHorcGuide.OtherSystem_cmdCancel.getGuidance());
        jButton_Cancel.setToolTipText(RJHorcGuide.OtherSystem_cmdCancel_T.getGuidance());
        jButton_Cancel.setBounds(new Rectangle(270, 8, 100, 27));
        jButton_Cancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_Cancel_actionPerformed(evt);
            }
        });
        
        // TitlePanel	
		m_TitlePnl.setOpaque(false);
		m_TitlePnl.setLayout(new BorderLayout(8, 0));
		m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
	
		// title marker
		tOne.setPreferredSize(new Dimension(12, 24));
		tOne.setBackground(RJHorcGuide.TOCLR.getColor());

		// title label
		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setForeground(RJHorcGuide.OTHERS_TopTitleForeClr.getColor());
		topTitle.setText(RJHorcGuide.DialogRCSystemOption.getGuidance());

		// CenterPanel
		m_CenterPnl.setOpaque(false);
		m_CenterPnl.setLayout(new BorderLayout(4, 4));
		m_CenterPnl.setBorder(BorderFactory.createEmptyBorder(8, 4, 8, 4));

		// ButtonsPanel
		m_BtnPnl.setOpaque(false);
		// With no layout manager, the fixed 420x80 preferred size is what reserves room for the
		// buttons in the SOUTH area.
		m_BtnPnl.setLayout(null);
		m_BtnPnl.setPreferredSize(new Dimension(420,80));

		JPanel p1 = new JPanel();
		p1.setOpaque(false);
		JPanel p2 = new JPanel();
		p2.setOpaque(false);
		
		JPanel[] panels1 = null;
		JPanel[] panels2 = null;
		// API kind 2 leaves out the SIM report row, giving four rows instead of five; jCom_SimRepo
		// is still created and loaded, and Set still reads it.
		if (RJHorcGuide.getApiKind() == 2 ) {
		    panels1 = new JPanel[] {	jPan_Lab_Activity,
		    							jPan_Lab_ActCU, 
									    jPan_Lab_PathWatch, 
									    jPan_Lab_PathSIMWatch };
		
		    panels2 = new JPanel[] {	jPan_Tex_Activity,
		    							jPan_Com_ActCU, 
		    							jPan_Tex_PathWatch, 
		    							jPan_Tex_PathSIMWatch };
		}
		else {
		    panels1 = new JPanel[] {	jPan_Lab_Activity,
									    jPan_Lab_ActCU, 
									    jPan_Lab_PathWatch, 
									    jPan_Lab_PathSIMWatch,
									    jPan_Lab_SimRepo };
		
		    panels2 = new JPanel[] {	jPan_Tex_Activity,
		    							jPan_Com_ActCU, 
		    							jPan_Tex_PathWatch, 
		    							jPan_Tex_PathSIMWatch,
		    							jPan_Com_SimRepo };
		}
		
		// Row counts come from the arrays so labels in p1 and values in p2 line up row by row;
		// both arrays must keep the same order and length.
		p1.setLayout(new GridLayout(panels1.length, 1, 4, 4));
		p2.setLayout(new GridLayout(panels2.length, 1, 4, 4));

		for ( int i = 0 ; i < panels1.length; i++ ) {
			p1.add(panels1[i]);
		}
		
		for ( int i = 0 ; i < panels2.length; i++ ) {
			p2.add(panels2[i]);
		}
		
		// Panelの作成
		m_TitlePnl.add(tOne, BorderLayout.WEST);
		m_TitlePnl.add(topTitle, BorderLayout.CENTER);
		
		// Labels take the stretchable centre, while the value column on the east keeps its
		// ITEMPNL_WIDTH preferred width.
		m_CenterPnl.add(p1, BorderLayout.CENTER);
		m_CenterPnl.add(p2, BorderLayout.EAST);
		
		m_BtnPnl.add(jButton_Set, null);
		m_BtnPnl.add(jButton_Cancel, null);

		this.add(m_TitlePnl, BorderLayout.NORTH);
		this.add(m_CenterPnl, BorderLayout.CENTER);
		this.add(m_BtnPnl, BorderLayout.SOUTH);

    }

	//--------------------------------------------------------------------------------
	//    [項目ラベルの生成]
	//--------------------------------------------------------------------------------
	private JLabel createHeaderLabel(String text) {
		JLabel attLabel = new JLabel();
		attLabel.setFont(RJComFont.labelFont);
		attLabel.setForeground(RJHorcGuide.OtherSystem_headerLabelForeClr.getColor());
		// A 1x1 preferred size keeps long guidance text from widening the layout; the header
		// panel's fixed size and BorderLayout decide the label's actual area.
		attLabel.setPreferredSize(new Dimension(1, 1));
		attLabel.setText(text);
		
		return attLabel;
	}
	//--------------------------------------------------------------------------------
	//    [ヘッダパネルの生成]
	//--------------------------------------------------------------------------------
	private JPanel createHeaderPanel(JLabel label) {

		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout(4,0));
		panel.setBackground(RJHorcGuide.OtherSystem_headerPanelBgClr.getColor());
		panel.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
		// Every header panel requests 252x28, so all label rows ask for the same size.
		panel.setPreferredSize(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
		panel.add(label);

		return panel;
	}
	
	//--------------------------------------------------------------------------------
	// createComboBox
	//--------------------------------------------------------------------------------
	private JComboBox createComboBox(int count) {

		JComboBox	comboBox = new JComboBox();
		comboBox.setFont(RJComFont.itemFont);
		comboBox.setMaximumRowCount(count);
		comboBox.setPreferredSize(new Dimension(COMBO_WIDTH, LABEL_HEIGHT - 4));
		return comboBox;
	}
	//--------------------------------------------------------------------------------
	//    [テキストフィールドの生成]
	//--------------------------------------------------------------------------------
	private RJComTextField createTextField(int maxLen) {
		RJComTextField tField = new RJComTextField((short) 2);
		tField.setFont(RJComFont.itemFont);
		tField.setMaxLen(maxLen);
		tField.setPreferredSize(new Dimension(TEXT_WIDTH, LABEL_HEIGHT - 4));

		return tField;
	}
	//--------------------------------------------------------------------------------
	//    [範囲ラベルの生成]
	//--------------------------------------------------------------------------------
	private JLabel createRangeLabel(String text) {
		JLabel attLabel = new JLabel();
		attLabel.setFont(RJComFont.itemFont);
		attLabel.setForeground(RJHorcGuide.OtherSystem_itemLabelForeClr.getColor());
		attLabel.setText(text);
		// Width 1 lets the centre area of the text panel size the range label instead of its text
		// length.
		attLabel.setPreferredSize(new Dimension(1, 28));
		
		return attLabel;
	}
	//--------------------------------------------------------------------------------
	//    [項目パネルの生成]
	//--------------------------------------------------------------------------------
	private JPanel createTextPanel(RJComTextField inputField, JLabel range_label) {
		JPanel panel = new JPanel();
		JPanel ip = new JPanel();
		JPanel rp = new JPanel();

		panel.setLayout(new BorderLayout(0, 0));
		panel.setBackground(RJHorcGuide.OtherSystem_itemPanelBgClr.getColor());
		panel.setPreferredSize(new Dimension(ITEMPNL_WIDTH, LABEL_HEIGHT));

		ip.setOpaque(false);
		ip.setLayout(new BorderLayout());
		ip.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		rp.setOpaque(false);
		rp.setLayout(new BorderLayout());
		rp.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
	
		// A null range label is replaced by an empty one so the centre area is still filled.
		if ( range_label == null ) {
			range_label = new JLabel();
		}
	
		ip.add(inputField);
		rp.add(range_label);
	
		// Input field sits on the left at its preferred width, and the range text takes the
		// remaining space.
		panel.add(ip, BorderLayout.WEST);
		panel.add(rp, BorderLayout.CENTER);

		return panel;
	}
	//--------------------------------------------------------------------------------
	//    [項目パネルの生成]
	//--------------------------------------------------------------------------------
	private JPanel createComboPanel(JComboBox combo) {
		JPanel panel = new JPanel();
		JPanel ip = new JPanel();

		panel.setLayout(new BorderLayout());
		panel.setBackground(RJHorcGuide.OtherSystem_itemPanelBgClr.getColor());
		panel.setPreferredSize(new Dimension(ITEMPNL_WIDTH, LABEL_HEIGHT));
		panel.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));

		ip.setOpaque(false);
		
		// The combo keeps its preferred width on the left; the empty transparent panel fills the
		// rest so the combo is not stretched.
		panel.add(combo, BorderLayout.WEST);
		panel.add(ip, BorderLayout.CENTER);

		return panel;
	}
	//--------------------------------------------------------------------------------
	//  [Set 取得]
	//--------------------------------------------------------------------------------
	void jButton_Set_actionPerformed(ActionEvent e) {

		// Checks run in a fixed order and stop at the first failure; nothing is written to
		// systemopt unless all pass, so a rejected Set leaves the object exactly as loaded.
		boolean action = true;
		int	cmpMaxIniAct = 0;
		int	cmpPathWat = 0;
		int	cmpPathSimWat = 0;

		putLog(sTRCKey,"[Set]", "<<Start>> Select Set button" , 0);

		//---------------------------------------
		// Check Text Range
		//---------------------------------------
		cmpMaxIniAct = systemopt.MaxInitCopy;
		// Empty text is checked against the stored value: a cleared field with 64 stored passes as
		// 64, while text "600" fails because 600 > 512.
		action = checkTextRange(jText_Activity, MIN_ACTIVITY, MAX_ACTIVITY , cmpMaxIniAct );
		if ( action ) {
			// checkTextRelation reuses cmpPathWat and cmpPathSimWat as fallbacks for empty fields,
			// so both must be assigned before that call, which happens only when the earlier
			// checks passed.
			cmpPathWat = systemopt.PathBlockadeWatch;
			action = checkTextRange(jText_PathWatch, MIN_PATHWATCH, MAX_PATHWATCH, cmpPathWat );
		}
		if ( action ) {
			cmpPathSimWat = systemopt.PathBlockadeSimWatch;
			action = checkTextRange(jText_PathSIMWatch, MIN_PATHSIMWATCH, MAX_PATHSIMWATCH, cmpPathSimWat );
		}


		//---------------------------------------
		// SIM watch must not be below path watch
		//---------------------------------------
		if ( action ) {
			// Example: path watch 40 with SIM watch 30 fails; 40 with 70, or 45 with 45, passes.
			action = checkTextRelation(jText_PathSIMWatch ,cmpPathSimWat, jText_PathWatch,cmpPathWat);
		}

		if ( action ) {
			//Update MaxInitialCopyActivities
			if(! jText_Activity.getText().equals(NULLSTRING)) {
				// Only non-empty fields overwrite the stored value; an empty field keeps the value
				// that was used as the fallback during validation.
				systemopt.MaxInitCopy = Integer.parseInt(jText_Activity.getText());
			}
	
			//Update PathBlockadeWatch
			if(! jText_PathWatch.getText().equals(NULLSTRING)) {
				systemopt.PathBlockadeWatch = Integer.parseInt(jText_PathWatch.getText());
			}
	
			//Update PathBlockadeSimWatch
			if(! jText_PathSIMWatch.getText().equals(NULLSTRING)) {
				systemopt.PathBlockadeSimWatch = Integer.parseInt(jText_PathSIMWatch.getText());
			}
	
			//Update RcuOptService
		    Object	sim_type;
		    // The combo is read even when API kind 2 hides its row, so the stored code is
		    // rewritten from the selection the constructor made.
		    sim_type = jCom_SimRepo.getSelectedItem();	 
	
		    // The selection is compared with == against the report guidance object; otherwise
		    // SIM_NOT_REPORT is stored.
		    if (sim_type == RJHorcGuide.RcuOptService_Report.getGuidance()) {
	    		systemopt.RCUServiceSim_system = SIM_REPORT;
		    }  else {
	    		systemopt.RCUServiceSim_system = SIM_NOT_REPORT;
		    }
	
		    //Update Initial Copy Activity
		    sim_type = jCom_ActCU.getSelectedItem();	 
	
		    // Compared with equals; every other selection stores INITCU_DISABLE.
		    if (sim_type.equals( RJHorcGuide.GuidstrEnable.getGuidance() )) {
	    		systemopt.MaxInitCuEnable = INITCU_ENABLE;
		    }  else {
	    		systemopt.MaxInitCuEnable = INITCU_DISABLE;
		    }
			
			// The dialog is disposed before the calling panel is told that Set finished, with true
			// meaning the object now holds the new values.
			optPane.dispose();
			pane.paramSetEnd(true);
	
			putLog(sTRCKey,"[Set]", "((End)) Select Set button" , 0);

		}
		else {
			// message 6010/5144: input check failed
			Object[] options = {RJHorcGuide.cmdOK.getGuidance()};
			// The option dialog stays open with the entered text, so the user can correct the
			// values and press Set again.
			RJComDialog.show(this, super.getMsg(6010,5144), 0, options, options[0]);

		}
	}
	
	/**
	 * Parses the field, or uses cmp when it is empty, and returns true only when min <= value <=
	 * max; with min 2 and max 45, 1 gives false, 2 and 45 give true, 46 gives false.
	 */
	boolean checkTextRange(RJComTextField checkText,int min, int max, int cmp) {
		boolean	result = true;
		int		checkNum = 0;
		
		if( ! checkText.getText().equals(NULLSTRING)) {
			checkNum = Integer.parseInt(checkText.getText());
		}
		else {					// nodata 
			checkNum =	cmp;
		}

		result = false;			//tentative
		if ( min <= checkNum ) {
			if ( max >= checkNum ) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Resolves both fields the way checkTextRange does, using the stored values for empty text,
	 * and returns true when the first value is at least the second.
	 */
	boolean checkTextRelation(RJComTextField path_simw, int cmpsimw, RJComTextField path_w, int cmpw) {
		boolean mresult = false;
		int simw;
		int	w;

		simw = 0;
		w = 0;

		if(! path_simw.getText().equals(NULLSTRING)) {
			simw = Integer.parseInt(path_simw.getText());
		}
		else {					// nodata 
			simw = cmpsimw;
		}

		if( ! path_w.getText().equals(NULLSTRING)) {
			w = Integer.parseInt(path_w.getText());
		}
		else {					// nodata 
			w = cmpw;
		}

		if( simw >= w ) {
			mresult = true;
		}

		return mresult;
	}
	//--------------------------------------------------------------------------------
	//  [Cancel]ボタン押下処理
	//--------------------------------------------------------------------------------
	void jButton_Cancel_actionPerformed(ActionEvent e) {

		// Disposes the dialog and reports false without writing anything to systemopt, so edits in
		// the fields are dropped.
		putLog(sTRCKey,"[Cancel]", "<<Start>> Select Cancel button" , 0);

		optPane.dispose();
		pane.paramSetEnd(false);

		putLog(sTRCKey,"[Cancel]", "((End)) Select Cancel button" , 0);

	}
}
//</Pre>
