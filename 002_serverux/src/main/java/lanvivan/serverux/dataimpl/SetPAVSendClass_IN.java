package lanvivan.serverux.dataimpl;

/**
 * Writes an alias request: the count of releases and each release, then the count of assignments
 * and each assignment, each as base LDKC, CU, LDEV and alias LDKC, CU, LDEV.
 */
public class SetPAVSendClass_IN extends SanRmiInputInterface {

	private SetPAVSendClass objParam;

	public SetPAVSendClass getParam() {
		return objParam;
	}

	public void setParam(SetPAVSendClass objParam) {
		this.objParam = objParam;
	}

	protected void toByte() {
		setINT(objParam.DeleteLDEV.length);
		for (int i = 0; i < objParam.DeleteLDEV.length; i++) {
			SetPAVAliasLDEVDelete obj = objParam.DeleteLDEV[i];
			setPair(obj.nBaseLDKC, obj.nBaseCU, obj.nBaseLDEV, obj.nFreeLDKC, obj.nFreeCU, obj.nFreeLDEV);
		}
		setINT(objParam.CreateLDEV.length);
		for (int i = 0; i < objParam.CreateLDEV.length; i++) {
			SetPAVAliasLDEVCreate obj = objParam.CreateLDEV[i];
			setPair(obj.nBaseLDKC, obj.nBaseCU, obj.nBaseLDEV, obj.nFreeLDKC, obj.nFreeCU, obj.nFreeLDEV);
		}
	}

	private void setPair(short sBaseLDKC, short sBaseCU, short sBaseLDEV, short sFreeLDKC, short sFreeCU,
			short sFreeLDEV) {
		setUCHAR(sBaseLDKC);
		setUCHAR(sBaseCU);
		setUCHAR(sBaseLDEV);
		setUCHAR(sFreeLDKC);
		setUCHAR(sFreeCU);
		setUCHAR(sFreeLDEV);
	}
}
