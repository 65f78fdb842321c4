package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One mirror of a journal group: the partner system and journal group, the paths (path group IDs
 * as Integer), status, options and the consistency group.
 */
public class RJiHURgetJNLG1Mirror implements Serializable {

	public int mirrorID;
	public int attr;
	public int status;
	public int delta;
	public int modelID;
	public String pairSerialNumber;
	public int ldkcNo;
	public int pairJNLGrp;
	public ArrayList pathID = new ArrayList();
	public int hasCTGrp;
	public int ctGrp;
	public int hasSuspend;
	public int dataVolCount;
	public long dataVolCapa;
	public int hostMirrorEnable;
	public String hostMirrorStatus;
	public int pathBlockWatchTime;
	public int ucPathInfo;
	public int rcmdDev;
	public int transferRate;
	public int lineSpeed;
	public int failure;
	public int forward;
	public int belongToECTG;
	public int svInfo;
	public char[] svSN;
	public int svLDKC;
	public int svModelID;
	public int svEXCTG;
	public HUR1DataVol pvol;
	public HUR1DataVol svol;

	public RJiHURgetJNLG1Mirror() {
	}

	public int getMirrorID() {
		return mirrorID;
	}

	public ArrayList getPathID() {
		return pathID;
	}
}
