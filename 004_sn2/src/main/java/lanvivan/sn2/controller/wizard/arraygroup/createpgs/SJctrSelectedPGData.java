package lanvivan.sn2.controller.wizard.arraygroup.createpgs;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * Row of the selected parity groups table of parity group creation: one parity group (with the
 * groups concatenated to it), its representative parity group and the texts of the table's
 * columns kept under the column keys.
 */
public class SJctrSelectedPGData extends SJctrDataObject {

	private static final long serialVersionUID = 1L;

	public static final String KEY_PG = "COM_COL_PG";
	public static final String KEY_RAID_LEVEL = "COM_COL_RAIDLEVEL";
	public static final String KEY_DRIVE_TYPE = "COM_COL_DRIVETYPE";
	public static final String KEY_CLPR = "COM_COL_CLPR";

	private final SJmoPgDetail pgDetail;

	public SJctrSelectedPGData(SJctrParityGroupUtility.ScatteredPgInfo info) {
		pgDetail = info.getRepresentativePg().getPg();
		StringBuilder pgs = new StringBuilder();
		for (SJctrParityGroupUtility.PgPdevInfo pg : info.getPgPdevs()) {
			pgs.append((pgs.length() == 0) ? "" : ", ").append(pg.getPg().getFB4()).append('-').append(pg.getPg().getPG());
		}
		setData(KEY_PG, pgs.toString());
		SJctrParityGroupUtility.RaidLevel raid = SJctrParityGroupUtility.RaidLevel.findByRmiValue(pgDetail.getRaidLevel());
		setData(KEY_RAID_LEVEL, (raid == null) ? null : raid.getDisplayName());
		if (!info.getRepresentativePg().getPdevs().isEmpty()) {
			setData(KEY_DRIVE_TYPE, info.getRepresentativePg().getPdevs().get(0).getHDDKind().trim());
		}
		SJmoClprInfo clpr = info.getClpr();
		setData(KEY_CLPR, (clpr == null) ? null : Integer.toString(clpr.getSClpr()));
	}

	public SJmoPgDetail getPgDetail() {
		return pgDetail;
	}
}
