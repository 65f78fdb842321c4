package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The primary volumes and MU numbers whose Thin Image pairs are asked for.
 */
public class MRCFgetTiPvolMuParam implements Serializable {

	public MRCFgetTiPvolMu[] tiPvolMu;

	public void setTiPvolMu(MRCFgetTiPvolMu[] tiPvolMu) {
		this.tiPvolMu = tiPvolMu;
	}
}
