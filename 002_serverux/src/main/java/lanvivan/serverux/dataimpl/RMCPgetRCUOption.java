package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Options of a registered remote control unit, as read from the storage system.
 */
public class RMCPgetRCUOption implements Serializable {
	public int Kind;
	public int ESCONorFIBRE;
	public int NumofMimPath;
	public int RCUIncident;
	public int VolSusRep;
	public int FreezeOption;
	public int RIOMIHTime;
	public int RtTime;
}
