/*
 * Builds the center area of the audit-log buffer setting screen: a header label above one labeled
 * row that holds two mutually exclusive radio buttons. The buttons start unselected and disabled.
 * showPanel copies the stored flag from the supplier into the selection and enables the buttons
 * only when the supplier reports write permission. chkSts and getAuditLogBufferFlag read the
 * selection back, so the owning tab can detect unsaved edits and build the value to apply.
 * showPanel and chkSts both read through the supplier given to the constructor.
 */
package lanvivan.client.auditlogsetting;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.com.RJcPanel;
import lanvivan.client.syslog.RJRadioButton;

/**
 * 監査ログバッファの動作設定を表示するパネルを定義します。
 */
public class RJAuCenterPanel extends RJcPanel implements RJAuDef
{
    RJAuDataSupplier	supplier = null;			// データ供給
    private RJRadioButton	auditBuffer_EnableBtn;		//	有効ボタン
    private RJRadioButton	auditBuffer_DisableBtn;		//	無効ボタン
	
	public RJAuCenterPanel(){
		this(null);
	}

	/**
	 * RJAuCenterPanelを作成します。
	 * @param supplier	データ供給オブジェクト
	 */
	public RJAuCenterPanel(RJAuDataSupplier supplier){
		initialize();
		// The supplier is assigned after initialize(), which works because building the widgets
		// never reads it; showPanel is the first place that uses it.
		this.supplier = supplier;
	}

	/**
	 *	パネルの初期化
	 */
	private void initialize(){
		RJcHeaderPanel	wrkHedPnl = new RJcHeaderPanel(WC_MidLabel);

		//		パネル初期化
		setLayout(new BorderLayout(8,4));
		setOpaque(false);

		//	各アイテムの追加
		add(wrkHedPnl,BorderLayout.NORTH);
		// The radio buttons are created inside this call, so both button fields are non-null once
		// the constructor returns.
		add(crete_Buffer_panel(),BorderLayout.CENTER);
	}
	/**
	 *	バッファ動作設定
	 *	@return 生成したパネル
	 */
    	private RJcPanel crete_Buffer_panel(){
		RJcPanel pnl = new RJcPanel();
		pnl.setLayout(new GridBagLayout());
		pnl.setOpaque(false);

        	RJcListPanel panel = new RJcListPanel();
        	// label_width comes from RJAuDef, so every entry label in the list gets the same fixed
        	// width.
        	panel.setLabelWidth(label_width);
        	panel.addEntry(WC_MsgLabel,creaRadioBtnPanel());
        	panel.completed();

        	pnl.add(panel, new GridBagConstraints(0,0,1,1,0.1,0.1
                             ,GridBagConstraints.CENTER,GridBagConstraints.BOTH
                             ,new Insets(0,0,0,0) ,0,0));
        	return pnl;
    	}

	/**
	 *	画面の表示
	 */
    	public void showPanel(){
        	// If the supplier has no option records loaded, this reads as false, and Disable is
        	// shown selected.
        	boolean auditBuf = supplier.getAuditLogBufSetting();

        	// Both buttons are set explicitly, so the button that does not match the stored value
        	// ends up deselected.
        	auditBuffer_EnableBtn.setSelected(auditBuf);
        	auditBuffer_DisableBtn.setSelected(!auditBuf);

               	// Read-only users still see the stored value but cannot change it, because the
               	// buttons only follow the write-permission flag.
               	boolean isEnale = supplier.isModify();
        	auditBuffer_EnableBtn.setEnabled(isEnale);
        	auditBuffer_DisableBtn.setEnabled(isEnale);

    	}

	/**
	 *	表示データと監査ログバッファー動作設定が変更されているかをチェック
	 *	@return true    ->  データと表示が不一致
	 *	@return false   ->  データと表示が一致
	 */
    	public boolean chkSts(){
        	// Example: the stored flag is true and the user picks Disable, so false != true and
        	// the result is true, meaning an unsaved change.
        	return supplier.getAuditLogBufSetting() != getAuditLogBufferFlag();
    	}

	/**
	 *	監査ログバッファ動作設定フラグの取得
	 *	@return ture ->  チェックあり
	 *	@return false -> チェックなし
	 */
    	public boolean getAuditLogBufferFlag(){
        	// Disable needs no separate check, because the group allows only one selection. Before
        	// the first showPanel neither button is selected, so this returns false.
        	return auditBuffer_EnableBtn.isSelected();
    	}

	/**
	 *	使用・未使用のラジオボタンを作成
	 *	@return 生成したパネル
	 */
    	public JPanel creaRadioBtnPanel(){
        	// Each call replaces both button fields, so showPanel, chkSts and
        	// getAuditLogBufferFlag then act on the newest pair.
        	auditBuffer_EnableBtn   = new RJRadioButton(RJcGuide.text("COMMON/Valid"), false);
        	auditBuffer_DisableBtn  = new RJRadioButton(RJcGuide.text("COMMON/Unvalid"), false);

        	auditBuffer_EnableBtn.setOpaque(false);
        	auditBuffer_DisableBtn.setOpaque(false);

        	// The buttons stay disabled until showPanel grants write permission.
        	auditBuffer_EnableBtn.setEnabled(false);
        	auditBuffer_DisableBtn.setEnabled(false);

        	// The group makes selecting one button deselect the other.
        	ButtonGroup g = new ButtonGroup();
        	g.add(auditBuffer_EnableBtn);
        	g.add(auditBuffer_DisableBtn);

        	JPanel   wrkPan = new JPanel(new GridBagLayout());
        	wrkPan.setOpaque(false);
        	wrkPan.add(auditBuffer_EnableBtn,new GridBagConstraints(0,0,1,1,0.0,0.0,
                                                                GridBagConstraints.CENTER,GridBagConstraints.NONE,
                                                                new Insets(0, 0, 0,0),0,0));
        	// The first cell has zero weight and keeps its natural size. This cell takes all extra
        	// width and anchors west, so both buttons stay together on the left.
        	wrkPan.add(auditBuffer_DisableBtn,new GridBagConstraints(1,0,1,1,0.1,0.0,
                                                                 GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
                                                                 new Insets(0, 4, 0,0),0,0));

        	return wrkPan;
    	}
}
