package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RSGgetRsgs_OUT;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiPGIndex;

/**
 * Reads the resource groups: the group count, then per group its ID, its name, and its LDEVs,
 * parity groups and ports, each list with its count first.
 */
public class RSGgetRsgs_OUT extends SanRmiOutputInterface implements Robj_interface_RSGgetRsgs_OUT {
	public static final int MAX_NICKNAME = 33;

	public ArrayList DataObject;

	protected void toObject() {
		DataObject = new ArrayList();
		int iRsgCount = getINTtoInt();
		for (int i = 0; i < iRsgCount; i++) {
			RSGgetRsg objRsg = createRsg();
			objRsg.objRsg.iRsgId = getINTtoInt();
			objRsg.objRsg.strNickname = getByteArraytoString(MAX_NICKNAME);

			int iCount = getINTtoInt();
			for (int j = 0; j < iCount; j++) {
				RJiLDEVIndex objLDEV = new RJiLDEVIndex();
				short sLDKC = getUCHARtoShort();
				short sCU = getUCHARtoShort();
				short sLDEV = getUCHARtoShort();
				objLDEV.setLDEVIndex(sLDKC, sCU, sLDEV);
				objRsg.alLdevs.add(objLDEV);
			}
			iCount = getINTtoInt();
			for (int j = 0; j < iCount; j++) {
				RJiPGIndex objPG = new RJiPGIndex();
				int iFB4 = getINTtoInt();
				int iPG = getINTtoInt();
				objPG.setPGIndex(iFB4, iPG);
				objRsg.alVdevs.add(objPG);
			}
			iCount = getINTtoInt();
			for (int j = 0; j < iCount; j++) {
				RJiPortIndex objPort = new RJiPortIndex();
				objPort.setSPort((short) getUSHORTtoInt());
				objRsg.alPorts.add(objPort);
			}
			DataObject.add(objRsg);
		}
	}

	/**
	 * Factory hook so that the extended reply can deliver its own record type.
	 */
	protected RSGgetRsg createRsg() {
		return new RSGgetRsg();
	}

	public ArrayList getRsgs() {
		return DataObject;
	}
}
