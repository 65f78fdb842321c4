package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * One primary volume and MU number whose Thin Image pair is asked for.
 */
public class MRCFgetTiPvolMu implements Serializable {

	public RJiLDEVIndex pvol;
	public short mu;

	public void setPvol(RJiLDEVIndex pvol) {
		this.pvol = pvol;
	}

	public void setMu(short mu) {
		this.mu = mu;
	}
}
