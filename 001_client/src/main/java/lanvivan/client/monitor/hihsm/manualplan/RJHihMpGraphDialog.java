package lanvivan.client.monitor.hihsm.manualplan;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import lanvivan.client.com.RJcBaseDialog;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;

/**
 * 移動計画のグラフダイアログクラスです。
 * 
 * <p><b>Class Customize</b></p>
 * RJcBaseDialogを継承しています。<br>
 * 
 * @see		lanvivan.client.com.RJcBaseDialog
 */
public class RJHihMpGraphDialog extends RJcBaseDialog implements RJHihDef {

// instances
		
	/**
	 * バックエンドサーバとの通信を補助するクラスです。
	 */
	private RJHihDataSupplier supplier; 
		
// swing components
	
	/**
	 * ダイアログの中央ペインです。
	 */
	private RJHihMpGraphDialogPanel centerPanel;

	/**
	 * ダイアログを閉じるためのボタンです。
	 */
	private JButton closeButton;
	
// constructor
	
	/**
	 * RJHihMpGraphDialogの新しいインスタンスを作成します。
	 * 
	 * @param parent	親ダイアログ
	 * @param supplier	バックエンドサーバとの通信を補助するクラス
	 */
	public RJHihMpGraphDialog(Dialog parent, RJHihDataSupplier supplier) {

		// super
		super(parent);
		
		this.supplier = supplier;
		
		// create
		this.setSize(new Dimension(560, 560));
		// Creates the center and south panes through createCenterComponent() and
		// createSouthComponent(), so the supplier must already be assigned before this call.
		super.initInstance();

		// wrap the content in a scroll pane
		JComponent original = (JComponent)getContentPane().getComponent(0);
		getContentPane().remove(original);
		// A preferred size smaller than the 560x560 dialog keeps the scroll pane's bars hidden at
		// the initial size and brings them in only when the dialog is shrunk.
		original.setPreferredSize(new Dimension(480, 480));
		JScrollPane scrollPane = new JScrollPane(original);
		// An empty border keeps the scroll pane from drawing a frame of its own around the
		// content.
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		getContentPane().add(scrollPane);
		
	}
	
	
// method
		
	/**
	 * ダイアログの中央ペインのshowPanel()を呼び出した後、スーパクラスのshow()を呼び出します。
	 * <br>
	 * 
	 * @param argument	表示するグラフのアーギュメント
	 */
	public void show(RJHihMpGraphArgument argument) {

		// panel show
		centerPanel.showPanel(argument);
		
		// super
		super.show();
		
	}
		
			
// event
	
	// close button
	private void closeButton_actionPerformed(ActionEvent EVT) {

		// windowClose
		this.windowClosing();
		
	}
	
	
// RJcBaseDialog implementation
	
	/**
	 * ダイアログの中央ペインを生成します。
	 * 
	 * @return	ダイアログの中央ペイン
	 */
	protected JPanel createCenterComponent() {

		// set Panel
		centerPanel = new RJHihMpGraphDialogPanel(supplier);
		
		// Kept in a field because show() passes each new argument on to this panel.
		return(centerPanel);
		
	}

	/**
	 * ダイアログのサウスペインを生成します。<br>
	 * ここでは、スーパクラスのcreateSouthComponent()を呼び出してサウスペインを取得し、
	 * 先頭にcloseボタンを挿入します。
	 * 
	 * @return	ダイアログのサウスペイン
	 */
	protected JPanel createSouthComponent() {

		// create RJcSouthPanel
		RJcSouthPanel southPanel = (RJcSouthPanel)super.createSouthComponent();
		
		// create close button
		this.closeButton = this.newButton("COMMON/Close");
		
		// The listener only forwards to closeButton_actionPerformed, which closes the dialog
		// through windowClosing().
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				closeButton_actionPerformed(actionEvent);
			}
		});

		// insert component
		southPanel.addComponent(closeButton, 0);
		
		return(southPanel);
		
	}

	
// GUIUX implemantation

	/**
	 * ダイアログ名を文字列で返します。ガイドリソースのキーに変換されるので、
	 * ガイドリソースのキーに準拠します。<br>
	 * 
	 * @return	ダイアログ名
	 */
	public String getDialogName() {
		// Used as a guide-resource key, so it must match the resource text exactly as written,
		// including its spelling.
		return("ManualPlan/GraphDailog");
	}
	
}
