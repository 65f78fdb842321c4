package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** The VTOC end to set on one LDEV (iCu_Ldev packs CU and LDEV), and its error code after the set. */
public class DGDsetVtocArea implements Serializable {

	public int iCu_Ldev;
	public int iEnd;
	public int iError;

	public DGDsetVtocArea() {
	}
}
