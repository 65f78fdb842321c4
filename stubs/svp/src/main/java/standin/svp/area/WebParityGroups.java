/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.util.ArrayList;
import java.util.List;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import standin.svp.SVPConfig;
import standin.svp.SVPKeyValue;
import standin.svp.SVPStandIn;

/**
 * Area WebParityGroups (web side: parity groups): the settings of the parity groups of [pg] that the web
 * side's copy-back mode edit changes, kept in [pg-copyback] and [pg-virtmode] (fb4 pg 1|0; a
 * parity group without a row has copy-back mode enabled and virtualization mode disabled). A
 * change needs the lock it is sent under; a parity group that [pg] does not hold is refused and
 * nothing is changed.
 */
public class WebParityGroups {

	/** Error of a change refused (the stand-in's own code; callers only tell 0 from the rest) */
	static final int ERR_REFUSED = 4000;

	private final SVPStandIn m_StandIn;

	public WebParityGroups(SVPStandIn standIn) {
		m_StandIn = standIn;
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	/** ParityGroups, each Id {fb4, pg} and Copyback: sets [pg-copyback]. */
	public void MNTupdateCopybackMode(SanRequest request, SanResponse response) throws SanDataException {
		update(request, "Copyback", "pg-copyback");
	}

	/** ParityGroups, each Id {fb4, pg} and VirtualizationMode: sets [pg-virtmode]. */
	public void MNTupdateParityGroupSettings(SanRequest request, SanResponse response) throws SanDataException {
		update(request, "VirtualizationMode", "pg-virtmode");
	}

	/** Sets the value of strKey of each parity group of the request in the section. */
	private void update(SanRequest request, String strKey, String strSection) throws SanDataException {
		if (!m_StandIn.getKeyValue().holds(request.getLong("ResourcelockId"))) {
			throw new SanDataException(SVPKeyValue.ERR_NOT_LOCKED, request.id() + ": not locked");
		}
		BasicInformation basicInformation = new BasicInformation(m_StandIn);
		List<String[]> rows = config().getRows(strSection);
		for (SanObject pg : request.getList("ParityGroups")) {
			int[] id = pg.getIntArray("Id");
			if (basicInformation.pgRow(id[0], id[1]) == null) {
				throw new SanDataException(ERR_REFUSED, request.id() + ": no parity group " + id[0] + "-" + id[1]);
			}
			String[] row = { Integer.toString(id[0]), Integer.toString(id[1]), pg.getBoolean(strKey) ? "1" : "0" };
			List<String[]> kept = new ArrayList<String[]>();
			for (String[] old : rows) {
				if (!(old[0].equals(row[0]) && old[1].equals(row[1]))) {
					kept.add(old);
				}
			}
			kept.add(row);
			rows = kept;
		}
		config().setRows(strSection, rows);
	}
}
