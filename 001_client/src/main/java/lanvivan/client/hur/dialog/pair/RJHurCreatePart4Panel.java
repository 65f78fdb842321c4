/*
 * Shows a read-only summary of the current stage's MJNL mirror counts. jbInit lays out a heading
 * on row 0 and two label/value pairs on row 1, init only stores the create info, and showPanel,
 * which must follow init, reads the current stage's MJNL item and writes its two counts into the
 * value labels as text.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;

import lanvivan.client.com.RJComFont;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.dialog.com.RJHurBasePanel;

public class RJHurCreatePart4Panel
	extends RJHurBasePanel
	implements RJHurMacro {
	
	/* ***********************************************************************************************************
	 * 宣言
	 * *********************************************************************************************************** */
	private GridBagLayout thisLayout = new GridBagLayout();
	private Border        thisBorder;
  
	//項目1: MJNL情報
	private JLabel               mjnlInfoLabel      = new JLabel();
	private JLabel               currentLabel       = new JLabel();
	private JLabel               currentValueLabel  = new JLabel();
	private JLabel               totalLabel         = new JLabel();
	private JLabel               totalValueLabel    = new JLabel();
	
	private JLabel               dmyLabel           = new JLabel();
	
	/**
	 * 情報
	 */
	private RJHurCreateInfo   info         = null;
	/**
	 * Taken from info on each showPanel; it is not read anywhere else in this panel.
	 */
	private RJHurCreateStage  currentStage = null;

	/* ***********************************************************************************************************
	 * 初期化
	 * *********************************************************************************************************** */
	/**
	 * コンストラクター
	 * 
	 */
	public RJHurCreatePart4Panel() {
		super();
		try {
	  	 	jbInit();
		}
		catch(Exception ex) {
		// A layout failure is only printed, so the panel can still exist with part of its layout
		// missing.
		ex.printStackTrace();
		}
	}

void jbInit() throws Exception {

		// Border
		Border lineBorder  = BorderFactory.createLineBorder(RJHurGuide.color("PAIRCR_Part4Panel_BDRClr"),1);
		Border emptyBorder = BorderFactory.createEmptyBorder(8, 8, 8, 8);
		thisBorder = BorderFactory.createCompoundBorder(lineBorder,emptyBorder);
		
		this.setOpaque(true);
		this.setLayout(thisLayout);
		this.setBorder(thisBorder);
		this.setBackground(RJHurGuide.color("PAIRCR_Part4Panel_BGClr"));

		mjnlInfoLabel.setFont(RJComFont.itemFont);
		mjnlInfoLabel.setText(RJHurGuide.text("PAIRCR_MJNLInfoLbl"));
		mjnlInfoLabel.setForeground(RJHurGuide.color("PAIRCR_MJNLInfoLbl"));

		currentLabel.setFont(RJComFont.itemFont);
		currentLabel.setText(RJHurGuide.text("PAIRCR_CurrentMirrorLbl"));
		currentLabel.setForeground(RJHurGuide.color("PAIRCR_CurrentMirrorLbl"));

		currentValueLabel.setFont(RJComFont.itemFont);
		currentValueLabel.setForeground(RJHurGuide.color("PAIRCR_CurrentMirrorValue"));
	
		totalLabel.setFont(RJComFont.itemFont);
		totalLabel.setText(RJHurGuide.text("PAIRCR_TotalMirrorLbl"));
		totalLabel.setForeground(RJHurGuide.color("PAIRCR_TotalMirrorLbl"));

		totalValueLabel.setFont(RJComFont.itemFont);
		totalValueLabel.setForeground(RJHurGuide.color("PAIRCR_CurrentMirrorValue"));
		
		// The heading spans columns 0 and 1 with weight 0.1, and the value labels get 8 pixels of
		// left inset to separate them from their captions.
		this.add( mjnlInfoLabel, new GridBagConstraints(0, 0, 2, 1, 0.1, 0.0
								,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		this.add( currentLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		this.add( currentValueLabel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
								,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 8, 0, 0), 0, 0));

		this.add( totalLabel, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		// Only this value label and the heading row take spare width, so extra space goes to the
		// right-hand end of each row.
		this.add( totalValueLabel, new GridBagConstraints(3, 1, 1, 1, 0.1, 0.0
								,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 8, 0, 0), 0, 0));
		
		// An empty label over columns 2 and 3 of row 0 with weight 0.2, taking up the heading
		// row's free space so the heading stays to the left.
		this.add( dmyLabel, new GridBagConstraints(2, 0, 2, 1, 0.2, 0.0
								,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

	}
	/**
	 * 初期化
	 * 
	 * @param info
	 */
	public void init(RJHurCreateInfo info) {
		this.info = info;
	}
	/** 
	 * パネルの表示とコントロールの状態設定を行う
	 *
	 */
	public void showPanel() {
		currentStage = info.getCurrentStage();

		// getPermMirrorCount goes to the "current" value label and getUsedMirrorCount to the
		// "total" one; String.valueOf turns each count into the label text.
		RJHurItemMJNL mjnl = currentStage.getMJNL();
		currentValueLabel.setText(String.valueOf(mjnl.getPermMirrorCount()));
		totalValueLabel.setText(String.valueOf(mjnl.getUsedMirrorCount()));
	}
	
}
