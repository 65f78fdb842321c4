/*
 * Dialog that lists LUSE LDEVs in an RJLUSEDetailTablePanel, with a single Close button that takes
 * the window-closing path. The constructor sets m_TablePanel before initInstance and calls the
 * panel's init afterwards. The caller fills the table through setInfo.
 */
package lanvivan.client.luse;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;

import lanvivan.client.com.RJcBaseDialog;
import lanvivan.client.com.RJcButton;
import lanvivan.client.com.RJcConst;
import lanvivan.client.luse.data.RJLUSEDataSupplier;

public class RJLUSEDetailDialog extends RJcBaseDialog implements RJLUSEConstants {

	private RJLUSEDataSupplier m_Supplier;

	private RJLUSEDetailTablePanel m_TablePanel;

	/**
	 * Constructor
	 */
	public RJLUSEDetailDialog(Frame frame, RJLUSEDataSupplier supplier, RJLUSEPanel LUSEPanel) {
		super(frame);

		m_Supplier = supplier;
		// 構成パネルのデータ
		RJLUSEGetData ob1 = new RJLUSEGetData(supplier.getDataControl(), 2);

		// ダイアログの設定
		m_TablePanel = new RJLUSEDetailTablePanel(supplier, LUSEPanel);

		setResizable(false);
		setSize(new Dimension(395, 300));

		initInstance();
		m_TablePanel.init();
		setTitle(ob1.CNFDLGTITLE.getGuidance());
	}

	public String getDialogName() {
		return "LUSE Detail";
	}

	protected JPanel createCenterComponent() {
		// Passing null makes the panel build its default table model.
		m_TablePanel.createTable(null);
		return m_TablePanel;
	}

	/**
	 * ボタンTB
	 * @return ボタンパネル
	 */
	protected JPanel createSouthComponent() {
		JPanel result = super.createSouthComponent();

		JButton closebtn = newButton("Close");
		closebtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CloseButton_actionPerformed(e);
			}
		});
		// Index 0 puts Close before any buttons the base panel already holds.
		result.add(closebtn, 0);

		return result;
	}

	/**
	 * ボタン新規作成
	 * 
	 * @param caption 
	 * @return ボタン
	 */
	public JButton newButton(String caption) {
		JButton result = new RJcButton(caption);
		result.setFont(RJcConst.boldFont);
		result.setActionCommand(caption);
		result.setName(caption);

		// Height is forced to 24 and width to at least 80, e.g. a preferred 60x20 becomes 80x24,
		// while 95x20 becomes 95x24.
		Dimension pd = result.getPreferredSize();
		pd.height = 24;
		if (pd.width < 80) {
			pd.width = 80;
		}
		result.setPreferredSize(new Dimension(pd.width, pd.height));
		result.setMinimumSize(new Dimension(pd.width, pd.height));

		return result;
	}

	/**
	 * Closeボタン処理
	 */
	private void CloseButton_actionPerformed(ActionEvent e) {
		// Close runs the same windowClosing handling as closing the window itself.
		windowClosing();
	}

	/**
	 * ダイアログのデータセット
	 * @param LUSEList
	 */
	public void setInfo(ArrayList LUSEList) {
		// Delegates filling the table to the panel.
		m_TablePanel.setTableData(LUSEList);
	}
}
