package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

/**
 * Confirm data of the copy-back mode edit: the parity groups with the values to set.
 */
public class SJctrEditCBMData implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<SJctrPGDetail> pgDetailList;

	public List<SJctrPGDetail> getPgDetailList() {
		return pgDetailList;
	}

	public void setPgDetailList(List<SJctrPGDetail> pgDetailList) {
		this.pgDetailList = pgDetailList;
	}
}
