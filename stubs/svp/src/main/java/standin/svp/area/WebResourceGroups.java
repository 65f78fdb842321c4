/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.util.ArrayList;
import java.util.List;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import standin.svp.SVPConfig;
import standin.svp.SVPKeyValue;
import standin.svp.SVPStandIn;

/**
 * Area WebResourceGroups (web side: resource groups): the resources that are in another resource group than
 * the first of [rsg] (the one that holds every resource not given to another), kept in
 * [rsg-member] (key value: "ldev:ldkc:cu:ldev", "pg:fb4:pg", "port:id" or "hg:port:number", and
 * the resource group ID), changed by RSGaddResources: ResourceGroupId and the lists Ldevs
 * (LdevId), ParityGroups (Fb4, Pg), Ports (Id) and HostGroups (PortId, Number). A resource can be
 * added only from the first resource group and only to another one of [rsg]; a request with a
 * resource that cannot be added changes nothing.
 */
public class WebResourceGroups {

	/** Error of a change refused (the stand-in's own code; callers only tell 0 from the rest). */
	static final int ERR_REFUSED = 4000;

	static final String SECTION_MEMBER = "rsg-member";

	private final SVPStandIn m_StandIn;

	private final BasicInformation m_BasicInformation;

	public WebResourceGroups(SVPStandIn standIn) {
		m_StandIn = standIn;
		m_BasicInformation = new BasicInformation(standIn);
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	/** ID of the first resource group of [rsg], which holds the resources given to no other. */
	private int firstRsgId() {
		List<String[]> rsgs = config().getRows("rsg");
		return rsgs.isEmpty() ? 0 : Integer.parseInt(rsgs.get(0)[0]);
	}

	/** ID of the resource group of a resource key. */
	int rsgOf(String strKey) {
		String strRsg = config().getValue(SECTION_MEMBER, strKey);
		return (strRsg == null || strRsg.length() == 0) ? firstRsgId() : Integer.parseInt(strRsg);
	}

	private static SanDataException refused(SanRequest request, String strWhy) {
		return new SanDataException(ERR_REFUSED, request.id() + ": " + strWhy);
	}

	private static SanList optList(SanObject obj, String strKey) throws SanDataException {
		try {
			return obj.getList(strKey);
		} catch (SanDataException e) {
			if (e.getCode() == SanDataException.NO_KEY) {
				return null;
			}
			throw e;
		}
	}

	public void RSGaddResources(SanRequest request, SanResponse response) throws SanDataException {
		long lLockId;
		try {
			lLockId = request.getLong("ResourcelockId");
		} catch (SanDataException e) {
			lLockId = SVPKeyValue.NO_LOCK;
		}
		if (!m_StandIn.getKeyValue().holds(lLockId)) {
			throw new SanDataException(SVPKeyValue.ERR_NOT_LOCKED, request.id() + ": not locked");
		}
		int iRsgId = request.getInt("ResourceGroupId");
		if (config().getValue("rsg", Integer.toString(iRsgId)) == null || iRsgId == firstRsgId()) {
			throw refused(request, "no resource group " + iRsgId + " to add to");
		}
		List<String> keys = new ArrayList<String>();
		SanList list = optList(request, "Ldevs");
		for (int i = 0; list != null && i < list.size(); i++) {
			int iLdevId = list.getObj(i).getInt("LdevId");
			int[] ldev = { iLdevId >> 16 & 0xFF, iLdevId >> 8 & 0xFF, iLdevId & 0xFF };
			if (m_BasicInformation.ldev(ldev) == null) {
				throw refused(request, "no LDEV " + iLdevId);
			}
			keys.add("ldev:" + ldev[0] + ":" + ldev[1] + ":" + ldev[2]);
		}
		list = optList(request, "ParityGroups");
		for (int i = 0; list != null && i < list.size(); i++) {
			int iFB4 = list.getObj(i).getInt("Fb4");
			int iPG = list.getObj(i).getInt("Pg");
			boolean bFound = false;
			for (int[] pg : m_BasicInformation.pgs()) {
				bFound |= pg[0] == iFB4 && pg[1] == iPG;
			}
			if (!bFound) {
				throw refused(request, "no parity group " + iFB4 + "-" + iPG);
			}
			keys.add("pg:" + iFB4 + ":" + iPG);
		}
		list = optList(request, "Ports");
		for (int i = 0; list != null && i < list.size(); i++) {
			int iPort = list.getObj(i).getInt("Id");
			if (config().getValue("port", Integer.toString(iPort)) == null) {
				throw refused(request, "no port " + iPort);
			}
			keys.add("port:" + iPort);
		}
		list = optList(request, "HostGroups");
		for (int i = 0; list != null && i < list.size(); i++) {
			int iPort = list.getObj(i).getInt("PortId");
			int iNumber = list.getObj(i).getInt("Number");
			boolean bFound = false;
			for (String[] row : config().getRows("hostgroup")) {
				bFound |= Integer.parseInt(row[0]) == iPort && Integer.parseInt(row[1]) == iNumber;
			}
			if (!bFound) {
				throw refused(request, "no host group " + iPort + "-" + iNumber);
			}
			keys.add("hg:" + iPort + ":" + iNumber);
		}
		if (keys.isEmpty()) {
			throw refused(request, "no resource");
		}
		for (String strKey : keys) {
			if (rsgOf(strKey) != firstRsgId()) {
				throw refused(request, strKey + " is in resource group " + rsgOf(strKey));
			}
		}
		for (String strKey : keys) {
			config().setValue(SECTION_MEMBER, strKey, Integer.toString(iRsgId));
		}
	}
}
