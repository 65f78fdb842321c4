/*
 * Answers LU path queries for one port, several ports or several LDEVs by describing each call as
 * an RJDataMethodInfo and handing it to the inherited cache. Each overload records its method
 * name, the exact parameter Class, the argument and its own check-bit constant. It then casts what
 * getCacheInfo returns to an LU path index array. The parameter Class objects are resolved by name
 * once and kept in static fields for later calls.
 */
package lanvivan.client.data;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;

/********************************************************************/
/**<pre>
 * <p>RJDataPathPart</p>
 * <p>LUパス情報のデータを担当するクラスです。</p>
 */
/********************************************************************/
public class RJDataPathPart extends RJDataComPart {

	/**
	 * Filled lazily by the overloads below; each stays null until the first call that needs it.
	 */
	static Class portIndexClass;
	static Class portIndexArrayClass;
	static Class ldevIndexArrayClass;

	/**
	 * controller and cache are inherited from RJDataComPart; the value returned by getCache() is
	 * not kept here.
	 */
	public RJDataPathPart(RJDataCache subCache) {
		super(subCache);
		controller.getCache();
	}

	//--------------------------------------------------
	//	データ取得
	//--------------------------------------------------
	/*******************************************************************/
	/**
	 * <b>getLUPathIndex メソッド</b>
	 * <p>ポートのLUパス情報を取得します。</p>
	 * @param		portIndex  	<b>Robj_interface_RJiPortIndex</b>		パス情報取得対象のポート
	 * @return		LUPathIndex	<b>Robj_interface_RJiLUPathIndex配列</b>	ポートのLUパス情報
	 */
	/*******************************************************************/
	public Robj_interface_RJiLUPathIndex[] getLUPathIndex(Robj_interface_RJiPortIndex portIndex)
	throws RJDataException {
		TraceDCPart("[DataPathPart] getLUPathIndex(PortIndex) Start");
		RJDataMethodInfo methodInfo = new RJDataMethodInfo("getLUPathIndex");
		// The Class is looked up only while portIndexClass is still null; the assignment inside
		// the conditional stores it for later calls.
		methodInfo.setInfo(
				new Class[] { portIndexClass==null?(portIndexClass=loadClass("lanvivan.common.Robj_interface_RJiPortIndex")):portIndexClass }
				, new Object[] { portIndex }
				, CHKBIT_GETLUPATHIDX_IN_PORT_S
		);
		// A null from the cache passes through the cast unchanged; if getCacheInfo throws
		// RJDataException, the End trace is not written.
		Robj_interface_RJiLUPathIndex[] result = (Robj_interface_RJiLUPathIndex[])cache.getCacheInfo(methodInfo);
		TraceDCPart("[DataPathPart] getLUPathIndex(PortIndex) End");
		return result;
	}

	/*******************************************************************/
	/**
	 * <b>getLUPathIndex メソッド</b>
	 * <p>ポートのLUパス情報を取得します。</p>
	 * @param		portIndex		<b>Robj_interface_RJiPortIndex配列</b>	パス情報取得対象のポート
	 * @return		LUPathIndex		<b>Robj_interface_RJiLUPathIndex配列</b>	ポートのLUパス情報
	 */
	/*******************************************************************/
	public Robj_interface_RJiLUPathIndex[] getLUPathIndex(Robj_interface_RJiPortIndex[] portIndex)
	throws RJDataException {
		TraceDCPart("[DataPathPart] getLUPathIndex(PortIndex[]) Start");
		RJDataMethodInfo methodInfo = new RJDataMethodInfo("getLUPathIndex");
		// The name uses the JVM binary form for an array of the interface, "[L" plus the class
		// name plus ";", which Class.forName accepts.
		methodInfo.setInfo(
				new Class[] { portIndexArrayClass==null?(portIndexArrayClass=loadClass("[Llanvivan.common.Robj_interface_RJiPortIndex;")):portIndexArrayClass }
				, new Object[] { portIndex }
				, CHKBIT_GETLUPATHIDX_IN_PORT_M
		);
		Robj_interface_RJiLUPathIndex[] result = (Robj_interface_RJiLUPathIndex[])cache.getCacheInfo(methodInfo);
		TraceDCPart("[DataPathPart] getLUPathIndex(PortIndex[]) End");
		return result;
	}

	/*******************************************************************/
	/**
	 * <b>getLUPathIndex メソッド</b>
	 * <p>指定ボリュームのLUパス情報を取得します。</p>
	 * @param		ldevIndex			<b>Robj_interface_RJiLDEVIndex配列</b>			指定したldevindex
	 * @return		LUPathIndex			<b>Robj_interface_RJiLUPathIndex配列</b>			指定したldevindexのLUPathIndex
	 */
	/*******************************************************************/
	public Robj_interface_RJiLUPathIndex[] getLUPathIndex(Robj_interface_RJiLDEVIndex[] ldevIndex)
	throws RJDataException {
		TraceDCPart("[DataPathPart] getLUPathIndex(LDEVindex[]) Start");
		RJDataMethodInfo methodInfo = new RJDataMethodInfo("getLUPathIndex");
		methodInfo.setInfo(
				new Class[] { ldevIndexArrayClass==null?(ldevIndexArrayClass=loadClass("[Llanvivan.common.Robj_interface_RJiLDEVIndex;")):ldevIndexArrayClass }
				, new Object[] { ldevIndex }
				, CHKBIT_GETLUPATHIDX_IN_LDEV
		);
		Robj_interface_RJiLUPathIndex[] result = (Robj_interface_RJiLUPathIndex[])cache.getCacheInfo(methodInfo);
		TraceDCPart("[DataPathPart] getLUPathIndex(LDEVindex[]) End");
		return result;
	}

	/**
	 * Turns a ClassNotFoundException into a NoClassDefFoundError carrying the same message, so a
	 * missing type surfaces as an unchecked error that callers need not declare.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
