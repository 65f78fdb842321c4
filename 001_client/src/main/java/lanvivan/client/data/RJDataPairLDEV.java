/*
 * Turns one server-side P-VOL record into client values: the CU passed in, and the record's LDEV,
 * attribute, pair count and a list of RJDataPairInf built from its pair entries. Optional values
 * are read only when the record is of a subtype that carries them. Otherwise they keep -1 (volume
 * status, pool ID, pool usage) or 0 (FC relation). RJDataPairCU creates one of these for each
 * entry of its source array.
 */
package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serversx.data.MRCFgetPairInfEx3;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.serversx.data.MRCFgetPairLdevEx;
import lanvivan.serversx.data.MRCFgetPairLdevEx0;
import lanvivan.serversx.data.MRCFgetPairLdevEx2;

/********************************************************************/
/**<pre>
 * <p>RJDataPairLDEV</p>
 */
/********************************************************************/
public class RJDataPairLDEV implements RJDataMrcfMacro {
	
	int m_pvolCU;
	int m_pvolLDEV;
	int m_volAtrb;
	int m_pairNum;
	/**
	 * Initialised to -1 and not assigned by the constructor, so getParentVolID returns -1 unless
	 * other code in the package sets it.
	 */
	int m_parentVol = -1;
	int m_VolStat = -1;
	/**
	 * Created inside the try, after the four basic fields; if reading ldev fails before that, for
	 * example on a null record, the list stays null.
	 */
	ArrayList m_PairList;
	int m_iFcRelation;
	int m_PoolId = -1;
	long m_UsedPool = -1;
	
	/********************************************************************/
	/**
	 *  <p>RJDataPairLDEV</p>
	 *  @param ldev <b>MRCFgetPairLdev</b> ldev情報
	 *  @param cu <b>int</b> CuNum
	 */
	/********************************************************************/
    public RJDataPairLDEV(MRCFgetPairLdev ldev, int cu) {
    	// Every exception in the body is caught and discarded, so a failed cast or a missing array
    	// leaves a partly filled object instead of an error for the caller. Fields set before the
    	// failure keep their values, and the rest keep their initial ones.
    	try{
    		m_pvolCU = cu;
    		m_pvolLDEV = ldev.pVolID;
    		m_volAtrb = ldev.volAtrb;
    		m_pairNum = ldev.pairNum;
    		m_PairList = new ArrayList();
    		if(ldev instanceof MRCFgetPairLdevEx0)m_iFcRelation = ((MRCFgetPairLdevEx0)ldev).iFcRelation;
    		if(ldev instanceof MRCFgetPairLdevEx)m_VolStat = ((MRCFgetPairLdevEx)ldev).iVolStat;
    		// This branch takes its pair entries from alPairInf, each of which must be an
    		// MRCFgetPairInfEx3, and does not look at pairNum; a null list gives an empty pair
    		// list.
    		if(ldev instanceof MRCFgetPairLdevEx2){
    			m_PoolId = ((MRCFgetPairLdevEx2)ldev).iPoolId;
    			m_UsedPool = ((MRCFgetPairLdevEx2)ldev).lUsedPool;
    			ArrayList pairInf = ((MRCFgetPairLdevEx2)ldev).alPairInf;
    			if(pairInf != null){
    				for(int i=0;i<pairInf.size();i++){
    					MRCFgetPairInfEx3 PairInf = (MRCFgetPairInfEx3)pairInf.get(i);
    					RJDataPairInf pi = new RJDataPairInf(PairInf);
    					m_PairList.add(pi);
    				}
    			}
    		}else{
	    		// Older records use the pairInf array, read only when pairNum is non-zero; the
	    		// loop then runs over the array length rather than pairNum. Example: pairNum 2
	    		// with a three-entry array adds three RJDataPairInf objects.
	    		if (ldev.pairNum != 0) {
	    			for (int i=0; ldev.pairInf.length > i; i++) {
	                	RJDataPairInf pInfEx = new RJDataPairInf(ldev.pairInf[i]);
	                    m_PairList.add(pInfEx);
	    			}
	    		}
    		}
    	}catch(Exception e){
    	}
	}
	
	/********************************************************************/
	/**
	 *  <p>PVOLのCUを返します</p>
	 *  @return <b>int</b> PVOLのCUを返します
	 */
	/********************************************************************/
	public int getpvolCU() {
		return m_pvolCU;
	}

	/********************************************************************/
	/**
	 *  <p>PVOLのLDEVを返します</p>
	 *  @return <b>int</b> PVOLのLDEVを返します
	 */
	/********************************************************************/
	public int getpvolLDEV() {
		return m_pvolLDEV;
	}

	/********************************************************************/
	/**
	 *  <p>PVOLの属性を返します</p>
	 *  @return <b>int</b> PVOLの属性を返します
	 */
	/********************************************************************/
	public int getvolAtrb() {
		return m_volAtrb;
	}

	/********************************************************************/
	/**
	 *  <p>ペア数を返します</p>
	 *  @return <b>int</b> ペア数を返します
	 */
	/********************************************************************/
	public int getpairNum() {
		return m_pairNum;
	}

	/********************************************************************/
	/**
	 *  <p>PairInfoの配列を返します</p>
	 *  @return <b>ArrayList</b> PairInfoの配列を返します
	 */
	/********************************************************************/
	public ArrayList getPairList() {
		return m_PairList;
	}

	/********************************************************************/
	/**
	 *  <p>parentVolIDを返します</p>
	 *  @return <b>int</b> parentVolIDを返します
	 */
	/********************************************************************/
	public int getParentVolID() {
		return m_parentVol;
	}

	/********************************************************************/
	/**
	 *  <p>Volumeのステータスを返します</p>
	 *  @return <b>int</b> Volumeのステータスを返します
	 */
	/********************************************************************/
	public int getVolumeStatus() {
		return m_VolStat;
	}

	/********************************************************************/
	/**
	 *  <p>FCのリレーションを返します</p>
	 *  @return <b>int</b> FCのリレーション
	 */
	/********************************************************************/
	public int getFcRelation() {
		return m_iFcRelation;
	}

	/********************************************************************/
	/**
	 *  <p>PoolIDを返します</p>
	 *  @return <b>int</b> PoolID
	 */
	/********************************************************************/
	public int getPoolId() {
		return m_PoolId;
	}

	/********************************************************************/
	/**
	 *  <p>Pool使用量を返します</p>
	 *  @return <b>long</b> Pool使用量
	 */
	/********************************************************************/
	public long getUsedPool() {
		return m_UsedPool;
	}

}
