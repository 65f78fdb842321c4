/*
 * Builds a fixed-layout panel with a caption, hexadecimal CU and LDEV fields, and an LDKC field
 * that is shown but kept disabled. addValue fills CU and LDEV from an RJUsgLuLdevData. getValue
 * reads the fields back as {0, cu, ldev}, because the LDKC value is always reported as 0.
 */
package lanvivan.client.horc;

import java.awt.Rectangle;

import javax.swing.JLabel;

import lanvivan.client.com.RJComFont;

/**
 * 【区分】
 *            サービス・サブ機能
 * 【文字オーダ】
 *            Shift JIS
 * 【機能説明】
 *            [usage monitor]Step1 ＬＤＥＶ選択画面用のCombo コンポーネント LDKC:xx CU:xx LDEV:xx
 **/
public class RJUsgLdevComboPanel extends RJRmcpComPanel implements RJUsgMacro {

	// コンポーネント宣言
	JLabel jLabel1 = new JLabel();
	RJUsgTextField jTextField_Ldkc = new RJUsgTextField(0x00, 0x00, 16);
	RJUsgTextField jTextField_Cu = new RJUsgTextField(0x00, 0xfe, 16);
	RJUsgTextField jTextField_Ldev = new RJUsgTextField(0x00, 0xff, 16);

	// define guide
	RJRmcpGuide RJHorcGuide;

	public RJUsgLdevComboPanel(RJRmcpDataControl dc) {
		try {
			// The guide must be set before jbInit, which reads its captions and colours from it.
			// On any exception the stack trace is printed and the panel may be left partly built.
			RJHorcGuide = dc.getRmcpGuide();
			// 画面項目
			jbInit();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void jbInit() throws Exception {

		jLabel1.setFont(RJComFont.labelFont);
		jLabel1.setText(RJHorcGuide.UsgItemDevName.getGuidance());
		jLabel1.setBounds(new Rectangle(10, 2, 115, 26));
		// 文字色
		jLabel1.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());

		this.setLayout(null);

		jTextField_Ldkc.setText("");
		jTextField_Ldkc.setBounds(new Rectangle(9, 32, 86, 24));
		jTextField_Ldkc.setFont(RJComFont.itemFont);

		jTextField_Cu.setText("");
		jTextField_Cu.setBounds(new Rectangle(105, 32, 86, 24));
		jTextField_Cu.setFont(RJComFont.itemFont);

		jTextField_Ldev.setText("");
		jTextField_Ldev.setBounds(new Rectangle(201, 32, 86, 24));
		jTextField_Ldev.setFont(RJComFont.itemFont);

		// このフレームの背景色
		this.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());

		// set items
		this.add(jTextField_Ldkc, null);
		// setEnabledPanel changes only the CU and LDEV fields, so this field stays disabled.
		jTextField_Ldkc.setEnabled(false);
		this.add(jTextField_Cu, null);
		this.add(jTextField_Ldev, null);
		this.add(jLabel1, null);
	}

	public int[] getValue() {

		int ret[] = new int[3];

		ret[0] = getValueLdkc();
		// Each entry is -1 when its field is empty, not hexadecimal or out of range. For example,
		// "FF" in the CU field parses to 255, which is above 0xFE, so it becomes -1.
		ret[1] = jTextField_Cu.getValue();
		ret[2] = jTextField_Ldev.getValue();
		return ret;
	}

	public int getValueLdkc() {

		return (0x00);
	}

	public int getValueCu() {
		return (jTextField_Cu.getValue());
	}

	public int getValueLdev() {
		return (jTextField_Ldev.getValue());
	}

	public void setEnabledPanel(boolean b) {

		jTextField_Cu.setEnabled(b);
		jTextField_Ldev.setEnabled(b);
	}

	public void addValue(RJUsgLuLdevData lul) {
		jTextField_Cu.setText(lul.getCU());
		jTextField_Ldev.setText(lul.getLdev());
	}
}
