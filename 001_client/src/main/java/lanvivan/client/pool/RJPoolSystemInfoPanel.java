/*
 * Shows pool capacity totals as a small grid of a header row and two data rows, each with a name,
 * a used value and a total value separated by guide-text delimiter labels. The constructor builds
 * every label from guide keys and adds one row per addCenterPanel call, with compIndex counting
 * rows. showPanel later fills the four value labels from a POOLgetAllPoolInfo, turning each
 * kilobyte count into text with toCapacityString.
 */
package lanvivan.client.pool;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcPanel;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo;

public class RJPoolSystemInfoPanel extends RJcPanel implements RJPoolGuideDef {
	private JLabel qsTotalCapaField = null;
	private JLabel qsUsedCapaField = null;
	private JLabel aouTotalCapaField = null;
	private JLabel aouUsedCapaField = null;
	/**
	 * Next grid row; incremented at the end of each addCenterPanel call, so rows appear in call
	 * order.
	 */
	private int compIndex = 0;
	
	public RJPoolSystemInfoPanel(RJPoolDataSupplier supplier){
		super();
		
		setLayout(new GridBagLayout());
		setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
		setOpaque(false);
		
		JLabel poolMngBlockLbl = createLabel("Pool/SystemInfoPoolMngBlockLbl");
		JLabel totalCapaLbl = createLabel("Pool/SystemInfoTotalCapacityLbl");
		JLabel usedCapaLbl = createLabel("Pool/SystemInfoUsedCapacityLbl");
		JLabel qsLbl = createLabel("Pool/NodeQuickShadow");
		JLabel aouLbl = createLabel("Pool/NodeAOU");
		
		qsTotalCapaField = createField("Pool/SystemInfoQSTotalCapacityField");
		qsUsedCapaField = createField("Pool/SystemInfoQSUsedCapacityField");
		aouTotalCapaField = createField("Pool/SystemInfoAOUTotalCapacityField");
		aouUsedCapaField = createField("Pool/SystemInfoAOUUsedCapacityField");

		// The header passes used before total to match the field order of the two data rows.
		addCenterPanel(poolMngBlockLbl, usedCapaLbl, totalCapaLbl);
		addCenterPanel(qsLbl, qsUsedCapaField, qsTotalCapaField);
		addCenterPanel(aouLbl, aouUsedCapaField, aouTotalCapaField);
	}
	
	private JLabel createLabel(String key){
		JLabel lbl = new JLabel(RJcGuide.text(key));
		lbl.setForeground(RJcGuide.color(key));
		lbl.setHorizontalAlignment(SwingConstants.LEFT);
		lbl.setFont(RJcConst.boldFont);
		
		return lbl;
	}
	
	/**
	 * Value labels start with no text and take only color and font from the key; showPanel sets
	 * their text.
	 */
	private JLabel createField(String key){
		JLabel lbl = new JLabel();
		lbl.setForeground(RJcGuide.color(key));
		lbl.setFont(RJcConst.boldFont);
		
		return lbl;
	}
	
	private void addCenterPanel(JLabel mainLbl, JLabel usedCapaFld, JLabel totalCapaFld){
		JLabel lbl1 = new JLabel();
		JLabel lbl2 = new JLabel(RJcGuide.text("Pool/SystemInfoDlm1Lbl"));
		lbl2.setForeground(RJcGuide.color("Pool/SystemInfoDlm1Lbl"));
		lbl2.setFont(RJcConst.boldFont);
		JLabel lbl3 = new JLabel(RJcGuide.text("Pool/SystemInfoDlm2Lbl"));
		lbl3.setForeground(RJcGuide.color("Pool/SystemInfoDlm2Lbl"));
		lbl3.setFont(RJcConst.boldFont);
		
		// Column 0 is an empty label and the only cell with nonzero weightx, so it absorbs all
		// spare width and pushes the other five columns to the right edge of the panel.
		add(lbl1,       new GridBagConstraints(0, compIndex, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		add(mainLbl,    new GridBagConstraints(1, compIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// Left insets put 4 pixels before the first delimiter and the used value, and 8 before the
		// second delimiter and the total.
		add(lbl2,       new GridBagConstraints(2, compIndex, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 4, 0, 0), 0, 0));
		add(usedCapaFld,new GridBagConstraints(3, compIndex, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,   GridBagConstraints.NONE, new Insets(0, 4, 0, 0), 0, 0));
		add(lbl3,       new GridBagConstraints(4, compIndex, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
		add(totalCapaFld,new GridBagConstraints(5, compIndex, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,  GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
		
		compIndex++;
	}
	
	public void showPanel(POOLgetAllPoolInfo obj){
		// Clearing first means a null argument leaves all four values blank instead of keeping the
		// last ones.
		qsTotalCapaField.setText(null);
		qsUsedCapaField.setText(null);
		aouTotalCapaField.setText(null);
		aouUsedCapaField.setText(null);

		if (obj != null){
			qsTotalCapaField.setText(toCapacityString(obj.lQSPoolTotalCapa));
			qsUsedCapaField.setText(toCapacityString(obj.lQSPoolTotalUsed));
			aouTotalCapaField.setText(toCapacityString(obj.lAOUPoolTotalCapa));
			aouUsedCapaField.setText(toCapacityString(obj.lAOUPoolTotalUsed));
		}
	}

	/**
	 * Multiplies by 1024 before calling ktoGSlong, then appends a space and the unit text; for
	 * example 2048 is passed on as 2097152.
	 */
	public String toCapacityString(long kbBytes) {
		return new StringBuffer().append(RJComUty.ktoGSlong(kbBytes * 1024)).append(" ").append(RJcGuide.text("Pool/CapacityGB")).toString();
	}
}
