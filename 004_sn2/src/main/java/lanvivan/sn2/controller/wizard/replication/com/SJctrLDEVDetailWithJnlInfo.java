package lanvivan.sn2.controller.wizard.replication.com;

import java.io.Serializable;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * A journal volume to assign or release with its type in the journal group (0 the first journal
 * volume, 1 the second / reserve one).
 */
public class SJctrLDEVDetailWithJnlInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private final SJmoLdevDetail ldevDetail;

	private final int jnlVolType;

	public SJctrLDEVDetailWithJnlInfo(SJmoLdevDetail ldevDetail, int jnlVolType) {
		this.ldevDetail = ldevDetail;
		this.jnlVolType = jnlVolType;
	}

	public SJmoLdevDetail getLdevDetail() {
		return ldevDetail;
	}

	public int getJnlVolType() {
		return jnlVolType;
	}
}
