package lanvivan.sn2.controller.wizard.cvs.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * An ALU LDEV that is to be unbound, with the IDs of the SLUs bound to it.
 */
public class SJctrUnbindLdevInfo extends SJmoLdevIndex {

	private List<byte[]> bindSluIdList = new ArrayList<byte[]>();

	public List<byte[]> getBindSluIdList() {
		return bindSluIdList;
	}

	public void setBindSluIdList(List<byte[]> bindSluIdList) {
		this.bindSluIdList = bindSluIdList;
	}
}
