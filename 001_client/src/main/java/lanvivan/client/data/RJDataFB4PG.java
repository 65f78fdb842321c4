/*
 * Pairs an FB4 number with a PG number and builds a display label from them through PGNoConverter.
 * isExternal and isVVol search that label, so every call to either one repeats the conversion.
 */
package lanvivan.client.data;

import lanvivan.serverux.dataimpl.PGNoConverter;
import lanvivan.serverux.dataimpl.PGNoExGPID;

public class RJDataFB4PG {

	int m_FB4;
	int m_PG;

	public RJDataFB4PG(int FB4, int PG) {
		m_FB4 = FB4;
		m_PG = PG;
	}

	public int getFB4() {
		return m_FB4;
	}

	public int getPG() {
		return m_PG;
	}

	public String toString() {
		String szPG = "";
		PGNoExGPID PGExGPID = null;
		try {
		    // IsExternal 1 gives the prefix E, 2 gives V, and any other value gives none; for
		    // example nExG 3 and nPID 5 with IsExternal 1 yield E3-5.
		    PGExGPID = PGNoConverter.toExGPID(m_FB4, m_PG);
			if(PGExGPID.IsExternal==1){
			    szPG = "E"+PGExGPID.nExG+"-"+PGExGPID.nPID;
			}else if(PGExGPID.IsExternal==2){
			    szPG = "V"+PGExGPID.nExG+"-"+PGExGPID.nPID;
			}else{
			    szPG = ""+PGExGPID.nExG+"-"+PGExGPID.nPID;
			}
		} catch(Exception e) {
		    System.out.println("****** getExGrpID=Exception ******");
		    szPG = ""+m_FB4+" - "+m_PG;
		}
		return szPG;
	}

	public boolean isExternal() {
		boolean bExternal = false;
		if (this.toString().indexOf("E") != -1) {
			bExternal = true;
		}
		return bExternal;
	}

	public boolean isVVol() {
		boolean bV = false;
		if (this.toString().indexOf("V") != -1) {
			bV = true;
		}
		return bV;
	}
}
