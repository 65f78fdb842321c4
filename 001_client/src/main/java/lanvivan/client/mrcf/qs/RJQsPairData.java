/*
 * Pair record whose toString builds an identifier string from LDEV IDs made by
 * RJSiGetDataSrv.getLdevId, chosen by pair status.
 */
package lanvivan.client.mrcf.qs;

import lanvivan.client.com.RJComUty;
import lanvivan.client.mrcf.RJMrcfMacro;
import lanvivan.client.mrcf.RJOMrcfGetData;
import lanvivan.client.mrcf.RJOMrcfPairData;
import lanvivan.client.mrcf.RJSiGetDataSrv;

public class RJQsPairData extends RJOMrcfPairData implements RJMrcfMacro{

/**
 *	iPairStatに従ったIDを返す<br>
 */
	public String toString(){
		StringBuffer sBuf = new StringBuffer();
		// For a QS pair status, the string is the primary LDEV ID followed by the MU number;
		// otherwise it is the primary ID followed by the secondary ID.
		if( RJOMrcfGetData.isQsPairStat(iPairStat) == true ){
			sBuf.append( RJComUty.itoh( RJSiGetDataSrv.getLdevId(spLdkc, ipCu, ipLdev), 8));			// LDEVID
			sBuf.append( RJComUty.itoa( iMu, 3));			// MU
		}else{
			sBuf.append( RJComUty.itoh( RJSiGetDataSrv.getLdevId(spLdkc, ipCu, ipLdev), 8));			// LDEVID
			sBuf.append( RJComUty.itoh( RJSiGetDataSrv.getLdevId(ssLdkc, isCu, isLdev), 8));			// LDEVID
		}
		return sBuf.toString();
	}
}
