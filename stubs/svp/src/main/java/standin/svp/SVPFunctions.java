/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp;

import java.util.List;

import lanvivan.serverux.data.GetDataHead;
import lanvivan.serverux.data.GetDataInput;
import lanvivan.serverux.data.GetDataOutput;
import lanvivan.serverux.data.GetDataOutputParam;
import lanvivan.serverux.data.SanRmiInterfaceList_ALL;
import lanvivan.serverux.data.SanRmiInterfaceManager;
import lanvivan.serverux.dataimpl.RJiAllConstInfo_OUT;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;

/**
 * The functions that getDataInf carries by function code (SanRmiInterfaceList_ALL). A reply is
 * written with the request writers of SanRmiInputInterface, in the layout that the function's
 * reply class (X_OUT) reads.
 */
public class SVPFunctions {

	private final SVPConfig m_Config;

	private final SanRmiInterfaceList_ALL m_List = new SanRmiInterfaceList_ALL();

	private final SanRmiInterfaceManager m_Manager = new SanRmiInterfaceManager(m_List);

	public SVPFunctions(SVPConfig config) {
		m_Config = config;
	}

	/** The reply to each function of input, in order; null when a function has no answer here. */
	public GetDataOutput getDataInf(GetDataInput input) {
		GetDataOutput output = new GetDataOutput();
		output.outputData = new GetDataOutputParam[input.iFuncListCnt];
		for (int i = 0; i < input.iFuncListCnt; i++) {
			int iCode = input.inputPrm[i].inputHead.iFuncCode;
			SanRmiInputInterface reply = answer(m_List.getName(iCode), input.inputPrm[i].byData);
			if (reply == null) {
				return null;
			}
			byte[] byData = reply.getByte();
			output.outputData[i] = new GetDataOutputParam();
			output.outputData[i].outputHead = new GetDataHead(iCode, byData.length);
			output.outputData[i].byData = byData;
		}
		return output;
	}

	/** The reply object (X_OUT) to a request object (X_IN), or null when it has no answer here. */
	public SanRmiOutputInterface getReply(SanRmiInputInterface in) {
		GetDataOutput output = getDataInf(m_Manager.toGetDataInput(in));
		return output == null ? null : m_Manager.toSanRmiOutputInterface(output);
	}

	private SVPAreas m_Areas;

	void setAreas(SVPAreas areas) {
		m_Areas = areas;
	}

	private SanRmiInputInterface answer(String strName, byte[] byRequest) {
		Object area = strName == null || m_Areas == null ? null : m_Areas.find(strName, byte[].class);
		if (area != null) {
			try {
				return (SanRmiInputInterface) SVPAreas.call(area, strName, new Class<?>[] { byte[].class },
						new Object[] { byRequest });
			} catch (Exception e) {
				System.out.println("[SVP stand-in] " + strName + ": " + e);
				return null;
			}
		}
		if ("SvpFuncBitsList".equals(strName)) {
			return new NumberList("funcbit", 0);
		} else if ("RJiAllConstInfo".equals(strName)) {
			return new NumberList("const", RJiAllConstInfo_OUT.NAME_LEN);
		}
		return null;
	}

	/**
	 * A count, then each row of a configuration section: its first column as an INT, or as a
	 * string of iNameLen bytes when iNameLen is not 0, and its second column as an INT.
	 */
	private class NumberList extends SanRmiInputInterface {

		private final String m_strSection;

		private final int m_iNameLen;

		NumberList(String strSection, int iNameLen) {
			m_strSection = strSection;
			m_iNameLen = iNameLen;
		}

		protected void toByte() {
			List<String[]> rows = m_Config.getRows(m_strSection);
			setINT(rows.size());
			for (String[] row : rows) {
				if (m_iNameLen == 0) {
					setINT(Integer.decode(row[0]).intValue());
				} else {
					setByteArray(row[0], m_iNameLen);
				}
				setINT(Integer.decode(row[1]).intValue());
			}
		}
	}
}
