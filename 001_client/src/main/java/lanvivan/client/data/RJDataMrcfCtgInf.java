/*
 * Turns the server's MRCF CTG record into a list of RJDataMrcfCtgDetail objects whose index equals
 * the CTG ID, then attaches each pair from RJDataPair to the CTG named by its split group number.
 * The pair tree is walked CU by CU, then LDEV by LDEV, and each attached pair is wrapped in
 * RJDataPairInfEx with the CU and LDEV numbers from getpvolCU and getpvolLDEV.
 */
package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFctgInf;

public class RJDataMrcfCtgInf
{
	int iCtgNum;
	ArrayList alCtgDetail;								//RJDataMrcfCtgDetail elements, null where undefined


	public RJDataMrcfCtgInf(MRCFctgInf lmCtgInf, RJDataPair dmPair)
	{
		iCtgNum = -1;
		alCtgDetail = new ArrayList();
	
		// With no server record the list itself is null and the count stays -1, so getCtgDetail()
		// returns null and getCtgDetail(int) would throw NullPointerException.
		if (lmCtgInf == null)
		{
			alCtgDetail = null;
		}
		else
		{
			iCtgNum = lmCtgInf.iCtgNum;
		
			// One slot per CTG number keeps list index equal to CTG ID; a null server entry leaves
			// a null slot, so count 4 with entry 2 missing gives d0, d1, null, d3.
			for (int i = 0; i < lmCtgInf.iCtgNum; i++)
			{
				RJDataMrcfCtgDetail dmCtgDetail = null;
				
				if (lmCtgInf.ctgDetail[i] == null)
				{
					dmCtgDetail = null;
				}
				else
				{
					dmCtgDetail = new RJDataMrcfCtgDetail(lmCtgInf.ctgDetail[i]);
				}
				
				alCtgDetail.add(dmCtgDetail);
			}
		
			//Attach every pair to the group given by its split group number
			if (dmPair != null)
			{
				try
				{
					ArrayList dmCU = dmPair.getPairList();
					
					for (int i=0; i<dmCU.size(); i++)
					{
						RJDataPairCU 	dmPairCu   = (RJDataPairCU)dmCU.get(i);
						ArrayList 		dmLDEV = dmPairCu.getPairLDEVList();
						
						for (int j=0; j<dmLDEV.size(); j++)
						{
							RJDataPairLDEV	dmPairLdev = (RJDataPairLDEV)dmLDEV.get(j);
							ArrayList 		dmPairInf  = dmPairLdev.getPairList();
							
							for (int k=0; k<dmPairInf.size(); k++)
							{
								RJDataPairInf 		rjPairInf   = (RJDataPairInf)dmPairInf.get(k);
								RJDataPairInfEx		dmPairInfEx = null;
								RJDataMrcfCtgDetail rjCtgDetail = null;
								
								int iSplitGrp = rjPairInf.getSplitGrp();
								
								// Pairs with split group -1 are skipped; a pair with split group 3
								// goes to slot 3 and is also skipped if that slot is null.
								if (iSplitGrp != -1)
								{
									rjCtgDetail = (RJDataMrcfCtgDetail)alCtgDetail.get(iSplitGrp);
									
									if (rjCtgDetail != null)
									{
										dmPairInfEx = new RJDataPairInfEx(rjPairInf, dmPairLdev.getpvolCU(), dmPairLdev.getpvolLDEV());
										
										rjCtgDetail.alCtgPair.add(dmPairInfEx);
									}
								}
							}
						}
					}
				}
				catch (Exception e)
				{
					// Any exception, such as a split group at or above the slot count making get
					// throw, ends the attaching; pairs already added stay in their CTGs.
					System.out.println("MRCF CTG information failed.");
				}
			}
			else
			{
				System.out.println("MRCF Pair information failed.");
			}
		}
	}

	
	public ArrayList getCtgDetail()
	{
		return alCtgDetail;
	}

	
	/**
	 * Returns null for a null slot; an ID outside 0 to size-1 makes ArrayList.get throw
	 * IndexOutOfBoundsException.
	 */
	public RJDataMrcfCtgDetail getCtgDetail(int iCtgId)
	{
		RJDataMrcfCtgDetail rjCtgDetail;
		
		if (alCtgDetail.get(iCtgId) != null)
		{
			rjCtgDetail = (RJDataMrcfCtgDetail)alCtgDetail.get(iCtgId);
		}
		else
		{
			rjCtgDetail = null;
		}
		
		return rjCtgDetail;
	}
	
	
	public int getAllCtgNum()
	{
		return this.iCtgNum;
	}
}
