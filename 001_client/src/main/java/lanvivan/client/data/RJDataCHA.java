/*
 * Keeps the list of RJDataCHAInf entries built from server records, with a flag for loaded data
 * and a flag for mode changes. CreateData must run first: it fills the list and stores the
 * RJDataChange that getCHAInfClass uses to map a port ID to names. Cancel empties the list and
 * clears both flags, while clearSetOnFlg resets only the change flag.
 */
package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serversx.data.LUNMgetCHAInfoHS;

public class RJDataCHA {

	ArrayList 					m_CHAList;
	boolean						m_SetOn;
	boolean						m_DataOn;
	RJDataChange				m_DataChange;

	public RJDataCHA(){
		m_CHAList = new ArrayList();
		m_SetOn = false;
		m_DataOn = false;
	}

	/**
	 * データクラスの作成
	 */
	public void CreateData(
					LUNMgetCHAInfoHS[] inData,
					RJDataChange inDataChange){

		m_DataChange = inDataChange;

 		m_CHAList.clear();

		int coun = inData.length;

		for (int i = 0;coun > i;i++){
			RJDataCHAInf chainf = new RJDataCHAInf(inData[i]);

			m_CHAList.add(chainf);

		}

		m_DataOn = true;
	}

	public ArrayList getCHAList(){
		return m_CHAList;
	}

	/**
	 * Updates the mode of the first entry whose cluster and number both match and skips the rest;
	 * the change flag is set and true is returned even when nothing matched.
	 */
	public boolean setCHAModeData(int cluster,int chano,byte[] mode){

		boolean bret = true;
		RJDataCHAInf chainf = null;
		boolean bchk = true;
		int coun = m_CHAList.size();

		for (int i = 0;coun > i;i++){
			if (bchk != false){
				chainf = (RJDataCHAInf)m_CHAList.get(i);
				if ( (chainf.getCluster() == cluster) &&
					 (chainf.getCHANo() == chano) ){

					chainf.setPCBMode(mode);
					bchk = false;
				}
			}
		}

		m_SetOn =true;

		return bret;
	}

	/**
	 * Checks each name from the port mapping against the list, and the first match stops every
	 * later scan, so the result is the entry for the earliest matching name, or null if none
	 * matches.
	 */
	public RJDataCHAInf getCHAInfClass(int portid){
		RJDataCHAInf chainf = null;
		RJDataCHAInf retclass = null;

		String[] cha = m_DataChange.getPortIDtoCHA(portid);

		boolean bchk = true;

		int coun = cha.length;

		for(int i = 0;coun > i;i++){

			for (int ii = 0;m_CHAList.size() > ii && bchk;ii++){
				chainf = (RJDataCHAInf)m_CHAList.get(ii);
				if (cha[i].equals(chainf.getCHAName())){
					bchk = false;
				}
			}
		}

		if (bchk == false)
			retclass = chainf;

		return retclass;
	}

	/**
	 * データクラスの削除
	 */
	public void Cancel(){

		m_CHAList.clear();
		m_DataOn = false;
		m_SetOn = false;
	}

	public boolean getDataOn(){
		return m_DataOn;
	}

	public boolean IsChange(){
		return m_SetOn;
	}

	public void clearSetOnFlg(){

		m_SetOn = false;
	}

}
