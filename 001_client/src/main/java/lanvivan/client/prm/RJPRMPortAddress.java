/*
 * Wraps a port address by copying its access mode and port number, adds a flag recording whether
 * the entry was changed, and getPort returns a fresh plain copy.
 */
package lanvivan.client.prm;

import lanvivan.serverux.dataimpl.PRMPortAddress;

class RJPRMPortAddress extends PRMPortAddress {

	RJPRMPortAddress( PRMPortAddress addr ) {
		super();
		
		nAccessMode = addr.nAccessMode;
		setSPort(addr.getSPort());
	}
	
	RJPRMPortAddress( PRMPortAddress addr, boolean bChange) {
		this(addr);
		this.bChange = bChange;
	}
	
	boolean bChange = false;

	
	PRMPortAddress getPort() {
		PRMPortAddress ret = new PRMPortAddress();
		ret.setSPort(getSPort());
		ret.nAccessMode = nAccessMode;
		return ret;
	}
	
	boolean isModified() {
		return bChange;
	}

}
