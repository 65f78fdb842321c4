package lanvivan.sn2.model.connector.kind;

import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * SVPから直接読む取得種別<BR>
 * 読むものを次のいずれかで指定する。<BR>
 * ・RmiObj_Webconのメソッド名、引数の型、引数(戻り値をSJmoThroughRmiDataにして返す)<BR>
 * ・機能コードの要求 _IN(応答 _OUTをSJmoThroughRmiDataにして返す)<BR>
 * ・キーバリューの要求 SanRequest(応答 SanResponseをそのまま返す)<BR>
 * 継承クラスは読むものをコンストラクタで指定し、必要ならmakeModelDataで戻り値をモデルデータにする。<BR>
 */
public class SJmoGetThroughRmiData implements SJmoGetKind_IF {

	/**
	 * メソッド名<BR>
	 */
	private String m_strMethod = null;

	/**
	 * 引数の型<BR>
	 */
	private Class[] m_Types = null;

	/**
	 * 引数<BR>
	 */
	private Object[] m_Args = null;

	/**
	 * 機能コードの要求<BR>
	 */
	private SanRmiInputInterface m_Input = null;

	/**
	 * キーバリューの要求<BR>
	 */
	private SanRequest m_Request = null;

	/**
	 * @param strMethod RmiObj_Webconのメソッド名
	 * @param types 引数の型(引数なしはnull)
	 * @param args 引数(引数なしはnull)
	 */
	public SJmoGetThroughRmiData(String strMethod, Class[] types, Object[] args) {
		m_strMethod = strMethod;
		m_Types = types;
		m_Args = args;
	}

	/**
	 * @param input 機能コードの要求
	 */
	public SJmoGetThroughRmiData(SanRmiInputInterface input) {
		m_Input = input;
	}

	/**
	 * @param request キーバリューの要求(SJmoGetAgent.newRequestで作成)
	 */
	public SJmoGetThroughRmiData(SanRequest request) {
		m_Request = request;
	}

	/**
	 * SVPから読む<BR>
	 *
	 * @see SJmoGetKind_IF#getDataInf(SJmoGetDirect, SJmoModelDataMgr)
	 */
	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		if (null != m_Request) {
			ArrayList<Object> ret = new ArrayList<Object>();
			ret.add(supAgnt.getDataInf(m_Request, false));
			return ret;
		}
		Object objRmi;
		if (null != m_Input) {
			objRmi = supAgnt.getDataInf(m_Input, false);
		} else {
			SJdsMethodInf methodInf = new SJdsMethodInf(m_strMethod);
			if (null != m_Types) {
				methodInf.setInfo(m_Types, m_Args, 0);
			}
			objRmi = supAgnt.getServerInf(methodInf, false);
		}
		return makeModelData(objRmi);
	}

	/**
	 * SVPの戻り値を取得データにする<BR>
	 * 基底は戻り値を一つのSJmoThroughRmiDataにする。<BR>
	 *
	 * @param objRmi SVPの戻り値
	 * @return 取得データのリスト
	 * @throws SJmoException 変換できない場合
	 */
	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		ArrayList<SJmoThroughRmiData> ret = new ArrayList<SJmoThroughRmiData>();
		ret.add(new SJmoThroughRmiData(objRmi));
		return ret;
	}

	/**
	 * 同じクラスで同じものを読む種別は等しい<BR>
	 * 機能コードの要求はその内容(getByte)で、キーバリューの要求はインスタンスで比べる。<BR>
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null == obj || getClass() != obj.getClass()) {
			return false;
		}
		SJmoGetThroughRmiData kind = (SJmoGetThroughRmiData) obj;
		return Objects.equals(m_strMethod, kind.m_strMethod)
				&& Arrays.equals(m_Types, kind.m_Types)
				&& Arrays.deepEquals(m_Args, kind.m_Args)
				&& m_Request == kind.m_Request
				&& sameInput(m_Input, kind.m_Input);
	}

	@Override
	public int hashCode() {
		return Objects.hash(getClass(), m_strMethod, null == m_Input ? null : m_Input.getClass());
	}

	private static boolean sameInput(SanRmiInputInterface input1, SanRmiInputInterface input2) {
		if (input1 == input2) {
			return true;
		}
		if (null == input1 || null == input2 || input1.getClass() != input2.getClass()) {
			return false;
		}
		return Arrays.equals(input1.getByte(), input2.getByte());
	}
}
