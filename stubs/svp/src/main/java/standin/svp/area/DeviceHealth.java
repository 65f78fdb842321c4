/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.DISKgetDKCDKUStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetDKCStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetDKUStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetLDEVCapacity;
import lanvivan.serverux.dataimpl.DISKgetLDEVCapacity2;
import lanvivan.serverux.dataimpl.DKCgetAllPortLEDStatus;
import standin.svp.SVPConfig;
import standin.svp.SVPStandIn;

/**
 * Area DeviceHealth (device health, subsystem identity, system and port LED display): the status of the
 * controller and the disk units, the capacity of the LDEVs and the LED of each port, computed
 * from the configuration ([ldev], [pg], [lupath], [port], [pool]). The identity's name, contact
 * and location are the [subsystem] keys that getSubsystemInfo reports and SetSystemInfo changes.
 */
public class DeviceHealth {

	/** Port numbers of the storage system: 16 adapters, 2 clusters, 8 ports each. */
	static final int PORT_COUNT = 256;

	/** LED status of a port (DKCgetAllPortLEDStatus.nLEDStatus). */
	static final int LED_UNEQUIPPED = 0;

	static final int LED_LINK_UP = 2;

	static final int LED_LINK_DOWN = 3;

	private final SVPStandIn m_StandIn;

	public DeviceHealth(SVPStandIn standIn) {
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
	 * The capacity (KB) and number of the LDEVs, open or mainframe by their emulation, internal
	 * or external by their parity group: pool volumes apart; the open ones allocated when an LU
	 * path leads to them, unallocated otherwise, the mainframe ones allocated; V-VOLs counted
	 * apart, pool-backed (AOU) or other. The free space is what the parity groups' capacity (area
	 * VolumeSize's [pg-capacity]) leaves beyond their LDEVs.
	 */
	public DISKgetLDEVCapacity getLDEVCapacity() {
		DISKgetLDEVCapacity2 capa = new DISKgetLDEVCapacity2();
		BasicInformation basicInformation = new BasicInformation(m_StandIn);
		for (BasicInformation.Ldev ldev : basicInformation.ldevs()) {
			RJiPGIndex pg = new RJiPGIndex();
			pg.setPGIndex(ldev.iFB4, ldev.iPG);
			long lKB = ldev.lBlocks / 2;
			boolean bOpen = BasicInformation.isOpen(ldev);
			boolean bAllocated = !bOpen || basicInformation.luPathCount(ldev) > 0;
			boolean bExternal = pg.isExternalVolume();
			if (pg.isVvol()) {
				capa.nVvolCnt++;
				boolean bDp = pg.isAOUVvol();
				if (bOpen && bAllocated) {
					capa.nOpenDpAllocCnt += bDp ? 1 : 0;
					capa.nOpenDpAllocCapa += bDp ? lKB : 0;
					capa.nOpenVOtherAllocCnt += bDp ? 0 : 1;
					capa.nOpenVOtherAllocCapa += bDp ? 0 : lKB;
				} else if (bOpen) {
					capa.nOpenDpUnallocCnt += bDp ? 1 : 0;
					capa.nOpenDpUnallocCapa += bDp ? lKB : 0;
					capa.nOpenVOtherUnallocCnt += bDp ? 0 : 1;
					capa.nOpenVOtherUnallocCapa += bDp ? 0 : lKB;
				} else {
					capa.nMFDpAllocCnt += bDp ? 1 : 0;
					capa.nMFDpAllocCapa += bDp ? lKB : 0;
					capa.nMFVOtherAllocCnt += bDp ? 0 : 1;
					capa.nMFVOtherAllocCapa += bDp ? 0 : lKB;
				}
			} else if (basicInformation.poolOfVolume(ldev) >= 0) {
				if (bOpen && bExternal) {
					capa.lOpenExternalPoolCapa += lKB;
					capa.nOpenExternalPoolCnt++;
				} else if (bOpen) {
					capa.lOpenInternalPoolCapa += lKB;
					capa.nOpenInternalPoolCnt++;
				} else if (bExternal) {
					capa.lMFExternalPoolCapa += lKB;
					capa.nMFExternalPoolCnt++;
				} else {
					capa.lMFInternalPoolCapa += lKB;
					capa.nMFInternalPoolCnt++;
				}
			} else if (bOpen && bExternal && bAllocated) {
				capa.lOpenExternalAllocCapa += lKB;
				capa.nOpenExternalAllocCnt++;
			} else if (bOpen && bExternal) {
				capa.lOpenExternalUnallocCapa += lKB;
				capa.nOpenExternalUnallocCnt++;
			} else if (bOpen && bAllocated) {
				capa.lOpenInternalAllocCapa += lKB;
				capa.nOpenInternalAllocCnt++;
			} else if (bOpen) {
				capa.lOpenInternalUnallocCapa += lKB;
				capa.nOpenInternalUnallocCnt++;
			} else if (bExternal) {
				capa.lMFExternalAllocCapa += lKB;
				capa.nMFExternalAllocCnt++;
			} else {
				capa.lMFInternalAllocCapa += lKB;
				capa.nMFInternalAllocCnt++;
			}
		}
		VolumeSize volumeSize = new VolumeSize(m_StandIn);
		for (int[] pg : basicInformation.pgs()) {
			long lFreeKB = volumeSize.capacity(pg[0], pg[1]) / 2;
			for (BasicInformation.Ldev ldev : basicInformation.ldevs()) {
				if (ldev.iFB4 == pg[0] && ldev.iPG == pg[1]) {
					lFreeKB -= ldev.lBlocks / 2;
				}
			}
			String[] row = basicInformation.pgRow(pg[0], pg[1]);
			boolean bOpen = row == null || row[4].startsWith("OPEN");
			RJiPGIndex index = new RJiPGIndex();
			index.setPGIndex(pg[0], pg[1]);
			if (index.isVvol()) {
				continue;
			} else if (bOpen && index.isExternalVolume()) {
				capa.lOpenExternalFreeCapa += lFreeKB;
			} else if (bOpen) {
				capa.lOpenInternalFreeCapa += lFreeKB;
			} else if (index.isExternalVolume()) {
				capa.lMFExternalFreeCapa += lFreeKB;
			} else {
				capa.lMFInternalFreeCapa += lFreeKB;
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
