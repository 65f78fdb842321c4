/*
 * Wraps one LDEV detail together with its AOU volume relation as a table row element. initDetail
 * copies the relation's threshold, capacity, used amount, pool id and operation flag word once.
 * The getters turn those copies into display text: percentages, a "-" placeholder for absent
 * values, a nullable pool id and a status label chosen from the flag bits. Equality, hashing and
 * ordering all go through the LDEV detail alone.
 */
package lanvivan.client.baseinfo.aou;

import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoLDEVElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.common.Robj_interface_POOLgetAOUVolRelation;
import lanvivan.common.Robj_interface_POOLgetAOUVolRelationEx;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

public class RJBaseInfoAOUVVolElement extends RJBaseInfoLDEVElement
{
	protected Robj_interface_POOLgetAOUVolRelation aouRelation = null;
	private int threshold = 0;
	private long capa = 0;
	private long used = 0;
	private int usedPercent = 0;
	private int poolId = 0;
	public static final String STRING_HAIFUN = "-";
	private long aouOperation = 0;
	/**
	 * Bit masks tested against aouOperation. getAouOperation checks them in the order swap,
	 * discard, release, so a word with several bits set shows only the first match; for example,
	 * 0x2800_0000 shows the discarding text.
	 */
	private static final long SWAPFLAG = 0x8000_0000L;
	private static final long DISCARDFLAG = 0x2000_0000;
	private static final long RELEASEFLAG = 0x0800_0000;
	
	public RJBaseInfoAOUVVolElement(Robj_interface_POOLgetAOUVolRelation aouVol, RJiLDEVInfoDetail3 detail
									 ,RJBaseInfoDataSupplier supplier)
	{
		// 親クラスコンストラクタ呼び出し
		super( detail, supplier, false );
		
		initDetail( aouVol );
	}

	/**
	 * Copies the relation's values into fields, so later getters reflect the relation as it was at
	 * this call, and a second call replaces them. aouVol must also implement the Ex interface, or
	 * the cast throws ClassCastException.
	 */
	public void initDetail( Robj_interface_POOLgetAOUVolRelation aouVol )
	{
		aouRelation = aouVol;
		threshold = aouVol.getSThreshold();
		capa = aouVol.getLAouVolCapa();
		used = aouVol.getLAouVolUsed();
		poolId = aouVol.getSPoolId();
		aouOperation = ((Robj_interface_POOLgetAOUVolRelationEx)aouVol).getLSwapControlFlg();
		if(( aouOperation & SWAPFLAG) == SWAPFLAG )
		{
			System.out.println("LDEV = " + getLDEVDisplayName( ldevDetail ) + " Operation = " + ((Robj_interface_POOLgetAOUVolRelationEx)aouVol).getLSwapControlFlg());
		}
		
	}

	/**
	 * Two elements are equal when their LDEV details are equal; any other type, including null,
	 * gives false. hashCode uses the same detail, so the two stay consistent.
	 */
	public boolean equals( Object item )
	{
		boolean ret = false;
		if( item instanceof RJBaseInfoAOUVVolElement )
			ret = ( ldevDetail.equals( ( (RJBaseInfoAOUVVolElement)item ).getLDEVDetail() ) );

		return ret;
	}
	public int hashCode()
	{
		return ldevDetail.hashCode();
	}
	/**
	 * Orders by the LDEV detail viewed as an RJiLDEVIndex, so ldevDetail must be one. An argument
	 * of another type compares as 0.
	 */
	public int compareTo( Object ldev )
	{
		int ret = 0;
		if( ldev instanceof RJBaseInfoAOUVVolElement )
			ret = ( ( (RJiLDEVIndex)ldevDetail ).compareTo( ( (RJBaseInfoAOUVVolElement)ldev ).getLDEVDetail() ) );

		return ret;
	}

	public Robj_interface_POOLgetAOUVolRelation getAOUVolRelation()
	{
		return aouRelation;
	}



	/**
	 * Rounds used/capa up to a whole percent. For example, capa 200 and used 3 give 300/200 = 1;
	 * the remainder 3 is non-zero, so the result is "2 %". A result of 99 is kept even when there
	 * is a remainder, and anything above 100 is capped at 100. A capacity of 0 or below gives "-".
	 */
	public String getUsageRate()
	{
		System.out.println("Capa = " + capa + " : Used = " + used);
		String ret = STRING_HAIFUN;
		if( capa > 0 )
		{
			long percent = ( used * 100 ) / capa;

			if( percent != 99 ) 	// 端数は切り上げるが、99 % は 100 % にしない
			{
				if( used % capa > 0 )
				{
					percent = percent + 1;
				}
			}

			if( percent > 100 ) percent = 100;

			ret = percent + " %";
		}

		return ret;
	}

	/**
	 * A zero or negative threshold shows as "-"; 80 shows as "80 %".
	 */
	public String getThreshold()
	{
		System.out.println("Threshold = " + threshold);
		String ret = STRING_HAIFUN;
		if( threshold > 0 )
		{
			ret = threshold + " %";
		}

		return ret;
	}

	/**
	 * A negative pool id becomes null. The table stores that null in its POOL column, and the
	 * panel then treats the row as having no pool.
	 */
	public Integer getPoolId()
	{
		System.out.println("Threshold = " + (threshold));
		Integer ret = null;

		if( poolId >= 0 )
		{
			ret = Integer.valueOf(poolId);
		}

		return ret;
	}

	public String getAouOperation()
	{
		String ret = null;
		if(( aouOperation & SWAPFLAG) == SWAPFLAG )
		{
			ret = RJcGuide.text( "COMMON/Processing" );
		}
		else if(( aouOperation & DISCARDFLAG) == DISCARDFLAG )
		{
			ret = RJcGuide.text( "COMMON/DISCARDING" );
		}
		else if(( aouOperation & RELEASEFLAG) == RELEASEFLAG )
		{
			ret = RJcGuide.text( "COMMON/RELEASING_STS" );
		}
		else
		{
			ret = RJcGuide.text( "COMMON/Ready" );
		}
		return ret;
	}
}
