/*
 * Public-field holder for a pool connection request: function code, size, an execute flag
 * defaulting to 1, a counter and an untyped HDEV list; no method acts on it here.
 */
package lanvivan.client.virtualcv.data;

import java.util.ArrayList;

import lanvivan.client.virtualcv.com.RJVirtualCVMacro;

/**
 * Pool接続用情報
 */
public class RJVirtualCVConnectPool implements RJVirtualCVMacro {
	public int Func_Code = 0;			// 機能コード
	public int Size = 0;				// ArrayListのサイズ
	public int Execute = 1;				// 実施可否
	public int Ona = 0;
	public int Arraycnt = 0;			// カウンタ
	public ArrayList HDEV = new ArrayList();	// HDEVリスト

	public RJVirtualCVConnectPool() {
	}

}	// RJVirtualCVConnectPool
