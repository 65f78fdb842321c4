package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 * A parity group with what the web side's parity group and LDEV jobs need to know about it:
 * its detail, VDEVs, LDEVs (with their names and statuses), PDEVs, the parity groups it is
 * concatenated with, its encryption and its virtualization and copy-back modes.
 * <p>
 * The detail getters answer from the detail the group was given (setBasicDataList or
 * setPGDetail); the virtualization mode and copy-back mode can be changed on the object (a copy
 * made with setPGDetailEx) for the confirmation of an edit. The model has no copy-back mode of a
 * parity group, so it starts as enabled (SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED).
 */
public class SJctrPGDetail extends SJmoPgDetail {

	private static final long serialVersionUID = 1L;

	/** Copy-back mode enabled (SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED) */
	private static final int COPYBACK_ENABLED = 1;

	/** No encryption information. */
	public static final int NO_ENCRYPTION_DATA = -1;

	private SJmoPgDetail pgDetail = null;

	private boolean bVirtMode = false;

	private int iCopybackMode = COPYBACK_ENABLED;

	private int iEncryption = NO_ENCRYPTION_DATA;

	/** The parity groups this one is concatenated with (itself not included). */
	private ArrayList<SJmoPgIndex> pgScatteredList = new ArrayList<SJmoPgIndex>();

	private List<SJmoVdevDetail> vdevList = new ArrayList<SJmoVdevDetail>();

	private List<SJmoLdevDetail> ldevList = new ArrayList<SJmoLdevDetail>();

	private List<SJmoLdevNicknameInfo> nameList = new ArrayList<SJmoLdevNicknameInfo>();

	private List<SJmoPdevDetail> pdevList = new ArrayList<SJmoPdevDetail>();

	private List<SJmoLdevStatusInfo> statusList = new ArrayList<SJmoLdevStatusInfo>();

	/** Whether LDEVs were given (without them the free areas are not known). */
	private boolean bLdevKnown = false;

	public SJctrPGDetail() {
		super();
	}

	public SJctrPGDetail(int iFB4, int iPG) {
		super();
		setFB4(iFB4);
		setPG(iPG);
	}

	// ------------------------------------------------------------------ data given

	/**
	 * Takes what belongs to this parity group (and the groups it is concatenated with, so call
	 * setPGScatteredList first) from the lists; any list may be null.
	 *
	 * @param pgList parity group details (SJmoPgDetail)
	 * @param vdevList VDEV details (SJmoVdevDetail)
	 * @param ldevList LDEV details (SJmoLdevDetail)
	 * @param nameList LDEV names (SJmoLdevNicknameInfo)
	 */
	public void setBasicDataList(List<?> pgList, List<?> vdevList, List<?> ldevList, List<?> nameList) {
		if (pgList != null) {
			for (Object o : pgList) {
				SJmoPgDetail pg = (SJmoPgDetail) o;
				if (isSamePg(pg)) {
					setPGDetail(pg);
					break;
				}
			}
		}
		this.vdevList = new ArrayList<SJmoVdevDetail>();
		if (vdevList != null) {
			for (Object o : vdevList) {
				SJmoVdevDetail vdev = (SJmoVdevDetail) o;
				if (isMemberPg(vdev.getFB4(), vdev.getPG())) {
					this.vdevList.add(vdev);
				}
			}
		}
		this.ldevList = new ArrayList<SJmoLdevDetail>();
		bLdevKnown = ldevList != null;
		if (ldevList != null) {
			for (Object o : ldevList) {
				SJmoLdevDetail ldev = (SJmoLdevDetail) o;
				if (isMemberPg(ldev.getIFB4(), ldev.getIPG())) {
					this.ldevList.add(ldev);
				}
			}
		}
		this.nameList = new ArrayList<SJmoLdevNicknameInfo>();
		if (nameList != null) {
			for (Object o : nameList) {
				this.nameList.add((SJmoLdevNicknameInfo) o);
			}
		}
	}

	/** Takes the PDEVs of this parity group (and those it is concatenated with) from the list. */
	public void setPDEVList(List<?> pdevList) {
		this.pdevList = new ArrayList<SJmoPdevDetail>();
		if (pdevList != null) {
			for (Object o : pdevList) {
				SJmoPdevDetail pdev = (SJmoPdevDetail) o;
				if (isMemberPg(pdev.getFB4(), pdev.getPG())) {
					this.pdevList.add(pdev);
				}
			}
		}
	}

	/**
	 * Takes the parity groups this one is concatenated with from the concatenation information
	 * (SJmoPgScatteredInfo; null for none).
	 */
	public void setPGScatteredList(List<?> scatteredList) {
		pgScatteredList = new ArrayList<SJmoPgIndex>();
		if (scatteredList == null) {
			return;
		}
		for (Object o : scatteredList) {
			SJmoPgScatteredInfo info = (SJmoPgScatteredInfo) o;
			List<SJmoPgIndex> group = info.getAlPgIndex();
			if (group == null) {
				continue;
			}
			boolean bMine = isSamePg(info);
			for (SJmoPgIndex pg : group) {
				bMine |= isSamePg(pg);
			}
			if (!bMine) {
				continue;
			}
			for (SJmoPgIndex pg : group) {
				if (!isSamePg(pg) && !contains(pgScatteredList, pg)) {
					pgScatteredList.add(pg);
				}
			}
			if (!isSamePg(info) && !contains(pgScatteredList, info)) {
				SJmoPgIndex pg = new SJmoPgIndex();
				pg.setFB4(info.getFB4());
				pg.setPG(info.getPG());
				pgScatteredList.add(pg);
			}
		}
		Collections.sort(pgScatteredList);
	}

	/** @return the parity groups this one is concatenated with (SJmoPgIndex), itself not included */
	public ArrayList<SJmoPgIndex> getPGScatteredList() {
		return pgScatteredList;
	}

	/** Sets the detail the detail getters answer from; the virtualization mode is taken from it. */
	public void setPGDetail(SJmoPgDetail pg) {
		pgDetail = pg;
		if (pg != null) {
			setFB4(pg.getFB4());
			setPG(pg.getPG());
			bVirtMode = pg.getBVirtMode();
		}
	}

	/** Makes this a copy of another (lists shared, modes copied). */
	public void setPGDetailEx(SJctrPGDetail pg) {
		setFB4(pg.getFB4());
		setPG(pg.getPG());
		pgDetail = pg.pgDetail;
		bVirtMode = pg.bVirtMode;
		iCopybackMode = pg.iCopybackMode;
		iEncryption = pg.iEncryption;
		pgScatteredList = pg.pgScatteredList;
		vdevList = pg.vdevList;
		ldevList = pg.ldevList;
		nameList = pg.nameList;
		pdevList = pg.pdevList;
		statusList = pg.statusList;
		bLdevKnown = pg.bLdevKnown;
	}

	/** Takes the statuses (SJmoLdevStatusInfo) of this group's LDEVs from the list. */
	public void setLDEVStauts(List<?> statusList) {
		this.statusList = new ArrayList<SJmoLdevStatusInfo>();
		if (statusList != null) {
			for (Object o : statusList) {
				this.statusList.add((SJmoLdevStatusInfo) o);
			}
			Collections.sort(this.statusList);
		}
	}

	/** Takes this group's encryption from the list (SJmoPgEncryptionInfo). */
	public void setEncriptionList(List<?> encList) {
		iEncryption = NO_ENCRYPTION_DATA;
		if (encList != null) {
			for (Object o : encList) {
				SJmoPgEncryptionInfo enc = (SJmoPgEncryptionInfo) o;
				if (isSamePg(enc)) {
					iEncryption = enc.getEncrypt();
					break;
				}
			}
		}
	}

	/** @return the encryption of the group (SJmoPgEncryptionInfo.getEncrypt), NO_ENCRYPTION_DATA if unknown */
	public int getEncriptionData() {
		return iEncryption;
	}

	// ------------------------------------------------------------------ detail

	/** @return the detail the group was given, null if none */
	public SJmoPgDetail getPGDetail() {
		return pgDetail;
	}

	@Override
	public int getRaidLevel() {
		return pgDetail == null ? super.getRaidLevel() : pgDetail.getRaidLevel();
	}

	@Override
	public int getBaseEmulationType() {
		return pgDetail == null ? super.getBaseEmulationType() : pgDetail.getBaseEmulationType();
	}

	@Override
	public int getDriveType() {
		return pgDetail == null ? super.getDriveType() : pgDetail.getDriveType();
	}

	@Override
	public int getHDDrpm() {
		return pgDetail == null ? super.getHDDrpm() : pgDetail.getHDDrpm();
	}

	@Override
	public long getPGLBASize() {
		return pgDetail == null ? super.getPGLBASize() : pgDetail.getPGLBASize();
	}

	@Override
	public short getCLPR() {
		return pgDetail == null ? super.getCLPR() : pgDetail.getCLPR();
	}

	@Override
	public boolean getBVirtSupport() {
		return pgDetail == null ? super.getBVirtSupport() : pgDetail.getBVirtSupport();
	}

	@Override
	public boolean getBVirtMode() {
		return bVirtMode;
	}

	public void setBVirtMode(boolean bVirtMode) {
		this.bVirtMode = bVirtMode;
	}

	/** @return the copy-back mode, SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED / _DISABLED */
	public int getCopybackMode() {
		return iCopybackMode;
	}

	public void setCopybackMode(int iCopybackMode) {
		this.iCopybackMode = iCopybackMode;
	}

	/**
	 * @return "drive type/RPM" of the group: from its first PDEV when PDEVs were given, otherwise
	 *         from the detail; "-" for a group that is not internal
	 */
	public String getStrDriveTypeRPM(SJctrComUtility comUtil) {
		if (!SJctrArrayGroupUtility.FOLDER_INTERNAL.equals(SJctrArrayGroupUtility.createFolderName(getFB4()))) {
			return SJctrComUtility.STR_BAR;
		}
		for (SJmoPdevDetail pdev : pdevList) {
			if (isSamePg(pdev.getFB4(), pdev.getPG())) {
				return comUtil.getPdevUtility().getStrDriveTypeRPM(pdev);
			}
		}
		return comUtil.getPoolUtility().toDriveTypeRpmDisplay(0, getDriveType(), getHDDrpm());
	}

	/**
	 * @param iStatus PDEV status (SJmoPdevDetail.getHDDStatus)
	 * @return whether every PDEV of the group and the groups it is concatenated with has that
	 *         status (true with no PDEVs)
	 */
	public boolean getPdevStatusCheck(int iStatus) {
		for (SJmoPdevDetail pdev : pdevList) {
			if (pdev.getHDDStatus() != iStatus) {
				return false;
			}
		}
		return true;
	}

	// ------------------------------------------------------------------ capacity and areas

	/**
	 * @return the blocks of the group's VDEVs, or the group's size when no VDEVs were given
	 */
	public long getAllTotalLBA() {
		long total = 0;
		boolean bFound = false;
		for (SJmoVdevDetail vdev : vdevList) {
			if (isSamePg(vdev.getFB4(), vdev.getPG()) && vdev.getLVdevPhyMaxLba() > 0) {
				total += vdev.getLVdevPhyMaxLba();
				bFound = true;
			}
		}
		if (!bFound) {
			long size = getPGLBASize();
			return size > 0 ? size : 0;
		}
		return total;
	}

	/**
	 * @return the free areas of the group (SJctrFreeDetail), one for each VDEV with blocks that
	 *         its LDEVs do not use; empty when no LDEVs were given, as the free areas are then
	 *         not known
	 */
	public List<SJctrFreeDetail> getAllFreeData() {
		List<SJctrFreeDetail> list = new ArrayList<SJctrFreeDetail>();
		if (!bLdevKnown) {
			return list;
		}
		for (SJmoVdevDetail vdev : vdevList) {
			if (!isSamePg(vdev.getFB4(), vdev.getPG()) || vdev.getLVdevPhyMaxLba() <= 0) {
				continue;
			}
			long used = 0;
			for (SJmoLdevDetail ldev : ldevList) {
				if (isSamePg(ldev.getIFB4(), ldev.getIPG()) && ldev.getIVDEV() == vdev.getVDEV()
						&& ldev.getLLDEVLBASize() > 0) {
					used += ldev.getLLDEVLBASize();
				}
			}
			long free = vdev.getLVdevPhyMaxLba() - used;
			if (free > 0) {
				list.add(new SJctrFreeDetail(this, vdev.getVDEV(), free));
			}
		}
		return list;
	}

	/**
	 * @return the areas of the group and the groups it is concatenated with: its LDEVs in LDEV ID
	 *         order (named from the names given), then its free areas
	 */
	public List<SJctrPhysicalLdevDetail> getAllPhysicalLocation() {
		List<SJctrPhysicalLdevDetail> list = new ArrayList<SJctrPhysicalLdevDetail>();
		List<SJmoLdevDetail> ldevs = new ArrayList<SJmoLdevDetail>(ldevList);
		Collections.sort(ldevs);
		for (SJmoLdevDetail ldev : ldevs) {
			SJctrPhysicalLdevDetail area = new SJctrPhysicalLdevDetail(ldev);
			for (SJmoLdevNicknameInfo name : nameList) {
				if (name.compareTo(ldev) == 0) {
					area.setStrLdevName(name.getStrNickname());
					break;
				}
			}
			int pos = Collections.binarySearch(statusList, ldev);
			if (pos >= 0) {
				area.setStatusData(statusList.get(pos));
			}
			list.add(area);
		}
		for (SJctrFreeDetail free : getAllFreeData()) {
			list.add(new SJctrPhysicalLdevDetail(free));
		}
		return list;
	}

	/**
	 * @return the status common to the LDEVs of the group (and the groups it is concatenated
	 *         with), 0 when it has no LDEVs, -1 when their statuses differ (LDEVs without a
	 *         known status are left out)
	 */
	public int getAllByPGStatus() {
		int common = 0;
		for (SJmoLdevDetail ldev : ldevList) {
			int pos = Collections.binarySearch(statusList, ldev);
			if (pos < 0) {
				continue;
			}
			int status = statusList.get(pos).getLDEVStatus() & 0xff;
			if (common == 0) {
				common = status;
			} else if (common != status) {
				return -1;
			}
		}
		return common;
	}

	// ------------------------------------------------------------------ helpers

	private boolean isSamePg(SJmoPgIndex pg) {
		return isSamePg(pg.getFB4(), pg.getPG());
	}

	private boolean isSamePg(int iFB4, int iPG) {
		return getFB4() == iFB4 && getPG() == iPG;
	}

	private boolean isMemberPg(int iFB4, int iPG) {
		if (isSamePg(iFB4, iPG)) {
			return true;
		}
		for (SJmoPgIndex pg : pgScatteredList) {
			if (pg.getFB4() == iFB4 && pg.getPG() == iPG) {
				return true;
			}
		}
		return false;
	}

	private static boolean contains(List<SJmoPgIndex> list, SJmoPgIndex pg) {
		for (SJmoPgIndex p : list) {
			if (p.getFB4() == pg.getFB4() && p.getPG() == pg.getPG()) {
				return true;
			}
		}
		return false;
	}
}
