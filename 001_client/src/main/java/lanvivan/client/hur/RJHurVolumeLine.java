package lanvivan.client.hur;

import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 *  ミラー＆ＬＤＥＶ情報を保持するクラス。
 */
public class RJHurVolumeLine implements RJHurMacro, Comparable {

	/**
	 * LDEVと接続先ホストの情報.
	 */
	private RJiLDEVInfoDetail3 ldev = null;

	/**
	 *  接続先(ホストLUN)情報.
	 */
	private short[] path = null;

	/** ミラー情報. */
	private RJHurVolumeMirror mirror = null;

	/**
	 * HURVolumeLineクラスのコンストラクタ.
	 * @param	mirror アサインＬＤＥＶに対応するミラーの情報.
	 * @param	ldev	アサインＬＤＥＶ.
	 * @param	path	アサインされた LDEV に対するパス.	
	 */
	public RJHurVolumeLine(RJHurVolumeMirror mirror, RJiLDEVInfoDetail3 ldev, short[] path) {
		super();
		this.mirror = mirror;
		this.ldev = ldev;
		this.path = path;
	}

	/**
	 * このオブジェクトが表すLDEV（アサインLDEV)の構造体を返す.
	 * @return	このオブジェクトに対応するアサインLDEVの構造体.
	 */
	public RJiLDEVInfoDetail3 getDataLDEV() {
		return ldev;
	}

	/**
	 * このオブジェクトが表す LDEV (アサインLDEV)に対するパスの情報返す.
	 *
	 * @return	このオブジェクトに対応するアサインLDEVのパス情報.
	 */
	public short[] getDataPathInf() {
		return path;
	}
	
	/**
	 * このオブジェクトが表すミラー情報を返す.
	 *
	 * @return	このオブジェクトのミラー情報.
	 */
	public RJHurVolumeMirror getVolumeMirror(){
		return mirror;
	}
	
	/**
	 * このオブジェクトが表すLDEV情報からLDEVの番号を求める.
	 * @return	 LDKC を 16 ビット、CU を 8 ビット左シフトして LDEV と加算した数値.
	 */
	public int getLDEVValue() {
		// This assumes CU and LDEV each fit in 8 bits, so the three parts don't overlap.
		return (ldev.getSLDKC() << 16) + (ldev.getSCU() << 8) + ldev.getSLDEV();
	}
	
	/**
	 * 自身のクラスと引数のオブジェクトを比較して大小を決める.
	 *  (for Comparable interface)
	 * @param	o 比較対象となるHURVolumeLineクラスのオブジェクト.
	 */
	public int compareTo(Object o) {
		// When both objects have paths, they are ordered by path[0], path[1] and path[2].
		// Otherwise they are ordered by LDEV number. Ties are broken by journal group times 4 plus
		// mirror ID.
		RJHurVolumeLine compdata = (RJHurVolumeLine)o;
		int result=0;
	    short[] compdatapath = compdata.getDataPathInf();
		// The non-short-circuit & checks both sides. If only one object has a path, both fall back
		// to the LDEV order.
		if(path != null & compdatapath != null){
			result = path[0] - compdatapath[0];
			if(result == 0){
				result = path[1] - compdatapath[1];
				if(result == 0){
					result = path[2] - compdatapath[2];
				}
			}
		}else{
			result = getLDEVValue() - compdata.getLDEVValue();
		}
		if(result == 0){
			// mirror must not be null here. A missing pair info counts as group 0, ID 0.
			RJiHURget1PairInfo myPair = mirror.getPairInf();
			RJiHURget1PairInfo compareData = compdata.getVolumeMirror().getPairInf();
			int mygrp = 0;
			int compdatagrp = 0;
			int myIDs = 0;
			int compdataIDs = 0;
			if(myPair != null){
				mygrp = myPair.getMjnlGrp();
				myIDs = myPair.getMirrorID();
			}
			if(compareData != null){
				compdatagrp = compareData.getMjnlGrp();
				compdataIDs = compareData.getMirrorID();
			}
			return (mygrp * 4 + myIDs) - (compdatagrp * 4 + compdataIDs);
		}
		return	result;

	}

	/**
	 *  PPKind が 1 のとき、指定したホストグループ以外のパスは false を返す。
	 */
	public boolean isFilter(RJHurFilter filter) {
		// When a host group filter is set, a line without a path is filtered out; a path must have at least 2 entries.
		if(filter.getPPKind() == 1){
			int fpath = filter.getFilterHostGrp();
			if(fpath != -1 && (path == null || fpath != path[1])){
				return false;
			}
		}
		return true;
	}
}
