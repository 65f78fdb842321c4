package lanvivan.client.ppkeylpr;

import java.util.ArrayList;

import lanvivan.serversx.data.PPKset1PPcapa;

/**
 * The pending capacity changes of one SLPR: one PPKset1PPcapa per program product, a later
 * change of the same product replacing the earlier one.
 */
class RJPPKeyLPRApplyObject {

	public int m_SLPR;
	public ArrayList m_ApplyData = new ArrayList();

	public RJPPKeyLPRApplyObject(int SLPR, String PPID, int Cap) {
		m_SLPR = SLPR;
		setApplyData(PPID, Cap);
	}

	public void setApplyData(String PPID, int Cap) {
		for (int i = 0; i < m_ApplyData.size(); i++) {
			PPKset1PPcapa capa = (PPKset1PPcapa) m_ApplyData.get(i);
			if (capa.strPPID.equals(PPID)) {
				capa.nPPCapa = Cap;
				return;
			}
		}
		PPKset1PPcapa capa = new PPKset1PPcapa();
		capa.strPPID = PPID;
		capa.nPPCapa = Cap;
		m_ApplyData.add(capa);
	}
}
