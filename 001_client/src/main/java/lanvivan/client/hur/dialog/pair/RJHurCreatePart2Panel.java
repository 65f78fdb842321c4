/*
 * Swing panel for the second step of a pair-creation dialog, where the user picks MJNL, mirror,
 * RJNL, CTG, RCU and path ID from combo boxes, and each choice is written into the current stage
 * of the shared RJHurCreateInfo. init must run before showPanel, and setPart1Panel and
 * setPart4Panel must be called before any combo fires, because the handlers call those panels
 * without checking for null. showPanel builds the MJNL, RCU and CTG lists and then selects values
 * in that order. Each selection fires a handler that may select values in other combos, so one
 * click can cascade through several handlers. The flags bShowPanelFlg and bMirrorFlg, plus the
 * preset snapshots, steer that cascade.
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
import javax.swing.border.CompoundBorder;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurPresetCreatePairData;
import lanvivan.client.hur.dialog.com.RJHurBasePanel;
import lanvivan.client.hur.dialog.com.RJHurComboAdapter;
import lanvivan.client.hur.dialog.com.RJHurComboBoxModel;

/**
 * The combo handlers below read and write info.getCurrentStage() directly. Beyond that stage, the
 * panel keeps only the preset snapshots, initItemMirror and the two flags.
 */
public class RJHurCreatePart2Panel extends RJHurBasePanel implements RJHurMacro
{
	// コンポーネント宣言
	private GridBagLayout thisLayout = new GridBagLayout();

	// パネルボーダー
	private Border thisBorder;

	// Mirrorパネル
	private RJHurHeaderPanel mirrorHeaderPanel = new RJHurHeaderPanel();
	/**
	 * mirrorPanel lays out the three journal/mirror label and combo pairs with its own
	 * GridBagLayout, three columns by two rows, and sits in row 0 of this panel.
	 */
	private JPanel mirrorPanel = new JPanel();
	private GridBagLayout mirrorLayout = new GridBagLayout();
	private JLabel mjnlLabel = new JLabel();
	private JLabel mirrorLabel = new JLabel();
	private JLabel rjnlLabel = new JLabel();
	private RJHurComboBox mjnlCombo = new RJHurComboBox();
	private RJHurComboBox mirrorCombo = new RJHurComboBox();
	private RJHurComboBox rjnlCombo = new RJHurComboBox();

	// CTGカードパネル
	private JPanel ctgHeaderCardPanel = new JPanel();
	/**
	 * The CTG header and combo each sit in a two-card CardLayout. "HUR_OPEN" shows the real
	 * component and "HUR_MF" shows an empty dummy panel; init chooses the card from
	 * info.getPPKindString().
	 */
	private CardLayout ctgHeaderCardLayout = new CardLayout();
	private RJHurHeaderPanel ctgHeaderPanel = new RJHurHeaderPanel();
	private JPanel ctgHeaderDmyPanel = new JPanel();
	private JPanel ctgCardPanel = new JPanel();
	private CardLayout ctgCardLayout = new CardLayout();
	private RJHurComboBox ctgCombo = new RJHurComboBox();
	private JPanel ctgDmyPanel = new JPanel();

	// RCUパネル
	private RJHurHeaderPanel rcuHeaderPanel = new RJHurHeaderPanel();
	private JLabel rcuLabel = new JLabel();
	private RJHurComboBox rcuCombo = new RJHurComboBox();

	// PathIDカードパネル
	private JPanel pathIdHeaderCardPanel = new JPanel();
	/**
	 * Same two-card scheme for path ID, switched by info.getPathIDSupportedString() between
	 * "PATHID_SUPPORT" and "PATHID_UNSUPPORT".
	 */
	private CardLayout pathIdHeaderCardLayout = new CardLayout();
	private RJHurHeaderPanel pathIdHeaderPanel = new RJHurHeaderPanel();
	private JPanel pathIdHeaderDmyPanel = new JPanel();
	private JPanel pathIdCardPanel = new JPanel();
	private CardLayout pathIdCardLayout = new CardLayout();
	private RJHurComboBox pathIdCombo = new RJHurComboBox();
	private JPanel pathIdDmyPanel = new JPanel();

	/**
	 * Stage mirror recorded at the end of showPanel. mjnlComboItemSelected uses it to keep a blank
	 * mirror entry when editing began with an invalid mirror. It is null until the first showPanel
	 * finishes, so that check tests for null first.
	 */
	private RJHurItemMirror initItemMirror = null;
	/**
	 * Sibling panels set through the setters at the end of the class; rcuComboItemSelected and
	 * mjnlComboItemSelected dereference them without checks.
	 */
	private RJHurCreatePart1Panel part1Panel;
	private RJHurCreatePart4Panel part4Panel;

	// ボリューム作成用情報Object
	private RJHurCreateInfo info = null;

	// 現在のボリューム情報のコピー情報
	private RJHurCreateStage currentStage = null;

	// エラーメッセージ出力コード
	private final int ErrCode_NOMJNL = 56504;
	/**
	 * Each ErrCode value is passed with the controller's client part to childPanel.getMsg to build
	 * the dialog text when the matching list comes back empty.
	 */
	private final int ErrCode_NORCU = 56505;
	private final int ErrCode_NOCTG = 56522;
	private final int ErrCode_NOMIRROR = 56523;

	// フラグ
	private boolean bMirrorFlg = false;

	/**
	 * True only while showPanel runs; rcuComboItemSelected reads it to decide whether to put back
	 * the preset mirror that the cascade may have replaced.
	 */
	private boolean bShowPanelFlg = false;

	/**
	 * Snapshot of the stage's MJNL and mirror taken at the start of showPanel, before the
	 * selection handlers start overwriting the stage.
	 */
	private RJHurItemMJNL savPresetMJNL = null;
	private RJHurItemMirror savPresetMirror = null;

	/**
	 * コンストラクタ
	 */
	public RJHurCreatePart2Panel()
	{
		// Any exception from jbInit is only printed, so the constructor still returns a panel that
		// may be only partly built.
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初期化
	 * @throws java.lang.Exception
	 */
	void jbInit() throws Exception
	{
		// A 1-pixel coloured line on the outside, with 8 pixels of empty padding inside it.
		CompoundBorder border = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(RJHurGuide.color("PAIRCR_Part4Panel_BDRClr"), 1),
														BorderFactory.createEmptyBorder(8, 8, 8, 8));

		this.setOpaque(true);
		this.setLayout(thisLayout);
		this.setBorder(border);
		this.setBackground(RJHurGuide.color("PAIRCR_Part2Panel_BGClr"));

		//-------------
		// Mirrorパネル
		//-------------
		mirrorPanel.setLayout(mirrorLayout);
		mirrorPanel.setOpaque(false);
		mirrorHeaderPanel.setHeader("PAIRCR_MirrorLbl");
		mjnlLabel.setFont(RJComFont.labelFont);
		mjnlLabel.setText(RJHurGuide.text("PAIRCR_MJNLComboLbl"));
		mjnlLabel.setForeground(RJHurGuide.color("PAIRCR_MJNLComboLbl"));
		mjnlLabel.setBackground(RJHurGuide.color("PAIRCR_MJNLComboLbl_BGClr"));
		mjnlLabel.setOpaque(true);
		// Preferred and minimum size are both 80x24, so GridBagLayout cannot squeeze a label below
		// that when space is short; the combos only set a preferred size of 100x24.
		mjnlLabel.setPreferredSize(new Dimension(80, 24));
		mjnlLabel.setMinimumSize(new Dimension(80, 24));
		mjnlCombo.setPreferredSize(new Dimension(100, 24));
		mjnlCombo.setKeySelectionManager(new RJHurKeySelection(3));
		// The adapter's itemStateSelected callback forwards to the panel method; the other combos'
		// listeners below follow the same pattern.
		mjnlCombo.addItemListener(new RJHurComboAdapter()
		{
			public void itemStateSelected(ItemEvent e)
			{
				mjnlComboItemSelected(e);
			}
		});
		mirrorLabel.setFont(RJComFont.labelFont);
		mirrorLabel.setText(RJHurGuide.text("PAIRCR_MirrorComboLbl"));
		mirrorLabel.setForeground(RJHurGuide.color("PAIRCR_MirrorComboLbl"));
		mirrorLabel.setBackground(RJHurGuide.color("PAIRCR_MirrorComboLbl_BGClr"));
		mirrorLabel.setOpaque(true);
		mirrorLabel.setPreferredSize(new Dimension(80, 24));
		mirrorLabel.setMinimumSize(new Dimension(80, 24));
		mirrorCombo.setPreferredSize(new Dimension(100, 24));
		mirrorCombo.setKeySelectionManager(new RJHurKeySelection(2));
		mirrorCombo.addItemListener(new RJHurComboAdapter()
		{
			public void itemStateSelected(ItemEvent e)
			{
				mirrorComboItemSelected(e);
			}
		});
		rjnlLabel.setFont(RJComFont.labelFont);
		rjnlLabel.setText(RJHurGuide.text("PAIRCR_RJNLComboLbl"));
		rjnlLabel.setForeground(RJHurGuide.color("PAIRCR_RJNLComboLbl"));
		rjnlLabel.setBackground(RJHurGuide.color("PAIRCR_RJNLComboLbl_BGClr"));
		rjnlLabel.setOpaque(true);
		rjnlLabel.setPreferredSize(new Dimension(80, 24));
		rjnlLabel.setMinimumSize(new Dimension(80, 24));
		rjnlCombo.setPreferredSize(new Dimension(100, 24));
		rjnlCombo.setKeySelectionManager(new RJHurKeySelection(3));
		rjnlCombo.addItemListener(new RJHurComboAdapter()
		{
			public void itemStateSelected(ItemEvent e)
			{
				rjnlComboItemSelected(e);
			}
		});

		//---------------
		// CTGカードパネル
		//---------------
		ctgHeaderCardPanel.setOpaque(false);
		ctgHeaderCardPanel.setLayout(ctgHeaderCardLayout);
		ctgHeaderPanel.setHeader("PAIRCR_CTGLbl");
		ctgHeaderDmyPanel.setOpaque(false);
		ctgCardPanel.setOpaque(false);
		ctgCardPanel.setLayout(ctgCardLayout);
		ctgCombo.setKeySelectionManager(new RJHurKeySelection(3));
		ctgCombo.addItemListener(new RJHurComboAdapter()
		{
			public void itemStateSelected(ItemEvent e)
			{
				ctgComboItemSelected(e);
			}
		});
		ctgDmyPanel.setOpaque(false);

		//-------------
		// RCUパネル
		//-------------
		rcuHeaderPanel.setHeader("PAIRCR_RCULbl");
		rcuLabel.setFont(RJComFont.labelFont);
		rcuLabel.setText(RJHurGuide.text("PAIRCR_RCUComboLbl"));
		rcuLabel.setForeground(RJHurGuide.color("PAIRCR_RCUComboLbl"));
		rcuLabel.setBackground(RJHurGuide.color("PAIRCR_RCUComboLbl_BGClr"));
		rcuLabel.setOpaque(true);
		rcuLabel.setPreferredSize(new Dimension(80, 24));
		rcuLabel.setMinimumSize(new Dimension(80, 24));
		rcuCombo.addItemListener(new RJHurComboAdapter()
		{
			public void itemStateSelected(ItemEvent e)
			{
				rcuComboItemSelected(e);
			}
		});

		//-------------
		// PathIDカードパネル
		//-------------
		pathIdHeaderCardPanel.setOpaque(false);
		pathIdHeaderCardPanel.setLayout(pathIdHeaderCardLayout);
		pathIdHeaderPanel.setHeader("PAIRCR_PathIDLbl");
		pathIdHeaderDmyPanel.setOpaque(false);
		pathIdCardPanel.setOpaque(false);
		pathIdCardPanel.setLayout(pathIdCardLayout);
		// pathIdCombo gets no item listener here, so its selection is only set by
		// createPathIdComboBox.
		pathIdCombo.setKeySelectionManager(new RJHurKeySelection(2));
		pathIdDmyPanel.setOpaque(false);

		// カードのAdd
		ctgHeaderCardPanel.add("HUR_OPEN", ctgHeaderPanel);
		ctgHeaderCardPanel.add("HUR_MF", ctgHeaderDmyPanel);
		ctgCardPanel.add("HUR_OPEN", ctgCombo);
		ctgCardPanel.add("HUR_MF", ctgDmyPanel);
		pathIdHeaderCardPanel.add("PATHID_SUPPORT", pathIdHeaderPanel);
		pathIdHeaderCardPanel.add("PATHID_UNSUPPORT", pathIdHeaderDmyPanel);
		pathIdCardPanel.add("PATHID_SUPPORT", pathIdCombo);
		pathIdCardPanel.add("PATHID_UNSUPPORT", pathIdDmyPanel);

		// this
		// 行0 Mirrorパネルヘッダ
		add(mirrorHeaderPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 4, 0), 0, 0));
		// The mirror block spans columns 1 and 2 of row 0, beside the mirror header in column 0.
		add(mirrorPanel, new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 4, 0), 0, 0));

		// 行1 CTGカードパネル
		add(ctgHeaderCardPanel	, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 4, 0), 0, 0));
		add(ctgCardPanel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		// 行2 RCUラベル
		add(rcuLabel, new GridBagConstraints(1, 2, 3, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		// 行3 RCUパネル
		add(rcuHeaderPanel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 4, 0), 0, 0));
		// The RCU combo spans three columns, under rcuLabel, which sits alone in row 2.
		add(rcuCombo, new GridBagConstraints(1, 3, 3, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		// 行4 PathIDカードパネル
		add(pathIdHeaderCardPanel, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 4, 0), 0, 0));
		// This is the only cell with weightx 1.0, so it takes all extra horizontal width. The path
		// ID header sits in column 1, whereas the other headers use column 0.
		add(pathIdCardPanel, new GridBagConstraints(2, 4, 2, 1, 1.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		// mirrorPanel
		// 行0
		mirrorPanel.add(mjnlLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 8), 0, 0));
		// 行0
		mirrorPanel.add(mirrorLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 4, 8), 0, 0));
		// 行0
		mirrorPanel.add(rjnlLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		// 行1
		mirrorPanel.add(mjnlCombo, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 8), 0, 0));
		// 行1
		mirrorPanel.add(mirrorCombo, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 8), 0, 0));
		// 行1
		mirrorPanel.add(rjnlCombo, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
	}

	//------------------------------------------------------------------------------

	public void init(RJHurCreateInfo info)
	{
		// Stores info for every later method and flips the four card panels. Calling showPanel
		// before this would dereference a null info.
		this.info = info;
		// For example, if getPPKindString returns "HUR_MF", both the CTG header and the CTG combo
		// are replaced by empty dummy panels.
		ctgHeaderCardLayout.show(ctgHeaderCardPanel, info.getPPKindString());
		ctgCardLayout.show(ctgCardPanel, info.getPPKindString());
		pathIdHeaderCardLayout.show(pathIdHeaderCardPanel, info.getPathIDSupportedString());
		pathIdCardLayout.show(pathIdCardPanel, info.getPathIDSupportedString());
	}

	//------------------------------------------------------------------------------

	public void showPanel()
	{
		// Raised for the whole of showPanel so that rcuComboItemSelected, reached through the
		// selection cascade, knows it runs as part of showing the panel.
		bShowPanelFlg = true;

		// This is the live stage object, not a copy taken here; every handler writes into it.
		currentStage = info.getCurrentStage();

		// Taken before any combo is rebuilt, because the selections below fire handlers that
		// change the stage's MJNL and mirror.
		savPresetMJNL = currentStage.getMJNL();
		savPresetMirror = currentStage.getMirror();

		//-----------------------------------------------------------------------------
		// MJNL -> RCU -> CTG順でコンボのアイテムを作成する
		//-----------------------------------------------------------------------------
		RJHurItemMJNL mjnl = createMJNLComboBox(true);
		// Each create method returns the stage's value as it was when its list was built. Those
		// values are held in locals because the selections below trigger handlers that rewrite the
		// stage before the later values could be read.
		RJHurItemRCU rcu = createRCUComboBox();
		RJHurItemCTG ctg = createCTGrpComboBox();

		//-----------------------------------------------------------------------------
		// MJNL -> RCU -> CTG順でコンボの選択を行う
		//-----------------------------------------------------------------------------
		mjnlCombo.setSelectedItem(mjnl);

		// Selecting the MJNL has already run mjnlComboItemSelected, which rebuilt mirrorCombo and
		// selected a mirror, so this reads that result. If it is null, only a trace line is
		// printed.
		RJHurItemMirror mirror = (RJHurItemMirror)mirrorCombo.getSelectedItem();
		if ( mirror != null )
		{
			// For a used mirror, mirrorComboItemSelected has already set RCU and RJNL from that
			// mirror, so RCU and CTG are re-applied only for an unused one.
			if ( ! mirror.isUsed() )
			{
				// This fires rcuComboItemSelected, which rebuilds the RJNL and MJNL lists and, for
				// open pairs, the CTG list.
				rcuCombo.setSelectedItem(rcu);

				// For open pairs, the CTG is re-applied, and its handler may move to an unused
				// mirror. Otherwise the MJNL is selected again, because the RCU handler replaced
				// the MJNL model.
				if ( info.isOpen() )
				{
					ctgCombo.setSelectedItem(ctg);
				}
				else
				{
					mjnlCombo.setSelectedItem(mjnl);
				}
			}
		}
		else
		{
			System.out.println("[PairCreate] Panel2 showPanel() : ");
		}
		// Built last; the path ID list depends only on info and the stage's path ID, not on the
		// other selections.
		createPathIdComboBox();
		// Recorded after the whole cascade, so it reflects the mirror the stage ended up with.
		initItemMirror = currentStage.getMirror();

		bShowPanelFlg = false;
	}
	/**
	 * MJNLコンボボックスにIDリストを作成して表示する。
	 * @param bShowMsg TRUE=エラーメッセージダイアログに出力する
	 * @return 現在選択しているMJNLオブジェクト
	 */
	private RJHurItemMJNL createMJNLComboBox(boolean bShowMsg)
	{
		// The candidate MJNLs are filtered by the model ID of the stage's current RCU.
		RJHurItemRCU rcu = currentStage.getRCU();
		RJHurItemList itemList = info.getValidMasterMJNL(rcu.getModelID());

		//-----------------------------------------------------------------------------
		// PVOLにMJNLが設定されている場合はそのMJNLに固定する
		//-----------------------------------------------------------------------------
		RJHurItemMJNL pvolMJNL = currentStage.getPVOL().getMJNL();
		// If the PVOL already has an MJNL that is in the list, the list is narrowed to that single
		// entry; if it is not found, the list is left unchanged. For example, {0,1,2} with PVOL
		// MJNL 1 becomes {1}.
		if ( pvolMJNL != null )
		{
			RJHurItemMJNL fixedPVOLMJNL = (RJHurItemMJNL)itemList.select(pvolMJNL);
			if ( fixedPVOLMJNL != null )
			{
				itemList.clear();
				itemList.add(fixedPVOLMJNL);
			}
		}

		//-----------------------------------------------------------------------------
		// 現在選択しているMJNLを取得
		//-----------------------------------------------------------------------------
		RJHurItemMJNL mjnl = currentStage.getMJNL();

		//-----------------------------------------------------------------------------
		// MJNLが無い場合のブランク
		//-----------------------------------------------------------------------------
		if ( ! info.isCreate() && ! mjnl.isValidity() )
			itemList.add(0, new RJHurItemMJNL(-1, 0));

		// In edit mode with an invalid MJNL, the blank entry added just above makes the list
		// non-empty. So the error marking and dialog happen only when nothing else was added.
		if ( itemList.size() <= 0 )
		{
			// ブランクのItemを追加する
			itemList.add( new RJHurItemMJNL(-1, 0) );

			// エラーパネルセットアップ
			currentStage.setErrComponent(mjnlCombo);

			// showPanel passes true; rcuComboItemSelected passes false, so rebuilding the list
			// inside the cascade never pops up a dialog.
			if ( bShowMsg )
			{
				// Dialog表示
				RJComPanel childPanel = info.getChildPanel();
				Object[] objs = new Object[] { RJHurGuide.text("OK") };
				RJComDialog.show(
						childPanel,
						childPanel.getMsg(info.getController().getClientPart(),ErrCode_NOMJNL),
						0,
						objs,objs[0]
						);
			}
		}

		// Modelにして設定する
		RJHurComboBoxModel model = new RJHurComboBoxModel(itemList);
		// A fresh model replaces all previous items on every call.
		mjnlCombo.setModel(model);

		// Returns the stage's MJNL, not the combo's selection, and that value need not be among
		// the list's items.
		return mjnl;
	}
	/**
	 * RJNLコンボボックスにIDリストを作成して表示する。<br>
	 */
	private void resetRJNLComboBox()
	{
		// Uses the same RCU-model filter as createMJNLComboBox, but without the PVOL narrowing.
		RJHurItemRCU rcu = currentStage.getRCU();
		RJHurItemList itemList = info.getValidMasterMJNL(rcu.getModelID());

		RJHurItemMJNL mjnl = currentStage.getMJNL();

		// A null result from select is treated as no match by the null checks that follow.
		RJHurItemMJNL selectedMJNL = (RJHurItemMJNL)itemList.select(mjnl);
		RJHurItemRJNL selectedRJNL = null;

		//-----------------------------------------------------------------------------
		//	ボリューム属性(下位3ビット)が1の場合はリストを更新しない
		//-----------------------------------------------------------------------------
		if ( (info.m_VolAttrb & 7) != 1 )
		{
			// Reads as: not a preset, and either the MJNL is invalid or the mirror is invalid. In
			// every other case, the RJNL comes from the stage's current mirror in the else branch.
			if ( !info.isPresetFlg() && !mjnl.isValidity() ||
				 !info.isPresetFlg() && mjnl.isValidity() && !currentStage.getMirror().isValidity() )
			{
				// With journal or mirror coexistence, the RJNL combo is reduced to a single blank
				// (-1) entry and nothing further is done.
				if ( info.m_JnlgCoexistence || info.m_MirrorCoexistence )
				{
					rjnlCombo.removeAllItems();
					RJHurItemList rList = new RJHurItemList();
					rList.add( new RJHurItemRJNL(-1,null) );
					RJHurComboBoxModel model = new RJHurComboBoxModel(rList);
					rjnlCombo.setModel(model);
					return;
				}

				// Journal group and mirror ID come from the preset entry at m_PSVOL_Index. The
				// journal group is looked up as an MJNL with second argument 0.
				int iJnlGrp = ((RJHurPresetCreatePairData)info.getPresetData(info.m_PSVOL_Index)).jnlGrp;
				int mJnlGrp = ((RJHurPresetCreatePairData)info.getPresetData(info.m_PSVOL_Index)).mirrorID;

				selectedMJNL = (RJHurItemMJNL)itemList.select(new RJHurItemMJNL(iJnlGrp,0));
				// If that journal group is not a valid master MJNL, the combo is again reduced to
				// a blank entry.
				if ( selectedMJNL == null )
				{
					rjnlCombo.removeAllItems();
					RJHurItemList rList = new RJHurItemList();
					rList.add( new RJHurItemRJNL(-1,null) );
					RJHurComboBoxModel model = new RJHurComboBoxModel(rList);
					rjnlCombo.setModel(model);
					return;
				}
				// The preset mirror ID is looked up among that MJNL's mirrors; when found, its
				// RJNL becomes the one to keep.
				RJHurItemMirror selectedMirror = (RJHurItemMirror)selectedMJNL.getMirrors().select(new RJHurItemMirror(selectedMJNL, mJnlGrp));
				if( selectedMirror != null ){
					selectedRJNL = selectedMirror.getRJNL();
					new RJHurItemRJNL(-1, (selectedMirror.getRJNL()).getRCU() );
				}
			}
			else
			{
				// Preset, or MJNL and mirror both valid: keep the RJNL of the stage's current
				// mirror.
				selectedRJNL = currentStage.getMirror().getRJNL();
			}

			//-----------------------------------------------------------------------------
			//	同じMJNLで使用中のミラーが複数ある場合は、選択中のRJNL以外を削除する
			//-----------------------------------------------------------------------------
			boolean flag1 = (selectedMJNL != null && selectedRJNL != null && selectedMJNL.getUsedMirrorCount() > 1);

			// Pruning happens only when both an MJNL and an RJNL are known and that MJNL has more
			// than one used mirror.
			if ( flag1 )
			{
				// The loop walks backwards, so removing an item never shifts an index not yet
				// visited. For example, with [-1, 5, 7] and 7 selected, index 2 stays, 5 is
				// removed and the blank is skipped, leaving [-1, 7].
				for ( int indx = rjnlCombo.getItemCount()-1; indx >= 0; indx-- )
				{
					RJHurItemRJNL chkItemRJNL = (RJHurItemRJNL)rjnlCombo.getItemAt(indx);
					// Blank entries always stay.
					if ( chkItemRJNL.getRJNL() == -1)
						continue;
					// An entry is removed only if it differs by compareTo and also has a different
					// RJNL number, so an entry with the same number is kept.
					if( chkItemRJNL.compareTo(selectedRJNL) != 0 && chkItemRJNL.getRJNL() != selectedRJNL.getRJNL())
					{
						rjnlCombo.removeItem(chkItemRJNL);
					}
				}
				// Guarantees the combo is never left empty by adding a blank entry.
				if( rjnlCombo.getItemCount() <= 0 ) {
					rjnlCombo.insertItemAt(new RJHurItemRJNL(-1, null), 0);
				}
			}
		}
	}
	/**
	 * RCUコンボボックスにIDリストを作成して表示する。
	 * @return 現在選択しているRCUオブジェクト
	 */
	private RJHurItemRCU createRCUComboBox()
	{
		// The RCU list is not filtered by model, unlike the MJNL and CTG lists.
		RJHurItemList itemList = info.getValidMasterRCU();

		RJHurItemRCU rcu = currentStage.getRCU();
		currentStage.getMirror();

		// When editing an invalid RCU, a blank (null, -1) entry is put first, unless an equal item
		// is already in the list.
		if ( ! info.isCreate() && ! rcu.isValidity() )
		{
			if ( ! itemList.contains( new RJHurItemRCU(null, -1) ) )
				itemList.add(0, new RJHurItemRCU(null, -1));
		}

		//---------------------------------------------------
		// RCUが無い場合はエラーとする
		//---------------------------------------------------
		if ( itemList.size() <= 0 )
		{
			// ブランクのItemを追加する
			itemList.add( new RJHurItemRCU(null, -1) );

			// エラーパネルセットアップ
			currentStage.setErrComponent(rcuCombo);

			// Dialog表示
			RJComPanel childPanel = info.getChildPanel();
			// Unlike the MJNL case, there is no flag here, so an empty RCU list always shows the
			// dialog.
			Object[] objs = new Object[] { RJHurGuide.text("OK") };
			RJComDialog.show(
					childPanel,
					childPanel.getMsg(info.getController().getClientPart(), ErrCode_NORCU),
					0,
					objs,objs[0]
			);
		}

		// Modelにして設定する
		RJHurComboBoxModel model = new RJHurComboBoxModel(itemList);
		rcuCombo.setModel(model);

		// Returns the stage's RCU so showPanel can select it after the MJNL.
		return rcu;
	}
	/**
	 * CTGコンボボックスにID(CT GroupのIndex)リストを作成して表示する。
	 * @return 現在選択しているCtg
	 */
	private RJHurItemCTG createCTGrpComboBox()
	{
		RJHurItemRCU rcu = currentStage.getRCU();
		// CTG candidates are filtered by the model ID of the stage's current RCU.
		RJHurItemList itemList = info.getValidMasterCTG(rcu.getModelID());

		RJHurItemCTG ctg = currentStage.getCTG();

		// When editing an invalid CTG, a blank (-1) entry is put first unless already present.
		if ( ! info.isCreate() && ! ctg.isValidity() )
		{
			RJHurItemCTG ctg2 = new RJHurItemCTG(-1);
			if ( ! itemList.contains(ctg2) )
				itemList.add(0, ctg2);
		}

		//---------------------------------------------------
		// CTGが無い場合はエラーとする
		//---------------------------------------------------
		if ( itemList.size() <= 0 )
		{
			// ブランクのItemを追加する
			itemList.add( new RJHurItemCTG(-1) );

			// エラーパネルセットアップ
			currentStage.setErrComponent(ctgCombo);

			// Dialog表示
			RJComPanel childPanel = info.getChildPanel();
			// An empty CTG list always shows the dialog. This method is also called from
			// rcuComboItemSelected for open pairs, so an RCU change can trigger it.
			Object[] objs = new Object[] { RJHurGuide.text("OK") };
			RJComDialog.show(
					childPanel,
					childPanel.getMsg(info.getController().getClientPart(), ErrCode_NOCTG),
					0,
					objs,objs[0]
			);
		}

		// Modelにして設定する
		RJHurComboBoxModel model = new RJHurComboBoxModel(itemList);
		ctgCombo.setModel(model);

		// Returns the stage's CTG so showPanel can select it once the RCU is set.
		return ctg;
	}
	/**
	 * PathIDコンボボックスにID(PathIDのIndex)リストを作成して表示する。
	 *
	 */
	private void createPathIdComboBox()
	{
		RJHurItemList itemList = new RJHurItemList();

		RJHurItemPathID pathId = currentStage.getPathID();

		// When path IDs are supported, the list holds 0..255, which is 256 items, or 257 when
		// editing an invalid path ID because -1 is added first. Otherwise it is the single item 0.
		if ( info.isPathIDSupported() )
		{
			int iMin = 0;
			if ( ! info.isCreate() && ! pathId.isValidity() )
				iMin = -1;

			for ( int i = iMin; i < 256; i++ )
			{
				RJHurItemPathID pathIDItem = new RJHurItemPathID(i);
				// Every item gets the same auto-preset text key.
				pathIDItem.setAutoPresetText("PAIRCR_ItemAutoPreset");
				itemList.add(pathIDItem);
			}
		}
		else
		{
			RJHurItemPathID pathIDItem = new RJHurItemPathID(0);
			pathIDItem.setAutoPresetText("PAIRCR_ItemAutoPreset");
			itemList.add(pathIDItem);
		}

		// Modelにして設定する
		RJHurComboBoxModel model = new RJHurComboBoxModel(itemList);
		pathIdCombo.setModel(model);

		// Selects the stage's own path ID; a value outside the list leaves the selection to the
		// combo's own rules.
		pathIdCombo.setSelectedItem(pathId);
	}

	// ---------------------------------------------------------------------------------------
	/**
	 *	MJNLコンボボックスを選択した時の内容をcurrentStageにセットします。
	 * @param e
	 */
	private void mjnlComboItemSelected(ItemEvent e)
	{
		RJHurItemMJNL mjnl = (RJHurItemMJNL)mjnlCombo.getSelectedItem();

		// The MJNL is stored in the stage before the mirror list is fetched.
		currentStage.setMJNL(mjnl);

		RJHurItemList itemList = info.getValidMasterMirror();

		RJHurItemMirror mirror = currentStage.getMirror();
		// A blank mirror is offered in edit mode when either the current mirror or the mirror
		// recorded at the end of the last showPanel is invalid. During the first showPanel,
		// initItemMirror is null, so only the first test applies.
		if ( ( ! info.isCreate() && ! mirror.isValidity() ) ||
			 ( ! info.isCreate() && this.initItemMirror != null && ! this.initItemMirror.isValidity() )
		)
		{
			RJHurItemMirror blankMirror = new RJHurItemMirror(mjnl, -1);
			if ( ! itemList.contains( blankMirror ) )
				itemList.add(0, blankMirror);
		}

		//-----------------------------------------------------------------------------
		// ミラーが無い場合のブランク
		//-----------------------------------------------------------------------------
		if ( itemList.size() <= 0 )
		{
			// ブランクのItemを追加する
			itemList.add( new RJHurItemMirror(mjnl, -1) );

			// エラーパネルセットアップ
			currentStage.setErrComponent(mirrorCombo);

			// The missing-mirror dialog appears only for a valid MJNL, so choosing the blank MJNL
			// gives no error.
			if ( mjnl.isValidity() )
			{
				// Dialog表示
				RJComPanel childPanel = info.getChildPanel();
				Object[] objs = new Object[] { RJHurGuide.text("OK") };
				RJComDialog.show(
						childPanel,
						childPanel.getMsg(info.getController().getClientPart(), ErrCode_NOMIRROR),
						0,
						objs,objs[0]
				);
			}
		}

		//-----------------------------------------------------------------------------
		// 選択したMJNLで現在のミラー番号を再選択する
		//-----------------------------------------------------------------------------
		mirror = new RJHurItemMirror(mjnl, mirror.getMirror());

		// Modelにして設定する
		RJHurComboBoxModel model = new RJHurComboBoxModel(itemList);
		mirrorCombo.setModel(model);

		// The mirror number is kept but moved under the new MJNL. For example, mirror 2 of MJNL 0
		// becomes mirror 2 of MJNL 1. Selecting it fires mirrorComboItemSelected, and afterwards
		// part 4 is refreshed.
		mirrorCombo.setSelectedItem(mirror);

		//-----------------------------------------------------------------------------
		//	Part4パネルを再表示
		//-----------------------------------------------------------------------------
		part4Panel.showPanel();
	}
	/**
	 *	Mirrorコンボボックスを選択した時の内容をcurrentStageにセットします。
	 * @param e
	 */
	private void mirrorComboItemSelected(ItemEvent e)
	{
		RJHurItemMirror mirror = (RJHurItemMirror)mirrorCombo.getSelectedItem();

		// The chosen mirror becomes the stage's mirror before any dependent combo is touched.
		currentStage.setMirror(mirror);

		//-----------------------------------------------------------------------------
		// ミラーのMJNLを選択する
		//-----------------------------------------------------------------------------
		RJHurItemMJNL mjnl = mirror.getMJNL();
		// Keeps the MJNL combo in step with the mirror's own MJNL; if it differs,
		// mjnlComboItemSelected rebuilds the mirror list.
		mjnlCombo.setSelectedItem(mjnl);

		//-----------------------------------------------------------------------------
		// OPENペアの場合はCTGも選択する
		//-----------------------------------------------------------------------------
		if ( info.isOpen() )
		{
			// For open pairs, a used mirror keeps its own CTG and pulls in its RCU and RJNL, while
			// an unused mirror gets the first unused CTG.
			RJHurItemCTG ctg = mirror.getCTG();

			if ( ! mirror.isUsed() )
			{
				// 未使用のＣＴＧアイテムを取得
				ctg = getUnusedCTGItem();
			}
			else //既に使用しているミラーの場合
			{
				// 選択されたMirrorのRJNL取得
				RJHurItemRJNL rjnl = mirror.getRJNL();
				RJHurItemRCU rcu = rjnl.getRCU();

				// The RCU must be selected first, because its handler rebuilds the RJNL list for
				// that RCU. Selecting the RJNL before that would search the old list.
				rcuCombo.setSelectedItem(rcu);
				rjnlCombo.setSelectedItem(rjnl);
			}

			ctgCombo.setSelectedItem(ctg);
		}
		else
		{
			if ( mirror.isUsed() )
			{
				// Raised while the RCU is selected. rcuComboItemSelected then selects an RJNL,
				// whose handler sees this flag and keeps the current used mirror instead of
				// jumping to an unused one.
				bMirrorFlg = true;

				RJHurItemRJNL rjnl = mirror.getRJNL();

				RJHurItemRCU rcu = rjnl.getRCU();

				rcuCombo.setSelectedItem(rcu);
				bMirrorFlg = false;

				// Selected after the flag drops, so if the RJNL differs here, its handler may
				// switch to an unused mirror.
				rjnlCombo.setSelectedItem(rjnl);
			}

			// Selects the mirror's MJNL again, because the RCU handler rebuilt the MJNL model.
			mjnlCombo.setSelectedItem(mjnl);

		}

	}
	/**
	 * 未使用のミラーアイテムを取得する。
	 * @return 未使用のミラーアイテム
	 */
	private RJHurItemMirror getUnusedMirrorItem()
	{
		// The current selection wins if it is unused.
		RJHurItemMirror mirror = (RJHurItemMirror)mirrorCombo.getSelectedItem();
		if ( mirror != null  && ( ! mirror.isUsed() ) )
			return mirror;

		// 未使用のミラーを取得
		mirror = null;
		// Next, the first unused mirror in the combo, scanning from the top.
		for ( int i = 0; i < mirrorCombo.getItemCount(); i++ )
		{
			RJHurItemMirror item = (RJHurItemMirror)mirrorCombo.getItemAt(i);
			if ( ! item.isUsed() )
			{
				mirror = item;
				break;
			}
		}

		// Otherwise, each other MJNL is checked for the first mirror number from 0 to 3 missing
		// from its mirror list. For example, mirrors {0,1} give a new item (mjnl, 2). The result
		// is not one of the combo's items, and it is null if every other MJNL has all four
		// numbers.
		if ( mirror == null )
		{
			// 他のMJNLから未使用のミラー番号を探す
			int mjnlIndex = mjnlCombo.getSelectedIndex();

			for ( int jnlIndex = 0; jnlIndex < mjnlCombo.getItemCount(); jnlIndex++ )
			{
				// The selected MJNL is skipped because its combo entries were already scanned
				// above.
				if ( jnlIndex == mjnlIndex )
					continue;

				RJHurItemMJNL mjnl = (RJHurItemMJNL)mjnlCombo.getItemAt(jnlIndex);
				RJHurItemList mirrors = mjnl.getMirrors();

				for ( int index = 0; index <= 3; index++ )
				{
					RJHurItemMirror item = new RJHurItemMirror(mjnl, index);
					if ( ! mirrors.contains(item) )
					{
						mirror = item;
						break;
					}
				}

				if ( mirror != null )
					break;
			}
		}

		return mirror;
	}
	/**
	 *	CTGコンボボックスを選択した時の内容をcurrentStageにセットします。
	 * @param e
	 */
	private void ctgComboItemSelected(ItemEvent e)
	{
		RJHurItemCTG ctg = (RJHurItemCTG)ctgCombo.getSelectedItem();

		// The CTG is stored before the mirror is chosen.
		currentStage.setCTG(ctg);

		//-----------------------------------------------------------------------------
		// 未使用のCTを選択した場合は未使用のミラーを選択する
		//-----------------------------------------------------------------------------
		RJHurItemMirror mirror = ctg.getMirror();

		// A used CTG carries its own mirror; an unused one gets an unused mirror.
		if ( ! ctg.isUsed() )
		{
			mirror = getUnusedMirrorItem();
		}

		// The MJNL is selected first so its handler rebuilds the mirror list; the mirror is then
		// selected in that list.
		if ( mirror != null )
		{
			RJHurItemMJNL mjnl = mirror.getMJNL();
			mjnlCombo.setSelectedItem(mjnl);

			mirrorCombo.setSelectedItem(mirror);
		}
	}
	/**
	 * 未使用のＣＴＧアイテムを取得する。
	 * @return 未使用のＣＴＧアイテムを返す
	 */
	private RJHurItemCTG getUnusedCTGItem()
	{
		RJHurItemCTG ctg = (RJHurItemCTG)ctgCombo.getSelectedItem();
		// The current selection wins if it is unused.
		if ( ctg != null  && ( ! ctg.isUsed() ) )
			return ctg;

		for ( int i = 0; i < ctgCombo.getItemCount(); i++ )
		{
			RJHurItemCTG item = (RJHurItemCTG)ctgCombo.getItemAt(i);
			if ( ! item.isUsed() )
			{
				ctg = item;
				break;
			}
		}

		// If no unused item exists, the current selection is returned unchanged, and that may be a
		// used CTG or null.
		return ctg;
	}
	/**
	 *	RJNLコンボボックスを選択した時の内容をcurrentStageにセットします。
	 * @param e
	 */
	private void rjnlComboItemSelected(ItemEvent e)
	{
		RJHurItemRJNL rjnl = (RJHurItemRJNL)rjnlCombo.getSelectedItem();

		// The RJNL is always stored, even if the steps below then switch the mirror.
		currentStage.setRJNL(rjnl);

		//-----------------------------------------------------------------------------
		// 使用中のミラーと異なるRJNLを選択した場合は未使用のCTG/ミラーを選択する
		//-----------------------------------------------------------------------------
		RJHurItemMirror mirror = (RJHurItemMirror)mirrorCombo.getSelectedItem();
		// The handler stops here when no mirror is selected yet, which can happen early in a
		// rebuild.
		if ( mirror == null )
			return;

		RJHurItemRJNL rjnl2 = mirror.getRJNL();

		// Something happens only if a used mirror is selected and the chosen RJNL is not the one
		// that mirror uses.
		if ( mirror.isUsed() && ! rjnl.equals(rjnl2) )
		{
			// For open pairs, an unused CTG is selected; its handler then picks an unused mirror.
			if ( info.isOpen() )
			{
				RJHurItemCTG ctg = getUnusedCTGItem();
				ctgCombo.setSelectedItem(ctg);
			}
			else
			{
				rjnlCombo.setSelectedItem(rjnl);
				// While mirrorComboItemSelected holds bMirrorFlg, the current mirror is kept;
				// otherwise an unused mirror replaces it.
				if( ! bMirrorFlg ) mirror = getUnusedMirrorItem();
				mirrorCombo.setSelectedItem(mirror);
			}
		}
	}
	/**
	 *	RCUコンボボックスを選択した時の内容をcurrentStageにセットします。
	 * @param e
	 */
	private void rcuComboItemSelected(ItemEvent e)
	{
		RJHurItemRCU rcu = (RJHurItemRCU)rcuCombo.getSelectedItem();

		// The RCU is stored first, since the SVOL, RJNL, MJNL and CTG rebuilds below all read the
		// stage's RCU.
		currentStage.setRCU(rcu);

		// Part 1's SVOL combo is rebuilt for the new RCU.
		part1Panel.createSVolComboBox();

		//-----------------------------------------------------------------------------
		//	選択したRCUのRJNLリストでRJNLコンボを作り直す
		//-----------------------------------------------------------------------------
		RJHurItemList itemList = rcu.getRJNLList();

		// The stage's RJNL from before the change decides whether a blank entry is added.
		RJHurItemRJNL rjnl = currentStage.getRJNL();

		// RJNLが未選択の場合はブランクを追加
		if ( ! info.isCreate() && ! rjnl.isValidity() )
			itemList.add(0, new RJHurItemRJNL(-1, rcu));

		// Modelにして設定する
		RJHurComboBoxModel model = new RJHurComboBoxModel(itemList);
		rjnlCombo.setModel(model);

		// The RJNL number is paired with the new RCU so it can match an entry of the new list. For
		// example, RJNL 4 of the old RCU becomes (4, new RCU). Selecting it fires
		// rjnlComboItemSelected. After that, resetRJNLComboBox prunes the list, and
		// createMJNLComboBox(false) rebuilds the MJNL list without any dialog.
		rjnl = new RJHurItemRJNL(rjnl.getRJNL(), rcu);
		rjnlCombo.setSelectedItem(rjnl);

		// RJNLコンボ更新
		resetRJNLComboBox();

		// MJNLコンボ更新
		createMJNLComboBox(false);

		// 表示時にMJNLが変わっていなければプリセットのミラーに戻す
		if( bShowPanelFlg && savPresetMJNL.getMJNL() == currentStage.getMJNL().getMJNL() ){
			// Only during showPanel, and only if the MJNL number still equals the snapshot: the
			// stage's mirror is reset to the preset one, undoing mirror changes made earlier in
			// the cascade. The flag is tested first, so savPresetMJNL is never read before
			// showPanel has set it.
			System.out.println("[PairCreate] Panel2 rcuComboItemSelected() : currentStage.setMirror " + currentStage.getMirror().toString() + " -> " + savPresetMirror.toString() );
			currentStage.setMirror(savPresetMirror);
		}

		// 現在のMJNLを再選択
		RJHurItemMJNL mjnl = new RJHurItemMJNL(currentStage.getMJNL().getMJNL(), currentStage.getMJNL().getURMulti() );
		// A fresh item is built from the number and URMulti so it can be selected in the new
		// model; this fires mjnlComboItemSelected, which rebuilds mirrors and refreshes part 4.
		mjnlCombo.setSelectedItem(mjnl);
		//----------------------------------------------------------------------------------
		//	CTGコンボ更新
		//----------------------------------------------------------------------------------
		if ( info.isOpen() )
		{
			// Holds the stage's mirror while the CTG list is built against the preset mirror, then
			// puts it back afterwards.
			RJHurItemMirror savMirror = null;
			// 表示時にMJNLが変わっていなければプリセットのミラーでCTGリストを作る
			if( bShowPanelFlg && savPresetMJNL.getMJNL() == currentStage.getMJNL().getMJNL() ){
				savMirror = currentStage.getMirror();
				System.out.println("[PairCreate] Panel2 rcuComboItemSelected() 2 : currentStage.setMirror " + currentStage.getMirror().toString() + " -> " + savPresetMirror.toString() );
				currentStage.setMirror(savPresetMirror);
			}
			createCTGrpComboBox();
			if( savMirror != null ) currentStage.setMirror(savMirror);
			// The stage's CTG number is selected again in the rebuilt list, which fires
			// ctgComboItemSelected.
			RJHurItemCTG savCTG = new RJHurItemCTG(currentStage.getCTG().getCTG());
			ctgCombo.setSelectedItem(savCTG);
		}
	}


	/**
	 * Must be called before showPanel; rcuComboItemSelected uses this panel to rebuild the SVOL
	 * combo.
	 */
	public void setPart1Panel(RJHurCreatePart1Panel part1Panel)
	{
		this.part1Panel = part1Panel;
	}

	/**
	 * Must be called before showPanel; mjnlComboItemSelected refreshes this panel after every MJNL
	 * change.
	 */
	public void setPart4Panel(RJHurCreatePart4Panel part4Panel)
	{
		this.part4Panel = part4Panel;
	}


}
