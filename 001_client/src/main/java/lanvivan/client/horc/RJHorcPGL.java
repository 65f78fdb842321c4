package lanvivan.client.horc;

/**
 * Holds a volume address as Port/GID/LUN and LDKC:CU:LDEV; fields left at -1 fail checkAllParam.
 */
public class RJHorcPGL implements RJRmcpMacro {

	int	iPort = -1;
	int	iGID = -1;
	int	iLUN = -1;
	int	iLDKC = -1;
	int	iCU = -1;
	int	iLDEV = -1;
	
	int	iApiFlg = 1;


	public RJHorcPGL() {

	}

	/**
	 * Port / GID / LUN and LDKC:CU:LDEV
	 * @param iPort
	 * @param iGID
	 * @param iLUN
	 * @param iLDKC
	 * @param iCU
	 * @param iLDEV
	 */
	public RJHorcPGL(
					int	iPort,
					int	iGID,
					int	iLUN,
					int	iLDKC,
					int	iCU,
					int	iLDEV) {
		// set parameter
		this.iPort = iPort;
		this.iGID = iGID;
		this.iLUN = iLUN;
		this.iCU = iCU;
		this.iLDEV = iLDEV;
		this.iLDKC = iLDKC;

	}

	/**
	 * LDKC:CU:LDEV only (port, GID and LUN are not checked)
	 * @param iLDKC
	 * @param iCU
	 * @param iLDEV
	 */
	public RJHorcPGL(
					int	iLDKC,
					int	iCU,
					int	iLDEV) {
		// set parameter
		this.iCU	= iCU;
		this.iLDEV	= iLDEV;
		this.iLDKC	= iLDKC;

		// Flag 0 makes checkAllParam skip the port, GID and LUN checks, which were never set here.
		iApiFlg = 0;

	}

	public int getPortNumber() {
		return (this.iPort);
	}

	public int getGID() {
		return (this.iGID);
	}

	public int getLUN() {
		return (this.iLUN);
	}

	public int getCUNumber() {
		return (this.iCU);
	}

	public int getLDEVNumber() {
		return (this.iLDEV);
	}

	public int getLDKCNumber() {
		return (this.iLDKC);
	}

	/**
	 * Range check of all parameters
	 * @return
	 */
	public boolean checkAllParam() {

		if (1 == iApiFlg ) {
	
			if (iPort < 0 ||
			    256 <= iPort)	{ return false; }
	
			// GID and CU accept 0..254, while port and LDEV accept 0..255 and LUN 0..2047.
			if (iGID < 0 ||
			    255 <= iGID)	{ return false; }
	
			if (iLUN < 0 ||
			    2048 <= iLUN)	{ return false; }
		}

		if (iCU < 0 ||
		    255 <= iCU)		{ return false; }

		if (iLDEV < 0 ||
		    256 <= iLDEV)	{ return false; }

		// Only LDKC 0 passes this check.
		if (iLDKC < 0 ||
		    1 <= iLDKC)	{ return false; }

		return true;

	}

	/**
	 * Equal when LDKC:CU:LDEV match.
	 *
	 * @param obj object to compare
	 */
	public boolean equals(Object obj) {

		boolean		rtnf = false;

		if (! (obj instanceof RJHorcPGL)) { return ( rtnf ); }

		RJHorcPGL	c_obj = (RJHorcPGL)obj;

		int		i_obj;
		int		i_me;

		// Packs the address into one int as LDKC<<16 | CU<<8 | LDEV, e.g. 0:0x12:0x34 gives
		// 0x1234; this is exact only while CU and LDEV fit in 0..255.
		i_obj = (c_obj.getLDKCNumber() << 16) + (c_obj.getCUNumber() << 8) + c_obj.getLDEVNumber();
		i_me  = (iLDKC                 << 16) + (iCU                  << 8) + iLDEV;

		if ( i_obj == i_me ) {
			rtnf = true;
		}

		return ( rtnf );

	}

}
