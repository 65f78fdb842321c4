package lanvivan.sn2.model.connector.kind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.flexbridge.SJflbTestSession;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import standin.svp.SVPConfig;

/**
 * Model data read by kind through the running web side's model agent, as the data controllers
 * read it: each family answers what the SVP stand-in's configuration holds.
 */
public class SJmoGetKindTest {

	private static SVPConfig config;

	@BeforeClass
	public static void start() throws Exception {
		config = SJflbTestSession.start().getConfig();
	}

	@SuppressWarnings("unchecked")
	private static <T> List<T> read(SJmoGetKind_IF kind) throws Exception {
		List<SJmoGetDirect> list = new ArrayList<SJmoGetDirect>();
		// One request with null arguments; the agent answers with one list per request, so entry 0
		// belongs to this kind.
		list.add(new SJmoGetDirect(kind, null, null));
		List<List<?>> ret = SJmoModelMgr.getModelMgr().getDataAgent().getDataInf(list);
		return (List<T>) ret.get(0);
	}

	/** @return the index key of an LDEV written ldkc:cu:ldev */
	private static String ldev(String text) {
		// Each part is parsed as a decimal short: "00:00:07" gives 0, 0 and 7, and "10" is ten.
		// Fewer than three parts throws ArrayIndexOutOfBoundsException, and a non-number throws
		// NumberFormatException.
		String[] ids = text.split(":");
		SJmoLdevIndex index = new SJmoLdevIndex();
		index.setLdevIndex(Short.parseShort(ids[0]), Short.parseShort(ids[1]), Short.parseShort(ids[2]));
		return index.toString();
	}

	/**
	 * Same parsing as ldev, but returns the index object itself for lookups by index.
	 */
	private static SJmoLdevIndex index(String text) {
		String[] ids = text.split(":");
		SJmoLdevIndex index = new SJmoLdevIndex();
		index.setLdevIndex(Short.parseShort(ids[0]), Short.parseShort(ids[1]), Short.parseShort(ids[2]));
		return index;
	}

	@Test
	public void m01VolumesAreTheConfiguredLdevs() throws Exception {
		List<SJmoLdevDetail> ldevs = read(new SJmoGetLdevDetail());
		List<String[]> rows = config.getRows("ldev");
		assertEquals(rows.size(), ldevs.size());
		for (String[] row : rows) {
			SJmoLdevDetail found = null;
			for (SJmoLdevDetail ldev : ldevs) {
				// Columns 0 to 2 of an ldev row hold ldkc, cu and ldev, and column 5 holds the LBA
				// size; if nothing matches, found stays null and the message names the row.
				if (ldev.getSLdkc() == Short.parseShort(row[0]) && ldev.getSCu() == Short.parseShort(row[1])
						&& ldev.getSLdev() == Short.parseShort(row[2])) {
					found = ldev;
				}
			}
			assertNotNull(String.join(" ", row), found);
			assertEquals(Long.parseLong(row[5]), found.getLLDEVLBASize());
		}
	}

	@Test
	public void m02PoolsHaveTheirThresholdsAndVolumes() throws Exception {
		List<SJmoPoolDetail> pools = read(new SJmoGetPoolDetail());
		List<String[]> rows = config.getRows("pool");
		assertEquals(rows.size(), pools.size());
		for (String[] row : rows) {
			// Pools are compared by position, so the agent must list them in configuration order.
			// Every field after the third is a volume, so a 5-field row expects 2.
			SJmoPoolDetail pool = pools.get(rows.indexOf(row));
			assertEquals(Integer.parseInt(row[0]), pool.getPoolId());
			assertEquals(Integer.parseInt(row[2]), pool.getPoolThreshold());
			assertEquals(row.length - 3, pool.getPoolVolNum());
		}
	}

	@Test
	public void m03EachPortHasItsLunPaths() throws Exception {
		List<SJmoPortLunInfo> ports = read(new SJmoGetPortLunInfo());
		// The agent may list ports that have no configuration row, so only a lower bound is
		// checked; such ports must have no LUN paths.
		assertTrue(ports.size() >= config.getRows("port").size());
		for (SJmoPortLunInfo port : ports) {
			int paths = 0;
			for (String[] row : config.getRows("lupath")) {
				if (Integer.parseInt(row[0]) == port.getSPort()) {
					paths++;
				}
			}
			assertEquals("port " + port.getSPort(), paths, port.getAlPortLun().size());
		}
	}

	@Test
	public void m04LocalPairJoinsItsVolumes() throws Exception {
		List<SJmoLocalReplicationPairVolInfoMgr> mgr = read(new SJmoGetLocalReplicationPairVolInfoMgr());
		for (String[] row : config.getRows("pair")) {
			// Only rows whose first field is "local" describe local pairs.
			if (!row[0].equals("local")) {
				continue;
			}
			SJmoLocalReplicationPairVolInfo pvol = mgr.get(0).getLocalReplicationPairVolInfo(index(row[1]));
			assertNotNull(row[1], pvol);
			// The P-VOL's S-VOL list must hold exactly the one paired volume, compared through its
			// string form "[key]".
			assertEquals("[" + ldev(row[2]) + "]", pvol.getAlSVolIndex().toString());
			SJmoLocalReplicationPairVolInfo svol = mgr.get(0).getLocalReplicationPairVolInfo(index(row[2]));
			assertEquals(ldev(row[1]), String.valueOf(svol.getPVolIndex()));
		}
	}

	@Test
	public void m05QuorumDisksOfTheRemoteSystems() throws Exception {
		List<SJmoQuorumDiskInfo> disks = read(new SJmoGetQuorumDiskInfo());
		List<String[]> rows = config.getRows("quorum");
		// Only the last disk's registration flag is checked.
		assertEquals(0, disks.get(disks.size() - 1).getIRegist());
		String[] row = rows.get(0);
		// Disks are looked up by list position equal to the quorum ID, so the list must be ordered
		// by ID from 0.
		SJmoQuorumDiskInfo disk = disks.get(Integer.parseInt(row[0]));
		assertEquals(Integer.parseInt(row[0]), disk.getIQuorumDiskID());
		assertEquals(row[1], disk.getStrSN());
		assertEquals(Integer.parseInt(row[2]), disk.getICtrlID());
		assertEquals(ldev(row[3]), String.valueOf(disk.getQuorumLdevIndex()));
	}

	@Test
	public void m06ExternalStorageSystems() throws Exception {
		List<SJmoExdSubsystemInfoMgr> mgr = read(new SJmoGetExdSubsystemInfoMgr());
		List<String[]> rows = config.getRows("exd-subsystem");
		List<SJmoExdSubsystemInfo> systems = mgr.get(0).getAlExdSubsystemInfo();
		assertEquals(rows.size(), systems.size());
		// Only the count and the first system's serial number are compared.
		assertEquals(rows.get(0)[1], systems.get(0).getRmiExdSubsystemInfo().getSerialId());
	}

	@Test
	public void m07SubsystemIsTheStandIns() throws Exception {
		List<SJmoSubsystemInfo> info = read(new SJmoGetSubsystemInfo());
		assertEquals(config.getValue("subsystem", "product"), info.get(0).getStrDKCProductName());
		assertEquals(config.getValue("subsystem", "serial"), info.get(0).getDKCSNString());
	}

	@Test
	public void m08ParityGroupsHaveTheSpeedOfTheirDrives() throws Exception {
		List<SJmoPgDetail> pgs = read(new SJmoGetPgDetail());
		// The speed of the first pdev row applies to every parity group; only groups whose RAID
		// level starts with "RAID" are checked.
		int iRpm = Integer.parseInt(config.getRows("pdev").get(0)[1]);
		for (String[] row : config.getRows("pg")) {
			for (SJmoPgDetail pg : pgs) {
				// Column 0 is matched against getFB4 and column 1 against getPG.
				if (row[3].startsWith("RAID") && pg.getFB4() == Integer.parseInt(row[0]) && pg.getPG() == Integer.parseInt(row[1])) {
					assertEquals(String.join(" ", row), iRpm, pg.getHDDrpm());
				}
			}
		}
	}
}
