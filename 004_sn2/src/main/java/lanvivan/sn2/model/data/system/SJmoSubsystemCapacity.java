/*
 * Holds capacity figures and logical-device counts for open and MF volumes, split into internal,
 * external, pool, virtual-other and DP groups. setAllData, which the one-argument constructor also
 * runs, fills these from one of two source objects. A DISKgetLDEVCapacity2 supplies the capacities
 * and counts, which are copied as given. An SJmoPoolSummary supplies only DP pool used and total
 * sizes in MB, which are turned into used and remainder values in KB. Each branch writes its own
 * set of fields, so filling both sets takes one call per source, and any field not yet written
 * keeps its initial -1.
 */
package lanvivan.sn2.model.data.system;

import lanvivan.serverux.dataimpl.DISKgetLDEVCapacity2;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Mutable holder with no range or consistency checks, so whatever numbers a source or caller
 * passes in are stored exactly as given; most getters return one field, while the pool totals,
 * reserved counts and all-LDEV count are computed from several fields on each call.
 */
public class SJmoSubsystemCapacity extends SJmoModelData_Base implements SJmoData_IF
{
	/**
	 * Serialization version tag for Java serialization; changing it makes instances serialized
	 * under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 508259093144009568L;
	/**
	 * Open-side capacities, each left at -1 until the DISKgetLDEVCapacity2 branch of setAllData or
	 * its own setter assigns it.
	 */
	private long lOpenInternalAllocCapa        = -1;
	private long lOpenExternalAllocCapa        = -1;
	private long lOpenInternalUnallocCapa      = -1;
	private long lOpenExternalUnallocCapa      = -1;
	private long lOpenInternalReservedCapa     = -1;
	private long lOpenExternalReservedCapa     = -1;
	private long lOpenInternalFreeCapa         = -1;
	private long lOpenExternalFreeCapa         = -1;
	/**
	 * Open DP pool figures, written only by the SJmoPoolSummary branch of setAllData, which stores
	 * them in KB.
	 */
	private long lOpenDPPoolUsedCapa           = -1;
	private long lOpenDPPoollRemainderCapa     = -1;

	/**
	 * MF-side capacities; unlike the open side there are no unallocated capacity fields for MF.
	 */
	private long lMFInternalAllocCapa      = -1;
	private long lMFExternalAllocCapa      = -1;
	private long lMFInternalReservedCapa   = -1;
	private long lMFExternalReservedCapa   = -1;
	private long lMFInternalFreeCapa       = -1;
	private long lMFExternalFreeCapa       = -1;
	/**
	 * MF DP pool figures, filled in KB by the SJmoPoolSummary branch alongside the open DP pool
	 * fields.
	 */
	private long lMFDPPoolUsedCapa         = -1;
	private long lMFDPPoolRemainderCapa    = -1;


	/**
	 * Per-group counts; getAllLdevCnt adds these up on every call, so any that still hold -1 lower
	 * its total by one each.
	 */
	private int iOpenInternalAllocCnt    = -1;
	private int iOpenExternalAllocCnt    = -1;
	private int iOpenInternalUnallocCnt  = -1;
	private int iOpenExternalUnallocCnt  = -1;
	private int iOpenInternalReservedCnt = -1;
	private int iOpenExternalReservedCnt = -1;
	private int iMFInternalAllocCnt      = -1;
	private int iMFExternalAllocCnt      = -1;
	private int iMFInternalReservedCnt   = -1;
	private int iMFExternalReservedCnt   = -1;
	private int iVvolCnt                 = -1;
	/**
	 * Written only through setAllLdevCnt, including the snapshot stored at the end of the
	 * DISKgetLDEVCapacity2 branch; getAllLdevCnt never reads it and recomputes the sum instead.
	 */
	private int iAllLdevCnt              = -1;

	//internal、external別プールボリューム予約容量
	private long lOpenInternalPoolCapa      = -1;
	/**
	 * These four pool capacities are read in pairs by getOpenPoolTotalCapa and getMFPoolTotalCapa,
	 * which add internal and external.
	 */
	private long lOpenExternalPoolCapa      = -1;
	private long lMFInternalPoolCapa        = -1;
	private long lMFExternalPoolCapa        = -1;

	//internal、external別プールボリューム予約個数
	private int iOpenInternalPoolCnt      = -1;
	/**
	 * These pool counts are not reported on their own by the reserved-count getters; each one is
	 * added to the matching reserved count there, and so also flows into getAllLdevCnt.
	 */
	private int iOpenExternalPoolCnt      = -1;
	private int iMFInternalPoolCnt      = -1;
	private int iMFExternalPoolCnt      = -1;

	/**
	 * Virtual-other and DP capacities, copied from DISKgetLDEVCapacity2 and returned as stored; no
	 * derived getter reads them.
	 */
	private long lOpenVOtherAllocCapa        = -1;
	private long lOpenDpAllocCapa            = -1;
	private long lOpenVOtherUnallocCapa      = -1;
	private long lOpenDpUnallocCapa          = -1;
	private long lOpenVOtherReservedCapa     = -1;
	private long lOpenDpReservedCapa         = -1;
	private long lMFVOtherAllocCapa       = -1;
	private long lMFDpAllocCapa           = -1;
	private long lMFVOtherReservedCapa    = -1;
	private long lMFDpReservedCapa        = -1;

	/**
	 * Virtual-other and DP counts, kept apart from the other count fields: getAllLdevCnt does not
	 * include any of them.
	 */
	private int iOpenVOtherAllocCnt       = -1;
	private int iOpenDpAllocCnt           = -1;
	private int iOpenVOtherUnallocCnt     = -1;
	private int iOpenDpUnallocCnt         = -1;
	private int iOpenVOtherReservedCnt    = -1;
	private int iOpenDpReservedCnt        = -1;
	private int iMFVOtherAllocCnt         = -1;
	private int iMFDpAllocCnt             = -1;
	private int iMFVOtherReservedCnt      = -1;
	private int iMFDpReservedCnt          = -1;





	/**
	 * コンストラクタ
	 */
	public SJmoSubsystemCapacity()
	{
		// Leaves every field at -1, so the caller must fill the object through setAllData or the
		// individual setters before reading it.
		;
	}

	/**
	 * コンストラクタ
	 * @param rmiObj
	 * @throws SJmoException
	 */
	public SJmoSubsystemCapacity(final Object rmiObj)  throws SJmoException
	{
		// Rejects null here so that the exception names the constructor as its source; setAllData
		// would otherwise raise one naming setAllData.
		if (null != rmiObj)
		{
			setAllData(rmiObj);
		}
		else
		{
			// SJmoUtility.getException builds the SJmoException, and the constructor throws it, so
			// no instance is created.
			throw SJmoUtility.getException(
					SJmoDataMacro_IF.ERR_FUNC_SN2,
					SJmoDataMacro_IF.ERR_MDL_SN2_MODEL,
					SJmoDataMacro_IF.ERR_MSG_PARAM,
					"SJmoSubsystemCapacity",
					"SJmoSubsystemCapacity");
		}
	}

	/**
	 * @param rmiObj
	 * @throws SJmoException
	 * @see   SJmoUtility
	 */
	public void setAllData(final Object rmiObj) throws SJmoException
	{
		// A null source is rejected before any field is touched, leaving the object unchanged.
		if (null != rmiObj)
		{
			// The runtime type of the source selects which of the two disjoint field sets gets
			// written; any other type falls through to the exception below.
			if (rmiObj instanceof DISKgetLDEVCapacity2)
			{
				// From here to the end of the branch, values are copied with no unit conversion,
				// unlike the pool-summary branch.
				DISKgetLDEVCapacity2 diskLdevCapa = (DISKgetLDEVCapacity2)rmiObj;
				//set
				setOpenInternalAllocCapa(diskLdevCapa.getLOpenInternalAllocCapa());
				setOpenExternalAllocCapa(diskLdevCapa.getLOpenExternalAllocCapa());
				setOpenInternalUnallocCapa(diskLdevCapa.getLOpenInternalUnallocCapa());
				setOpenExternalUnallocCapa(diskLdevCapa.getLOpenExternalUnallocCapa());
				setOpenInternalReservedCapa(diskLdevCapa.getLOpenInternalReservedCapa());
				setOpenExternalReservedCapa(diskLdevCapa.getLOpenExternalReservedCapa());
				setOpenInternalFreeCapa(diskLdevCapa.getLOpenInternalFreeCapa());
				setOpenExternalFreeCapa(diskLdevCapa.getLOpenExternalFreeCapa());
				setOpenInternalPoolCapa(diskLdevCapa.getLOpenInternalPoolCapa());
				setOpenExternalPoolCapa(diskLdevCapa.getLOpenExternalPoolCapa());
				setMFInternalAllocCapa(diskLdevCapa.getLMFInternalAllocCapa());
				setMFExternalAllocCapa(diskLdevCapa.getLMFExternalAllocCapa());
				setMFInternalReservedCapa(diskLdevCapa.getLMFInternalReservedCapa());
				setMFExternalReservedCapa(diskLdevCapa.getLMFExternalReservedCapa());
				setMFInternalFreeCapa(diskLdevCapa.getLMFInternalFreeCapa());
				setMFExternalFreeCapa(diskLdevCapa.getLMFExternalFreeCapa());
				setMFInternalPoolCapa(diskLdevCapa.getLMFInternalPoolCapa());
				setMFExternalPoolCapa(diskLdevCapa.getLMFExternalPoolCapa());

				// Reserved and pool counts are set side by side because the reserved-count getters
				// return their sum.
				setOpenInternalAllocCnt(diskLdevCapa.getNOpenInternalAllocCnt());
				setOpenExternalAllocCnt(diskLdevCapa.getNOpenExternalAllocCnt());
				setOpenInternalUnallocCnt(diskLdevCapa.getNOpenInternalUnallocCnt());
				setOpenExternalUnallocCnt(diskLdevCapa.getNOpenExternalUnallocCnt());
				setOpenInternalReservedCnt(diskLdevCapa.getNOpenInternalReservedCnt());
				setOpenInternalPoolCnt(diskLdevCapa.getNOpenInternalPoolCnt());
				setOpenExternalReservedCnt(diskLdevCapa.getNOpenExternalReservedCnt());
				setOpenExternalPoolCnt(diskLdevCapa.getNOpenExternalPoolCnt());
				setMFInternalAllocCnt(diskLdevCapa.getNMFInternalAllocCnt());
				setMFExternalAllocCnt(diskLdevCapa.getNMFExternalAllocCnt());
				setMFInternalReservedCnt(diskLdevCapa.getNMFInternalReservedCnt());
				setMFInternalPoolCnt(diskLdevCapa.getNMFInternalPoolCnt());
				setMFExternalReservedCnt(diskLdevCapa.getNMFExternalReservedCnt());
				setMFExternalPoolCnt(diskLdevCapa.getNMFExternalPoolCnt());


				// The source's getN-prefixed getters feed the long capacity setters here; values
				// pass through unchanged.
				setLOpenVOtherAllocCapa(diskLdevCapa.getNOpenVOtherAllocCapa());
				setLOpenDpAllocCapa(diskLdevCapa.getNOpenDpAllocCapa());
				setLOpenVOtherUnallocCapa(diskLdevCapa.getNOpenVOtherUnallocCapa());
				setLOpenDpUnallocCapa(diskLdevCapa.getNOpenDpUnallocCapa());
				setLOpenVOtherReservedCapa(diskLdevCapa.getNOpenVOtherReservedCapa());
				setLOpenDpReservedCapa(diskLdevCapa.getNOpenDpReservedCapa());
				setLMFVOtherAllocCapa(diskLdevCapa.getNMFVOtherAllocCapa());
				setLMFDpAllocCapa(diskLdevCapa.getNMFDpAllocCapa());
				setLMFVOtherReservedCapa(diskLdevCapa.getNMFVOtherReservedCapa());
				setLMFDpReservedCapa(diskLdevCapa.getNMFDpReservedCapa());

				setIOpenVOtherAllocCnt(diskLdevCapa.getNOpenVOtherAllocCnt());
				setIOpenDpAllocCnt(diskLdevCapa.getNOpenDpAllocCnt());
				setIOpenVOtherUnallocCnt(diskLdevCapa.getNOpenVOtherUnallocCnt());
				setIOpenDpUnallocCnt(diskLdevCapa.getNOpenDpUnallocCnt());
				setIOpenVOtherReservedCnt(diskLdevCapa.getNOpenVOtherReservedCnt());
				setIOpenDpReservedCnt(diskLdevCapa.getNOpenDpReservedCnt());
				setIMFVOtherAllocCnt(diskLdevCapa.getNMFVOtherAllocCnt());
				setIMFDpAllocCnt(diskLdevCapa.getNMFDpAllocCnt());
				setIMFVOtherReservedCnt(diskLdevCapa.getNMFVOtherReservedCnt());
				setIMFDpReservedCnt(diskLdevCapa.getNMFDpReservedCnt());


				// The virtual-volume count is the last term of getAllLdevCnt, so it must be set
				// before the snapshot on the next line.
				setVvolCnt(diskLdevCapa.getNVvolCnt());
				// Must stay after every count setter above, since getAllLdevCnt reads those
				// fields; moving it earlier would store a sum built partly from -1 placeholders.
				// For example, open internal and external alloc 10 and 5, unalloc 2 and 0,
				// reserved 3+1 pool and 0+0, MF alloc 4 and 0, MF reserved 0+0 and 0+0, and vvol 6
				// give 31.
				setAllLdevCnt(getAllLdevCnt());

			}
			else if (rmiObj instanceof SJmoPoolSummary)
			{

				// This branch writes only the four DP pool fields; every capacity and count from
				// the other branch keeps its current value.
				SJmoPoolSummary poolSmry = (SJmoPoolSummary)rmiObj;

				//DPプール使用済み容量
				long lDPPoolUsedMB = poolSmry.getAOUPoolTotalUsed();
				// The source figure is treated as MB and multiplied by 1024 for KB, so 300 MB is
				// stored as 307200.
				long lDPPoolUsedKB = lDPPoolUsedMB * 1024L;
				setOpenDPPoolUsedCapa(lDPPoolUsedKB);

				//DPプール未使用容量
				long lDPPoolTotalMB = poolSmry.getAOUPoolTotalCapa();
				// The remainder is taken in MB before scaling: with a total of 1000 and 300 used,
				// 700 MB becomes 716800 KB. If used exceeds total, the stored value is negative.
				long lDPPoolUnUsedMB = lDPPoolTotalMB - lDPPoolUsedMB;
				long lDPPoolUnUsedKB = lDPPoolUnUsedMB * 1024L;
				setOpenDPPoolRemainderCapa(lDPPoolUnUsedKB);

				// Same MB-to-KB scaling for the MF DP pool used figure; the MB value is kept for
				// the remainder step below.
				long lMFDPPoolUsedCapaMB = poolSmry.getLMFAOUPoolUsedTotal();
				long lMFDPPoolUsedCapaKB = lMFDPPoolUsedCapaMB * 1024L;
				setMFDPPoolUsedCapa(lMFDPPoolUsedCapaKB);


				// The MF remainder is the MF total minus the MF used amount in MB, then scaled by
				// 1024 the same way as the open remainder.
				long lMFDPPoolTotalMB = poolSmry.getLMFAOUPoolCapaTotal();
				long lMFDPPoolUnUsedMB = lMFDPPoolTotalMB - lMFDPPoolUsedCapaMB;
				long lMFDPPoolUnUsedKB = lMFDPPoolUnUsedMB * 1024L;
				setMFDPPoolRemainderCapa(lMFDPPoolUnUsedKB);


			}
			else
			{
				// Any source type other than the two handled ones raises the exception without
				// changing a field.
				throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2,
						SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM,
						"SJmoSubsystemCapacity", "setAllData");
			}
		}
		else
		{
			// Raised when setAllData is called directly with null; the constructor catches that
			// case earlier with its own exception.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2,
					SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM,
					"SJmoSubsystemCapacity", "setAllData");

		}



	}

	/**
	 * @param lOpIntAllocCapa
	 */
	public void setOpenInternalAllocCapa(final long lOpIntAllocCapa)
	{
		lOpenInternalAllocCapa = lOpIntAllocCapa;
	}

	/**
	 * @param lOpExtAllocCapa
	 */
	public void setOpenExternalAllocCapa(final long lOpExtAllocCapa)
	{
		lOpenExternalAllocCapa = lOpExtAllocCapa;
	}

	/**
	 * @param lOpIntUnallocCapa
	 */
	public void setOpenInternalUnallocCapa(final long lOpIntUnallocCapa)
	{
		lOpenInternalUnallocCapa = lOpIntUnallocCapa;
	}

	/**
	 * @param lOpExtUnallocCapa
	 */
	public void setOpenExternalUnallocCapa(final long lOpExtUnallocCapa)
	{
		lOpenExternalUnallocCapa = lOpExtUnallocCapa;
	}

	/**
	 * @param lOpIntReservCapa
	 */
	public void setOpenInternalReservedCapa(final long lOpIntReservCapa)
	{
		lOpenInternalReservedCapa = lOpIntReservCapa;
	}

	/**
	 * @param lOpExtReservCapa
	 */
	public void setOpenExternalReservedCapa(final long lOpExtReservCapa)
	{
		lOpenExternalReservedCapa = lOpExtReservCapa;
	}

	/**
	 * @param lOpIntFreeCapa
	 */
	public void setOpenInternalFreeCapa(final long lOpIntFreeCapa)
	{
		lOpenInternalFreeCapa = lOpIntFreeCapa;
	}

	/**
	 * @param lOpExtFreeCapa
	 */
	public void setOpenExternalFreeCapa(final long lOpExtFreeCapa)
	{
		lOpenExternalFreeCapa = lOpExtFreeCapa;
	}

	/**
	 * @param lOpDPUsedCapa
	 */
	public void setOpenDPPoolUsedCapa(final long lOpDPUsedCapa)
	{
		// setAllData passes a KB value here, already converted from the pool summary's MB figure.
		lOpenDPPoolUsedCapa = lOpDPUsedCapa;
	}

	/**
	 * @param lOpDPRemainCapa
	 */
	public void setOpenDPPoolRemainderCapa(final long lOpDPRemainCapa)
	{
		// Writes lOpenDPPoollRemainderCapa, the field returned by getOpenDPPoolRemainderCapa.
		lOpenDPPoollRemainderCapa = lOpDPRemainCapa;
	}


	/**
	 * @param lMFIntAllocCapa
	 */
	public void setMFInternalAllocCapa(final long lMFIntAllocCapa)
	{
		lMFInternalAllocCapa = lMFIntAllocCapa;
	}

	/**
	 * @param lMFExtAllocCapa
	 */
	public void setMFExternalAllocCapa(final long lMFExtAllocCapa)
	{
		lMFExternalAllocCapa = lMFExtAllocCapa;
	}

	/**
	 * @param lMFIntReservCapa
	 */
	public void setMFInternalReservedCapa(final long lMFIntReservCapa)
	{
		lMFInternalReservedCapa = lMFIntReservCapa;
	}

	/**
	 * @param lMFExtReservCapa
	 */
	public void setMFExternalReservedCapa(final long lMFExtReservCapa)
	{
		lMFExternalReservedCapa = lMFExtReservCapa;
	}

	/**
	 * @param lMFIntFreeCapa
	 */
	public void setMFInternalFreeCapa(final long lMFIntFreeCapa)
	{
		lMFInternalFreeCapa = lMFIntFreeCapa;
	}

	/**
	 * @param lMFExtFreeCapa
	 */
	public void setMFExternalFreeCapa(final long lMFExtFreeCapa)
	{
		lMFExternalFreeCapa = lMFExtFreeCapa;
	}

	/**
	 * @param lMFDPUsedCapa
	 */
	public void setMFDPPoolUsedCapa(final long lMFDPUsedCapa)
	{
		lMFDPPoolUsedCapa = lMFDPUsedCapa;
	}

	/**
	 * @param lMFDPRemainCapa
	 */
	public void setMFDPPoolRemainderCapa(final long lMFDPRemainCapa)
	{
		// setAllData stores the MF remainder here in KB, computed as total minus used.
		lMFDPPoolRemainderCapa = lMFDPRemainCapa;
	}


	/**
	 * @param iOpIntAllocCnt
	 */
	public void setOpenInternalAllocCnt(final int iOpIntAllocCnt)
	{
		iOpenInternalAllocCnt = iOpIntAllocCnt;
	}

	/**
	 * @param iOpExtAllocCnt
	 */
	public void setOpenExternalAllocCnt(final int iOpExtAllocCnt)
	{
		iOpenExternalAllocCnt = iOpExtAllocCnt;
	}

	/**
	 * @param iOpIntUnallocCnt
	 */
	public void setOpenInternalUnallocCnt(final int iOpIntUnallocCnt)
	{
		iOpenInternalUnallocCnt = iOpIntUnallocCnt;
	}

	/**
	 * @param iOpExtUnallocCnt
	 */
	public void setOpenExternalUnallocCnt(final int iOpExtUnallocCnt)
	{
		iOpenExternalUnallocCnt = iOpExtUnallocCnt;
	}

	/**
	 * @param iOpIntReservCnt
	 */
	public void setOpenInternalReservedCnt(final int iOpIntReservCnt)
	{
		// The value stored here excludes the pool count; getOpenInternalReservedCnt adds
		// iOpenInternalPoolCnt, so the getter does not simply echo what is set.
		iOpenInternalReservedCnt = iOpIntReservCnt;
	}

	/**
	 * @param iOpExtReservCnt
	 */
	public void setOpenExternalReservedCnt(final int iOpExtReservCnt)
	{
		// As with the internal case, getOpenExternalReservedCnt returns this value plus
		// iOpenExternalPoolCnt.
		iOpenExternalReservedCnt = iOpExtReservCnt;
	}

	/**
	 * @param iMFIntAllocCnt
	 */
	public void setMFInternalAllocCnt(final int iMFIntAllocCnt)
	{
		iMFInternalAllocCnt = iMFIntAllocCnt;
	}

	/**
	 * @param iMFExtAllocCnt
	 */
	public void setMFExternalAllocCnt(final int iMFExtAllocCnt)
	{
		iMFExternalAllocCnt = iMFExtAllocCnt;
	}

	/**
	 * @param iMFIntReservCnt
	 */
	public void setMFInternalReservedCnt(final int iMFIntReservCnt)
	{
		// getMFInternalReservedCnt returns this value plus iMFInternalPoolCnt.
		iMFInternalReservedCnt = iMFIntReservCnt;
	}

	/**
	 * @param iMFExtReservCnt
	 */
	public void setMFExternalReservedCnt(final int iMFExtReservCnt)
	{
		// getMFExternalReservedCnt returns this value plus iMFExternalPoolCnt.
		iMFExternalReservedCnt = iMFExtReservCnt;
	}

	/**
	 * @param iVvol
	 */
	public void setVvolCnt(final int iVvol)
	{
		iVvolCnt = iVvol;
	}

	/**
	 * @param iAllLdev
	 */
	public void setAllLdevCnt(final int iAllLdev)
	{
		// The stored value is never returned: getAllLdevCnt recomputes its sum from the count
		// fields each time.
		iAllLdevCnt = iAllLdev;
	}

	/**
	 * @return lOpenInternalAllocCapa
	 */
	public long getOpenInternalAllocCapa()
	{
		return lOpenInternalAllocCapa;
	}

	/**
	 * @return lOpenExternalAllocCapa
	 */
	public long getOpenExternalAllocCapa()
	{
		return lOpenExternalAllocCapa;
	}

	/**
	 * @return lOpenInternalUnallocCapa
	 */
	public long getOpenInternalUnallocCapa()
	{
		return lOpenInternalUnallocCapa;
	}

	/**
	 * @return lOpenExternalUnallocCapa
	 */
	public long getOpenExternalUnallocCapa()
	{
		return lOpenExternalUnallocCapa;
	}

	/**
	 * @return lOpenInternalReservedCapa
	 */
	public long getOpenInternalReservedCapa()
	{
		return lOpenInternalReservedCapa;
	}

	/**
	 * @return lOpenExternalReservedCapa
	 */
	public long getOpenExternalReservedCapa()
	{
		return lOpenExternalReservedCapa;
	}

	/**
	 * @return lOpenInternalFreeCapa
	 */
	public long getOpenInternalFreeCapa()
	{
		return lOpenInternalFreeCapa;
	}

	/**
	 * @return lOpenExternalFreeCapa
	 */
	public long getOpenExternalFreeCapa()
	{
		return lOpenExternalFreeCapa;
	}

	/**
	 * @return lOpenDPPoolUsedCapa
	 */
	public long getOpenDPPoolUsedCapa()
	{
		return lOpenDPPoolUsedCapa;
	}

	/**
	 * @return lOpenDPPoollRemainderCapa
	 */
	public long getOpenDPPoolRemainderCapa()
	{
		return lOpenDPPoollRemainderCapa;
	}

	/**
	 * Open全プール容量
	 * Internal & External
	 *
	 * @return 上記容量
	 */
	public long getOpenPoolTotalCapa()
	{
		// Adds the two open pool capacities on each call, for example 500 internal and 200
		// external give 700. With both still at -1 the result is -2, and with only one set it
		// comes out one below that value.
		return (lOpenInternalPoolCapa + lOpenExternalPoolCapa);
	}


	/**
	 * @return lMFInternalAllocCapa
	 */
	public long getMFInternalAllocCapa()
	{
		return lMFInternalAllocCapa;
	}

	/**
	 * @return lMFExternalAllocCapa
	 */
	public long getMFExternalAllocCapa()
	{
		return lMFExternalAllocCapa;
	}

	/**
	 * @return lMFInternalReservedCapa
	 */
	public long getMFInternalReservedCapa()
	{
		return lMFInternalReservedCapa;
	}

	/**
	 * @return lMFExternalReservedCapa
	 */
	public long getMFExternalReservedCapa()
	{
		return lMFExternalReservedCapa;
	}

	/**
	 * @return lMFInternalFreeCapa
	 */
	public long getMFInternalFreeCapa()
	{
		return lMFInternalFreeCapa;
	}

	/**
	 * @return lMFExternalFreeCapa
	 */
	public long getMFExternalFreeCapa()
	{
		return lMFExternalFreeCapa;
	}

	/**
	 * @return lMFDPPoolUsedCapa
	 */
	public long getMFDPPoolUsedCapa()
	{
		return lMFDPPoolUsedCapa;
	}

	/**
	 * @return lMFDPPoolRemainderCapa
	 */
	public long getMFDPPoolRemainderCapa()
	{
		return lMFDPPoolRemainderCapa;
	}

	/**
	 * MF全プール容量 Internal & External
	 *
	 * @return 上記容量
	 */
	public long getMFPoolTotalCapa()
	{
		// Same pairwise sum for MF, so two unset fields give -2 and 800 plus 0 gives 800.
		return (lMFInternalPoolCapa + lMFExternalPoolCapa);
	}


	/**
	 * @return iOpenInternalAllocCnt
	 */
	public int getOpenInternalAllocCnt()
	{
		return iOpenInternalAllocCnt;
	}

	/**
	 * @return iOpenExternalAllocCnt
	 */
	public int getOpenExternalAllocCnt()
	{
		return iOpenExternalAllocCnt;
	}

	/**
	 * @return iOpenInternalUnallocCnt
	 */
	public int getOpenInternalUnallocCnt()
	{
		return iOpenInternalUnallocCnt;
	}

	/**
	 * @return iOpenExternalUnallocCnt
	 */
	public int getOpenExternalUnallocCnt()
	{
		return iOpenExternalUnallocCnt;
	}

	/**
	 * @return iOpenInternalReservedCnt + iOpenInternalPoolCnt
	 */
	public int getOpenInternalReservedCnt()
	{
		// Reserved plus pool count, for example 4 reserved and 2 pool return 6; with neither set
		// the result is -2.
		return iOpenInternalReservedCnt + iOpenInternalPoolCnt;
	}

	/**
	 * @return iOpenExternalReservedCnt + iOpenExternalPoolCnt
	 */
	public int getOpenExternalReservedCnt()
	{
		// External counterpart of the sum above, for example 0 reserved and 3 pool return 3.
		return iOpenExternalReservedCnt + iOpenExternalPoolCnt;
	}


	/**
	 * @return iMFInternalAllocCnt
	 */
	public int getMFInternalAllocCnt()
	{
		return iMFInternalAllocCnt;
	}

	/**
	 * @return iMFExternalAllocCnt
	 */
	public int getMFExternalAllocCnt()
	{
		return iMFExternalAllocCnt;
	}

	/**
	 * @return iMFInternalReservedCnt + iMFInternalPoolCnt
	 */
	public int getMFInternalReservedCnt()
	{
		// MF internal reserved plus pool count, added on each call.
		return iMFInternalReservedCnt + iMFInternalPoolCnt;
	}

	/**
	 * @return iMFExternalReservedCnt + iMFExternalPoolCnt
	 */
	public int getMFExternalReservedCnt()
	{
		// MF external reserved plus pool count, added on each call.
		return iMFExternalReservedCnt + iMFExternalPoolCnt;
	}


	/**
	 * @return iVvolCnt
	 */
	public int getVvolCnt()
	{
		return iVvolCnt;
	}

	/**
	 * @return 各個数の合計
	 */
	public int getAllLdevCnt()
	{
		// Adds eleven terms in int arithmetic: four open alloc and unalloc counts, two open
		// reserved getters that already include pool counts, two MF alloc counts, two MF reserved
		// getters and the vvol count. With every field still -1 the result is -15, because each
		// reserved getter contributes -2.
		int iAllLdev =  iOpenInternalAllocCnt +
				 iOpenExternalAllocCnt +
				 iOpenInternalUnallocCnt +
				 iOpenExternalUnallocCnt +
				 getOpenInternalReservedCnt() +
				 getOpenExternalReservedCnt() +
				 iMFInternalAllocCnt +
				 iMFExternalAllocCnt +
				 getMFInternalReservedCnt() +
				 getMFExternalReservedCnt()  +
				 iVvolCnt ;
		return iAllLdev;
	}

	/**
	 * @return the lOpenInternalPoolCapa
	 */
	public long getOpenInternalPoolCapa()
	{
		return lOpenInternalPoolCapa;
	}

	/**
	 * @param openInternalPoolCapa the lOpenInternalPoolCapa to set
	 */
	public void setOpenInternalPoolCapa(long openInternalPoolCapa)
	{
		// Changing this value also changes what getOpenPoolTotalCapa returns.
		this.lOpenInternalPoolCapa = openInternalPoolCapa;
	}

	/**
	 * @return the lOpenExternalPoolCapa
	 */
	public long getOpenExternalPoolCapa()
	{
		return lOpenExternalPoolCapa;
	}

	/**
	 * @param openExternalPoolCapa the lOpenExternalPoolCapa to set
	 */
	public void setOpenExternalPoolCapa(long openExternalPoolCapa)
	{
		// Feeds the external half of getOpenPoolTotalCapa.
		this.lOpenExternalPoolCapa = openExternalPoolCapa;
	}

	/**
	 * @return the lMFInternalPoolCapa
	 */
	public long getMFInternalPoolCapa()
	{
		return lMFInternalPoolCapa;
	}

	/**
	 * @param internalPoolCapa the lMFInternalPoolCapa to set
	 */
	public void setMFInternalPoolCapa(long internalPoolCapa)
	{
		// Feeds the internal half of getMFPoolTotalCapa.
		this.lMFInternalPoolCapa = internalPoolCapa;
	}

	/**
	 * @return the lMFExternalPoolCapa
	 */
	public long getMFExternalPoolCapa()
	{
		return lMFExternalPoolCapa;
	}

	/**
	 * @param externalPoolCapa the lMFExternalPoolCapa to set
	 */
	public void setMFExternalPoolCapa(long externalPoolCapa)
	{
		// Feeds the external half of getMFPoolTotalCapa.
		this.lMFExternalPoolCapa = externalPoolCapa;
	}

	/**
	 * @return the iOpenInternalPoolCnt
	 */
	public int getOpenInternalPoolCnt()
	{
		return iOpenInternalPoolCnt;
	}

	/**
	 * @param openInternalPoolCnt the iOpenInternalPoolCnt to set
	 */
	public void setOpenInternalPoolCnt(int openInternalPoolCnt)
	{
		// Changing this count shifts both getOpenInternalReservedCnt and getAllLdevCnt by the same
		// amount.
		this.iOpenInternalPoolCnt = openInternalPoolCnt;
	}

	/**
	 * @return the iOpenExternalPoolCnt
	 */
	public int getOpenExternalPoolCnt()
	{
		return iOpenExternalPoolCnt;
	}

	/**
	 * @param openExternalPoolCnt the iOpenExternalPoolCnt to set
	 */
	public void setOpenExternalPoolCnt(int openExternalPoolCnt)
	{
		// Changing this count shifts both getOpenExternalReservedCnt and getAllLdevCnt.
		this.iOpenExternalPoolCnt = openExternalPoolCnt;
	}

	/**
	 * @return the iMFInternalPoolCnt
	 */
	public int getMFInternalPoolCnt()
	{
		return iMFInternalPoolCnt;
	}

	/**
	 * @param internalPoolCnt the iMFInternalPoolCnt to set
	 */
	public void setMFInternalPoolCnt(int internalPoolCnt)
	{
		// Changing this count shifts both getMFInternalReservedCnt and getAllLdevCnt.
		this.iMFInternalPoolCnt = internalPoolCnt;
	}

	/**
	 * @return the iMFExternalPoolCnt
	 */
	public int getMFExternalPoolCnt()
	{
		return iMFExternalPoolCnt;
	}

	/**
	 * @param externalPoolCnt the iMFExternalPoolCnt to set
	 */
	public void setMFExternalPoolCnt(int externalPoolCnt)
	{
		// Changing this count shifts both getMFExternalReservedCnt and getAllLdevCnt.
		this.iMFExternalPoolCnt = externalPoolCnt;
	}


	/**
	 * @return the lOpenVOtherAllocCapa
	 */
	public long getLOpenVOtherAllocCapa() {
		// This getter and the ones after it return the virtual-other and DP fields exactly as
		// stored, with no summing or unit change.
		return lOpenVOtherAllocCapa;
	}

	/**
	 * @return the lOpenDpAllocCapa
	 */
	public long getLOpenDpAllocCapa() {
		return lOpenDpAllocCapa;
	}

	/**
	 * @return the lOpenVOtherUnallocCapa
	 */
	public long getLOpenVOtherUnallocCapa() {
		return lOpenVOtherUnallocCapa;
	}

	/**
	 * @return the lOpenDpUnallocCapa
	 */
	public long getLOpenDpUnallocCapa() {
		return lOpenDpUnallocCapa;
	}

	/**
	 * @return the lOpenVOtherReservedCapa
	 */
	public long getLOpenVOtherReservedCapa() {
		return lOpenVOtherReservedCapa;
	}

	/**
	 * @return the lOpenDpReservedCapa
	 */
	public long getLOpenDpReservedCapa() {
		return lOpenDpReservedCapa;
	}

	/**
	 * @return the lMFVOtherAllocCapa
	 */
	public long getLMFVOtherAllocCapa() {
		return lMFVOtherAllocCapa;
	}

	/**
	 * @return the lMFDpAllocCapa
	 */
	public long getLMFDpAllocCapa() {
		return lMFDpAllocCapa;
	}

	/**
	 * @return the lMFVOtherReservedCapa
	 */
	public long getLMFVOtherReservedCapa() {
		return lMFVOtherReservedCapa;
	}

	/**
	 * @return the lMFDpReservedCapa
	 */
	public long getLMFDpReservedCapa() {
		return lMFDpReservedCapa;
	}

	/**
	 * @return the iOpenVOtherAllocCnt
	 */
	public int getIOpenVOtherAllocCnt() {
		// The virtual-other and DP counts returned from here on are not part of getAllLdevCnt's
		// total.
		return iOpenVOtherAllocCnt;
	}

	/**
	 * @return the iOpenDpAllocCnt
	 */
	public int getIOpenDpAllocCnt() {
		return iOpenDpAllocCnt;
	}

	/**
	 * @return the iOpenVOtherUnallocCnt
	 */
	public int getIOpenVOtherUnallocCnt() {
		return iOpenVOtherUnallocCnt;
	}

	/**
	 * @return the iOpenDpUnallocCnt
	 */
	public int getIOpenDpUnallocCnt() {
		return iOpenDpUnallocCnt;
	}

	/**
	 * @return the iOpenVOtherReservedCnt
	 */
	public int getIOpenVOtherReservedCnt() {
		return iOpenVOtherReservedCnt;
	}

	/**
	 * @return the iOpenDpReservedCnt
	 */
	public int getIOpenDpReservedCnt() {
		return iOpenDpReservedCnt;
	}

	/**
	 * @return the iMFVOtherAllocCnt
	 */
	public int getIMFVOtherAllocCnt() {
		return iMFVOtherAllocCnt;
	}

	/**
	 * @return the iMFDpAllocCnt
	 */
	public int getIMFDpAllocCnt() {
		return iMFDpAllocCnt;
	}

	/**
	 * @return the iMFVOtherReservedCnt
	 */
	public int getIMFVOtherReservedCnt() {
		return iMFVOtherReservedCnt;
	}

	/**
	 * @return the iMFDpReservedCnt
	 */
	public int getIMFDpReservedCnt() {
		return iMFDpReservedCnt;
	}

	/**
	 * @param openVOtherAllocCapa the lOpenVOtherAllocCapa to set
	 */
	public void setLOpenVOtherAllocCapa(long openVOtherAllocCapa) {
		// setAllData fills this and the following virtual-other and DP setters from the
		// DISKgetLDEVCapacity2 getters with the N prefix.
		this.lOpenVOtherAllocCapa = openVOtherAllocCapa;
	}


	/**
	 * @param openDpAllocCapa the lOpenDpAllocCapa to set
	 */
	public void setLOpenDpAllocCapa(long openDpAllocCapa) {
		this.lOpenDpAllocCapa = openDpAllocCapa;
	}

	/**
	 * @param openVOtherUnallocCapa the lOpenVOtherUnallocCapa to set
	 */
	public void setLOpenVOtherUnallocCapa(long openVOtherUnallocCapa) {
		this.lOpenVOtherUnallocCapa = openVOtherUnallocCapa;
	}

	/**
	 * @param openDpUnallocCapa the lOpenDpUnallocCapa to set
	 */
	public void setLOpenDpUnallocCapa(long openDpUnallocCapa) {
		this.lOpenDpUnallocCapa = openDpUnallocCapa;
	}

	/**
	 * @param openVOtherReservedCapa the lOpenVOtherReservedCapa to set
	 */
	public void setLOpenVOtherReservedCapa(long openVOtherReservedCapa) {
		this.lOpenVOtherReservedCapa = openVOtherReservedCapa;
	}

	/**
	 * @param openDpReservedCapa the lOpenDpReservedCapa to set
	 */
	public void setLOpenDpReservedCapa(long openDpReservedCapa) {
		this.lOpenDpReservedCapa = openDpReservedCapa;
	}

	/**
	 * @param otherAllocCapa the lMFVOtherAllocCapa to set
	 */
	public void setLMFVOtherAllocCapa(long otherAllocCapa) {
		this.lMFVOtherAllocCapa = otherAllocCapa;
	}

	/**
	 * @param dpAllocCapa the lMFDpAllocCapa to set
	 */
	public void setLMFDpAllocCapa(long dpAllocCapa) {
		this.lMFDpAllocCapa = dpAllocCapa;
	}

	/**
	 * @param otherReservedCapa the lMFVOtherReservedCapa to set
	 */
	public void setLMFVOtherReservedCapa(long otherReservedCapa) {
		this.lMFVOtherReservedCapa = otherReservedCapa;
	}

	/**
	 * @param dpReservedCapa the lMFDpReservedCapa to set
	 */
	public void setLMFDpReservedCapa(long dpReservedCapa) {
		this.lMFDpReservedCapa = dpReservedCapa;
	}

	/**
	 * @param openVOtherAllocCnt the iOpenVOtherAllocCnt to set
	 */
	public void setIOpenVOtherAllocCnt(int openVOtherAllocCnt) {
		// Setting this or the other virtual-other and DP counts leaves getAllLdevCnt unchanged,
		// since none of them is summed there.
		this.iOpenVOtherAllocCnt = openVOtherAllocCnt;
	}

	/**
	 * @param openDpAllocCnt the iOpenDpAllocCnt to set
	 */
	public void setIOpenDpAllocCnt(int openDpAllocCnt) {
		this.iOpenDpAllocCnt = openDpAllocCnt;
	}

	/**
	 * @param openVOtherUnallocCnt the iOpenVOtherUnallocCnt to set
	 */
	public void setIOpenVOtherUnallocCnt(int openVOtherUnallocCnt) {
		this.iOpenVOtherUnallocCnt = openVOtherUnallocCnt;
	}

	/**
	 * @param openDpUnallocCnt the iOpenDpUnallocCnt to set
	 */
	public void setIOpenDpUnallocCnt(int openDpUnallocCnt) {
		this.iOpenDpUnallocCnt = openDpUnallocCnt;
	}

	/**
	 * @param openVOtherReservedCnt the iOpenVOtherReservedCnt to set
	 */
	public void setIOpenVOtherReservedCnt(int openVOtherReservedCnt) {
		this.iOpenVOtherReservedCnt = openVOtherReservedCnt;
	}

	/**
	 * @param openDpReservedCnt the iOpenDpReservedCnt to set
	 */
	public void setIOpenDpReservedCnt(int openDpReservedCnt) {
		this.iOpenDpReservedCnt = openDpReservedCnt;
	}

	/**
	 * @param otherAllocCnt the iMFVOtherAllocCnt to set
	 */
	public void setIMFVOtherAllocCnt(int otherAllocCnt) {
		this.iMFVOtherAllocCnt = otherAllocCnt;
	}

	/**
	 * @param dpAllocCnt the iMFDpAllocCnt to set
	 */
	public void setIMFDpAllocCnt(int dpAllocCnt) {
		this.iMFDpAllocCnt = dpAllocCnt;
	}

	/**
	 * @param otherReservedCnt the iMFVOtherReservedCnt to set
	 */
	public void setIMFVOtherReservedCnt(int otherReservedCnt) {
		this.iMFVOtherReservedCnt = otherReservedCnt;
	}

	/**
	 * @param dpReservedCnt the iMFDpReservedCnt to set
	 */
	public void setIMFDpReservedCnt(int dpReservedCnt) {
		this.iMFDpReservedCnt = dpReservedCnt;
	}

}
