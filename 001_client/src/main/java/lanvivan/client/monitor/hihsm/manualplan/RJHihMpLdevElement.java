package lanvivan.client.monitor.hihsm.manualplan;

import javax.swing.Icon;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihHiLdevElement;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihPGrpElement;
import lanvivan.serverux.data.HIHsmLDEVUseRate;
import lanvivan.serverux.data.HIHsmUseRateBase;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * 移動計画のLDEVクラスです。<br>
 * 
 * <p><b>Class Customize</b></p>
 * RJHihHiLdevElementを継承しています。<br>
 * 
 */
public class RJHihMpLdevElement extends RJHihHiLdevElement {

// instance


	/**
	 * 実行中処理の中断、もしくはキャンセルが出来るかどうかのフラグを保持します。
	 * <ul>
	 * <li>0の場合、処理の中断、もしくはキャンセルが出来ません。</li>
	 * <li>0以外の場合、処理の中断、もしくはキャンセルが出来ます。</li>
	 * </ul>
	 */
	private Integer progress = null;

	/**
	 * ステータス情報を保持します。
	 */
	private Integer status = null;
	
	private RJHihMpTablePanel table;
	
	/**
	 * ボリュームのアベレージの測定データを保持します。
	 */
	private Integer useRateAverage = null;

	/**
	 * ボリュームのアベレージ(Max)の測定データを保持します。
	 */
	private Integer useRateMaximum = null;

	/**
	 * ボリュームのムーブ履歴フラグ
	 */
	private Boolean moveHistory = null;

	/**
	 * 移動の可否フラグ<br>
	 * (false...DisabledFBL/Reserve/LikePGL/VmaSendOnly/VmaTargetOnly.Different)
	 */
	private boolean moveok = false;
	
	/**
	 * 稼働率を表示するか
	 * (spm->false/precedential->true)
	 */
	private boolean usage = false;

	/**
	 * Performance Group Element
	 */
	private RJHihPGrpElement pgElement = null;	
	
	// Vol
	/**
	 * VVol 0V Volume LicenseIDP[B]
	 */
	private long aouVolUsed = 0;
	/**
	 * VVol 0V capacity
	 */
	private Long aouVolCapa = null;

	/**
	 * poolThreshold
	 */
	private int poolThreshold;

	private int vVolThreshold;

	/**
	 * poolStatus
	 */
	private long poolStatus = 0;

	/**
	 * poolusedCapacity[LBA]
	 */
	private long poolUsed = 0;

	/**
	 * pollCapacity[LBA]
	 */
	private long poolLCapacity = 0;	
	
	/**
	 * open0V
	 */
	private boolean open0VInfo = false;
	
	/** pool容量一致の確認後の状態値 DP_CALC_OVER */
	public static final int DP_CALC_OVER = 0;
	/** pool容量一致の確認後の状態値 DP_CALC_MAYBE_OVER */
	public static final int DP_CALC_MAYBE_OVER = 1;
	/** pool移動チェック： OK */
	public static final int POOLCHECK_MOVE_OK = 0;
	/** pool移動チェック： NG */
	public static final int POOLCHECK_MOVE_NG = 1;
	/** pool移動チェック： NG Maybe*/
	public static final int POOLCHECK_MOVE_NG_MAYBE = 2;
		
	// constructor
	/**
	 * RJHihMpLdevElementの新しいインスタンスを作成します。<br>
	 * 
	 * @param	detail		ボリュームの明細情報
	 * @param	supplier	バックエンドサーバとの通信を補助するクラス
	 */
	public RJHihMpLdevElement(RJiLDEVInfoDetail3 detail, RJHihDataSupplier supplier) {
		super(detail, supplier, null);
		this.initDetail(detail);
	}
	
	/**
	 * RJHihMpLdevElementの新しいインスタンスを作成します。<br>
	 * 
	 * @param	ldkc		LDKC番号
	 * @param	cu			CU番号
	 * @param	ldev		LDEV番号
	 * @param	supplier	バックエンドサーバとの通信を補助するクラス
	 */
	public RJHihMpLdevElement(int ldkc, int cu, int ldev, RJHihDataSupplier supplier) {
		super(ldkc, cu, ldev, supplier, null);
	
	}

	/**
	 * RJHihMpLdevElementの新しいインスタンスを作成します。<br>
	 */
	public RJHihMpLdevElement() {
		super(-1, -1, -1, null, null);
	}
	
	/**
	 * RJiLDEVInfoDetail3から、明細データを読み込みます。<br>
	 * @param detail ボリュームの明細情報
	 */
	public void initDetail(RJiLDEVInfoDetail3 detail) {
		// super
		super.initDetail(detail);
		
		// set Ownerid
		if(this.isReserve()){
			// A reserve volume gets its owner ID from the supplier. This depends on supplier,
			// ldkc, cu and ldev already being set by super.initDetail().
			this.setOwnerID(this.supplier.getOwnerID(this.ldkc, this.cu, this.ldev));
		}
		
		// set hdd
		if(this.isExternal()) {
			// For external volumes, the drive name is replaced with the guide text for an external
			// HDD.
			this.setHDD(RJcGuide.text("Performance/ExternalHDD"));
		}
		
	}

	/**
	 * MonitorInfoCollectionから稼働率データを取得します。
	 * @param collection	稼働率データのコレクション
	 * @param index		取得するデータの位置
	 */
	public void collectUseRate(MonitorInfoCollection collection, int index) {

		this.useRateAverage = null;
		this.useRateMaximum = null;
		this.moveHistory = null;
		
		if(collection != null) {
			// Index is a position in the collection; the element must be an HIHsmLDEVUseRate, or
			// the cast on the move history fails.
			HIHsmUseRateBase rate = (HIHsmUseRateBase)collection.get(index);
			this.useRateAverage = newInteger(rate.getTotalAverage());
			this.useRateMaximum = newInteger(rate.getTotalMax());
			this.moveHistory = new Boolean(((HIHsmLDEVUseRate)rate).getTotalMoveHistory()==1);
		}
		
	}
	
	/**
	 * LDEVに属するPerformance GroupElementを返します。<br>
	 * 設定されていない場合は、スーパクラスの値を返します。
	 * <br>
	 * 
	 * @return	LDEVに属するPerformance GroupElement
	 */
	public RJHihPGrpElement getPGElement() {
		RJHihPGrpElement element = this.pgElement;
		if(element == null) {
			element = super.getPGElement();
		}
		return(element);
	}
	
	/**
	 * LDEVに属するPerformance GroupElementを設定します。<br>
	 * 
	 * @param element	LDEVに属するPerformance GroupElement
	 */
	public void setPGElement(RJHihPGrpElement element) {
		this.pgElement = element;
	}
	
	/**
	 * Performance Groupよりハードディスクドライブ名を返します。<br>
	 * @return ハードディスクドライブ名
	 */
	public String getHDD() {
		String hdd = super.getHDD();
		if(this.pgElement != null) {
			hdd = this.pgElement.getHDD();
		}
		return(hdd);
	}
	
	/**
	 * ノードアイコンを取得します。<br>
	 * 該当LDEVがリザーブボリュームの場合、専用アイコンになります。<br>
	 * 更に、移動中の場合、専用アイコンになります。<br>
	 * @param selected このノードが選択されているかどうか
	 * @return アイコン
	 */
	public Icon getIcon(boolean selected) {

		// Precedence: a reserve icon (owned or unowned) comes first, then the moving icon, and
		// only then the selected-state default.
		Icon icon = super.getIcon(false);
		if(this.isReserve()) {
			// An owner ID of 0 means the volume is not owned by any other session.
			if(this.getOwnerID()!=0){
				icon = RJHihIconTable.getIcon(46);
			}else{
				icon = RJHihIconTable.getIcon(42);
			}
		} else if(this.isMoving()) {
			icon = RJHihIconTable.getIcon(43);
		}
		if(icon == null) {
			icon = super.getIcon(selected);
		}
		return(icon);
	}

	/**
	 * LDEV移動可否(targetLdevにLDEVを移動可否)<br>
	 * @param targetLdev ターゲットLDEV
	 */
	public boolean isMoveOk(RJHihMpLdevElement targetLdev ) {
		boolean canMove = false;
		// The stored flag is reset first, so getMoveOk() reports false unless every check below
		// passes.
		this.moveok = canMove;
		Long thisCapacity =  null;
		Long targetCapacity =  null;

		//ターゲットによる容量のセット
		if(getVolumeFlg()==3){
			thisCapacity = targetLdev.getLBACount();
			targetCapacity = getLBACount();
		}else{
			thisCapacity = targetLdev.getCapacity();
			targetCapacity = getCapacity();
		}

		// The move must cross an FB4/PG boundary, unless both volumes are VVOLs, which may move
		// inside the same PG.
		if((getFB4() != targetLdev.getFB4()) || (getPG() != targetLdev.getPG()) || isAouPGMoveOk(targetLdev)) {//別のPG間の移動
			// The names are passed through equals(), so a null emulation type or capacity on the
			// target or this volume throws an exception.
			if(targetLdev.getEmulationType().equals(getEmulationType()) &&//同じエミュレーションタイプ
					thisCapacity.equals(targetCapacity) &&//同じ容量
					isReserve()	&&//対象LDEVがリザーブである
					(getOwnerID()==0) &&//所有者IDがリザーブである（他TRMに所有されていない）
					((targetLdev.getVmaInfo()==0 && getVmaInfo()==0) ||
							targetLdev.getVmaInfo()!=0 && getVmaInfo()!=0) &&		// VmaInfoの有無が一致する
					isMoveOkWithOpen0V(targetLdev) &&
					!isMoving()
					){
						canMove = true;
						this.moveok = canMove;
			}
		}

		return(this.moveok);
		
	}
	
	private boolean isAouPGMoveOk(RJHihMpLdevElement targetLdev){
		boolean ret = false;

		//両方のLDEVがVVOLかどうかを判断
		if(this.isAouVol()&& targetLdev.isAouVol()){
			ret = true;
		}

		return ret;
	}
	
	/**
	 * 実行中処理の中断、もしくはキャンセルが出来るかどうかをセットします。<br>
	 * 0の場合は出来ない、0以外の場合は出来ます。
	 * 
	 * @param progress	実行中処理の中断、もしくはキャンセルが出来るかどうか
	 */
	public void setProgress(int progress) {
		this.progress = new Integer(progress);
	}

	/**
	 * 実行中処理の中断、もしくはキャンセルが出来るかどうかを参照します。<br>
	 * 0の場合は出来ない、0以外の場合は出来ます。
	 * 
	 * @return	実行中処理の中断、もしくはキャンセルが出来るかどうか
	 */
	public Integer getProgress() {
		return(this.progress);
	}
	
	/**
	 * Statusを設定します。
	 * @param status ステータス
	 */
	public void setStatus(int status) {
		this.status = new Integer(status);
	}

	/**
	 * Statusを取得します。
	 */
	public Integer getStatus() {
		return(this.status);
	}
	
	/**
	 * ボリュームのアベレージを取得します。<br>
	 * @return	ボリュームのアベレージ
	 */
	public Integer getRateAverage() {
		return(this.useRateAverage);
	}	
	
	/**
	 * ボリュームのアベレージ(Max)を取得します。<br>
	 * @return	ボリュームアベレージ(Max)
	 */
	public Integer getRateMaximum() {
		return(this.useRateMaximum);
	}	
		
	/**
	 * ボリュームのムーブ履歴フラグを取得します。<br>
	 * 稼働率を表示しない場合はnullを返します。
	 * @return	ボリュームのムーブ履歴フラグ
	 */
	public Boolean getMoveHistory() {
		Boolean move = null;
		if(this.usage) {
			move = this.moveHistory;
		}
		return(move);
	}	
	
	/**
	 * ボリューム移動可否を取得します。
	 * @return ボリューム移動可能かどうか
	 */
	public boolean getMoveOk() {
		return(this.moveok);
	}	
	
	/**
	 * ボリュームが移動計画のテーブルに含まれているかどうかを取得します。
	 * @return ボリュームが移動計画のテーブルに含まれているかどうか
	 */
	public boolean isMoving() {
		// Depends on setTable() having been called first; a null table throws an exception.
		return(((RJHihMpTableModel)this.table.getDataModel()).contains(this));
	}	

	/**
	 * ノードをセットします。<br>
	 * @param	node	このノードタイプRJHihMpLdevElementに関連するツリーノード
	 */
	public void selectNode(RJaTreeNode node) {
		//なにもしない
	}

	/**
	 * 使用率の表示、非表示をセットします。<br>
	 * @param	usage	使用率を表示する場合はtrue
	 */
	public void usageAction(boolean usage) {
		this.usage = usage;
	}
	
	/**
	 * 移動計画のテーブルパネルを設定します。
	 * @param table	移動計画のテーブルパネル
	 */
	public void setTable(RJHihMpTablePanel table) {
		this.table = table;
	}
	
	/** vVolUse
	 * @param vVolUsed VVOL 0V use
	 **/
	public void setVVolUsed(long vVolUsed){
		this.aouVolUsed = vVolUsed;
	}
	
	/** vVolUse
	 * @return VVOL 0V use
	 **/
	public long getVVolUsed(){
		return this.aouVolUsed;
	}
	
	/** vVolUse
	 * @return VVOL 0V use[GB]
	 **/
	public String getVVolUsedGB(){
		return RJComUty.ktoGSlong(this.aouVolUsed);
	}
	
	/** poolThresholdを設定<br>
	 * @param poolTreshold
	 */
	public void setPoolTreshold(short poolTreshold){
		// A short value widened to int; the parameter name is spelled as given.
		this.poolThreshold = poolTreshold;
	}
	
	/**
	 * poolThresholdを取得
	 * @return poolThreshold
	 */
	public int getPoolThreshold(){
		return this.poolThreshold;
	}

	
	/** poolStatusを設定<br>
	 * @param poolStatus
	 */
	public void setPoolStatus(long poolStatus){
		this.poolStatus = poolStatus;
	}
	
	/**
	 * poolStatusを取得
	 * @return poolStatus
	 */
	public long getPoolStatus(){
		return this.poolStatus;
	}
	
	/**
	 * poolStatusが正常かどうか
	 * @return 正常:true 異常:false
	 */
	public boolean isPoolNormal(){
		boolean ret = false;
		//Nomal2(100'5000->正常)
		if(this.poolStatus == 4101){
			ret = true;
		}
		return ret;
	}

	/**
	 * poolStatusが閉塞しているか
	 * @return 閉塞:true それ以外:false
	 */
	public boolean isPoolBlockade(){
		boolean ret = false;

		//Blockade(100'1000->異常)
		if(this.poolStatus == 4097 || this.poolStatus == 4096 || this.poolStatus == 4098){
			ret = true;
		}
		return ret;
	}

	/**
	 * poolStatusが閾値を超えているか
	 * @return 閾値超え:true それ以外:false
	 */
	public boolean isPoolOverThreshold(){
		boolean ret = false;

		//Nomal1(100'6000->閾値超えてアラーム)
		if(this.poolStatus == 4102){
			ret = true;
		}
		return ret;
	}

	/**
	 * Returns true when the projected pool usage is at or above the threshold. When pool capacity
	 * is 0, the usage stays at 1024, which reports NG.
	 */
	public boolean isPoolUsageNG(RJHihMpLdevElement ldev ,int poolThreshold){
		boolean ret = true;

		long poolThresholdSize = 0;
		boolean aou_flag = false;
		long ldevSize = 0;

		//移動ボリューム使用量
		if(ldev.isAouVol()){
			ldevSize = ldev.getVVolUsed();
			aou_flag = true;
		}else if(ldev.getVolumeFlg() == 3){
			ldevSize = ldev.getCapacity();
		}else{
			// This branch halves the LBA count to get a size, unlike the other two branches.
			ldevSize = ldev.getLBACount()/2;
		}

		int[] tresUsage = calcPoolUsage(ldevSize,aou_flag);		
		
		if(tresUsage[0] < poolThreshold){
			ret = false;
		}
		return ret;
	}
	
	/**
	 * 移動元移動先が移動可能か
	 * @return 0：OK
	 * 1：NG
	 * 2：NGMAYBE
	 */
	public int isPoolUsageNG2(RJHihMpLdevElement ldev ,int poolThreshold){

		int ret = POOLCHECK_MOVE_OK;

		long poolThresholdSize = 0;
		boolean aou_flag = false;
		long ldevSize = 0;

		//移動ボリューム使用量
		if(ldev.isAouVol()){
			ldevSize = ldev.getVVolUsed();
			aou_flag = true;
		}else if(ldev.getVolumeFlg() == 3){
			ldevSize = ldev.getCapacity();
		}else{
			// Volumes that are neither VVOL nor flag 3 skip the pool check and are always reported
			// OK.
			return ret;
		}

		int[] tresUsage = calcPoolUsage(ldevSize,aou_flag);		
		
		if(tresUsage[0] < poolThreshold){
			ret = POOLCHECK_MOVE_OK;
		}else if(tresUsage[1] == DP_CALC_MAYBE_OVER){
			ret = POOLCHECK_MOVE_NG_MAYBE;
		}else{
			ret = POOLCHECK_MOVE_NG;
		}
		return ret;
	}

	/**
	 * Pool使用率算出処理
	 * @param volUsed vVolUsed
	 * @return pool使用率
	 */
	private int calcPoolUsage(long volUsed){
		int per = 1024;
		double per_d = 0;
		if(poolLCapacity > 0){
			per_d =  (double)((poolUsed + volUsed)*100) / (double)poolLCapacity;
			// Values strictly between 0 and 1 are rounded up, so any nonzero use shows as 1%; all
			// other values are floored. For example, 0.2 becomes 1 and 75.9 becomes 75.
			if((per_d > 0) && (per_d < 1)){
				per = (int)(Math.ceil(per_d));
			}else{
				per = (int)(Math.floor(per_d));
			}
		}else{
			supplier.putLog("[HIHSM]", "ManualPlan", "calcPoolUsage() poolCapacity Zero Devide:" + this);
		}
		
		return(per);
		
	}
	
	/**
	 * aouVolに変換した場合の使用量を加味してPool使用率を算出します。<br>
	 * 
	 * @param volUsed vVolUsed
	 * @param aouFlag aouVolフラグ
	 * @return 戻り値配列([0] : Pool使用率、[1] : DP_CALC_OVER または DP_CALC_MAYBE_OVER）
	 */
	private int[] calcPoolUsage(long volUsed, boolean aouFlag){
		// The default of 1024 stays in place when pool capacity is 0, so callers see the usage as
		// over any threshold.
		int[] tresUsage = new int[]{1024,0};
		double per_d = 0;

		if(poolLCapacity > 0){
			if(aouFlag == false){
				// For a non-VVOL, this volume's own usage is removed from the pool and the
				// incoming size is added. For example, used 600, aou 100, vol 200 and capacity
				// 1000 give 70.
				per_d =  (double)((poolUsed - aouVolUsed + volUsed)*100) / (double)poolLCapacity;
			}else{
				//変換後のボリューム容量がaouVolより大きい場合、差異分をプラス
				if(volUsed + aouVolUsed >= getCapacity()){
					tresUsage[1] = DP_CALC_MAYBE_OVER;
					per_d =  (double)((poolUsed - aouVolUsed + getCapacity() )*100) / (double)poolLCapacity;
				}else{
					per_d =  (double)((poolUsed + volUsed)*100) / (double)poolLCapacity;
				}
			}
				
			if((per_d > 0) && (per_d < 1)){
				tresUsage[0] = (int)(Math.ceil(per_d));
			}else{
				tresUsage[0] = (int)(Math.floor(per_d));
			}
		}else{
			supplier.putLog("[HIHSM]", "ManualPlan", "calcPoolUsage() poolCapacity Zero Devide:" + this);
		}				
		return(tresUsage);		
	}
	

	
	/** poolUsedを設定 LBA
	 * @param poolUsed pool使用量
	 **/
	public void setPoolUsed(long poolUsed){
		this.poolUsed = poolUsed;
	}

	/** poolLCapacityを設定 LBA
	 * @param poolLCapacity pool容量
	 **/
	public void setPoolLCapacity(long poolLCapacity){
		this.poolLCapacity = poolLCapacity;
	}
	
	/**
	 * open0V
	 * @return open0Vである場合　true
	 */
	public boolean isOpen0V(){
		return open0VInfo;
	}
	
	/**
	 * 移動可否判定(VVOLの場合Open0Vはフラグなし)
	 * @param ldev 相手のLDEV
	 * @return 移動可能な場合true
	 */
	private boolean isMoveOkWithOpen0V(RJHihMpLdevElement ldev){
		boolean ret = false;

		//両方のLDEVがVVOLかどうかを判断
		if(this.isAouVol()&& ldev.isAouVol()){
			ret = true;
		}else{
			if(isOpen0V() == ldev.isOpen0V()){
				ret = true;
			}else{
				ret = false;
			}
		}
		return ret;
	}
}
