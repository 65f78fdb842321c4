/*
 * Copies the server's MRCF history record into three lists of RJDataHistInf: base entries from
 * histStatus, fc entries when the record is an MRCFgetHistInfEx or MRCFgetHistInfEx2, and qs
 * entries only for MRCFgetHistInfEx2. Null arrays and null elements are skipped. All three lists
 * are created up front, so the getters return empty lists rather than null.
 */
package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFgetHistInf;
import lanvivan.serversx.data.MRCFgetHistInfEx;
import lanvivan.serversx.data.MRCFgetHistInfEx2;

public class RJDataMrcfHistory
{
	ArrayList m_HistoryList;					//RJDataHistInf elements
	ArrayList m_FcHistoryList;					//RJDataHistInf elements
	ArrayList m_QsHistoryList;					//RJDataHistInf elements


	public RJDataMrcfHistory(MRCFgetHistInf MrcfHistory)
	{
		m_HistoryList = new ArrayList();
		m_FcHistoryList = new ArrayList();
		m_QsHistoryList = new ArrayList();

		if (MrcfHistory != null)
		{
			if (MrcfHistory.histStatus != null)
			{
				for (int i=0;MrcfHistory.histStatus.length>i;i++)
				{
					if (MrcfHistory.histStatus[i] != null)
					{
						RJDataHistInf rjHistInf = new RJDataHistInf(MrcfHistory.histStatus[i]);
						
						m_HistoryList.add(rjHistInf);
					}
				}
			}
			
			
			// An MRCFgetHistInfEx2 record is read through an MRCFgetHistInfEx cast here, so its fc
			// entries are collected as well as its qs entries below.
			if (MrcfHistory instanceof MRCFgetHistInfEx || MrcfHistory instanceof MRCFgetHistInfEx2)
			{
				if (((MRCFgetHistInfEx)MrcfHistory).fcHist != null)
				{
					for (int i=0;((MRCFgetHistInfEx)MrcfHistory).fcHist.length>i;i++)
					{
						if (((MRCFgetHistInfEx)MrcfHistory).fcHist[i] != null)
						{
							RJDataHistInf rjHistInf = new RJDataHistInf(((MRCFgetHistInfEx)MrcfHistory).fcHist[i]);
							
							m_FcHistoryList.add(rjHistInf);
						}
					}
				}
			}


			if (MrcfHistory instanceof MRCFgetHistInfEx2)
			{
				if (((MRCFgetHistInfEx2)MrcfHistory).qsHist != null)
				{
					for (int i=0;((MRCFgetHistInfEx2)MrcfHistory).qsHist.length>i;i++)
					{
						if (((MRCFgetHistInfEx2)MrcfHistory).qsHist[i] != null)
						{
							RJDataHistInf rjHistInf = new RJDataHistInf(((MRCFgetHistInfEx2)MrcfHistory).qsHist[i]);
							
							m_QsHistoryList.add(rjHistInf);
						}
					}
				}
			}
		}
	}


	public ArrayList getHistoryList()
	{
		return m_HistoryList;
	}


	public ArrayList getFcHistoryList()
	{
		return m_FcHistoryList;
	}


	public ArrayList getQsHistoryList()
	{
		return m_QsHistoryList;
	}
}
