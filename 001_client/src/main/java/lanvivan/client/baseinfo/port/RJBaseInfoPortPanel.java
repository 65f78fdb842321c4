/*
 * Port tab: a kind combo lists the protocols that currently have ports, and choosing one fills a
 * single table with one row per port. showPanel clears the supplier caches, builds the channel
 * speed map and rebuilds the combo. The combo's selection runs kindComboItemSelected, which passes
 * each port to PortTableModel.addPort. The nested KindItem wraps one protocol key, and
 * PortTableModel defines the columns and formats each value from the port and the supplier.
 */
package lanvivan.client.baseinfo.port;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import lanvivan.client.baseinfo.com.RJBaseInfoComboAdapter;
import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoItem;
import lanvivan.client.baseinfo.com.RJBaseInfoTabPanel;
import lanvivan.client.baseinfo.com.RJBaseInfoTableModel;
import lanvivan.client.baseinfo.com.RJBaseInfoTablePanel;
import lanvivan.client.com.RJcBaseComboBox;
import lanvivan.client.com.RJcComboBoxModel;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGroupCushionPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.com.RJcMainTitlePanel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortIndex;

/**
 * ポート画面
 * 選択したプロトコルのポートの一覧を表示します。
 */
public class RJBaseInfoPortPanel extends RJBaseInfoTabPanel {

	/** プロトコルのキー */
	private static final String[] KIND_KEYS = {
		"BasicInfo/KindFibre", "BasicInfo/KindFCoE", "BasicInfo/KindESCON", "BasicInfo/KindFICON"
	};

	private RJBaseInfoTablePanel tablePanel;

	private JComboBox kindCombo;

	public RJBaseInfoPortPanel(RJBaseInfoDataSupplier supplier) {
		super(supplier);
		initInstance();
	}

	/**
	 * ポート画面を表示します。
	 */
	public boolean showPanel(boolean flg) {
		supplier.putLog("[BaseInfo]", "[PORT]", "showPanel ");
		supplier.clearAllCache();
		// The speed map is built after the caches are cleared and before the combo is rebuilt,
		// because the selection made there leads to addPort, which reads the map.
		supplier.creatChannelSpeedMap();
		initKindComboBox((KindItem)kindCombo.getSelectedItem());
		return true;
	}

	/** ポートのあるプロトコルを一覧にします */
	private void initKindComboBox(KindItem selected) {
		ArrayList list = new ArrayList();
		for (int i = 0; i < KIND_KEYS.length; i++) {
			// Each key serves both as the supplier lookup key and, through KindItem, as the
			// guide-text key for the label.
			Robj_interface_RJiPortInfoDetail[] ports = supplier.getPortInfoDetail(KIND_KEYS[i]);
			if (ports != null && ports.length > 0) {
				list.add(new KindItem(KIND_KEYS[i]));
			}
		}
		// For example, ports under Fibre and FICON give [head, Fibre, FICON], ports only under
		// Fibre give [Fibre], and no ports at all give only the head item with a null key.
		if (list.size() != 1) {
			list.add(0, new KindItem(null));
		}
		RJcComboBoxModel model = new RJcComboBoxModel(list);
		// Clearing the selection first makes the later setSelectedItem fire the listener even when
		// the same protocol is chosen again.
		model.setSelectedItem(null);
		kindCombo.setModel(model);
		if (selected == null || !list.contains(selected)) {
			selected = (KindItem)kindCombo.getItemAt(0);
		}
		kindCombo.setSelectedItem(selected);
	}

	private void kindComboItemSelected(ItemEvent e) {
		KindItem kind = (KindItem)kindCombo.getSelectedItem();
		supplier.putLog("[BaseInfo]", "[PORT]", "kindComboItemSelected " + kind);
		// The table is emptied before the validity check, so an item that fails isValidity leaves
		// it empty.
		tablePanel.reset();
		if (!kind.isValidity()) {
			return;
		}
		Robj_interface_RJiPortInfoDetail[] ports = supplier.getPortInfoDetail((String)kind.getValue());
		supplier.getAllRSGInfo();
		// Rows are written between beginSetting and completeSetting, with one addPort call per
		// port.
		tablePanel.getDataModel().beginSetting();
		for (int i = 0; i < ports.length; i++) {
			((PortTableModel)tablePanel.getDataModel()).addPort(ports[i]);
		}
		tablePanel.getDataModel().completeSetting();
	}

	public boolean chgTab() {
		tablePanel.reset();
		// Removing the items means the next showPanel finds no selected kind and picks the first
		// entry.
		kindCombo.removeAllItems();
		return super.chgTab();
	}

	public String collectExportData() {
		return getExportHeader() + tablePanel.collectExportData();
	}

	protected JComponent createNorthComponent() {
		RJcMainTitlePanel p = (RJcMainTitlePanel)super.createNorthComponent();
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setPreferredSize(new Dimension(700, 28));
		panel.setOpaque(false);
		panel.add(new JLabel(), new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		kindCombo = new RJcBaseComboBox();
		kindCombo.addItemListener(new RJBaseInfoComboAdapter(supplier) {
			public void itemStateSelected(ItemEvent e) {
				kindComboItemSelected(e);
			}
		});
		kindCombo.setPreferredSize(new Dimension(120, 24));
		kindCombo.setMinimumSize(new Dimension(120, 24));
		RJcListPanel sel = new RJcListPanel();
		sel.setMinLabelWidth(0);
		sel.addEntry("BasicInfo/CBOX_LBL_KIND", kindCombo);
		sel.completed();
		sel.setMinimumSize(sel.getPreferredSize());
		panel.add(sel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		p.addExtra(panel);
		return p;
	}

	protected JComponent createCenterComponent() {
		tablePanel = new RJBaseInfoTablePanel(supplier) {
		};
		tablePanel.createTable(new PortTableModel(supplier));
		return new RJcGroupCushionPanel(tablePanel, 1);
	}

	public String getWindowName() {
		return "BasicInfo/PORT";
	}

	/**
	 * プロトコルのコンボボックス項目
	 */
	static class KindItem extends RJBaseInfoItem {
		KindItem(String key) {
			super(key);
		}
		public String toString() {
			// A valid item shows the guide text for its key; otherwise the base class text is
			// used.
			return isValidity() ? RJcGuide.text((String)value) : super.toString();
		}
	}

	/**
	 * ポート一覧の表
	 */
	static class PortTableModel extends RJBaseInfoTableModel {

		PortTableModel(RJBaseInfoDataSupplier supplier) {
			super(supplier);
		}

		protected void defineTable() {
			// Auto-resize is off, so the column widths given below are kept as set.
			setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Each column key here must match a key that addPort puts, or that column receives no
			// value.
			addColumnInfo("PORT",	RJcGuide.text("BasicInfo/TBL_PORT_1"),	100, new String(""), false, 0);
			// PORT is the search key, and addPort relies on it when it calls availEntry with an
			// entry that holds only this column.
			columnNames.setSearchKey("PORT");
			addColumnInfo("TYPE",	RJcGuide.text("BasicInfo/TBL_PORT_2"),	100, new String(""), false, 0);
			addColumnInfo("ATTR",	RJcGuide.text("BasicInfo/TBL_PORT_3"),	100, new String(""), false, 0);
			addColumnInfo("SPEED",	RJcGuide.text("BasicInfo/TBL_PORT_4"),	100, new String(""), false, 0);
			addColumnInfo("ADDR",	RJcGuide.text("BasicInfo/TBL_PORT_5"),	100, new String(""), false, 0);
			addColumnInfo("FABRIC",	RJcGuide.text("BasicInfo/TBL_PORT_6"),	 80, new String(""), false, 0);
			addColumnInfo("CONN",	RJcGuide.text("BasicInfo/TBL_PORT_7"),	100, new String(""), false, 0);
			addColumnInfo("WWN",	RJcGuide.text("BasicInfo/TBL_PORT_8"),	150, new String(""), false, 0);
			addColumnInfo("RSG",	RJcGuide.text("BasicInfo/TBL_PORT_9"),	190, new String(""), false, 0);
		}

		/** ポートの行を追加します */
		void addPort(Robj_interface_RJiPortInfoDetail port) {
			RJaDataModelEntry entry = newEntry();
			entry.put("PORT", port.getStrPortDisplayName());
			// availEntry receives a key entry holding only PORT and returns the row that every
			// column, PORT included, is then written to.
			RJaDataModelEntry row = availEntry(entry);
			row.put("PORT", port.getStrPortDisplayName());
			row.put("TYPE", port.getStrPortKindName());
			Robj_interface_RJiPortAttributeInfoDetail attr = supplier.getPortAttributeInfoDetail(port);
			// A missing attribute record maps to -1, which toAttributeString shows as "-".
			row.put("ATTR", toAttributeString(attr == null ? -1 : attr.getByPortKind()));
			Object speed = null;
			if (supplier.getChannelSpeedMap() != null) {
				// Speed is looked up by the port's user channel speed byte; with no map or no
				// match, the cell shows "-".
				speed = supplier.getChannelSpeedMap().get(new Byte(port.getByUserChannelSpeed()));
			}
			row.put("SPEED", speed == null ? "-" : speed);
			row.put("ADDR", supplier.getPortFibreAddress(port.getSPortFibreAddress()));
			ArrayList fabric = supplier.getFabricConnection(port.getByPortFibreTopology());
			// The fabric list must hold at least two values: index 0 fills FABRIC and index 1
			// fills CONN.
			row.put("FABRIC", fabric.get(0));
			row.put("CONN", fabric.get(1));
			row.put("WWN", toWWNString(port.getByPortWWN()));
			RJiPortIndex index = new RJiPortIndex();
			// Only the port number is copied into a new RJiPortIndex for the RSG lookup.
			index.setSPort(port.getSPort());
			row.put("RSG", supplier.getPortRSG(index));
		}

		/**
		 * Overridden to do nothing, so rows enter this model only through addPort.
		 */
		public void addRow(RJcElement element) {
		}

		/** ポート属性 */
		static String toAttributeString(int kind) {
			String ret = "-";
			// Kinds 1 to 6 have names; for example, 3 gives "Target". Any other value, including
			// -1, gives "-".
			switch (kind) {
			case 1: ret = "LCP"; break;
			case 2: ret = "RCP"; break;
			case 3: ret = "Target"; break;
			case 4: ret = "RCUTarget"; break;
			case 5: ret = "Initiator"; break;
			case 6: ret = "External"; break;
			}
			return ret;
		}

		/** WWN(16桁の16進) */
		static String toWWNString(byte[] wwn) {
			StringBuffer sb = new StringBuffer();
			// At most the first 8 bytes are used, and a null or empty array ends the loop at once.
			for (int i = 0; wwn != null && i < wwn.length && i < 8; i++) {
				// Masking with 0xff turns a negative byte such as -1 into 255, so each byte prints
				// as two hex digits rather than as a signed value.
				sb.append(RJcElement.toHexString(wwn[i] & 0xff, 2));
			}
			// An empty result, from null or zero-length input, is shown as "-".
			return sb.length() == 0 ? "-" : sb.toString();
		}
	}
}
