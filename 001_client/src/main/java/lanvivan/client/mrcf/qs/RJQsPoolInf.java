/*
 * Holds one QS pool's copy of the server pool record together with its snapshot pair list, which
 * the controller fills through setDefaultData and addSnapshotData. Capacity and usage are
 * recomputed as page counts times page size. Usage rates are derived from those values with a
 * rounding rule that shows any usage between 0% and 1% as 1%. Status checks read the low 16 bits
 * of lPoolStatus as a state code and treat any upper bits on a normal pool as a warning.
 */
package lanvivan.client.mrcf.qs;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.POOLInfoDetail2;

/**
 * プール情報クラス
 */
public class RJQsPoolInf extends POOLInfoDetail2 {
	
	public static final int		POOL_STS_BLKINSID	=	4096;
	public static final int		POOL_STS_BLKINOUTSID=	4097;
	public static final int		POOL_STS_PFULL		=	4098;
	public static final int		POOL_STS_POOLNCRT	=	4099;
	public static final int		POOL_STS_POOLCRT	=	4100;
	public static final int		POOL_STS_NORMAL		=	4101;
	public static final int		POOL_STS_PFUS		=	4102;
	public static final int		POOL_STS_POOLEXT	=	4103;
	public static final int		POOL_STS_POOLFREE	=	4104;
	public static final int		POOL_KIND_QS		=	1;
	public static final int		POOL_KIND_AOU		=	2;
	public static final long	POOL_MASK_STS		=	0xFFFF;	//bit0-15
	public static final int		POOL_SHIFT_BIT		=	16;
	public static final int		POOL_KBTOMB			=	1024;	//kb to mb

	/**
	 * Starts as an empty list; the controller replaces it with the pool's pair list.
	 */
	ArrayList		alSnapshot =	new ArrayList(); //スナップショットリスト


	public RJQsPoolInf() {
		super();
	}
	
	/**
	 * 
	 * 指定したプール情報の内容をコピーする。
	 *
	 */
	public void setDefaultData(POOLInfoDetail2 poolInfo) {
		if(null != poolInfo){
			sPoolFixThreshold	=	poolInfo.sPoolFixThreshold;
			sPoolGrainSize		=	poolInfo.sPoolGrainSize;
			byPoolKind			=	poolInfo.byPoolKind;
			sPoolThreshold		=	poolInfo.sPoolThreshold;
			iPoolVolNum			=	poolInfo.iPoolVolNum;
			lPoolCapa			=	poolInfo.lPoolCapa;
			lPoolStatus			=	poolInfo.lPoolStatus;
			lPoolUsed			=	poolInfo.lPoolUsed;
			sPoolId				=	poolInfo.sPoolId;
			// The page fields are read through getters, while the other fields are copied
			// directly.
			lPoolPages			=	poolInfo.getLPoolPages();
			lPoolUsedPages		=	poolInfo.getLPoolUsedPages();
			lPageSize			=	poolInfo.getLPageSize();
		}
		else{
			System.out.println("Pool inf was failed...");
		}
	}
	
	/**
	 * 総容量に対する使用量の使用率計算をする。
	 * @return 使用率：パーセント単位。
	 */
	public int getUseRate(){
		int useRate = 0;
		long poolCapa = getLPoolCapa();

		if(0 != poolCapa){
			// For example, 567 used of 1000 gives 56.7, which becomes 56, and 3 of 1000 gives 0.3,
			// which becomes 1.
			double dd = (double)(getLPoolUsed()*100)/(double)poolCapa;
			useRate = (int)getRate(dd);
		}		
		return useRate;
	}

	/**
	 * 
	 * 総容量（1024単位に切り上げ）に対する指定使用量の使用率計算をする。
	 * @return 使用率：パーセント単位。
	 */
	public int getUseRate(long capa){
		int useRate = 0;
		long poolCapa = getLPoolCapa();

		if(0 != poolCapa){
			//総容量を1024単位に換算し、端数は切り上げる。
			long unitCapa = poolCapa/POOL_KBTOMB;
			if(0 != poolCapa%POOL_KBTOMB){
				++unitCapa;
			}
			double dd = (double)(capa*100)/(double)unitCapa;
			useRate = (int)getRate(dd);
		}		
		return useRate;
	}

	/**
	 * 
	 * @return double：0より大きく1未満のとき、小数点以下の数値を切り上げる。
	 * 				　	　1以上のとき、小数点以下の数値を切り捨てる。
	 * 				 　　それ以外はそのまま。
	 */
	double getRate(double rate){
		double useRate = 0;
		if(0 != rate){
			if(1 > rate){
				useRate = Math.ceil(rate);
			}
			else{
				useRate = Math.floor(rate);
			}			
		}
		return useRate;
	}
	
	/**
	 * 
	 * スナップショットリストのペア数を返す。
	 * @return int
	 */
	public int getSnapshotNum(){
		return alSnapshot.size();
	}
	
	/**
	 * 
	 * プールボリューム数を返す。
	 * @return int
	 */
	public int getVolNum(){
		return iPoolVolNum;
	}
	

	/**
	 * 正常かどうかのチェック
	 * @return boolean
	 */
	public boolean isPoolStatusNormal(){
		boolean isNml = true;
		// Compares the whole status, so a normal code with any upper bit set is not normal here
		// but does count as a warning in isPoolStatusWarning.
		if(POOL_STS_NORMAL != lPoolStatus){
			isNml =false;
		}
		return isNml;
	}
	
	/**
	 * 容量逼迫チェック
	 * @return boolean
	 */
	public boolean isPoolStatusWarning(){
		boolean isWrn = false;
		long ptmpsts = lPoolStatus & POOL_MASK_STS;

		//※プール単位FULL判定
		if(POOL_STS_PFUS == ptmpsts
		){	
			isWrn = true;
		}
		else if(POOL_STS_NORMAL == ptmpsts){
			// For example, status 0x11005 has low bits 0x1005, which is POOL_STS_NORMAL, and an
			// upper part of 1, so it warns.
			if(0 != (lPoolStatus>>>POOL_SHIFT_BIT)){
				isWrn = true;
			}
		}
		return isWrn;
	}

	/**
	 * 
	 * ページ数×ページサイズで容量を計算する。
	 * @return long
	 */
	public long getLPoolCapa(){
		long size =	lPageSize;
		// For example, 100 pages of size 42 give 4200.
		long capa =	lPoolPages * size;
		
		return capa;
	}
	
	/**
	 * 
	 * 使用ページ数×ページサイズで使用量を計算する。
	 * @return long
	 */
	public long getLPoolUsed(){
		long size =	lPageSize;
		long used =	lPoolUsedPages * size;
		
		return used;
	}
}
