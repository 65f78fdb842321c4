/*
 * Builds a bordered form panel for one stage of pair creation, with combo boxes for initial copy,
 * priority, journal control, three suspend conditions, error level and CFW. The constructor lays
 * out every component once through jbInit. init must come before showPanel: init stores the create
 * info and switches both CFW card layouts, while showPanel reads the current stage from that info
 * and rebuilds every combo's item list and selection from the stage's values. Each combo's
 * listener writes the newly selected item straight back into the current stage through the
 * matching setter, so that stage object is the state this panel shares with its caller.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComKeySelection;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.dialog.com.RJHurBasePanel;
import lanvivan.client.hur.dialog.com.RJHurComboAdapter;
import lanvivan.client.hur.dialog.com.RJHurComboBoxModel;

public class RJHurCreatePart3Panel
	extends RJHurBasePanel
	implements RJHurMacro {
	
	/* ***********************************************************************************************************
	 * 宣言
	 * *********************************************************************************************************** */
	private GridBagLayout gridBagLayout1    = new GridBagLayout();
	/**
	 * Built in jbInit as a compound border: a 1-pixel line outside and 8 pixels of empty padding
	 * inside.
	 */
	private Border        thisBorder;
  
	/**
	 * 項目1: 初期コピー
	 * 
	 */
	private RJHurHeaderPanel   initialCopyHeaderPanel = new RJHurHeaderPanel();
	private RJHurComboBox      initialCopyCombo       = new RJHurComboBox();

    /**
	 * 項目2: プライオリティ（優先度）
	 * 
	 */
	private RJHurHeaderPanel   priorityHeaderPanel    = new RJHurHeaderPanel();
	private RJHurComboBox      priorityCombo          = new RJHurComboBox();

    /**
	 * 項目3: ジャーナル制御
	 * 
	 */
	private RJHurHeaderPanel   jnlCntlHeaderPanel     = new RJHurHeaderPanel();
	private RJHurComboBox      jnlCntlCombo           = new RJHurComboBox();

    /**
	 * 項目4: 一時中断条件
	 * 
	 */
	private RJHurHeaderPanel   suspendHeaderPanel     = new RJHurHeaderPanel();
	private JPanel             suspendPanel           = new JPanel();
	private GridBagLayout      suspendLayout          = new GridBagLayout();
	private JLabel             suspend1Label          = new JLabel();
	private RJHurComboBox      suspend1Combo          = new RJHurComboBox();
	private JLabel             suspend2Label          = new JLabel();
	private RJHurComboBox      suspend2Combo          = new RJHurComboBox();
	private JLabel             suspend3Label          = new JLabel();
	private RJHurComboBox      suspend3Combo          = new RJHurComboBox();
	private JLabel             suspendDmyLabel        = new JLabel();

    /**
	 * 項目5: エラーレベル
	 * 
	 */
	private RJHurHeaderPanel   errLvlHeaderPanel      = new RJHurHeaderPanel();
	private RJHurComboBox      errLvlCombo            = new RJHurComboBox();

    /**
	 * 項目6: CFW
	 * 
	 */
    private JPanel              cfwHeaderCardPanel     = new JPanel();
    /**
     * Both card layouts are switched with the same key in init, so the CFW header cell and the CFW
     * field cell always change together.
     */
    private CardLayout          cfwHeaderCardLayout    = new CardLayout();
    private CardLayout          cfwCardLayout          = new CardLayout();
    private JPanel              cfwCardPanel           = new JPanel();

	/**
	 * Gets no header text, only opacity, so it serves as the blank header card; cfwMFHeaderPanel
	 * below is the one that carries the CFW label.
	 */
	private RJHurHeaderPanel   cfwHeaderPanel         = new RJHurHeaderPanel();
	private RJHurHeaderPanel   cfwMFHeaderPanel       = new RJHurHeaderPanel();
	private JPanel              cfwDmyPanel            = new JPanel();
	private RJHurComboBox      cfwCombo               = new RJHurComboBox();
	
	/**
	 * 情報
	 */
	private RJHurCreateInfo   info         = null;
	/**
	 * Null until the first showPanel and replaced on each later call; every item handler writes
	 * into it, so a selection event before showPanel would fail on null.
	 */
	private RJHurCreateStage  currentStage = null;
	/**
	 * Used here only to ask whether the common data is HM when building the initial copy list.
	 */
	private RJHurDataControl  hurDC        = null;
	
	/* ***********************************************************************************************************
	 * 初期化
	 * *********************************************************************************************************** */
	/**
	 * コンストラクター
	 * 
	 */
	public RJHurCreatePart3Panel(RJHurDataControl dc) {
		super();
		// A failure in jbInit is only printed, so the panel can still be constructed with part of
		// its layout missing.
		try {
			hurDC = dc;
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception {

		// Border
		Border lineBorder  = BorderFactory.createLineBorder(RJHurGuide.color("PAIRCR_Part4Panel_BDRClr"),1);
		Border emptyBorder = BorderFactory.createEmptyBorder(8, 8, 8, 8);
		thisBorder = BorderFactory.createCompoundBorder(lineBorder,emptyBorder);
		
		this.setOpaque(true);
		this.setLayout(gridBagLayout1);

		this.setBackground(RJHurGuide.color("PAIRCR_Part1Panel_BGClr"));

		this.setBorder(thisBorder);
	
		initialCopyHeaderPanel.setHeader("PAIRCR_InitialCopyLbl");
		initialCopyCombo.addItemListener(new RJHurComboAdapter() {
			public void itemStateSelected(ItemEvent e) {
				initialCopyComboItemSelected(e);
			}
		});

		priorityHeaderPanel.setHeader("PAIRCR_PriorityLbl");
		// The priority list holds 256 numeric entries, so a custom key selection manager replaces
		// the default one for keyboard selection.
		priorityCombo.setKeySelectionManager(new RJComKeySelection());
		priorityCombo.addItemListener(new RJHurComboAdapter() {
			public void itemStateSelected(ItemEvent e) {
				priorityComboItemSelected(e);
			}
		});
		
		jnlCntlHeaderPanel.setHeader("PAIRCR_JNLControlLbl");
		jnlCntlCombo.addItemListener(new RJHurComboAdapter() {
			public void itemStateSelected(ItemEvent e) {
				jnlCntlComboItemSelected(e);
			}
		});

		suspendHeaderPanel.setHeader("PAIRCR_SuspendConditionLbl");
		suspendPanel.setLayout(suspendLayout);
		suspendPanel.setOpaque(false);
		
		suspend1Label.setFont(RJComFont.itemFont);
		suspend1Label.setPreferredSize(new Dimension(80, 16));
		suspend1Label.setText(RJHurGuide.text("PAIRCR_JNLFullComboLbl"));
		suspend1Label.setForeground(RJHurGuide.color("PAIRCR_JNLFullComboLbl"));

		suspend2Label.setFont(RJComFont.itemFont);
		suspend2Label.setPreferredSize(new Dimension(80, 16));
		suspend2Label.setText(RJHurGuide.text("PAIRCR_MJNLFailureComboLbl"));
		suspend2Label.setForeground(RJHurGuide.color("PAIRCR_MJNLFailureComboLbl"));

		suspend3Label.setFont(RJComFont.itemFont);
		suspend3Label.setPreferredSize(new Dimension(80, 16));
		suspend3Label.setText(RJHurGuide.text("PAIRCR_RJNLFailureComboLbl"));
		suspend3Label.setForeground(RJHurGuide.color("PAIRCR_RJNLFailureComboLbl"));

		suspend1Combo.addItemListener(new RJHurComboAdapter() {
			public void itemStateSelected(ItemEvent e) {
				suspend1ComboItemSelected(e);
			}
		});

		suspend2Combo.addItemListener(new RJHurComboAdapter() {
			public void itemStateSelected(ItemEvent e) {
				suspend2ComboItemSelected(e);
			}
		});

		suspend3Combo.addItemListener(new RJHurComboAdapter() {
			public void itemStateSelected(ItemEvent e) {
				suspend3ComboItemSelected(e);
			}
		});

		errLvlHeaderPanel.setHeader("PAIRCR_ErrorLevelLbl");
		errLvlCombo.addItemListener(new RJHurComboAdapter() {
			public void itemStateSelected(ItemEvent e) {
				errLvlComboItemSelected(e);
			}
		});

		cfwMFHeaderPanel.setHeader("PAIRCR_CfwLbl");
		cfwCombo.addItemListener(new RJHurComboAdapter() {
			public void itemStateSelected(ItemEvent e) {
				cfwComboItemSelected(e);
			}
		});
		
		cfwDmyPanel.setOpaque(false);
		cfwHeaderPanel.setOpaque(false);
		cfwHeaderCardPanel.setOpaque(false);
		cfwHeaderCardPanel.setLayout(cfwHeaderCardLayout);
		// Card names must equal the strings returned by info.getPPKindString(). CardLayout.show
		// ignores unknown names, so any other kind leaves the first added card, HUR_OPEN, on
		// display.
		cfwHeaderCardPanel.add("HUR_OPEN",	cfwHeaderPanel);
		cfwHeaderCardPanel.add("HUR_MF",	cfwMFHeaderPanel);

		cfwCardPanel.setOpaque(false);
		cfwCardPanel.setLayout(cfwCardLayout);
		cfwCardPanel.add("HUR_OPEN",	cfwDmyPanel);
		cfwCardPanel.add("HUR_MF",	cfwCombo);
		
		// Column 0 holds the headers and column 1 the fields; only the first two field rows have
		// horizontal weight 0.1. Grid row 3 is never used, so rows run 0, 1, 2, 4, 5, 6.
		this.add( initialCopyHeaderPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 4, 0), 0, 0));
		this.add( initialCopyCombo, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		this.add( priorityHeaderPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 4, 0), 0, 0));
		this.add( priorityCombo, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
	
		this.add( jnlCntlHeaderPanel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 4, 0), 0, 0));
		// From this row on, the field spans 4 columns, so it lines up with the four-column suspend
		// panel below.
		this.add( jnlCntlCombo, new GridBagConstraints(1, 2, 4, 1, 0.1, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
					
		// Anchored SOUTH so the header lines up with the lower row of the suspend panel, where the
		// combos sit, rather than with the label row above them.
		this.add( suspendHeaderPanel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
								,GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		this.add( suspendPanel, new GridBagConstraints(1, 4, 4, 1, 0.0, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 2, 0), 0, 0));

		this.add( errLvlHeaderPanel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 0, 0), 0, 0));
		this.add( errLvlCombo, new GridBagConstraints(1, 5, 4, 1, 0.0, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 2, 0), 0, 0));

		this.add( cfwHeaderCardPanel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 0, 0), 0, 0));
		this.add( cfwCardPanel, new GridBagConstraints(1, 6, 4, 1, 0.0, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 2, 0), 0, 0));
					
		// Inside the suspend panel, labels take row 0 and their combos take row 1 in columns 0 to
		// 2. Each combo has 8 pixels of right inset to separate it from the next.
		suspendPanel.add( suspend1Label, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		suspendPanel.add( suspend2Label, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		suspendPanel.add( suspend3Label, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		// Sits in column 3 with the only horizontal weight in this panel, so it soaks up spare
		// width and keeps the three combos packed to the left.
		suspendPanel.add( suspendDmyLabel, new GridBagConstraints(3, 1, 1, 1, 0.1, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		suspendPanel.add( suspend1Combo, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
								,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 8), 0, 0));
		suspendPanel.add( suspend2Combo, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
								,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 8), 0, 0));
		suspendPanel.add( suspend3Combo, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
								,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 8), 0, 0));
		
		// These headers and labels are hidden here, and showPanel hides the matching combos each
		// time, so the journal control and suspend rows never appear while their values are still
		// loaded from and written to the stage.
		jnlCntlHeaderPanel.setVisible(false);
		suspendHeaderPanel.setVisible(false);
		suspendPanel.setVisible(false);
		suspend1Label.setVisible(false);
		suspend2Label.setVisible(false);
		suspend3Label.setVisible(false);
	}
	/**
	 * 初期化
	 * 
	 * @param info
	 */
	public void init(RJHurCreateInfo info) {
		this.info = info;
		// Only this choice of card depends on the info at init time; the combo contents are left
		// until showPanel.
		cfwHeaderCardLayout.show(cfwHeaderCardPanel, info.getPPKindString());
		cfwCardLayout.show(cfwCardPanel, info.getPPKindString());
	}
	/** 
	 * パネルの表示とコントロールの状態設定を行う
	 *
	 */
	public void showPanel() {
		// currentStage is assigned before any combo is rebuilt, so any selection event fired
		// during the rebuild writes to the new stage and not the previous one.
		currentStage = info.getCurrentStage();
		createInitialCopyComboBox();
		createPriorityComboBox();
		createJnlCntlComboBox();
		createJnlFullComboBox();
		createMJnlFailComboBox();
		createRJnlFailComboBox();
		createErrorLevelComboBox();
		createCFWComboBox();
	}
	
	private void createInitialCopyComboBox() {
		
		RJHurItemList   items = new RJHurItemList();
		RJHurComboBoxModel model;

		// The other option builders repeat this pattern: take the stage's current item and, unless
		// the panel is in create mode or that item is valid, put a blank entry holding null at the
		// top. Then add the fixed choices and select the stage's item.
		RJHurDefaultItem  initialCopy = currentStage.getInitialCopy();
		if(info.isCreate() || initialCopy.isValidity()) {
			// ミラーの復活以外で無い場合はブランクを追加する
			// NULL値を代入しない(画面上ブランクを表示するため)
		} else {
			// Reached only when editing (not creating) with an invalid stored value, so the list
			// begins with a blank. Example: editing a non-HM item with no valid initial copy gives
			// blank, Entire, None, Split.
			items.add(new RJHurDefaultItem(null));
		}
		

		items.add(new RJHurDefaultItem("PAIRCR_Entire"));
		items.add(new RJHurDefaultItem("PAIRCR_None"));
		// HM でない場合は「分割」を追加する
		if(hurDC.getCommonDC().isHM() == false) {
			items.add(new RJHurDefaultItem("PAIRCR_Split"));
		}
		model = new RJHurComboBoxModel(items);
		initialCopyCombo.setModel(model);
		// The stage's own item is selected even when it is the invalid one that caused the blank
		// entry to be added.
		initialCopyCombo.setSelectedItem(initialCopy);
		
	}

	private void createPriorityComboBox() {
		
		RJHurItemList   items = new RJHurItemList();
		RJHurComboBoxModel model;

		RJHurDefaultItem  priority = currentStage.getPriority();

		// Unlike the other options, an invalid priority gets no null blank. When editing, a -1
		// entry goes at the top; when creating, nothing is added and the combo is asked to select
		// a new item holding 32.
		if(!priority.isValidity()){
			if(!info.isCreate()){
				items.add(new RJHurDefaultItem(new Integer(-1)));
			} else {
				priority = new RJHurDefaultItem(new Integer(32));
			}
		}

		// Priorities 1 to 256 inclusive always follow, so the list has 256 entries, or 257 with
		// the leading -1.
		for(int i=1;i<=256;i++){
			items.add(new RJHurDefaultItem(new Integer(i)));
		}
		
		model = new RJHurComboBoxModel(items);
		priorityCombo.setModel(model);
		priorityCombo.setSelectedItem(priority);
	}

	private void createJnlCntlComboBox() {
		
		RJHurItemList   items = new RJHurItemList();
		RJHurComboBoxModel model;

		RJHurDefaultItem  jnlControl = currentStage.getJnlControl();
		if(info.isCreate() || jnlControl.isValidity()) {
			// ミラーの復活以外で無い場合はブランクを追加する
			// NULL値を代入しない(画面上ブランクを表示するため)
		} else {
			items.add(new RJHurDefaultItem(null));
		}

		items.add(new RJHurDefaultItem("PAIRCR_JNLControlYes"));
		items.add(new RJHurDefaultItem("PAIRCR_JNLControlNo"));
		
		model = new RJHurComboBoxModel(items);
		jnlCntlCombo.setModel(model);
		jnlCntlCombo.setSelectedItem(jnlControl);
		// Filled and selected like the others but disabled and hidden, so the user cannot change
		// it and the stage value stays as loaded.
		jnlCntlCombo.setEnabled(false);
		jnlCntlCombo.setVisible(false);

	}
		
	private void createJnlFullComboBox() {
		
		RJHurItemList   items = new RJHurItemList();
		RJHurComboBoxModel model;

		RJHurDefaultItem  stopByOverflow = currentStage.getStopByOverflow();
		if(info.isCreate() || stopByOverflow.isValidity()) {
			// ミラーの復活以外で無い場合はブランクを追加する
			// NULL値を代入しない(画面上ブランクを表示するため)
		} else {
			items.add(new RJHurDefaultItem(null));
		}

		items.add(new RJHurDefaultItem("PAIRCR_Yes"));
		items.add(new RJHurDefaultItem("PAIRCR_No"));
		
		model = new RJHurComboBoxModel(items);
		suspend1Combo.setModel(model);
		suspend1Combo.setSelectedItem(stopByOverflow);
		// Hidden on every rebuild, like the other two suspend combos; each one still carries the
		// stage value.
		suspend1Combo.setVisible(false);
	}
		
	private void createMJnlFailComboBox() {
		
		RJHurItemList   items = new RJHurItemList();
		RJHurComboBoxModel model;

		RJHurDefaultItem  stopByMJnlFail = currentStage.getStopByMJnlFail();
		if(info.isCreate() || stopByMJnlFail.isValidity()) {
			// ミラーの復活以外で無い場合はブランクを追加する
			// NULL値を代入しない(画面上ブランクを表示するため)
		} else {
			items.add(new RJHurDefaultItem(null));
		}


		items.add(new RJHurDefaultItem("PAIRCR_Yes"));
		items.add(new RJHurDefaultItem("PAIRCR_No"));
		
		model = new RJHurComboBoxModel(items);
		suspend2Combo.setModel(model);
		suspend2Combo.setSelectedItem(stopByMJnlFail);
		// Same Yes/No list as the journal-full combo, but it reads and writes the stage's
		// master-journal-failure value.
		suspend2Combo.setVisible(false);
	}
		
	private void createRJnlFailComboBox() {
		
		RJHurItemList   items = new RJHurItemList();
		RJHurComboBoxModel model;

		RJHurDefaultItem  stopByRJnlFail = currentStage.getStopByRJnlFail();
		if(info.isCreate() || stopByRJnlFail.isValidity()) {
			// ミラーの復活以外で無い場合はブランクを追加する
			// NULL値を代入しない(画面上ブランクを表示するため)
		} else {
			items.add(new RJHurDefaultItem(null));
		}


		items.add(new RJHurDefaultItem("PAIRCR_Yes"));
		items.add(new RJHurDefaultItem("PAIRCR_No"));
		
		model = new RJHurComboBoxModel(items);
		suspend3Combo.setModel(model);
		suspend3Combo.setSelectedItem(stopByRJnlFail);
		// Uses the stage's remote-journal-failure value with the same blank rule and Yes/No
		// choices.
		suspend3Combo.setVisible(false);
	}

		private void createErrorLevelComboBox() {
		
		RJHurItemList   items = new RJHurItemList();
		RJHurComboBoxModel model;

		// Gives Group and Volume choices, with a leading blank only when editing an invalid stored
		// level.
		RJHurDefaultItem  errLvl = currentStage.getErrLvl();
		if(info.isCreate() || errLvl.isValidity()) {
			// ミラーの復活以外で無い場合はブランクを追加する
			// NULL値を代入しない(画面上ブランクを表示するため)
		} else {
			items.add(new RJHurDefaultItem(null));
		}


		items.add(new RJHurDefaultItem("PAIRCR_ErrorLevel_Grp"));
		items.add(new RJHurDefaultItem("PAIRCR_ErrorLevel_Vol"));

		model = new RJHurComboBoxModel(items);
		errLvlCombo.setModel(model);
		errLvlCombo.setSelectedItem(errLvl);
	}

		private void createCFWComboBox() {
			
		RJHurItemList   items = new RJHurItemList();
		RJHurComboBoxModel model;

		// The combo is filled for every kind of item, but it is visible only when init has shown
		// the HUR_MF card.
		RJHurDefaultItem  cfw = currentStage.getCFW();
		if(info.isCreate() || cfw.isValidity()) {
			// ミラーの復活以外で無い場合はブランクを追加する
			// NULL値を代入しない(画面上ブランクを表示するため)
		} else {
			items.add(new RJHurDefaultItem(null));
		}

		items.add(new RJHurDefaultItem("PAIRCR_CFW_OnlyP"));
		items.add(new RJHurDefaultItem("PAIRCR_CFW_CopyToS"));

		model = new RJHurComboBoxModel(items);
		cfwCombo.setModel(model);
		cfwCombo.setSelectedItem(cfw);
	}

		private void initialCopyComboItemSelected(ItemEvent e) {
		// The selected entry is cast to RJHurDefaultItem; choosing the leading blank stores that
		// item, which holds null, in the stage. The handlers below follow the same read-and-store
		// pattern, each for its own combo and stage setter.
		RJHurDefaultItem item = (RJHurDefaultItem)initialCopyCombo.getSelectedItem();
		currentStage.setInitialCopy(item);
	}
	private void priorityComboItemSelected(ItemEvent e) {
		RJHurDefaultItem item = (RJHurDefaultItem)priorityCombo.getSelectedItem();
		currentStage.setPriority(item);
	}
	private void jnlCntlComboItemSelected(ItemEvent e) {
		RJHurDefaultItem item = (RJHurDefaultItem)jnlCntlCombo.getSelectedItem();
		currentStage.setJnlControl(item);
	}
	private void suspend1ComboItemSelected(ItemEvent e) {
		RJHurDefaultItem item = (RJHurDefaultItem)suspend1Combo.getSelectedItem();
		currentStage.setStopByOverflow(item);
	}
	private void suspend2ComboItemSelected(ItemEvent e) {
		RJHurDefaultItem item = (RJHurDefaultItem)suspend2Combo.getSelectedItem();
		currentStage.setStopByMJnlFail(item);
	}
	private void suspend3ComboItemSelected(ItemEvent e) {
		RJHurDefaultItem item = (RJHurDefaultItem)suspend3Combo.getSelectedItem();
		currentStage.setStopByRJnlFail(item);
	}
	private void errLvlComboItemSelected(ItemEvent e) {
		RJHurDefaultItem item = (RJHurDefaultItem)errLvlCombo.getSelectedItem();
		currentStage.setErrLvl(item);
	}
	private void cfwComboItemSelected(ItemEvent e) {
		RJHurDefaultItem item = (RJHurDefaultItem)cfwCombo.getSelectedItem();
		currentStage.setCFW(item);
	}

}
