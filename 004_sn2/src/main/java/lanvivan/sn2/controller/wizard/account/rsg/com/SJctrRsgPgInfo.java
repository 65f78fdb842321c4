package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Row of a parity group table of the resource group windows: the parity group and its detail.
 */
public class SJctrRsgPgInfo extends SJmoPgIndex {

	private static final long serialVersionUID = 1L;

	private final SJmoPgDetail pgDetail;

	private boolean bEncrypt = false;

	public SJctrRsgPgInfo(SJmoPgDetail pgDetail) {
		super();
		this.pgDetail = pgDetail;
		setFB4(pgDetail.getFB4());
		setPG(pgDetail.getPG());
	}

	public SJmoPgDetail getPgDetail() {
		return pgDetail;
	}

	public boolean isEncrypt() {
		return bEncrypt;
	}

	public void setEncrypt(boolean bEncrypt) {
		this.bEncrypt = bEncrypt;
	}
}
