package lanvivan.client.ppkeylpr;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.PPKgetKeyDetailPartial;

/**
 * Rows of the license list: one RJPPKeyLPRInfoClass per program product of the first partition
 * reported.
 */
public class RJPPKeyLPRDisplyData {

	public ArrayList m_PPInfoList = new ArrayList();

	public RJPPKeyLPRDisplyData(PPKgetKeyDetailPartial[] keyDataPartial) {
		if (keyDataPartial.length == 0) {
			return;
		}
		PPKgetKeyDetailPartial partial = keyDataPartial[0];
		for (int i = 0; i < partial.nNumOf1PPInfo; i++) {
			m_PPInfoList.add(new RJPPKeyLPRInfoClass(partial.ppkget1ppinfopr[i]));
		}
	}
}
