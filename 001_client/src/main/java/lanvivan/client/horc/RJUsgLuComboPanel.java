/*
 * Builds a fixed-layout panel for picking a LU by port, group and LUN, and turns the entries into
 * numbers. The port comes from a combo box that maps names to internal port IDs. The group is
 * typed in hexadecimal (0 to 0xFE). The LUN (0 to 0x7FF) is typed in decimal when the data control
 * reports HM and in hexadecimal otherwise. addValue fills the three controls from an
 * RJUsgLuLdevData, and getValue returns {port, group, lun}, with -1 for any entry that is missing
 * or invalid.
 */
package lanvivan.client.horc;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJComFont;
import lanvivan.client.data.RJDataControl;

public class RJUsgLuComboPanel extends RJRmcpComPanel implements RJUsgMacro {

	// コンポーネント宣言
	RJUsgPortComboBox jComboBox_Port;

	// コンポーネント宣言
	RJUsgTextField jTextField_Grp = new RJUsgTextField(0x00, 0xfe, 16);

	RJUsgTextField jTextField_Lun = null;

	JLabel jLabel1 = new JLabel();
	RJDataControl dc;
	RJRmcpGuide RJHorcGuide;

	/** 表示項目 **/
	Border border1;
	TitledBorder titledBorder1;

	/** コンストラクタ **/
	public RJUsgLuComboPanel(RJRmcpDataControl rmcpData) {
		super(rmcpData);
		dc = rmcpData.getDataControl();
		// The LUN field must exist before jbInit positions it. Its radix here must match the
		// display radix chosen in addValue: on HM, "100" reads as 100; otherwise it reads as
		// 0x100, which is 256.
		if (dc.isHM())
			jTextField_Lun = new RJUsgTextField(0x00, 0x7ff, 10);
		else
			jTextField_Lun = new RJUsgTextField(0x00, 0x7ff, 16);

		RJHorcGuide = rmcpData.getRmcpGuide();
		jComboBox_Port = new RJUsgPortComboBox(rmcpData);

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void jbInit() throws Exception {
		border1 =
			BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(border1,"aaaaaaaaaa");

		this.setLayout(null);

		jComboBox_Port.setBounds(new Rectangle(5, 31, 102, 24));

		jComboBox_Port.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox_Port_actionPerformed(e);
			}
		});

		jTextField_Grp.setText("");
		jTextField_Grp.setBounds(new Rectangle(114, 31, 91, 24));

		jTextField_Lun.setText("");
		jTextField_Lun.setBounds(new Rectangle(212, 31, 91, 24));

		// フレームのラベル
		jLabel1.setFont(RJComFont.labelFont);
		jLabel1.setText(RJHorcGuide.UsgItemLuName.getGuidance());

		// 文字色
		jLabel1.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());

		jLabel1.setBounds(new Rectangle(6, 6, 140, 24));

		// このフレームの背景色
		this.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());

		// 配置
		this.add(jLabel1, null);
		this.add(jComboBox_Port, null);
		this.add(jTextField_Grp, null);
		this.add(jTextField_Lun, null);

	}

	void jComboBox_Port_actionPerformed(ActionEvent e) {

	}

	public int[] getValue() {
		int ret[] = new int[3];

		ret[0] = jComboBox_Port.getValue();
		ret[1] = jTextField_Grp.getValue();
		ret[2] = jTextField_Lun.getValue();
		return ret;
	}

	public int getValuePort() {
		return (jComboBox_Port.getValue());
	}

	public int getValueGrp() {
		return (jTextField_Grp.getValue());
	}

	public int getValueLun() {

		return (jTextField_Lun.getValue());
	}

	public void setEnabledPanel(boolean b) {

		jComboBox_Port.setEnabled(b);
		jTextField_Grp.setEnabled(b);
		jTextField_Lun.setEnabled(b);
	}

	public void setValue() {

	}
	public void addValue(RJUsgLuLdevData lul) {

		jComboBox_Port.setText(lul.getPort());

		jTextField_Grp.setText(lul.getGrp());

		// HMの場合はLUNを10進で表示
		boolean yn = true;
		// Passing false makes RJUsgTextField format the LUN with itoa instead of itoh, so on HM
		// the field shows the same radix it parses.
		if (dc.isHM())
			yn = false;
		jTextField_Lun.setText(lul.getLun(), yn);
	}
}
