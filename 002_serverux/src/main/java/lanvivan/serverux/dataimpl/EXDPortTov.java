/*
 * Holds one external port's timer values, FLI TOV, PLI TOV and a margin, all set once in the
 * constructor; there are no setters, so a changed value needs a new instance.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Timer values of one external (initiator) port.
 */
public class EXDPortTov implements Serializable {

	protected int mPortId;
	protected int mFliTov;
	protected int mPliTov;
	protected int mMargin;

	public EXDPortTov(int portId, int fliTov, int pliTov, int margin) {
		mPortId = portId;
		mFliTov = fliTov;
		mPliTov = pliTov;
		mMargin = margin;
	}

	public int getPortId() {
		return mPortId;
	}

	public int getFliTov() {
		return mFliTov;
	}

	public int getPliTov() {
		return mPliTov;
	}

	public int getMargin() {
		return mMargin;
	}
}
