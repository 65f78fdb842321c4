package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Options of a remote control unit as the panels set them.
 */
public class RMCPRCUOption implements Serializable {
	public int Kind;
	public int ESCONorFIBRE;
	public int NumofMimPath;
	public int RCUIncident;
	public int VolSusRep;
	public int FreezeOption;
	public int RIOMIHTime;
	public int RtTime;
}
