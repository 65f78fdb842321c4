/*
 * Holds one MRCF CTG's ID and attribute, copied from the server's MRCFctgDetail, together with the
 * pair list that RJDataMrcfCtgInf fills in.
 */
package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFctgDetail;

public class RJDataMrcfCtgDetail
{
	int iCtgId;
	int iCtgAtrb;
	ArrayList alCtgPair = new ArrayList();				//RJDataPairInfEx elements

	
	public RJDataMrcfCtgDetail(MRCFctgDetail lmCtgDetail)
	{
		// Both values stay -1 when no server record is given.
		iCtgAtrb = -1;
		iCtgId = -1;

		if (lmCtgDetail != null)
		{
			iCtgId = lmCtgDetail.iCtgId;
			iCtgAtrb = lmCtgDetail.iCtgAtrb;
		}
	}


	public int getCtgId()
	{
		return iCtgId;
	}

	
	public int getCtgAttribute()
	{
		return iCtgAtrb;
	}
	
	
	public ArrayList getCtgPair()
	{
		return alCtgPair;
	}
}
