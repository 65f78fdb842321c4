package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.io.Serializable;

import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * A resource group and the resources of a resource group operation (resources to add, remove
 * ...).
 */
public class SJctrRsgInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private final SJmoRSGgetRsg rsg;

	/**
	 * @param rsg resource group with the resources of the operation
	 */
	public SJctrRsgInfo(SJmoRSGgetRsg rsg) {
		this.rsg = rsg;
	}

	public SJmoRSGgetRsg getRsg() {
		return rsg;
	}
}
