/*
 * Gathers the parity group indexes chosen for a format-type action into four lists, picked by tree
 * index: 0 internal, 1 external, 2 QS, 3 AOU. supplier.wkPGIdx[FB4][PG] serves as a shared
 * selected flag, so one PG enters at most one list. setSAction stores the chosen menu text.
 * getApplyData orders the lists for sending, and getApplyData_RMI packs that order with an
 * instruction code into SetLDEVFormatAll.
 */
package lanvivan.client.cvs.data;

import java.util.ArrayList;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.dataimpl.SetLDEVFormatAll;

public class RJCVSApplyFormatInfo implements RJCVSMacro {
	private String sAction;
	private ArrayList InternalList;
	private ArrayList ExternalList;
	private ArrayList QSList;
	private ArrayList AOUList;
	RJCVSDataSupplier supplier;

	/**
	 * @param supplier
	 */
	public RJCVSApplyFormatInfo(RJCVSDataSupplier supplier) {
		// supplier must be set before clrData runs, because clrData clears its wkPGIdx.
		this.supplier = supplier;
		sAction = "";
		clrData();
	}

	/**
	 * Besides new empty lists, every flag in supplier.wkPGIdx is cleared; those flags live in the
	 * supplier, so anything else reading them sees the reset.
	 */
	public void clrData() {

		this.InternalList = new ArrayList();
		this.ExternalList = new ArrayList();
		this.QSList = new ArrayList();
		this.AOUList = new ArrayList();
		// Clear WorkFlag
		for (int i = 0; i < supplier.wkPGIdx.length; i++) {
			for (int j = 0; j < supplier.wkPGIdx[i].length; j++) {
				supplier.wkPGIdx[i][j] = false;
			}
		}
	}

	/**
	 * @return ArrayList
	 */
	public ArrayList getApplyList() {
		// All four lists are concatenated whatever the action, unlike getApplyData.
		ArrayList ArrList = new ArrayList();
		// Internal List
		for (int i = 0; i < this.InternalList.size(); i++) {
			ArrList.add(this.InternalList.get(i));
		}
		// External List
		for (int i = 0; i < this.ExternalList.size(); i++) {
			ArrList.add(this.ExternalList.get(i));
		}
		// QS List
		for (int i = 0; i < this.QSList.size(); i++) {
			ArrList.add(this.QSList.get(i));
		}
		// AOU List
		for (int i = 0; i < this.AOUList.size(); i++) {
			ArrList.add(this.AOUList.get(i));
		}
		return ArrList;
	}

	/**
	 * Indexes 0 to 3 return the live field lists, so setApplyData changes the stored data. Any
	 * other index yields a fresh empty list, and changes to it are lost.
	 */
	public ArrayList getList(int iTreeIndex) {
		ArrayList ArrList = new ArrayList();
		switch (iTreeIndex) {
			case 0:
				ArrList = this.InternalList;
				break;
			case 1:
				ArrList = this.ExternalList;
				break;
			case 2:
				ArrList = this.QSList;
				break;
			case 3:
				ArrList = this.AOUList;
				break;
		}

		return ArrList;

	}

	/**
	 * Adding happens only while the PG's flag is false. Removing happens only while it is true,
	 * and then only from the list chosen by iTreeIndex. If the PG is not in that list, it stays in
	 * place and its flag stays true.
	 */
	public void setApplyData(int iTreeIndex, Robj_interface_RJiPGIndex PGIndex,
			boolean bForw) {
		ArrayList ArrApplyList = this.getList(iTreeIndex);
		if (bForw) {
			if (supplier.wkPGIdx[PGIndex.getIFB4()][PGIndex.getIPG()] == false) {
				ArrApplyList.add(PGIndex);
				supplier.wkPGIdx[PGIndex.getIFB4()][PGIndex.getIPG()] = true;
			}
		} else {
			if (supplier.wkPGIdx[PGIndex.getIFB4()][PGIndex.getIPG()] == true) {
				for (int i = 0; i < ArrApplyList.size(); i++) {
					Robj_interface_RJiPGIndex WKPGIndex = (Robj_interface_RJiPGIndex) ArrApplyList
							.get(i);
					if (WKPGIndex.getIFB4() == PGIndex.getIFB4()
							&& WKPGIndex.getIPG() == PGIndex.getIPG()) {
						ArrApplyList.remove(i);
						supplier.wkPGIdx[PGIndex.getIFB4()][PGIndex.getIPG()] = false;
						break;
					}
				}
			}
		}

	}

	/**
	 * @return Returns the sAction.
	 */
	public String getSAction() {
		return this.sAction;
	}

	/**
	 * @param action
	 *            The sAction to set.
	 */
	public void setSAction(String action) {
		this.sAction = action;
	}

	/**
	 * 表示順に並べる
	 * @return
	 */
	public ArrayList getApplyData() {

		ArrayList ArrList = new ArrayList();
		//AllCBW
		if (sAction.equals(RJcGuide.text("CVS/MENUALLCBW"))) {
			// External List
			for (int i = 0; i < this.ExternalList.size(); i++) {
				ArrList.add(this.ExternalList
						.get(i));
			}
		} else {
			// Internal List
			for (int i = 0; i < this.InternalList.size(); i++) {
				ArrList.add(this.InternalList
						.get(i));
			}
			// External List
			for (int i = 0; i < this.ExternalList.size(); i++) {
				ArrList.add(this.ExternalList
						.get(i));
			}
			// QS List
			for (int i = 0; i < this.QSList.size(); i++) {
				ArrList.add(this.QSList.get(i));
			}
			// AOU List
			for (int i = 0; i < this.AOUList.size(); i++) {
				ArrList.add(this.AOUList.get(i));
			}
		}
		return ArrList;

	}

	/**
	 * @return This method returns: SetLDEVFormatAll
	 */
	public SetLDEVFormatAll getApplyData_RMI() {
		// The array follows getApplyData's order, so an all-CBW action sends only the external
		// list.
		ArrayList ArrList = this.getApplyData();
		//debag
		log(ArrList);

		SetLDEVFormatAll LDEVFormat = new SetLDEVFormatAll();


		//iInstruct

		LDEVFormat.setIInstruct(getInstruct());
		// Each entry is cast, so the lists must hold only Robj_interface_RJiPGIndex.
		Robj_interface_RJiPGIndex[] PGIndex = new Robj_interface_RJiPGIndex[ArrList.size()];
		for (int i = 0; i < ArrList.size(); i++) {
			PGIndex[i] = (Robj_interface_RJiPGIndex) ArrList.get(i);
		}
		LDEVFormat.setObjPGIndex(PGIndex);
		return LDEVFormat;
	}

	/**
	 * @return This method returns: int
	 */
	private int getInstruct() {
		// Maps the action text to the instruction code sent in SetLDEVFormatAll. "Format Stop" is
		// compared as a literal, not as localized text, and any unmatched action gives 0.
		int iresult = 0;
		if (sAction.equals(RJcGuide.text("CVS/MENUFORMAT"))) {
			iresult = 2;
		} else if (sAction.equals(RJcGuide.text("CVS/MENUALLCBW"))) {
			iresult = 7;
		} else if (sAction.equals(RJcGuide.text("CVS/MENUBRK"))) {
			iresult = 5;
		} else if (sAction.equals(RJcGuide.text("CVS/MENURES"))) {
			iresult = 6;
		} else if (sAction.equals("Format Stop")) {
			iresult = 3;
		}

		return iresult;
	}

	/**
	 * @param ArrList
	 *            This method returns: void
	 */
	private void log(ArrayList ArrList) {
		// Writes the display names to standard output with no trailing newline.
		for (int i = 0; i < ArrList.size(); i++) {
			Robj_interface_RJiPGIndex PGIndex = (Robj_interface_RJiPGIndex) ArrList
					.get(i);

			System.out.print(RJComUty.getPGDisplayName(PGIndex) + ",");

		}
	}


	/**
	 * @return This method returns: int
	 */
	public int getApplySts() {
		// Format and all-CBW both give 5, break gives 9, and restore and stop both give 8. All of
		// these fall in the kinds that RJCVSApplyData.addNomalVolData turns into a row status;
		// unmatched actions give 0.
		int iresult=0;
		if (sAction.equals(RJcGuide.text("CVS/MENUFORMAT"))) {
			iresult = 5;
		} else if (sAction.equals(RJcGuide.text("CVS/MENUALLCBW"))) {
			iresult = 5;
		} else if (sAction.equals(RJcGuide.text("CVS/MENUBRK"))) {
			iresult = 9;
		} else if (sAction.equals(RJcGuide.text("CVS/MENURES"))) {
			iresult = 8;
		} else if (sAction.equals("Format Stop")) {
			iresult = 8;
		}
		return  iresult;
	}
}
