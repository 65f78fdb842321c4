/*
 * Builds and serves table rows for one ectg record, grouping its journal-group entries into one
 * child table per distinct model ID, serial number and ldkc. createTableData must run first: it
 * skips entries whose register is 2, fills arraySN, and then has each child build its own rows.
 * Row counts and row lookups take a tree node and check it against this record's ectg and ldkcNo
 * before handing off to the children. Colour state is shared down the tree: toBlack resets this
 * object and every child, and toBlue raises them to 1 from a preset.
 */
package lanvivan.client.hur;

import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.serverux.dataimpl.HURget1ECTGrp;
import lanvivan.serverux.dataimpl.HURget1JNLGinECTG;

public class RJHur1ExCtgTableData extends RJHurAbsTableData {

	private HURget1ECTGrp ectgRMI = null;
	/**
	 * Children in first-seen order, one per distinct model ID, serial number and ldkc triple;
	 * getArraySN hands out this same list.
	 */
	private ArrayList arraySN = new ArrayList();
	/**
	 * Set to 0 by toBlack and to 1 by toBlue when the preset matches; toBlue never lowers it.
	 */
	private int myColor = 0;

	public RJHur1ExCtgTableData(int ppKind, HURget1ECTGrp ectgRMI) {
		super(ppKind, ectgRMI);
		this.ectgRMI = ectgRMI;
	}

	public void createTableData() throws Exception {
		HURget1JNLGinECTG jnlg = null;
		RJHur1SNinExCtgTableData tbl = null;

		// Cleared so that a second build does not append duplicate children.
		arraySN.clear();
		try {
			// With used at 0 the record yields no children, so getNumOfDKC and both row counts
			// return 0.
			if (ectgRMI.used == 0) {
				return;
			}
			Iterator it = ectgRMI.jnlgInfo.iterator();
			while (it.hasNext()) {
				jnlg = (HURget1JNLGinECTG) it.next();

				// register 2: deleted journal group
				if (jnlg.register == 2) {
					continue;
				}

				int modelID = jnlg.modelID;
				String sn = jnlg.sn;
				int ldkc = jnlg.ldkc;
				boolean isSame = false;

				// The loop stops as soon as a match is found, so tbl is left holding the matching
				// child for the addRMI below.
				Iterator subIt = arraySN.iterator();
				while (subIt.hasNext() && (isSame == false)) {
					tbl = (RJHur1SNinExCtgTableData) subIt.next();
					RJHurMODELandSN rjSN = tbl.getModelAndSN();
					isSame = rjSN.isSameAs(modelID, sn, ldkc);
				}
				if (isSame) {
					tbl.addRMI(jnlg);
				} else {
					// Example: entries (A, s1, 0), (A, s1, 0) and (B, s2, 0) give two children,
					// the first holding two entries and the second holding one.
					tbl = new RJHur1SNinExCtgTableData(getPPKind(), null);
					tbl.addRMI(jnlg);
					tbl.setECTG(ectgRMI.ectg);
					tbl.setOwnLdkc(ectgRMI.ldkcNo);
					tbl.setModelAndSN(new RJHurMODELandSN(modelID, sn, ldkc));
					tbl.setParent(this);
					arraySN.add(tbl);
				}
			}
			// Children build their rows only after every entry has been assigned, because each
			// child makes one row per entry it holds.
			it = arraySN.iterator();
			while (it.hasNext()) {
				tbl = (RJHur1SNinExCtgTableData) it.next();
				tbl.createTableData();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}

	public void toBlack() {

		myColor = 0;
		Iterator it = arraySN.iterator();
		while (it.hasNext()) {
			RJHur1SNinExCtgTableData tbl = (RJHur1SNinExCtgTableData) it.next();
			tbl.toBlack();
		}
	}

	public void toColor(int color) {
		myColor = color;
	}

	public void toBlue(ArrayList events) {
	}

	public void toBlue(RJHurAbsPreset preset) {
		Iterator it = preset.getPreset().iterator();
		while (it.hasNext()) {
			RJHurPresetEditJNLGinExCtgData data = (RJHurPresetEditJNLGinExCtgData) it
					.next();
			// Only preset entries for this ectg and ldkcNo count; others are ignored.
			if (data.exCtg == ectgRMI.ectg && data.ownLdkc == ectgRMI.ldkcNo) {
				Iterator subIt = arraySN.iterator();
				// Operation 1 marks this object and every child, and the scan stops. Any other
				// operation lets each child check for its own matching rows, and this object turns
				// 1 only if some child does; scanning then goes on.
				if (data.operation == 1) {
					myColor = 1;
					while (subIt.hasNext()) {
						RJHur1SNinExCtgTableData subTbl = (RJHur1SNinExCtgTableData) subIt
								.next();
						subTbl.toBlue(preset);
					}
					break;
				} else {
					while (subIt.hasNext()) {
						RJHur1SNinExCtgTableData subTbl = (RJHur1SNinExCtgTableData) subIt
								.next();
						subTbl.toBlueByDelete(preset);
						if (subTbl.getColor() == 1) {
							myColor = 1;
						}
					}
				}
			}
		}
	}

	// Interface Function
	public int getColor() {
		return myColor;
	}

	public int getRowCount(Object node) {

		int num = 0;

		try {
			// A node of another type throws ClassCastException, which the catch turns into a count
			// of 0.
			RJHurExCtgTreeNodeObject nodeObj = (RJHurExCtgTreeNodeObject) node;
			if (!(nodeObj.isExCtgNode()) && !(nodeObj.isDkcNode())) {
				System.out.println("[HUR-MF] getRowCount(), Illegal node!!");
			} else {
				if (nodeObj.getExCtg() != ectgRMI.ectg
						|| nodeObj.getOwnLdkc() != ectgRMI.ldkcNo) {
					return 0;
				}
				// An ectg node sums the journal-group counts of all children. A dkc node sums the
				// children's own counts, where only the child matching the node's model, serial
				// number and ldkc gives a nonzero count.
				if (nodeObj.isExCtgNode()) {
					Iterator it = arraySN.iterator();
					while (it.hasNext()) {
						RJHur1SNinExCtgTableData tbl = (RJHur1SNinExCtgTableData) it
								.next();
						num += tbl.getJNLGrp().length;
					}
				} else {
					Iterator it = arraySN.iterator();
					while (it.hasNext()) {
						RJHur1SNinExCtgTableData tbl = (RJHur1SNinExCtgTableData) it
								.next();
						num += tbl.getRowCount(node);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return num;
	}

	public RJHurAbsTableData getSuitableTableData(Object node, int rowIndex) {
		RJHurAbsTableData tbl = null;
		try {
			RJHurExCtgTreeNodeObject nodeObj = (RJHurExCtgTreeNodeObject) node;
			if (!(nodeObj.isExCtgNode()) && !(nodeObj.isDkcNode())) {
				System.out.println("[HUR-MF] getRowCount(), Illegal node!!");
			} else {
				if (nodeObj.getExCtg() != ectgRMI.ectg
						|| nodeObj.getOwnLdkc() != ectgRMI.ldkcNo) {
					return null;
				}
				if (nodeObj.isExCtgNode()) {
					// For an ectg node the row index picks a child directly. An index out of range
					// is caught and gives null.
					tbl = (RJHurAbsTableData) arraySN.get(rowIndex);
				} else {
					Iterator it = arraySN.iterator();
					while (it.hasNext()) {
						RJHur1SNinExCtgTableData subTbl = (RJHur1SNinExCtgTableData) it
								.next();
						// For a dkc node the first child that matches the node supplies the row.
						tbl = subTbl.getSuitableTableData(node, rowIndex);
						if (tbl != null) {
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tbl;
	}

	public int getECTG() {

		int ectg = 0;

		try {
			ectg = ectgRMI.ectg;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ectg;
	}

	public int getUsed() {

		int used = 0;

		try {
			used = ectgRMI.used;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return used;
	}

	public int getAttr() {

		int attr = 0;

		try {
			attr = ectgRMI.attr;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return attr;
	}

	public String getCT() {

		String ct = "";

		try {
			// Consistency 1 shows the stored ct, 0 and 2 show guide texts, and any other value
			// leaves the empty string.
			switch (ectgRMI.consistency) {
			case 1:
				ct = ectgRMI.ct;
				break;
			case 0:
				ct = RJHurGuide.text("ECTG_CT_NOT_CONSIST");
				break;
			case 2:
				ct = RJHurGuide.text("ECTG_CT_NOT_TIMESTAMP");
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ct;
	}

	public int getNumOfDKC() {

		return arraySN.size();
	}

	public int getNumOfJNLG() {

		int nums = 0;

		try {
			// Counts from the raw entries, so it works before createTableData and skips register 2
			// just as the build does.
			Iterator it = ectgRMI.jnlgInfo.iterator();
			while (it.hasNext()) {
				HURget1JNLGinECTG info = (HURget1JNLGinECTG) it
						.next();
				if (info.register != 2) {
					nums++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return nums;
	}

	public HURget1ECTGrp getRMIData() {

		return ectgRMI;
	}

	public ArrayList getArraySN() {
		return arraySN;
	}

	public int getOwnLdkc() {

		int ldkc = 0;

		try {
			ldkc = ectgRMI.ldkcNo;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ldkc;
	}

	public int getSNCount(Object node) {
		
		int snCount = 0;
		
		try {
			RJHurExCtgTreeNodeObject nodeData = (RJHurExCtgTreeNodeObject) node;
			// Only ectg nodes are accepted here; dkc nodes log a message and give 0.
			if(!nodeData.isExCtgNode()){
				System.out.println("[HUR-MF] getSNCount(), Illegal node!!");
				return 0;
			}
			if(nodeData.getExCtg() != ectgRMI.ectg || nodeData.getOwnLdkc() != ectgRMI.ldkcNo){
				return 0;
			}
			snCount = arraySN.size();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return snCount;
	}
}
