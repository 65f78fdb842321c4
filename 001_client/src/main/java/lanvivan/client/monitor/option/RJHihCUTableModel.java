package lanvivan.client.monitor.option;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JTable;

import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.com.abs.RJaRowHeaderTableUI;
import lanvivan.client.com.abs.RJaTablePushCellRenderer;
import lanvivan.client.com.abs.RJaTablePushMouseAdapter;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihMonitoringOptionInfo;
import lanvivan.client.monitor.com.RJHihTableModel;
import lanvivan.common.Robj_interface_MonMonitoringCU;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serversx.data.RJiCUIndex;

public class RJHihCUTableModel extends RJHihTableModel {

	private static final int DKCMAX = 1;
	/**
	 * One row per CU row of each LDKC and one column per low hex digit, so row ldkc*16 + cu/16,
	 * column cu%16 holds CU number cu.
	 */
	private RJHihMoCUElement[][] cuModel = new RJHihMoCUElement[DKCMAX * 16][16];
	private boolean cellSetMode = false;

	/**
	 * Constructor
	 * @param supplier	data supplier
	 **/
	public RJHihCUTableModel(RJHihDataSupplier supplier) {
		super(supplier);
	}

	/**
	 *  Defines the row header columns and the CU columns.
	 */
	protected void defineTable() {
		RJaTablePushCellRenderer dkcRenderer = new RJaTablePushCellRenderer();
		// The DKC header cell spans the 16 CU rows of one LDKC.
		dkcRenderer.setRowSpan(16);
		dkcRenderer.setPushMode(true);
		addRHColumnInfo("DKC#", "LDKC#", 56, new String(""), false, 0, dkcRenderer);
		this.getTableColumn("DKC#").setRowSpan(16);

		RJaTablePushCellRenderer cuRenderer = new RJaTablePushCellRenderer();
		cuRenderer.setPushMode(true);
		addRHColumnInfo("CU", "CU", 40, new String(""), false, 0, cuRenderer);

		for (int i = 0; i < 16; i++) {
			String name = "CLM"+i;
			// The column title is "+" and the last hex digit, so column 10 reads "+A".
			String ttl = Integer.toHexString(i).toUpperCase();
			int posi = ttl.length();
			this.addColumnInfo(name, "+"+ttl.substring(posi-1) , 40, new String(""), false, 0);
		}

		setHeaderPush(false);
	}


	/**
	 *  Adds a column that uses the CU cell renderer.
	 */
	protected void addColumnInfo(String fName, Object ttl, int width, Object compo, boolean visible, int span){
		// Every CU column added through this overload gets the CU cell renderer.
		this.addColumnInfo(fName, ttl, width, compo, visible, span, new RJHihCUTableCellRenderer());
	}


	/**
	 *  Sets up the tables and their mouse listeners, then loads the data.
	 */
	public void initialize() {
		JTable cTable = manager.getRHTable();
		cTable.setRowSelectionAllowed(false);
		cTable.setUI(new RJaRowHeaderTableUI()); 

		RJaTablePushMouseAdapter tbMLs = new RJaTablePushMouseAdapter();
		cTable.addMouseListener(tbMLs);
		cTable.addMouseMotionListener(tbMLs);

		cTable = manager.getVPTable();
		cTable.setRowSelectionAllowed(false);
		cTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				reverseCell(e, true);
			}
		});
		cTable.addMouseMotionListener(new MouseMotionListener() {
			public void mouseDragged(MouseEvent e) {
				reverseCell(e, false);
			}
			public void mouseMoved(MouseEvent e) {}
		});

		// The rows must exist before setData indexes cuModel, so initializeData runs first.
		initializeData();
		setData();
	}

	/**
	 *  Creates the row entries and the CU elements.
	 */
	private void initializeData() {
		for (int ldkcIdx = 0; ldkcIdx < DKCMAX; ldkcIdx++) {
			RhDKC dkc = new RhDKC(ldkcIdx);
			for (int cuIdx = 0; cuIdx < 16; cuIdx++) {
				RJaDataModelEntry model = newEntry();
				model.put("DKC#", dkc);
				RhCU cu = new RhCU(cuIdx);
				dkc.addCU(cu);
				model.put("CU", cu);
				for (int clmIdx = 0; clmIdx < 16; clmIdx++) {
					RJHihMoCUElement cuElm = new RJHihMoCUElement(ldkcIdx,
															cuIdx * 16 + clmIdx);
					cuModel[ldkcIdx * 16 + cuIdx][clmIdx] = cuElm;
					model.put("CLM"+clmIdx, cuElm.getElementForm());
				}
				addRow(model);
			}
		}
	}


	/**
	 *  Applies the current monitoring targets and the existing CUs.
	 */
	private void setData() {
		RJHihMonitoringOptionInfo info = supplier.getMonitoringOption();
		supplier.putLog("[Monitor]", "[Option]"
			, "RJHihCUTableModel.setData targetCU ="
				+ (info != null && info.getTargetCU() != null ? info.getTargetCU().length : 0));

		if (info != null) {
			Robj_interface_MonMonitoringCU[] tgCUs = info.getTargetCU();
			if (tgCUs != null) {
				for (int cnt = 0; cnt < tgCUs.length; cnt++) {
					short ldkc = tgCUs[cnt].getSLDKC();
					// Entries for an LDKC beyond the table are skipped; a CU number above 255
					// would run past the array.
					if (ldkc >= DKCMAX) continue;
					short cu = tgCUs[cnt].getSCU();
					RJHihMoCUElement cuElm = cuModel[ldkc*16 + cu/16][cu%16];
					supplier.putLog("[Monitor]", "[Option]"
						, "RJHihCUTableModel.setData target:ldkc="+ldkc+":cu="+cu);
					// This sets both the current and the initial target state, which is the
					// baseline for isChange.
					cuElm.initDetail(tgCUs[cnt].isTarget());
				}
			}

			Robj_interface_RJiCUIndex[] exCUs = info.getExistCU();
			if (exCUs != null) {
				for (int cnt = 0; cnt < exCUs.length; cnt++) {
					short ldkc = exCUs[cnt].getSLDKC();
					if (ldkc >= DKCMAX) continue;
					short cuIdx = exCUs[cnt].getSCU();
					// CUs not listed here stay disabled and show "-" or "N".
					cuModel[ldkc*16 + cuIdx/16][cuIdx%16].setEnabled(true);
				}
			}
		}
	}


	/**
	 *  Sets the CU selection of the cell under the mouse.
	 *  A press decides whether the following drag selects or deselects.
	 */
	public void reverseCell(MouseEvent e, boolean isPressed) {
		JTable cTable = (JTable)e.getSource();
		// Table rows map one to one onto cuModel rows, as initializeData adds them in the same
		// order.
		int row = cTable.rowAtPoint(e.getPoint());
		int clm = cTable.getColumnModel().getColumnIndexAtX(e.getPoint().x);
		if (row >= 0 && clm >= 0) {
			if (isPressed)
				cellSetMode = !cuModel[row][clm].isSelectCU();
			cuModel[row][clm].setSelectCU(cellSetMode);
		}
		cTable.repaint();
	}


	/**
	 *  Toggles the selection of all CUs of the clicked DKC or CU row header.
	 * @param e mouse event
	 * @param key clicked field
	 */
	protected void tbMouseClicked(MouseEvent e, Object key) {
		if (key != null && (key.equals("DKC#") || key.equals("CU"))) {
			int trgNum = key.equals("DKC#") ? 16 : 1;
			JTable cTable = manager.getVPTable();
			// Integer division rounds down to the first row of the group: for a DKC click on row
			// 21, row becomes 16.
			int row = cTable.rowAtPoint(e.getPoint()) / trgNum;
			row *= trgNum;			// first row of the group
			RhItem item = (RhItem)getValueAt(row, key);
			item.reverseSelect();

			for (int i = 0; i < trgNum; i++) {
				for (int j = 0; j < 16; j++) {
					// Every CU in the group takes the header's new state, so mixed selections
					// become uniform.
					cuModel[row+i][j].setSelectCU(item.isSelect());
				}
			}

			cTable.repaint();
		}
	}


	/**
	 *  Returns the number of monitoring target CUs.
	 */
	public int getTargetCount() {
		int count = 0;
		for (int i = 0; i < cuModel.length; i++) {
			// All rows have 16 columns, so row 0's length serves for every row.
			for (int j = 0; j < cuModel[0].length; j++) {
				if (cuModel[i][j].isTarget()) count ++;
			}
		}
		return count;
	}

	/**
	 *  Returns the number of CUs that were targets initially.
	 */
	public int getTargetInitCount() {
		int count = 0;
		for (int i = 0; i < cuModel.length; i++) {
			for (int j = 0; j < cuModel[0].length; j++) {
				if (cuModel[i][j].isTargetInit()) count ++;
			}
		}
		return count;
	}


	/**
	 *  Sets the target state of the selected CUs and clears their selection.
	 * @param isMonitor	new target state
	 */
	public void setTarget(boolean isMonitor) {
		for (int i = 0; i < cuModel.length; i++) {
			for (int j = 0; j < cuModel[0].length; j++) {
				if (cuModel[i][j].isSelect()) {
					cuModel[i][j].setTarget(isMonitor);
					// Both the CU and parity group selections are cleared once the new state is
					// applied.
					cuModel[i][j].clearSelect();
				}
			}
		}
		// Header selections are cleared as well, so a later header click starts from unselected.
		resetRhItems();
	}


	/**
	 *  Clears the selection of the row header items.
	 */
	private void resetRhItems() {
		Enumeration model = rows.elements();
		while (model.hasMoreElements()) {
			RJaDataModelEntry entry = (RJaDataModelEntry)model.nextElement();
			((RhDKC)entry.get("DKC#")).setSelect(false);
			((RhCU)entry.get("CU")).setSelect(false);
		}
	}


	/**
	 *  Row header items
	 */
	class RhItem {
		protected int no;
		protected boolean select = false;

		RhItem(int no) {
			this.no = no;
		}
		public boolean isSelect() {
			return select;
		}
		public void setSelect(boolean bool) {
			select = bool;
		}
		public void reverseSelect() {
			select = !select;
		}
	}
	class RhDKC extends RhItem {
		private ArrayList cuList = new ArrayList();
		RhDKC(int no) {
			super(no);
		}
		public void addCU(RhCU cu) {
			cuList.add(cu);
		}
		/**
		 * Selecting a DKC header also sets every CU header in it to the same state.
		 */
		public void reverseSelect() {
			select = !select;
			Iterator i = cuList.iterator();
			while (i.hasNext()) {
				RhCU cu = (RhCU)i.next();
				cu.setSelect(select);
			}
		}
		public String toString() {
			// Produces "00" for LDKC 0; numbers of two or more digits would get a leading zero
			// too.
			return "0"+no;
		}
	}
	class RhCU extends RhItem {
		RhCU(int no) {
			super(no);
		}
		public String toString() {
			String ttl = Integer.toHexString(no).toUpperCase();
			// Shows the CU row's first CU number: row 3 reads "30".
			return ttl + "0";
		}
	}

	public RJHihMoCUElement[][] getCUModel() {
		return cuModel;
	}


	/**
	 *  Checks whether any target setting has been changed.
	 * @return true if a CU's target state differs from its initial state
	 */
	public boolean isChange() {
		boolean hasChange = false;
		for (int i = 0; i < cuModel.length; i++) {
			for (int j = 0; j < cuModel[0].length; j++) {
				// Stops at the first CU whose target differs from its initial state.
				if (cuModel[i][j].isModify()) return true;
			}
		}
		return hasChange;
	}


	/**
	 *  Returns the indexes of the target CUs.
	 */
	public Robj_interface_RJiCUIndex[] getTagetCUs() {
		ArrayList list = new ArrayList();

		for (int i = 0; i < cuModel.length; i ++) {
			for (int j = 0; j < cuModel[0].length; j++) {
				RJHihMoCUElement item = cuModel[i][j];
				if (item.isTarget()) {
					Robj_interface_RJiCUIndex csg = new RJiCUIndex();
					csg.setCUIndex((short)item.getLDKC(), (short)item.getCU());
					list.add(csg);
				}
			}
		}
		// The result is never null; with no targets it is an empty array.
		return (RJiCUIndex[])list.toArray(new RJiCUIndex[0]);
	}
}
