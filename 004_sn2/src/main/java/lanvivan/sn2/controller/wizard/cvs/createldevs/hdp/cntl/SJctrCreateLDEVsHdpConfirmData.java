package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;

/**
 * Confirm data of the Create LDEVs wizard for virtual volumes: the LDEVs to create, with the
 * resource groups and the virtual storage machines the confirm table shows them with.
 */
public class SJctrCreateLDEVsHdpConfirmData extends SJctrCreateLDEVsBaseConfirmData {

	private List<?> allRsgsList = new ArrayList<Object>();
	private List<SJmoHUVMVirtualDkc> vDkcList = new ArrayList<SJmoHUVMVirtualDkc>();
	private List<SJmoHUVMVirtualLdev> vLdevList = new ArrayList<SJmoHUVMVirtualLdev>();

	public List<?> getAllRsgsList() {
		return allRsgsList;
	}

	public void setAllRsgsList(List<?> allRsgsList) {
		this.allRsgsList = allRsgsList;
	}

	public List<SJmoHUVMVirtualDkc> getVDkcList() {
		return vDkcList;
	}

	public void setVDkcList(List<SJmoHUVMVirtualDkc> vDkcList) {
		this.vDkcList = vDkcList;
	}

	public List<SJmoHUVMVirtualLdev> getVLdevList() {
		return vLdevList;
	}

	public void setVLdevList(List<SJmoHUVMVirtualLdev> vLdevList) {
		this.vLdevList = vLdevList;
	}
}
