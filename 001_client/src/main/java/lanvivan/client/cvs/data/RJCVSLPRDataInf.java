/*
 * Groups CU index entries by LDKC into RJCVSLPRLDKCInf objects, kept in first-seen order. It then
 * reports the known LDKCs, the CUs under one LDKC, and whether a given LDKC/CU pair exists.
 */
package lanvivan.client.cvs.data;

import java.util.ArrayList;

import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.common.Robj_interface_RJiCUIndex;

public class RJCVSLPRDataInf implements RJCVSMacro  {
	//所有LDKC
	private ArrayList LDKCList = new ArrayList();
public RJCVSLPRDataInf(Robj_interface_RJiCUIndex[] RJCSI) {
	super();
	int iFind = 0;
	RJCVSLPRLDKCInf LDKCInf  = new RJCVSLPRLDKCInf(0);
	// For example, entries (0,1), (1,2), (0,3) give LDKC 0 with CUs 1 and 3, followed by LDKC 1
	// with CU 2.
	for (int I = 0; I < RJCSI.length; I++) {
		iFind = 0;
		for (int J = 0; J < LDKCList.size(); J++) {
			RJCVSLPRLDKCInf rJCVSLPRLDKCInf = (RJCVSLPRLDKCInf) LDKCList.get(J);
			if(rJCVSLPRLDKCInf.getILDKC() == RJCSI[I].getSLDKC())
			{
				LDKCInf = rJCVSLPRLDKCInf;
				iFind = 1;
			}
		}
		if(iFind != 0) {
			LDKCInf.addCUList(RJCSI[I]);
		} else {
			LDKCInf = new RJCVSLPRLDKCInf(RJCSI[I].getSLDKC());
			LDKCInf.addCUList(RJCSI[I]);
			LDKCList.add(LDKCInf);
		}

	}
}
public int[] getLPR_LDKCComb() {
	int[] LDKCComb = new int[LDKCList.size()];
	for (int J = 0; J < LDKCList.size(); J++) {
		RJCVSLPRLDKCInf rJCVSLPRLDKCInf = (RJCVSLPRLDKCInf) LDKCList.get(J);
		LDKCComb[J] = rJCVSLPRLDKCInf.getILDKC();
	}
	return LDKCComb;
}
public int[] getLPR_CUComb(int iDKC) {
	// An LDKC that is not in the list yields an empty array.
	int[] CUComb = new int[0];
	for (int J = 0; J < LDKCList.size(); J++) {
		RJCVSLPRLDKCInf rJCVSLPRLDKCInf = (RJCVSLPRLDKCInf) LDKCList.get(J);
		if (rJCVSLPRLDKCInf.getILDKC() == iDKC) {
			CUComb = new int[rJCVSLPRLDKCInf.getICUList().size()];
			for (int K = 0; K < rJCVSLPRLDKCInf.getICUList().size(); K++) {
				Robj_interface_RJiCUIndex Cu = (Robj_interface_RJiCUIndex) rJCVSLPRLDKCInf.getICUList().get(K);
				CUComb[K] = Cu.getSCU();
			}
		}
	}
	return CUComb;
}

//ＨＤＤのチェック
public boolean chkHDEVNo(int iLDKC, int iCU) {
	boolean iRet = false;
	// Returns true at the first matching LDKC/CU pair and false otherwise.
	for (int J = 0; J < LDKCList.size(); J++) {
		RJCVSLPRLDKCInf rJCVSLPRLDKCInf = (RJCVSLPRLDKCInf) LDKCList.get(J);
		if (rJCVSLPRLDKCInf.getILDKC() == iLDKC) {
			for (int K = 0; K < rJCVSLPRLDKCInf.getICUList().size(); K++) {
				Robj_interface_RJiCUIndex Cu = (Robj_interface_RJiCUIndex) rJCVSLPRLDKCInf.getICUList().get(K);
				if(Cu.getSCU() == iCU)
					return true;
			}
		}
	}
	return iRet;
}
}
