package lanvivan.client.monitor.com;

import java.util.Arrays;

import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.data.PPCPortWWNInfo;
import lanvivan.serverux.dataimpl.RJiWWN;

//
// Hihsm function WWN information class
//
public class RJHihWWNInfo extends RJiWWN implements Comparable {
	private PPCPortWWNInfo	ppcInfo = null;
	private boolean		error   = false;

	///
	/// Constructor.
	/// @param byWWN WWN byte array.
	///
	public RJHihWWNInfo(byte[] byWWN){
		this.byWWN = byWWN;
		strWWNNickName = "";
	}
	
	///
	/// Constructor.
	/// @param rjiIf Informations WWN.
	///
	public RJHihWWNInfo(Robj_interface_RJiWWN rjiIf){
		byWWN = rjiIf.getByWWN();
		strWWNNickName = rjiIf.getStrWWNNickName();
	}
	
	///
	/// Constructor.
	/// @param ppiIf Information target WWN.
	///
	public RJHihWWNInfo(PPCPortWWNInfo ppiIf){
		byWWN = ppiIf.getWWNBytes();
		this.ppcInfo = ppiIf;
		strWWNNickName = "";
	}
	
	///
	/// Returns PPCPortWWNInfo.
	/// @return PPCPortWWNInfo or null
	///
	public PPCPortWWNInfo getPPCInfo(){
		return ppcInfo;
	}
	
	///
	/// Sets PPCPortWWNInfo.
	/// @param ppiIf PPCPortWWNInfo
	///
	public void setPPCInfo(PPCPortWWNInfo ppiIf){
		ppcInfo = ppiIf;
	}
	
	///
	/// Returns judge target WWN.
	/// @return true Target WWN or false non-target WWN
	///
	public boolean isTarget(){
		// Target status depends only on whether a PPCPortWWNInfo is attached, so setPPCInfo(null)
		// turns a target WWN back into a non-target one.
		return (ppcInfo != null);
	}

	///
	/// Returns occur error.
	///
	/// @return true Error occur or false non-error
	///
	public boolean isError() {
		return error;
	}

	///
	/// Sets error information.
	///
	/// @param error Error information (true = error does occur)
	///
	public void setError(boolean error) {
		this.error = error;
	}

	///
	/// Returnes if subject object is same as this object. 
	/// @param obj Subject object.
	/// @return true WWNs are equals, otherwise false.
	///
	public boolean equals( Object obj ){
		boolean bRet = false;

		if( obj instanceof RJHihWWNInfo ){
			// Equality uses only the WWN bytes; nickname, PPC info and error flag are ignored, so
			// two entries with one WWN are duplicates in sets and maps.
			bRet = Arrays.equals( byWWN, ((RJHihWWNInfo)obj).getByWWN() );
		}

		return bRet;
	}

	///
	/// Returnes hash code.
	/// @return hash code.
	///
	public int hashCode(){
		int iRet = 0;
		int iA   = 0;

		// Hash follows the bytes the same way equals does, so equal WWNs always hash alike; bytes
		// are signed and the sum may overflow, which is harmless for hashing.
		for( int iL=0; iL<byWWN.length; iL++ ){
			iA    = byWWN[iL];
			iRet *= 16;
			iRet += iA;
		}

		return iRet;
	}

	///
	/// Comparision. (using String to Compration)
	/// @param obj Subject object.
	/// @return 0 is equals.
	///
	public int compareTo( Object obj ){
		int iRet = 1;

		if( obj instanceof RJHihWWNInfo ){
			// Ordering is by the uppercase hex string, so it matches byte-wise order of the WWN;
			// any other type sorts as greater (1).
			iRet = toString().compareTo( ((RJHihWWNInfo)obj).toString() );
		}

		return iRet;
	}

	///
	/// Returns information WWN.
	/// @return WWN
	/// 
	public String toString(){
		String strP   = "";
		String strRet = "";
		for( int iL=0; iL<byWWN.length; iL++ ){
			// Bytes are signed, so 0xAB widens to "ffffffab"; padding with "00" and keeping the
			// last two characters gives "ab" for negatives and "05" for 5.
			strP   = "00"+Integer.toHexString((int)byWWN[iL]);
			strRet = strRet + strP.substring( strP.length()-2 );
		}
		
		return strRet.toUpperCase();
	}
}
