package lanvivan.sn2.model.data.exdevice;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Profile of external storage: vendor and product of a profile ID. The protocol has no class for it, so
 * the profile gives itself as its SVP data.
 */
public class SJmoExdProfileInfo extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private int iProfileId = -1;

	private String vender = "";

	private String product = "";

	public SJmoExdProfileInfo() {
		super();
	}

	public SJmoExdProfileInfo getRmiExdProfileInfo() {
		return this;
	}

	public int getIProfileId() {
		return iProfileId;
	}

	public void setIProfileId(int iProfileId) {
		this.iProfileId = iProfileId;
	}

	public String getVender() {
		return vender;
	}

	public void setVender(String vender) {
		this.vender = vender;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}
}
