package lanvivan.client.data;

/**
 * The reservation data of LDEV.
 */
public class RJDataDSRsvVolLDEV {
    /**
	 * Reservation volume flag
	 */
    public int  iRsvVolFlg;
    
    /**
	 * LDEV Definition
	 */
    public int  iLdev;
    
    /**
	 * Volume Flag
	 */
    public int  iVolumeFlag;
    
    /**
	 * Volume type
	 */
    public int  iEmulationType;
    
    /**
	 * External volume flag
	 */
    public boolean isExternal;
    
    /**
	 * Path undefined flag
	 */
    public boolean isNoPath;

    /**
     * Only a public flag here; nothing in this class sets or checks it.
     */
    public boolean isJNLVol;
    
    public boolean isSystemDisk;
}
