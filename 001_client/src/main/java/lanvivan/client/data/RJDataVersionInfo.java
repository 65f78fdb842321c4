/*
 * Keeps a table of version values, one slot for each set bit of a check mask, where bit 0 (value
 * 1) stands for kind 1 and bit n-1 for kind n in getTargetSevVersion. creatVersionInfo sizes the
 * table from the bit count, versionUpDate fills it from a DISKgetVersionInfoEx in ascending bit
 * order, and versionCheck reads the same order to spot a changed version. All three must be given
 * the same mask, or slots and kinds fall out of line; the length checks enforce this. Every step
 * is traced through the cache passed to the constructor.
 */
package lanvivan.client.data;

import lanvivan.serverux.dataimpl.DISKgetVersionInfoEx;

public class RJDataVersionInfo {

	//Object
	RJDataControl controller;
	/**
	 * Receives every trace line through putLog, so it must be non-null before any public method
	 * runs.
	 */
	RJDataCache cache;

	//Constants
	private static final int RADIX = 2;
	private static final int MAX_INT_BIT = 31;

	//使用されるマスク値初期化
	private static final int MASK_COUNTBIT  = Integer.parseInt( "0000000000000000000000000000001", RADIX );
	/**
	 * Low 31 bits set (Integer.MAX_VALUE), so creatVersionInfo accepts masks 1 through 2147483647
	 * and rejects zero and every negative value.
	 */
	private static final int MAX_VERCHKBIT = Integer.parseInt( "1111111111111111111111111111111", RADIX );


	/*
	 *	コンストラクタ
	 */
	public RJDataVersionInfo( RJDataCache wkDataCache ) {
		cache = wkDataCache;
	}

	/*
	 *	creatVersionInfo( int iCheckList )
	 *		version情報をコヒーレンシーチェックする必要のあるタイプからテーブルを作成する
	 */
	public int[] creatVersionInfo( int iCheckList ) throws RJDataCacheException {

		// Returns a zero-filled table with one slot per set bit, e.g. mask 11 (binary 1011) gives
		// length 3; the caller fills it with versionUpDate before checking against it.
		putLog( 3, "[DataVersionInf]", "creatVersionInfo", "Start" );

		int[] result = null;

		//未定義の値が入っている場合はExceptionを返す
		if ( iCheckList <= 0 || iCheckList > MAX_VERCHKBIT ) {
			throw( new RJDataCacheException());
		}

		//Arrayを決定する。
		result = new int[countBit( iCheckList )];

		putLog( 3, "[DataVersionInf]", "creatVersionInfo", "End(Array_size="+result.length+")" );
		return( result );
	}


	/*
	 * versionCheck( DISKgetVersionInfoEx wkVersion, int iCheckList, int[] versionTBL )
	 * 		バージョン値をコヒーレンシーチェックする。
	 * 	引数：
	 * 		wkVersion：装置からの情報の得られたバージョン割り振りマップ
	 * 		iCheckList：チェック対象のバージョン割り振りマップ
	 * 		versionTBL[]：保持しているバージョンの対応表１
	 * 	戻り値：
	 * 		不一致の場合：trueが返る
	 * 		一致の場合：falseが返る
	 */
	public boolean versionCheck( DISKgetVersionInfoEx wkVersion, int iCheckList, int[] versionTBL ) throws RJDataCacheException {
		// Walks the mask from bit 0 upward and compares kind iPoint with the next slot for each
		// set bit; e.g. mask 10 (binary 1010) compares kind 2 with slot 0 and kind 4 with slot 1.
		// Returns true at the first mismatch without reading later slots; a zero mask with an
		// empty table returns false.
		putLog( 3, "[DataVersionInf]", "versionCheck", "Start(verChkKindBit="+iCheckList+")" );
		boolean bResult = false;
		int iDelBit = iCheckList;
		int iArrayCnt = 0;

		//versionテーブルのサイズがあっているのか確認・不正な場合はExceptionを返す
		if ( countBit( iCheckList ) != versionTBL.length ) {
			// A table built from another mask would pair slots with the wrong kinds, so a count
			// mismatch throws; a null table throws NullPointerException at the length check.
			putLog( 1, "[DataVersionInf]", "versionCheck", "VersionTbl>>>NG" );
			throw ( new RJDataCacheException());
		}

		//確認対象になっているバージョン値と一つずつ突き合わせる。
		for ( int iPoint = 1; iPoint <= MAX_INT_BIT; iPoint++ ) {

			//突き合わせるべきバージョンがもう残っていなければ抜ける。
			if ( iDelBit == 0 ) break;

			//確認対象になっている場合
			if ( (iDelBit & MASK_COUNTBIT) == MASK_COUNTBIT ) {

				//確認対象のバージョン値とあっているか調べる。
				if ( getTargetSevVersion( wkVersion, iPoint ) != versionTBL[iArrayCnt++] ) {
					bResult = true;
					break;
				}
			}

			//確認対象になっていない場合と判定処理済の場合対象ﾊﾞｰｼﾞｮﾝを一つ下にずらす
			iDelBit = iDelBit >>> 1;
		}

		putLog( 3, "[DataVersionInf]", "versionCheck", "End(result="+bResult+")" );
		return( bResult );
	}

	/*
	 * versionUpDate( DISKgetVersionInfoEx mibVErsionTBL, int iUpDateList, int[] versionTBL )
	 * 		登録対象のバージョン値をテーブルに登録する。
	 * 	引数：
	 * 		mibVErsionTBL：装置からの情報の得られたバージョン割り振りマップ
	 * 		iUpDateList：登録対象のバージョン割り振りマップ
	 * 		versionTBL[]：保持しているバージョンの対応表２
	 * 	戻り値：
	 * 		正常終了の場合：versionTBLが返る
	 * 		異常終了の場合：exceptionが返る
	 */
	public int[] versionUpDate( DISKgetVersionInfoEx mibVErsionTBL, int iUpDateList, int[] versionTBL ) throws RJDataCacheException {
		// Writes the device values into versionTBL in place, in the slot order versionCheck reads,
		// and returns the same array; with mask 10, slot 0 gets kind 2 and slot 1 gets kind 4.
		putLog( 3, "[DataVersionInf]", "versionUpDate", "Start(verChkKindBit="+iUpDateList+")" );
		int iDelBit = iUpDateList;
		int iArrayCnt = 0;

		//versionテーブルのサイズがあっているのか確認
		if ( countBit( iUpDateList ) != versionTBL.length ) {
			// Same length rule as versionCheck; nothing is written when it fails.
			putLog( 1, "[DataVersionInf]", "versionUpDate", "VersionTbl>>>NG" );
			throw ( new RJDataCacheException());
		}

		//確認対象になっているバージョン値と一つずつ交換する。
		for ( int iPoint = 1; iPoint <= MAX_INT_BIT; iPoint++ ) {

			//更新対象とするﾊﾞｰｼﾞｮﾝがもう残っていなければ抜ける。
			if ( iDelBit == 0 ) break;

			//更新対象になっている場合
			if ( (iDelBit & MASK_COUNTBIT) == MASK_COUNTBIT ) {
				versionTBL[iArrayCnt++] = getTargetSevVersion( mibVErsionTBL, iPoint );			//versionの書き換え
			}

			//確認対象になっていない場合対象ﾊﾞｰｼﾞｮﾝを一つ下にずらす
			iDelBit = iDelBit >>> 1;
		}

		putLog( 3, "[DataVersionInf]", "versionUpDate", "End" );
		return( versionTBL );
	}


	/*
	 * countBit( int iBit )
	 * 		該当のﾋﾞｯﾄにﾏｽｸされているﾋﾞｯﾄ数を算出する。
	 * 	引数：
	 * 		iBit：算数する調べる対象となるﾋﾞｯﾄ
	 * 	戻り値：
	 * 		Byte値：該当のﾋﾞｯﾄ数
	 */
	private byte countBit( int iBit ) {
		// Counts set bits among the low 31 by shifting right up to 31 times, e.g. 11 (binary 1011)
		// gives 3. The top bit of a negative value is never examined, matching the 31-step loops
		// of the callers, and the result, at most 31, fits in a byte.
		putLog( 3, "[DataVersionInf]", "countBit", "Start(iBit="+iBit+")" );
		byte bResult = 0;
		int iDelBit = iBit;

		//iPointがMAX_INT_BIT以上の場合はintの表記可能範囲以外の値の参照になるので処理しない。
		for ( int iPoint = 0; iPoint < MAX_INT_BIT; iPoint ++ ) {

			//残りのﾋﾞｯﾄが空になる場合すべて確認する必要がない
			if ( iDelBit == 0 ) break;

			if ( (iDelBit & MASK_COUNTBIT) == MASK_COUNTBIT ) {
				bResult++;
			}
			iDelBit = iDelBit >>> 1;
		}

		putLog( 3, "[DataVersionInf]", "countBit", "End(result="+bResult+")" );
		return( bResult );
	}


	/*
	 * getTargetSevVersion( DISKgetVersionInfoEx wkVersion, int kinds )
	 *		対象となる種別のバージョン値をﾊﾞｰｼﾞｮﾝ対応表より抽出する
	 *	引数：
	 *		DISKgetVersionInfoEx；mibﾊﾞｰｼﾞｮﾝ情報ｸﾗｽ
	 *		kinds；対象の種別
	 *	戻り値：
	 *		int；該当のバージョン値が返る。
	 */
	private int	getTargetSevVersion( DISKgetVersionInfoEx wkVersion, int kinds ) throws RJDataCacheException {
		// Maps a 1-based bit position to one field of the version object, e.g. position 1 reads
		// nALLLeafVersionMIBVersion and 23 reads nIPSecurityVersionMIBVersion.
		putLog( 3, "[DataVersionInf]", "getTargetSevVersion", "Start(checkPoint="+kinds+")" );
		int iResult = 0;

		switch ( kinds ) {
			case 1:
				iResult =  wkVersion.nALLLeafVersionMIBVersion;
				break;
			case 2:
				iResult =  wkVersion.nLDEVVersionMIBVersion;
				break;
			case 3:
				iResult =  wkVersion.nPortVersionMIBVersion;
				break;
			case 4:
				iResult =  wkVersion.nPathVersionMIBVersion;
				break;
			case 5:
				iResult =  wkVersion.nLUSEVersionMIBVersion;
				break;
			case 6:
				iResult =  wkVersion.nLUNSVersionMIBVersion;
				break;
			case 7:
				iResult =  wkVersion.nHMVersionMIBVersion;
				break;
			case 8:
				iResult =  wkVersion.nDCRVersionMIBVersion;
				break;
			case 9:
				iResult =  wkVersion.nCVSVersionMIBVersion;
				break;
			case 10:
				iResult =  wkVersion.nSSIDVersionMIBVersion;
				break;
			case 11:
				iResult =  wkVersion.nENVVersionMIBVersion;
				break;
			case 12:
				iResult =  wkVersion.nCHAVersionMIBVersion;
				break;
			case 13:
				iResult =  wkVersion.nDKAVersionMIBVersion;
				break;
			case 14:
				iResult =  wkVersion.nPGVersionMIBVersion;
				break;
			case 15:
				iResult =  wkVersion.nHIHSMVersionMIBVersion;
				break;
			case 16:
				iResult =  wkVersion.nCSWVersionMIBVersion;
				break;
			case 17:
				iResult =  wkVersion.nSMVersionMIBVersion;
				break;
			case 18:
				iResult =  wkVersion.nCMVVersionMIBVersion;
				break;
			case 19:
				iResult =  wkVersion.nODLogVersionMIBVersion;
				break;
			case 20:
				iResult =  wkVersion.nODLUNVersionMIBVersion;
				break;
			case 21:
				iResult =  wkVersion.nODCacheVersionMIBVersion;
				break;
			case 22:
				iResult =  wkVersion.nKLVersionMIBVersion;
				break;
			case 23:
				iResult =  wkVersion.nIPSecurityVersionMIBVersion;
				break;
			//未割当の種別は0を返す
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
				// Positions 24 to 31 have no field and yield 0, so their slots always hold 0 and
				// always match in versionCheck.
				break;
			default:
				// The loops in this class only pass 1 to 31, so they never reach this branch.
				putLog( 1, "[DataVersionInf]", "getTargetSevVersion", "checkPoint>>>NG" );
				throw( new RJDataCacheException());
		}

		putLog( 3, "[DataVersionInf]", "getTargetSevVersion", "End(result="+iResult+")" );
		return( iResult );
	}

	/*
	 * Log出力処理
	 */
	private void putLog( int iLevel, String strCass, String strFunc, String strLog ) {
		// Joins class tag, method and message with single spaces; this class uses level 1 for
		// failures and level 3 for start and end traces.
		cache.TraceDCCache( iLevel, strCass + " " + strFunc + " " + strLog );
	}
}
