/*
 * Holds one logical device row, extending the base element with values that initDetail copies from
 * a detail object and exposing them through getters. Setters cover pool and owner values, which
 * initDetail never sets. Fields keep their defaults (-1, null, false, with internal set to true)
 * until initDetail runs, so reads made earlier return those defaults. initDetail resolves the
 * parity group through the supplier. getPGIndex and getPGElement build a new object from that
 * resolved fb4/pg pair on every call.
 */
package lanvivan.client.monitor.com;

import java.text.DecimalFormat;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

public class RJHihHiLdevElement extends RJHihLdevElement {

	private static final DecimalFormat cylFormat = new DecimalFormat("#,##0");


	private static final DecimalFormat gbFormat = new DecimalFormat("#0.00");


	private byte volumeFlag;


	private Long capacity = null;


	private Long lbacount = null;


	private String raidLevel = null;


	private int fb4 = -1;


	private int pg = -1;


	private boolean reserve = false;


	private String hdd = null;


	private Integer luPath = null;


	private int luseCount = -1;


	protected int ownerID = -1;


	protected RJHihLdevItemOwnerID itemOwnerID = null;


	private int slprNo = 0;

	private int vmaInfo = 0;


	private boolean jnlVolInfo = false;


	private boolean cvsInfo = false;

	private String poolCapacity = null;


	private String poolRemaining = null;


	private Integer poolId = null;


	private boolean aouVol = false;

	private boolean internalVol = true;

	private boolean sysDisk = false;

	private byte protection = 0;


	private boolean lockVol = false;


	private boolean odmVol = false;


	public RJHihHiLdevElement(int fb4, int pg, int ldev) {
		this(fb4, pg, ldev, null, null);
	}


	public RJHihHiLdevElement(int fb4, int pg, int ldev, RJHihDataSupplier supplier, RJcTreePanel tree) {
		super(fb4, pg, ldev, supplier, tree);
	}


	public RJHihHiLdevElement(Robj_interface_RJiLDEVIndex index, RJHihDataSupplier supplier, RJcTreePanel tree) {
		super(index, supplier, tree);
	}


	public void initDetail(RJiLDEVInfoDetail3 detail) {

		// The superclass step runs before any field below is filled.
		super.initDetail(detail);

		volumeFlag = detail.getByVolumeFlag();
		slprNo = detail.getSSLPR();
		raidLevel = supplier.changeRAIDLevel(detail.getIRaidLevel());

		// An empty RAID level from the supplier is replaced by "-" so that it displays as "-".
		if (raidLevel.equals("")) {
			raidLevel = "-";
		}
		reserve = detail.isBHIHSMReserve();
		jnlVolInfo = detail.isBJNLVolume(); 

		int ifb4 = detail.getIFB4();
		int ipg = detail.getIPG();


		// The supplier may map the detail's group to a representative group. When it returns null,
		// the detail's own fb4/pg pair is kept.
		Robj_interface_RJiPGIndex pgrp = supplier.getRepresentivePG(ifb4, ipg);

		if (pgrp != null) {
			ifb4 = pgrp.getIFB4();
			ipg = pgrp.getIPG();
		}

		this.fb4 = ifb4;
		this.pg = ipg;


		capacity = new Long(detail.getLLDEVSize());
		lbacount = new Long(detail.getLLDEVLBASize());

		luPath = new Integer(detail.getILUPathNumber());
		luseCount = detail.getSLUSEElmCount();

		vmaInfo = detail.getByVolumeInfo(); 

		// Only external volumes get the guide text as their HDD here. Otherwise hdd keeps its
		// current value until setHDD supplies one.
		if (isExternal()) {
			hdd = RJcGuide.text("Performance/ExternalHDD");
		}
		cvsInfo = detail.isBCvsVolume(); 
		internalVol = detail.isInternalVolume(); 
		aouVol = detail.isAOUVvol(); 
		sysDisk = detail.isBSystemDisk(); 

		protection = detail.getByProtectionLevel(); 
		lockVol = detail.isBLockVolume();																	
		odmVol = detail.isBOdmVolume();																		
	}


	public Long getCapacity() {
		return capacity;
	}


	public Long getLBACount() {
		return lbacount;
	}


	public int getVolumeFlg() {
		return volumeFlag;
	}


	public String toCapacityString() {

		String vString = null;

		// Flags 1 and 2 format capacity as a grouped cylinder count: 1234567 becomes "1,234,567"
		// plus the cylinder label. Flag 3 goes through RJComUty.ktoGSlong with the GB label. Any
		// other flag, including the default 0, returns null.
		switch (volumeFlag) {
		case 1: 
		case 2: 
			vString = new StringBuffer().append(cylFormat.format(capacity)).append(" ").append(RJcGuide.text("HIHSM/LdevCapacityCyl")).toString();
			break;
		case 3: 
			vString = new StringBuffer().append(RJComUty.ktoGSlong(capacity.longValue())).append(" ").append(RJcGuide.text("HIHSM/LdevCapacityGB")).toString();
			break;
		}
		return vString;
	}


	public String getRaidLevel() {
		return raidLevel;
	}


	public int getFB4() {
		return fb4;
	}


	public void setFB4(int fb4) {
		this.fb4 = fb4;
	}


	public int getPG() {
		return pg;
	}


	public void setPG(int pg) {
		this.pg = pg;
	}


	public Robj_interface_RJiPGIndex getPGIndex() {

		Robj_interface_RJiPGIndex pgi = new RJiPGIndex();
		// fb4 and pg are narrowed to short, so values outside -32768..32767 wrap. The default -1
		// passes through as -1.
		pgi.setPGIndex((short)fb4, (short)pg);
		return pgi;
	}


	public RJHihPGrpElement getPGElement() {
		return new RJHihPGrpElement(fb4, pg, supplier);
	}


	public boolean isReserve() {
		return reserve;
	}


	public String getHDD() {
		return hdd;
	}


	public void setHDD(String hdd) {
		// A value passed for a volume that is not internal is ignored, so an external volume keeps
		// the HDD text set in initDetail.
		if (isInternal()) {
			this.hdd = hdd;
		}
	}


	public byte getProtection() {
		return protection;
	}


	public void setProtection(byte protection) {
		this.protection = protection;
	}


	public Integer getLUPath() {
		return luPath;
	}


	/**
	 * luseCount starts at -1, so this reports true until initDetail stores a count. It stays true
	 * for any count other than exactly 1, including 0.
	 */
	public boolean isLuse() {
		return luseCount != 1;
	}


	public boolean isExternal() {
		return external;
	}


	public int getOwnerID() {
		return ownerID;
	}


	public void setOwnerID(int id) {
		ownerID = id;
	}


	/**
	 * Returns the stored item when itemOwnerID is set. Otherwise a new item is built for this
	 * element on each call and is not kept in the field.
	 */
	public RJHihLdevItemOwnerID getItemOwnerID() {

		RJHihLdevItemOwnerID ownerID = itemOwnerID;
		if (itemOwnerID == null) {
			ownerID = new RJHihLdevItemOwnerID(this);
		}
		return ownerID;
	}


	public int getSlprNo() {
		return slprNo;
	}


	public int getVmaInfo() {
		return vmaInfo; 
	}

	public boolean isJnlVol() {
		return jnlVolInfo;
	}


	public boolean isCvsVol() {
		// An emulation type of exactly "OPEN-V" counts as CVS whatever the stored flag says, and
		// the match is case-sensitive. For any other type, the detail's CVS flag decides.
		if (getEmulationType().equals("OPEN-V")) {
			return true;
		}
		return cvsInfo;
	}


	public boolean is3390V() {
		// Unlike isCvsVol, this match ignores case, so "3390-v" also returns true.
		if (getEmulationType().equalsIgnoreCase("3390-V")) {
			return true;
		}
		return false;
	}

	public void setPoolId(Integer poolId) {
		this.poolId = poolId;
	}


	public Integer getPoolId() {
		return poolId;
	}


	public boolean isPoolRelation() { 

		boolean related = false;

		// An AOU volume counts as related only when its pool id is 0 or more. For example, a pool
		// id of -1 or null does not make it related.
		if(this.isAouVol() && poolId != null && poolId.intValue() > -1) {
			related = true;
		}

		// Internal and external volumes are related in every case. Because internalVol starts as
		// true, a new element reports true even before initDetail runs.
		if(this.isInternal() || this.isExternal()) {
			related = true;
		}

		return related;
	}


	public void setPoolCapacity(String poolCapacity) {
		this.poolCapacity = poolCapacity;
	}


	public String getPoolCapacity() {
		return poolCapacity;
	}


	public void setPoolRemainderCapacity(String poolRemaining) {
		this.poolRemaining = poolRemaining;
	}


	public String getPoolRemainderCapacity() {
		return poolRemaining;
	}


	public boolean isAouVol() {
		return aouVol;
	}


	public boolean isInternal() {
		return internalVol;
	}


	public boolean isSysDisk() {
		return sysDisk;
	}

	public boolean isLockVol() {
		return lockVol;
	}


	public boolean isOdmVol() {
		return odmVol;
	}
}
