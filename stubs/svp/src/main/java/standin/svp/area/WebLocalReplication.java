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

import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import standin.svp.SVPConfig;
import standin.svp.SVPStandIn;

/**
 * Area WebLocalReplication (web side: local replication wizards): the thin image pairs of P-VOLs, or of P-VOLs and
 * mirror units, that the operate pairs dialog and the assign / remove secondary volumes wizards
 * read, computed from the snapshot pairs ([snapshot-pair] of areas LocalCopy and WebModelPorts, which area WebSnapshotPairs
 * changes), the copy progress of local pairs (MRCFgetPairRate), and the SLU IDs of LDEVs (VVOLreadConglomerateLuId): the configuration holds no SLU, so
 * each LDEV asked for comes back without one. The pair operations themselves are carried out by
 * areas LocalCopy (in-system copy: split, resync, suspend, delete) and WebSnapshotPairs (snapshot pairs).
 */
public class WebLocalReplication {

	/** Columns of [snapshot-pair]. */
	private static final int COL_PVOL = 0;
	private static final int COL_SVOL = 1;
	private static final int COL_MU = 2;
	private static final int COL_STATUS = 3;

	/** Volume flag of a pair without S-VOL (MRCFgetTiPvolPairInfo_OUT). */
	private static final long NO_SVOL = 2;

	/** LDEV part and consistency group of none (MRCFgetTiPvolPairInfo_OUT). */
	private static final int NONE = 0xFFFF;

	private final SVPStandIn m_StandIn;

	public WebLocalReplication(SVPStandIn standIn) {
		m_StandIn = standIn;
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	/** The thin image pairs of the P-VOLs asked for (MRCFgetTiPvolPairInfo_OUT). */
	public SanRmiInputInterface MRCFgetTiPvolPairInfo(byte[] byRequest) {
		List<Integer> asked = WebModelPorts.readLdevs(byRequest, 0, true);
		List<String[]> pairs = new ArrayList<String[]>();
		for (String[] row : config().getRows("snapshot-pair")) {
			if (asked.contains(Integer.valueOf(WebModelPorts.ldevId(row[COL_PVOL])))) {
				pairs.add(row);
			}
		}
		return reply(pairs);
	}

	/** The thin image pairs of the P-VOLs and mirror units asked for (MRCFgetTiPvolPairInfo_OUT). */
	public SanRmiInputInterface MRCFgetTiPvolMuPairInfo(byte[] byRequest) {
		final List<Long> asked = new ArrayList<Long>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					int iLdev = getUSHORTtoInt() << 16 | getUSHORTtoInt() << 8 | getUSHORTtoInt();
					asked.add(Long.valueOf((long) iLdev << 16 | getUSHORTtoInt()));
				}
			}
		}.toObject(byRequest);
		List<String[]> pairs = new ArrayList<String[]>();
		for (String[] row : config().getRows("snapshot-pair")) {
			long lKey = (long) WebModelPorts.ldevId(row[COL_PVOL]) << 16 | Integer.parseInt(row[COL_MU]);
			if (asked.contains(Long.valueOf(lKey))) {
				pairs.add(row);
			}
		}
		return reply(pairs);
	}

	private static SanRmiInputInterface reply(final List<String[]> pairs) {
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(pairs.size());
				for (String[] row : pairs) {
					setINT(WebModelPorts.SNAPSHOT_STATUS + WebModelPorts.status(row[COL_STATUS]));
					setINT64(WebModelPorts.ldevId(row[COL_SVOL]) < 0 ? NO_SVOL : 0);
					setLdev(row[COL_PVOL]);
					setLdev(row[COL_SVOL]);
					setUSHORT(Integer.parseInt(row[COL_MU]));
					setUSHORT(NONE);
					setUSHORT(0);
					setINT64(0);
				}
			}

			private void setLdev(String strLdev) {
				int iLdev = WebModelPorts.ldevId(strLdev);
				int[] part = iLdev < 0 ? new int[] { NONE, NONE, NONE } : WebModelPorts.ldevParts(iLdev);
				setUSHORT(part[0]);
				setUSHORT(part[1]);
				setUSHORT(part[2]);
			}
		};
	}

	/** Each LDEV asked for, by its ID, with "Slu" null: none is an SLU of the configuration. */
	public void VVOLreadConglomerateLuId(SanRequest request, SanResponse response) throws SanDataException {
		SanList ldevs = response.newList("Ldevs");
		for (SanObject asked : request.getList("Ldevs")) {
			SanObject ldev = ldevs.addObj();
			ldev.putIntArray("Id", asked.getIntArray("Id"));
			ldev.putByteArray("Slu", null);
		}
	}

	/** Columns of [pair] local rows. */
	private static final int PAIR_COL_PVOL = 1, PAIR_COL_SVOL = 2, PAIR_COL_STATUS = 3;

	/**
	 * The copy progress of the pairs asked for (MRCFgetPairRate_OUT): an in-system copy pair by its
	 * P-VOL and S-VOL ([pair] local rows), a snapshot pair by its P-VOL and mirror unit
	 * ([snapshot-pair]); the status as the pair's (snapshot pairs 512 above the in-system copy
	 * codes), the rate 0 while COPY and 100 else, copy pace 3. A pair the configuration does not
	 * hold comes back with rate and status -1.
	 */
	public SanRmiInputInterface MRCFgetPairRate(byte[] byRequest) {
		final List<int[]> asked = new ArrayList<int[]>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					int iPvol = getUSHORTtoInt() << 16 | getUSHORTtoInt() << 8 | getUSHORTtoInt();
					int iSvol = getUSHORTtoInt() << 16 | getUSHORTtoInt() << 8 | getUSHORTtoInt();
					asked.add(new int[] { iPvol, iSvol, getUSHORTtoInt(), getUSHORTtoInt() });
				}
			}
		}.toObject(byRequest);
		final List<int[]> answers = new ArrayList<int[]>();
		for (int[] pair : asked) {
			int iStatus = -1;
			if (pair[2] == WebModelPorts.KIND_SNAPSHOT) {
				for (String[] row : config().getRows("snapshot-pair")) {
					if (WebModelPorts.ldevId(row[COL_PVOL]) == pair[0] && Integer.parseInt(row[COL_MU]) == pair[3]) {
						iStatus = WebModelPorts.SNAPSHOT_STATUS + WebModelPorts.status(row[COL_STATUS]);
					}
				}
			} else {
				for (String[] row : config().getRows("pair")) {
					if ("local".equals(row[0]) && WebModelPorts.ldevId(row[PAIR_COL_PVOL]) == pair[0] && WebModelPorts.ldevId(row[PAIR_COL_SVOL]) == pair[1]) {
						iStatus = WebModelPorts.status(row[PAIR_COL_STATUS]);
					}
				}
			}
			int iRate = (iStatus < 0) ? -1 : ((iStatus & 0x1FF) == 16 ? 0 : 100);
			answers.add(new int[] { pair[0], pair[1], pair[2], pair[3], iRate, iStatus, 3 });
		}
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(answers.size());
				for (int[] a : answers) {
					setLdev(a[0]);
					setLdev(a[1]);
					for (int i = 2; i < 7; i++) {
						setUSHORT(a[i]);
					}
				}
			}

			private void setLdev(int iLdev) {
				int[] part = WebModelPorts.ldevParts(iLdev);
				setUSHORT(part[0]);
				setUSHORT(part[1]);
				setUSHORT(part[2]);
			}
		};
	}
}
