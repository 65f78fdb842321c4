package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiPGIndex;

/**
 * Operation on the (virtual) parity group given by the inherited index; the SVP returns it with
 * the result code.
 */
public class EXDPGOperation extends RJiPGIndex implements Serializable {

	protected int mResult = -1;

	public EXDPGOperation() {
		super();
	}

	public int getResult() {
		return mResult;
	}
}
