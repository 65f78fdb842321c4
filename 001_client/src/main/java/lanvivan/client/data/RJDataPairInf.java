/*
 * Holds one pair's settings and state as plain values copied from a server-side pair record, so
 * later readers do not need that record. The record-taking constructor reads the base fields, then
 * the option flag and split group through two casts. It reads the snapshot time and the S-VOL pool
 * usage only when the record is of the newer types that carry them. The no-argument constructor
 * and a null record both leave every int field at 0.
 */
package lanvivan.client.data;

import lanvivan.serverux.dataimpl.MRCFgetPairInf;
import lanvivan.serverux.dataimpl.MRCFgetPairInfEx;
import lanvivan.serversx.data.MRCFgetPairInfEx2;
import lanvivan.serversx.data.MRCFgetPairInfEx3;
import lanvivan.serversx.data.MRCFgetPairInfEx4;

/********************************************************************/
/**<pre>
 * <p>RJDataPairInf Classです。</p>
 */
/********************************************************************/
public class RJDataPairInf {
		int m_svolCU;
		int m_svolLDEV;
		int	m_writeHist;
		int	m_hideMode;
		int	m_muNum;
		int	m_PairStatus;
		int m_CopyProg;
		int m_CopyPace;
		int m_OptFlg;
		int m_splitGrp;
		/**
		 * Null unless the record constructor ran with a non-null record; it then holds the
		 * record's value for MRCFgetPairInfEx3 records and an empty string for all others.
		 */
		String m_szSnapshotTime;
		/**
		 * Stays 0 unless the record is an MRCFgetPairInfEx4.
		 */
		long m_SvolUsed;
		
		/********************************************************************/
		/**
		 *  <p>コンストラクタ1</p>
		 */
		/********************************************************************/
		public RJDataPairInf() {
			// Matches the record constructor's default; the other fields keep the Java defaults of
			// 0 and null.
			m_SvolUsed = 0L;
		}

		/********************************************************************/
		/**
		 *  <p>コンストラクタ2</p>
		 *  @param inf <b>inf</b> 各settingsを生成
		 */
		/********************************************************************/
		public RJDataPairInf(MRCFgetPairInf inf) {
			m_SvolUsed = 0L;
			if (inf != null) {
				m_svolCU = inf.sVolCu;
				m_svolLDEV = inf.sVolLdev;
				m_writeHist = inf.writeHist;
				m_muNum = inf.muNum;
				m_PairStatus = inf.PairStatus;
				m_CopyProg = inf.CopyProg;
				m_CopyPace = inf.CopyPace;
				m_hideMode = inf.hideMode;
				// These two casts need inf to also be an MRCFgetPairInfEx and an
				// MRCFgetPairInfEx2; for any other record, construction ends with a
				// ClassCastException.
				m_OptFlg = ((MRCFgetPairInfEx)inf).OptFlg;
				m_splitGrp = ((MRCFgetPairInfEx2)inf).splitGrp;
				// The empty string marks a record without a snapshot time, so getSnapshotTime
				// returns non-null for every non-null record that gets this far.
				if(inf instanceof MRCFgetPairInfEx3) m_szSnapshotTime = ((MRCFgetPairInfEx3)inf).szSnapshotTime;
				else m_szSnapshotTime = "";
				if(inf instanceof MRCFgetPairInfEx4) m_SvolUsed = ((MRCFgetPairInfEx4)inf).lSvolPoolUsed;
			}
		}
		
		/********************************************************************/
		/**
		 *  <p>CUを返します</p>
		 *  @return <b>int</b> CUを返します
		 */
		/********************************************************************/
		public int getsvolCU() {
			return m_svolCU;
		}
		
		/********************************************************************/
		/**
		 *  <p>LDEVを返します</p>
		 *  @return <b>int</b> LDEVを返します
		 */
		/********************************************************************/
		public int getsvolLDEV() {
			return m_svolLDEV;
		}
		
		/********************************************************************/
		/**
		 *  <p>ペア構成Infomationを返します</p>
		 *  @return <b>int</b> ペア構成Infomationを返します
		 */
		/********************************************************************/
		public int getwriteHist() {
			return m_writeHist;
		}
		
		/********************************************************************/
		/**
		 *  <p>表示Modeを返します</p>
		 *  @return <b>int</b> 表示Modeを返します
		 */
		/********************************************************************/
		public int gethideMode() {
			return m_hideMode;
		}
		
		/********************************************************************/
		/**
		 *  <p>ペア番号を返します</p>
		 *  @return <b>int</b> ペア番号です
		 */
		/********************************************************************/
		public int getmuNum() {
			return m_muNum;
		}
		
		/********************************************************************/
		/**
		 *  <p>ペアの状態を返します</p>
		 *  @return <b>int</b> ペアの状態
		 */
		/********************************************************************/
		public int getPairStatus() {
			return m_PairStatus;
		}
		
		/********************************************************************/
		/**
		 *  <p>ペア作成の進捗度を返します</p>
		 *  @return <b>int</b> ペア作成の進捗度です
		 */
		/********************************************************************/
		public int getCopyProg() {
			return m_CopyProg;
		}
		
		/********************************************************************/
		/**
		 *  <p>ペア作成の進捗ペースを返します</p>
		 */
		/********************************************************************/
		public int getCopyPace() {
			return m_CopyPace;
		}
		
		/********************************************************************/
		/**
		 *  <p>オプションのフラグを返します</p>
		 */
		/********************************************************************/
		public int getOptFlg() {
			return m_OptFlg;
		}
		
		/********************************************************************/
		/**
		 *  <p>スプリットグループを返します</p>      
		 */
		/********************************************************************/
		public int getSplitGrp() {
			return m_splitGrp;
		}
		
		/********************************************************************/
		/**
		 *  <p>スナップショット取得タイムを返します</p>      
		 */
		/********************************************************************/
		public String getSnapshotTime() {
			return m_szSnapshotTime;
		}
		
		/**
		 * Returns the pool usage read from an MRCFgetPairInfEx4 record, or 0 when none was given.
		 */
		public long getSvolUsed(){
			return m_SvolUsed;
		}
}
