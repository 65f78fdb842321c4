/*
 * Backs a preset table with a right-click menu that can show a selected preset's error message and
 * delete the selected presets, and defines an error-code column. Each time the popup is built, the
 * selection is read back as PresetDataElement rows and the two actions are enabled from it. The
 * actions then call onSelectDetail or onSelectDelete. Deletion removes the presets through the
 * PresetManager singleton and drops the selected rows; if a view panel was attached through
 * setViewPanel, it also refreshes that panel's count, page and selection. Subclasses supply
 * convertToElement to turn a PresetData into a row element.
 */
package lanvivan.client.exdevice.com;

import java.awt.event.ActionEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcMenuAction;
import lanvivan.client.com.RJcPopupMenu;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.com.abs.RJaTableManager;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.exdevice.data.PresetData;
import lanvivan.client.exdevice.data.PresetManager;

public abstract class PresetViewTableDataModel extends AbstractTableDataModel {

	/**
	 * Shared column definition that subclasses can use to show each preset's error as part:code
	 * text.
	 */
	protected static final TableColumnInfo ERROR_CODE = new ErrorCodeColumnInfo();

	private PresetViewPanel viewPanel;
	private RJcMenuAction detailAction;
	private RJcMenuAction deleteAction;

	/**
	 * When true the popup offers only the detail action; it is changed from outside through
	 * setErrorDetailMenu.
	 */
	private boolean errorDetailMenu = false;

	public PresetViewTableDataModel() {

		// 表示数は多めにしておく。
		setPageRowCount(8192);

		// Stays null until setViewPanel is called, and onSelectDelete skips every panel refresh
		// while it is null.
		viewPanel = null;

		final String detailPhrase = Guidance.MENU_ERRORMESSAGE.getItemID();
		// The anonymous action only forwards to onSelectDetail; its toString returns the action's
		// NAME value, which is the menu phrase passed in.
		detailAction = new RJcMenuAction(detailPhrase) {
			public void actionPerformed(final ActionEvent ev) {
				PresetViewTableDataModel.this.onSelectDetail(ev);
			};

			public String toString() {
				return (String) getValue(Action.NAME);
			};
		};

		final String deletePhrase = Guidance.MENU_DELETE.getItemID();
		// Same pattern as the detail action, forwarding to onSelectDelete.
		deleteAction = new RJcMenuAction(deletePhrase) {
			public void actionPerformed(final ActionEvent ev) {
				PresetViewTableDataModel.this.onSelectDelete(ev);
			};

			public String toString() {
				return (String) getValue(Action.NAME);
			};
		};
	}

	/**
	 * Stores null under the COLOR key of every entry in the model before the table is handed to
	 * the superclass.
	 */
	@Override
	public void setTable(final RJaTableManager tableManager) {
		// 色情報
		final Enumeration enumeration = elements();
		while (enumeration.hasMoreElements()) {
			final RJaDataModelEntry entry = (RJaDataModelEntry) enumeration.nextElement();
			entry.put("COLOR", null);
		}

		super.setTable(tableManager);
	}

	abstract public PresetDataElement convertToElement(PresetData preset);

	public PresetDataElement[] getSelectedPresetDataElements() {
		final int[] rows = getSelectedRows();
		return getPresetDataElements(rows);
	}

	/**
	 * Rows whose element is not a PresetDataElement are dropped, so the result can be shorter than
	 * rows; the result is never null, and it is an empty array when nothing matches.
	 */
	public PresetDataElement[] getPresetDataElements(final int[] rows) {
		final List list = new ArrayList();

		final RJcElement[] elements = getElements(rows);
		for (int i = 0; i < elements.length; i++) {
			final RJcElement el = elements[i];

			if (el instanceof PresetDataElement) {
				list.add(el);
			}
		}

		return (PresetDataElement[]) list.toArray(new PresetDataElement[0]);
	}

	public boolean isErrorDetailMenu() {
		return errorDetailMenu;
	}

	public void setErrorDetailMenu(final boolean flag) {
		errorDetailMenu = flag;
	}

	/**
	 * Enabled states are refreshed from the current selection every time the menu is built; in
	 * full mode the menu holds detail, then an argument-less RJcMenuAction, then delete.
	 */
	protected JPopupMenu createPopupMenu() {
		RJcMenuAction[] actions;

		updateActionsStatus();

		if (isErrorDetailMenu()) {
			actions = new RJcMenuAction[] {
				detailAction
			};
		} else {
			actions = new RJcMenuAction[] {
				detailAction, new RJcMenuAction(), deleteAction
			};
		}

		return new RJcPopupMenu(actions);
	}

	void setViewPanel(final PresetViewPanel viewPanel) {
		this.viewPanel = viewPanel;
	}

	/**
	 * Detail is enabled only when exactly one preset is selected and its error info exists with a
	 * non-zero error code; delete is enabled for any non-empty selection. With two selected rows,
	 * detail is off and delete is on.
	 */
	private void updateActionsStatus() {
		boolean isDetailEnabled = false;
		boolean isDeleteEnabled = false;

		final PresetDataElement[] items = getSelectedPresetDataElements();
		if (items != null && items.length > 0) {

			if (items.length == 1) {
				final RJDataMsg errInfo = items[0].getPresetData().getErrInfo();
				if (errInfo != null) {
					isDetailEnabled = (errInfo.getErrorCode() != 0);
				}
			}

			isDeleteEnabled = true;
		}

		detailAction.setEnabled(isDetailEnabled);
		deleteAction.setEnabled(isDeleteEnabled);
	}

	/**
	 * Shows the error of the first selected preset only, in an OK dialog owned by the popup's
	 * owner dialog; nothing happens when that preset has no error info.
	 */
	final void onSelectDetail(final ActionEvent ev) {
		final PresetDataElement[] items = getSelectedPresetDataElements();
		if (items != null && items.length > 0) {
			final RJDataMsg errInfo = items[0].getPresetData().getErrInfo();

			if (errInfo != null) {
				final JDialog owner = getPopupMenuOwnerDialog(ev);

				final Message message = Message.getMessage(errInfo);
				message.showOKDialog(owner);
			}
		}
	}

	/**
	 * After the user confirms, all selected presets are passed to the manager in one remove call,
	 * and then the selected rows are removed from the model.
	 */
	final void onSelectDelete(final ActionEvent ev) {
		final PresetDataElement[] items = getSelectedPresetDataElements();
		if (items.length > 0) {
			final int YES_ANSWER = JOptionPane.YES_OPTION;
			final JDialog owner = getPopupMenuOwnerDialog(ev);

			if (Message.showOKCancelDialog(owner, 610, 9060) == YES_ANSWER) {
				final PresetManager manager = PresetManager.getInstance();

				// Read before removeRow so the panel can later move the selection to the index
				// where the deleted row was.
				final int removedRow = getSelectedRow();
				final PresetData[] presets = new PresetData[items.length];
				for (int index = 0; index < items.length; index++) {
					presets[index] = items[index].getPresetData();
				}
				manager.remove(presets);
				removeRow();

				if (viewPanel != null) {
					// 登録数を更新
					viewPanel.updateObjectCount();

					// 表示エリアを更新
					final int top = getPageTopRow();
					// Re-applies the current top row as the page start now that rows are gone.
					absolutePage(top);

					// If the page is now empty the panel is asked to page with
					// onClickPaging(false); otherwise the selection moves to the old row index and
					// the paging panel is refreshed.
					if (getVisibleRowCount() <= 0) {
						viewPanel.onClickPaging(false);
					} else {
						viewPanel.moveSelectedRow(removedRow);
						viewPanel.updatePagingPanel();
					}
				}
			}
		}
	}

	/**
	 * Column that shows partId:errorCode text for presets with a non-zero error and sorts them by
	 * a zero-padded key.
	 */
	public final static class ErrorCodeColumnInfo extends AbstractTableColumnInfo {

		/**
		 * Returns null for non-preset elements and for presets without a non-zero error code. For
		 * part 12 and code 345 the cell shows 12:345 and sorts by 000012:0000345.
		 */
		public Object getCellData(final RJcElement el) {
			Object cellData = null;

			if (el instanceof PresetDataElement) {
				final PresetData preset = ((PresetDataElement) el).getPresetData();
				final String errInfoStr = toStringErrorInfo(preset.getErrInfo());

				if (errInfoStr != null) {
					final String sortKey = createSortKey(preset.getErrInfo());

					final CustomizableCellData customcData = new CustomizableCellData(errInfoStr);
					customcData.setSortableObject(sortKey);

					cellData = customcData;
				}
			}

			return cellData;
		}

		public Guidance getColumnGuidance() {
			return Guidance.HEADER_ERRORCODE;
		}

		public int getColumnWidth() {
			return 120;
		}

		/**
		 * Loads the CustomizableCellData class by name on the first call and caches it in the
		 * static field; a missing class becomes a NoClassDefFoundError.
		 */
		public Class getColumnClass() {
			return (customizableCellDataClass == null) ?
				(customizableCellDataClass = classForName("lanvivan.client.exdevice.com.CustomizableCellData")) : customizableCellDataClass;
		}

		private String toStringErrorInfo(final RJDataMsg msg) {
			String str = null;

			if (msg != null) {
				final int errCode = msg.getErrorCode();

				if (errCode != 0) {
					final int partID = msg.getPartId();

					str = "" + String.valueOf(partID) + ":" + String.valueOf(errCode) + "";
				}
			}

			return str;
		}

		/**
		 * Zero padding makes string order follow numeric order for part IDs of up to six digits
		 * and codes of up to seven; a null message gives an empty key.
		 */
		private static String createSortKey(final RJDataMsg msg) {
			String key = "";

			if (msg != null) {
				final String partId = convertToString(msg.getPartId(), 6);// 0-999999
				final String errCode = convertToString(msg.getErrorCode(), 7);// 0-9999999

				key = "" + partId + ":" + errCode + "";
			}

			return key;
		}

		/**
		 * Builds a pattern of keyLength zeros, for example 000000 for 6, so that DecimalFormat
		 * pads the value with leading zeros to that width.
		 */
		private static String convertToString(final int value, final int keyLength) {
			final StringBuffer bufShape = new StringBuffer();
			for (int i = 0; i < keyLength; i++) {
				bufShape.append('0');
			}
			final String shape = bufShape.toString();

			final DecimalFormat format = new DecimalFormat(shape);
			return format.format(value);
		}
	}

	/**
	 * Cache for getColumnClass, filled on first use.
	 */
	private static Class customizableCellDataClass;

	private static Class classForName(final String className) {
		try {
			return Class.forName(className);
		} catch (final ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
