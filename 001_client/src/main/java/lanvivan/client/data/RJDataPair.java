/*
 * Converts a pair-status reply from the server into client-side form: table counts, optional
 * capacity, Quick Shadow and FC figures, and a list of per-CU pair data. The constructor fills the
 * scalar fields according to which extended status type the reply is. It then builds the CU list
 * so that its index equals the CU number. Finally it walks that list to stamp each secondary LDEV
 * record with the packed location of its primary. The getters return what the constructor stored.
 */
package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFgetPairStatus;
import lanvivan.serversx.data.MRCFgetPairStatusEx0;
import lanvivan.serversx.data.MRCFgetPairStatusEx2;
import lanvivan.serversx.data.MRCFgetPairStatusEx3;

/**
 * ミラー情報クラスです．
 *
 */
public class RJDataPair implements RJDataMrcfMacro {

	// 監視時に設定した値を保持しておく
	int m_setParam;

	//最大ペア数
	int				m_maxPairNum;

	//ペアリスト
	ArrayList		m_PairList;

	//ペアテーブル数
	int m_iAllPairTblNum;

	//残ペアテーブル数
	int m_iRemainderPairTblNum;

	//差分テーブル数
	int m_iAllDiffTblNum;

	//残差分テーブル数
	int m_iRemainderDiffTblNum;

	//容量拡張倍率
	int m_iSysSizeRatio;

	//管理情報容量
	long m_lSysSize;

	//Quick Shadow情報
	RJDataQsRscInf m_qsRsc;

	//スモール/ミディアムオプションのインストール状態
	int m_iSmOption = 0;

	//Fibre Channel拡張オプション使用フラグ
	int m_FcExpEnable = 0;

	//FC v2ペア最大数
	int m_iFcv2ReltNum = 0;

	//FC v2ペア利用可能数
	int m_iFcv2ReltNumEnabled = 0;

	/**
	 * コンストラクタ
	 *
	 */
	public RJDataPair( MRCFgetPairStatus mp ){
		this.m_setParam				= mp.setParam;
		this.m_maxPairNum			= mp.maxPairNum;

		// These casts require mp to be an MRCFgetPairStatusEx0 or a subtype; any other
		// MRCFgetPairStatus makes the constructor throw ClassCastException.
		this.m_iAllPairTblNum = ((MRCFgetPairStatusEx0) mp).iAllPairTblNum;
		this.m_iRemainderPairTblNum = ((MRCFgetPairStatusEx0) mp).iRemainderPairTblNum;
		this.m_iAllDiffTblNum = ((MRCFgetPairStatusEx0) mp).iAllDiffTblNum;
		this.m_iRemainderDiffTblNum = ((MRCFgetPairStatusEx0) mp).iRemainderDiffTblNum;

		// Without the Ex2 type the size fields stay 0 and m_qsRsc stays null, so the two Quick
		// Shadow getters then throw NullPointerException.
		if(mp instanceof MRCFgetPairStatusEx2) {

			this.m_iSysSizeRatio = ((MRCFgetPairStatusEx2) mp).iSysSizeRatio;
			this.m_lSysSize = ((MRCFgetPairStatusEx2) mp).lSysSize;

			this.m_qsRsc = new RJDataQsRscInf();
			this.m_qsRsc.m_iAllPairTblNum = ((MRCFgetPairStatusEx2) mp).qsRsc.iAllPairTblNum;
			this.m_qsRsc.m_iRemainderPairTblNum = ((MRCFgetPairStatusEx2) mp).qsRsc.iRemainderPairTblNum;

		}

		//FC関連拡張情報
		if(mp instanceof MRCFgetPairStatusEx3) {
			// When the reply is not Ex3, these four fields keep their initial value 0.
			this.m_iSmOption = ((MRCFgetPairStatusEx3) mp).iSmOption;
			this.m_FcExpEnable = ((MRCFgetPairStatusEx3) mp).iFcExpEnable;
			this.m_iFcv2ReltNum = ((MRCFgetPairStatusEx3) mp).iFcv2ReltNum;
			this.m_iFcv2ReltNumEnabled = ((MRCFgetPairStatusEx3) mp).iFcv2ReltNumEnabled;
		}

		m_PairList = new ArrayList();

		if(mp != null){
			// With exactly 64 entries the array index is taken as the CU number, and null entries
			// stay null so later entries keep their position.
			if( mp.pairCu.length == 64 ){
				RJDataPairCU dataPairCU;
				for( int count = 0; 64 > count; count++ ){
					if(mp.pairCu[count] != null ){
						dataPairCU = new RJDataPairCU( mp.pairCu[count] );
					}else{
						dataPairCU = null;
					}
					m_PairList.add( dataPairCU );
				}
			}
			//CU数が64でない場合はPVOLのCU番号の位置に格納する
			else{
				// Otherwise 64 empty slots are made first and each entry is placed at its own
				// primary CU number; for entries with CU 5 and CU 12, only slots 5 and 12 are
				// filled. A CU outside 0..63 makes set throw IndexOutOfBoundsException, and a
				// repeated CU keeps the later entry.
				int count = 0;
				for( count = 0; 64 > count; count++ ){
					m_PairList.add( null );
				}
				for( count = 0; count < mp.pairCu.length; count++ ){
					RJDataPairCU dataPairPvolCU = new RJDataPairCU( mp.pairCu[count]);
					m_PairList.set(dataPairPvolCU.m_pvolCU, dataPairPvolCU);
				}
			}
		}

		// This must run after m_PairList is complete, because it finds secondary volumes by CU
		// index in that list.
		makeParentData(); // 親クラスのデータを設定する。
	}

	/**
	 * ペアリストを返す．
	 */
	 public ArrayList getPairList(){
		 return m_PairList;
	 }

	 /**
	  * コピー監視で設定した値を返す．
	  */
	 public int getsetParam(){
		 return m_setParam;
	 }


	 /**
	  * 最大ペア数を返す．
	  */
	 public int getmaxPairNum(){
		 return m_maxPairNum;
	 }

	 /**
	  * このデータクラスの保持する、RJDataPairCU以下の下位データに親のデータを設定する。
	  */
	 private void makeParentData(){
		 // 元 CU について、すべてのLDEVデータを処理する（ RJDataPairInf を見つけ出すため）
		 if( m_PairList != null ){
			 // Empty CU slots, LDEV lists and LDEV entries are skipped; pair entries themselves
			 // are used without a null check.
			 RJDataPairCU pc;
			 for( int i = 0; i < m_PairList.size(); i++ ){
				 pc = (RJDataPairCU) m_PairList.get(i);
				 if(pc != null){
					 ArrayList li = pc.getPairLDEVList();
					 if( li != null ){
						RJDataPairLDEV pl;
						 for( int j = 0; j < li.size(); j++ ){
							 pl = (RJDataPairLDEV)li.get(j);
							 if( pl != null ){
								 ArrayList lii = pl.getPairList();
								 if( lii != null ){
									 RJDataPairInf pi;
									 for( int k = 0; k < lii.size(); k++ ){
										 pi = (RJDataPairInf)lii.get(k);
										 pi.getsvolCU();
										 pi.getsvolLDEV();
										 // For each pair, the secondary's CU and LDEV select the
										 // record to update, and the primary's CU and LDEV become
										 // the value written.
										 setParentData( pi.getsvolCU(),  pi.getsvolLDEV(), pl.getpvolCU(), pl.getpvolLDEV() ); // 該当するLDEVデータに親データを含むデータ書き込み。
									 }
								 }
							 }
						 }
					 }
				 }
			 }
		 }
	 }

	 /**
	  * 指定位置のLDEVデータに親の位置をintで設定する関数 （makeParentData()関数で用いる）
	  */
	 private void setParentData(int svolCu, int svolLdev, int pvolCu, int pvolLdev){
		 // 補足： PairCU -> PairLDEV -> PairInf へと下るにつけCUとLDEVが２つ並んでいる(CU,LDEV,CU,LDEV)。
		 // 新データ設定対象LDEVの位置に該当するCU位置
		 if( ( m_PairList != null ) && ( m_PairList.size() > svolCu ) ){
			 RJDataPairCU pc;
			 pc = (RJDataPairCU)m_PairList.get(svolCu);
			 if( pc != null ){
				 ArrayList li = pc.getPairLDEVList();
				 if( li != null && (li.size() > svolLdev) ){
					 RJDataPairLDEV pl;
					 pl = (RJDataPairLDEV)li.get(svolLdev);
					 if( pl != null ){
						 // The primary is packed as CU in the upper bits and LDEV in the low 16,
						 // e.g. CU 3 and LDEV 0x20 give 0x30020 (196640); LDEV numbers must fit in
						 // 16 bits to keep the halves apart. Secondary numbers at or above the
						 // list sizes were skipped by the checks above.
						 pl.m_parentVol = (pvolCu << 16) | pvolLdev;
					 }
				 }
			 }
		 }



	 }

	/**
	 * ペアテーブル数を返す．
	 */
	 public int getAllPairTblNum()
	 {
		 return this.m_iAllPairTblNum;
	 }

	/**
	 * 残ペアテーブル数を返す．
	 */
	 public int getRemainderPairTblNum()
	 {
		 return this.m_iRemainderPairTblNum;
	 }

	 /**
	  * 差分テーブル数を返す．
	  */
	  public int getAllDiffTblNum()
	  {
		  return this.m_iAllDiffTblNum;
	  }

	 /**
	  * 残差分テーブル数を返す．
	  */
	  public int getRemainderDiffTblNum()
	  {
		  return this.m_iRemainderDiffTblNum;
	  }

 	  /**
 	   * 容量拡張倍率を返す．
 	   */
	public int getSysSizeRatio()
	{
		return this.m_iSysSizeRatio;
	}

	/**
	 * 管理情報容量を返す．
	 */
	public long getSysSize()
	{
		return this.m_lSysSize;
	}

	/**
	 * Quick Shadowペアテーブル数を返す．
	 */
	public int getQsAllPairTblNum()
	{
		return this.m_qsRsc.m_iAllPairTblNum;
	}

	/**
	 * 残Quick Shadowペアテーブル数を返す．
	 */
	public int getQsRemainderPairTblNum()
	{
		return this.m_qsRsc.m_iRemainderPairTblNum;
	}

	/**
	 * FC拡張オプションの使用状態を返す。
	 */
	public int getFcExpEnable() {
		return( this.m_FcExpEnable );
	}


	/**
	 * スモール/ミディアムオプションの状態を返す。
	 */
	public int getSmOption() {
		return( this.m_iSmOption );
	}


	/**
	 * FC v2ペア最大数を返す
	 */
	public int getFcv2ReltNum() {
		return( this.m_iFcv2ReltNum );
	}

	/**
	 * FC v2ペア利用可能数を返す
	 */
	public int getFcv2ReltNumEnabled() {
		return( this.m_iFcv2ReltNumEnabled );
	}

}
