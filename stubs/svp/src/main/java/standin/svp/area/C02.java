/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.util.List;

import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.DISKgetDKCDKUStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetDKCStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetDKUStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetLDEVCapacity;
import lanvivan.serverux.dataimpl.DKCgetAllPortLEDStatus;
import standin.svp.SVPConfig;
import standin.svp.SVPStandIn;

/**
 * Area C02 (device health, subsystem identity, system and port LED display): the status of the
 * controller and the disk units, the capacity of the LDEVs and the LED of each port, computed
 * from the configuration ([ldev], [lupath], [port]). The identity's name, contact and location are
 * the [subsystem] keys that getSubsystemInfo reports and SetSystemInfo changes.
 */
public class C02 {

	/** Port numbers of the storage system: 16 adapters, 2 clusters, 8 ports each. */
	static final int PORT_COUNT = 256;

	/** LED status of a port (DKCgetAllPortLEDStatus.nLEDStatus). */
	static final int LED_UNEQUIPPED = 0;

	static final int LED_LINK_UP = 2;

	static final int LED_LINK_DOWN = 3;

	private final SVPStandIn m_StandIn;

	public C02(SVPStandIn standIn) {
		m_StandIn = standIn;
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	/** The controller's status: the configuration has no failed part, so there is nothing to report. */
	public DISKgetDKCStatusInfo getDKCStatusInfo() {
		return new DISKgetDKCStatusInfo();
	}

	/** The disk units' status: nothing to report. */
	public DISKgetDKUStatusInfo getDKUStatusInfo() {
		return new DISKgetDKUStatusInfo();
	}

	public DISKgetDKCDKUStatusInfo getDKCDKUStatusInfo() {
		DISKgetDKCDKUStatusInfo info = new DISKgetDKCDKUStatusInfo();
		info.dkc = getDKCStatusInfo();
		info.dku = getDKUStatusInfo();
		return info;
	}

	/**
	 * The capacity (KB) and number of the open LDEVs: allocated when an LU path leads to them,
	 * unallocated otherwise; internal or external by their parity group; virtual volumes counted
	 * apart. The configuration gives no free space.
	 */
	public DISKgetLDEVCapacity getLDEVCapacity() {
		DISKgetLDEVCapacity capa = new DISKgetLDEVCapacity();
		List<String[]> paths = config().getRows("lupath");
		for (String[] row : config().getRows("ldev")) {
			RJiPGIndex pg = new RJiPGIndex();
			pg.setPGIndex(Integer.parseInt(row[3]), Integer.parseInt(row[4]));
			long lKB = Long.parseLong(row[5]) / 2;
			boolean bAllocated = false;
			for (String[] path : paths) {
				bAllocated |= path[3].equals(row[0]) && path[4].equals(row[1]) && path[5].equals(row[2]);
			}
			if (pg.isVvol()) {
				capa.nVvolCnt++;
			} else if (pg.isExternalVolume() && bAllocated) {
				capa.lOpenExternalAllocCapa += lKB;
				capa.nOpenExternalAllocCnt++;
			} else if (pg.isExternalVolume()) {
				capa.lOpenExternalUnallocCapa += lKB;
				capa.nOpenExternalUnallocCnt++;
			} else if (bAllocated) {
				capa.lOpenInternalAllocCapa += lKB;
				capa.nOpenInternalAllocCnt++;
			} else {
				capa.lOpenInternalUnallocCapa += lKB;
				capa.nOpenInternalUnallocCnt++;
			}
		}
		return capa;
	}

	/**
	 * The LED of each port number: link up for a port of [port] that an LU path uses, link down for
	 * another port of [port], unequipped for the numbers no port has.
	 */
	public DKCgetAllPortLEDStatus[] getAllPortLEDStatus() {
		DKCgetAllPortLEDStatus[] leds = new DKCgetAllPortLEDStatus[PORT_COUNT];
		for (int i = 0; i < leds.length; i++) {
			leds[i] = new DKCgetAllPortLEDStatus();
			leds[i].nLEDStatus = LED_UNEQUIPPED;
		}
		for (String[] row : config().getRows("port")) {
			int iPort = Integer.parseInt(row[0]);
			leds[iPort].nLEDStatus = LED_LINK_DOWN;
			for (String[] path : config().getRows("lupath")) {
				if (Integer.parseInt(path[0]) == iPort) {
					leds[iPort].nLEDStatus = LED_LINK_UP;
				}
			}
		}
		return leds;
	}
}
