/*
 * Dialog that lists LDEVs in a table with a single Close button. After initInstance, the
 * constructor takes the content pane's first component, removes it, gives it a 480x480 preferred
 * size, and adds it back inside a borderless scroll pane. The dialog is 560x560. show fills
 * centerPanel, which createCenterComponent creates, and only then makes the dialog visible.
 */
package lanvivan.client.baseinfo.lusedialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import lanvivan.client.baseinfo.com.RJBaseInfoBaseDialog;
import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoDef;
import lanvivan.client.com.RJcGroupCushionPanel;
import lanvivan.client.com.RJcSouthPanel;

/**
 * LUSEダイアログです。
 */
public class RJBaseInfoLUSEDialog extends RJBaseInfoBaseDialog implements RJBaseInfoDef{

	/** データサポータ */
	private RJBaseInfoDataSupplier supplier;
	/** 中央パネル */
	private RJBaseInfoLUSETablePanel centerPanel;
	/** 閉じるボタン */
	private JButton closeButton;
	
	
	/**
	 * コンストラクタ
	 * @param owner ダイアログオーナー
	 * @param supplier データサポータ
	 */
	public RJBaseInfoLUSEDialog(Frame owner, RJBaseInfoDataSupplier supplier)
	{
		super(owner);
		// createCenterComponent passes this field to the table panel, so it is assigned before
		// initInstance.
		this.supplier = supplier;
		
		// サイズの設定を行う
		this.setSize(new Dimension(560, 560));
		super.initInstance();

		// 中央パネルの親(スクロールパネルに変更する)
		JComponent parent = (JComponent) getContentPane().getComponent(0);
		
		getContentPane().remove(parent);
		
		// 中央パネルを再指定します
		parent.setPreferredSize(new Dimension(480, 480));
		
		// 中央パネルのスクロールペインを作成します。
		JScrollPane pane = new JScrollPane(parent);
		pane.setBorder(BorderFactory.createEmptyBorder());
		
		// コンテントペインにスクロールペインを設定します。
		getContentPane().add(pane);
	}
	
	/**
	 * ダイアログを表示します。
	 * @param list   対象LDEVのリスト
	 */
	public void show(ArrayList list){
		// The table is filled before the dialog becomes visible, so it never appears empty or half
		// filled.
		centerPanel.showTable(list);
		super.show();
	}
	
	//イベント
	private void closeButton_actionPerformed(ActionEvent event) {
		// Close goes through windowClosing rather than hiding the dialog directly.
		this.windowClosing();
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.client.baseinfo.com.RJBaseInfoBaseDialog#createCenterComponent()
	 */
	protected JPanel createCenterComponent() {
		centerPanel = new RJBaseInfoLUSETablePanel(supplier);
		return new RJcGroupCushionPanel(centerPanel, 1);
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.client.baseinfo.com.RJBaseInfoBaseDialog#createSouthComponent()
	 */
	protected JPanel createSouthComponent() {
		RJcSouthPanel pnl = (RJcSouthPanel)super.createSouthComponent();

		closeButton = newButton("COMMON/Close");
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				closeButton_actionPerformed(e);
			}
		});
		// The Close button is added at index 0 of the south panel.
		pnl.addComponent(closeButton, 0);

		return pnl;
	}
	
	/*(非 Javadoc)
	 * @see lanvivan.client.com.abs.RJaDialog#getDialogName()
	 */
	public String getDialogName() {
		return "BasicInfo/LUSEDLG";
	}
}
