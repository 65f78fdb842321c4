/*
 * Builds the port table and its popup menu. The popup has one Change Attribute item, with one
 * sub-item for each code in CHANGE_ATTRIBUTES. Each time the popup is created, each sub-item is
 * enabled only if the tab is editable, the preset manager allows the change, and every selected
 * port can take that attribute. Choosing a sub-item changes the attribute on each selected
 * PortInfo and redraws that row. The columns are built once and reused.
 */
package lanvivan.client.exdevice.portoperation;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcMenuAction;
import lanvivan.client.com.RJcPopupMenu;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.com.Guidance;
import lanvivan.client.exdevice.com.Operation;
import lanvivan.client.exdevice.com.TableColumnInfo;
import lanvivan.client.exdevice.data.ChangeAttributeData;
import lanvivan.client.exdevice.data.PortInfo;
import lanvivan.client.exdevice.data.PresetManager;

/**
 * Table model of the ports; its popup changes the attribute of the selected ports to one of the
 * attributes they may take (target or external).
 */
public class PortTableDataModel extends AbstractTableDataModel {

	/**
	 * This order sets the order of the sub-items and matches attributeActions index for index.
	 */
	private static final int[] CHANGE_ATTRIBUTES = { PortInfo.ATR_TARGET, PortInfo.ATR_EXTERNAL };

	private TableColumnInfo[] headers = null;

	private RJcMenuAction changeAttributeAction;

	private RJcMenuAction[] attributeActions;

	public PortTableDataModel() {
		super();
		attributeActions = new RJcMenuAction[CHANGE_ATTRIBUTES.length];
		for (int i = 0; i < CHANGE_ATTRIBUTES.length; i++) {
			// A final local per loop pass, so each anonymous action keeps its own attribute.
			final int attribute = CHANGE_ATTRIBUTES[i];
			// The label is the attribute's guidance text, and toString returns that label.
			attributeActions[i] = new RJcMenuAction(LocalGuidance.toStringAttribute(attribute)) {
				public void actionPerformed(ActionEvent evt) {
					onSelectChangeAttribute(attribute);
				}

				public String toString() {
					return (String)getValue(Action.NAME);
				}
			};
		}
		// Made from an item ID rather than text; the attribute actions become its sub-items.
		changeAttributeAction = new RJcMenuAction(LocalGuidance.MENU_CHANGEATTRIBUTE.getItemID()) {
			public String toString() {
				return (String)getValue(Action.NAME);
			}
		};
		changeAttributeAction.setSubItems(attributeActions);
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	public TableColumnInfo[] getColumnInfos() {
		// Built on the first call; later calls return the same array.
		if (headers == null) {
			headers = new TableColumnInfo[] {
				new PortColumn(Guidance.HEADER_PORT, 140),
				new PortColumn(LocalGuidance.HEADER_ATTRIBUTE, 160),
				new PortColumn(LocalGuidance.HEADER_NUMBEROFPORTS, 100)
			};
		}
		return headers;
	}

	public PortElement[] getSelectedPortElements() {
		RJcElement[] elements = getSelectedElements();
		// Keeps only PortElement rows, in selection order, and drops every other element type.
		ArrayList list = new ArrayList(elements.length);
		for (int i = 0; i < elements.length; i++) {
			if (elements[i] instanceof PortElement) {
				list.add(elements[i]);
			}
		}
		return (PortElement[])list.toArray(new PortElement[list.size()]);
	}

	protected JPopupMenu createPopupMenu() {
		// Runs before each popup, so enablement follows the current selection and preset queue.
		updateActionsStatus();
		return new RJcPopupMenu(new RJcMenuAction[] { changeAttributeAction });
	}

	/**
	 * An attribute is offered when the tab is editable, the queued operation allows a port
	 * attribute change and every selected port may take it.
	 */
	private void updateActionsStatus() {
		boolean editable = isEditable(TabID.FUNC_ID, TabID.TAB_ID)
			&& Operation.isPossibleTo(PresetManager.getInstance(), ChangeAttributeData.class,
				ChangeAttributeData.OP_CHG_ATR);
		PortElement[] ports = getSelectedPortElements();
		boolean any = false;
		for (int i = 0; i < CHANGE_ATTRIBUTES.length; i++) {
			// If nothing is selected or the tab is not editable, every item is off. Otherwise the
			// loop stops at the first port that cannot take the attribute. For example, with ports
			// A and B where B cannot become external, target stays on and external goes off.
			boolean enabled = editable && ports.length > 0;
			for (int j = 0; j < ports.length && enabled; j++) {
				enabled = ports[j].getPortInfo().canChangeAttribute(CHANGE_ATTRIBUTES[i]);
			}
			attributeActions[i].setEnabled(enabled);
			any |= enabled;
		}
		// The parent item is on if at least one sub-item is.
		changeAttributeAction.setEnabled(any);
	}

	final void onSelectChangeAttribute(int attribute) {
		PortElement[] ports = getSelectedPortElements();
		for (int i = 0; i < ports.length; i++) {
			// The change goes into the PortInfo, then updateRow redraws the row for that port.
			ports[i].getPortInfo().changeAttribute(attribute);
			updateRow(ports[i]);
		}
	}

	/**
	 * Column of the port table: port name, attribute or number of ports.
	 */
	private static final class PortColumn extends AbstractTableColumnInfo {

		private final Guidance guidance;
		private final int width;

		PortColumn(Guidance guidance, int width) {
			this.guidance = guidance;
			this.width = width;
		}

		public Guidance getColumnGuidance() {
			return guidance;
		}

		public int getColumnWidth() {
			return width;
		}

		/**
		 * Picks the value by comparing the guidance object by identity. Any column that is neither
		 * the port header nor the attribute header shows the port count.
		 */
		public Object getCellData(RJcElement element) {
			Object data = null;
			if (element instanceof PortElement) {
				PortElement port = (PortElement)element;
				if (guidance == Guidance.HEADER_PORT) {
					data = port.getName();
				} else if (guidance == LocalGuidance.HEADER_ATTRIBUTE) {
					data = port.toStringAttribute();
				} else {
					data = String.valueOf(port.getPortInfo().getPortCount());
				}
			}
			return data;
		}
	}
}
