package lanvivan.client.monitor.hihsm.manualplan;

import lanvivan.client.com.RJcElement;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.serverux.data.HIHsmPGUseRate;

/**
 * 移動計画のアイテムクラスです。<br>
 * ボリュームごとの稼働率情報、移動計画情報、移動後の稼働率シュミレーションの情報を管理します。
 * <br>
 * 
 * @see		lanvivan.client.monitor.hihsm.manualplan.RJHihMpGraphArgument
 * @see		lanvivan.client.monitor.hihsm.manualplan.RJHihMpGraphDialog
 */
public class RJHihMpGraphItem implements RJHihDef {
	
// Instance

	/**
	 * バックエンドサーバとの通信を補助するクラスです。
	 */
	private RJHihDataSupplier supplier;
	
	/**
	 * ボリュームをあらわすLDEV基底クラスです。
	 */
	private RJHihMpLdevElement element = null;
	
	/**
	 * ボリュームの稼働率アベレージを測定したときの値をセットします。<br>
	 */
	private Integer useRateAverage = null;

	/**
	 * ボリュームの稼働率アベレージを測定したときの最大値をセットします。<br>
	 */
	private Integer useRateMaximum = null;
		
	/**
	 * ボリュームのムーブ履歴のフラグをセットします。<br>
	 */
	private Boolean moveHistory = null;
		
	/**
	 * ボリュームの稼働率測定データをセットします。
	 */
	private int useRate[] = null;
	
	/**
	 * ボリュームのムーブ履歴測定データをセットします。<br>
	 * useRateの要素と一対一に対応します。
	 */
	private int move[] = null;

	/**
	 * 移動計画をボリュームに適用した時点での、稼働率アベレージをセットします。<br>
	 */
	private Integer afterAverage = null;
	
	/**
	 * 移動計画をボリュームに適用した時点での、稼働率アベレージの
	 * 最大値をセットします。<br>
	 */
	private Integer afterMax = null;
	
	/**
	 * 移動計画をボリュームに適用した時点での、稼働率推移をセットします。<br>
	 */
	private int afterUseRate[] = null;
	
	/**
	 * 移動計画をボリュームに適用した時点での、ムーブ発生状況をセットします。<br>
	 */
	private int afterMove[] = null;

	
	
// constructor
	
	/**
	 * RJHihMpGraphItemの新しいインスタンスを作成します。
	 * 
	 * @param supplier	バックエンドサーバとの通信を補助するクラス
	 * @param element	ボリュームをあらわすLDEV基底クラス
	 */
	public RJHihMpGraphItem(RJHihDataSupplier supplier, RJHihMpLdevElement element){

		this.supplier = supplier;
		
		this.element = element;
		
	}

	
// data update method - use rate 

	/**
	 * ボリュームの稼働率の測定データをセットします。<br>
	 * 与えられた測定データから、アベレージ、マックス、ムーブ履歴、稼働率推移のデータをセットします。
	 * 与えられた測定データがnullの場合は、全ての値をセットしません。<br>
	 * 
	 * @param rate	稼働率の測定データ
	 */
	public void setUseRate(HIHsmPGUseRate rate) {
		
		// Every field is cleared first, so a null rate leaves the item with no data at all rather
		// than stale values.
		this.useRateAverage = null;
		this.useRateMaximum = null;
		this.moveHistory = null;
		
		this.useRate = null;
		this.move = null;
		
		// set use rate
		if(rate != null) {
			this.useRateAverage = RJcElement.newInteger(rate.getTotalAverage());
			this.useRateMaximum = RJcElement.newInteger(rate.getTotalMax());
			// The flag is true only when the total move history equals 1; any other value gives
			// false.
			this.moveHistory = new Boolean(rate.getTotalMoveHistory()==1);
			// The arrays are stored as given and are not copied, so later changes made by the
			// caller show up here.
			this.useRate = rate.getUseRate();
			this.move = rate.getMoveHistory();
		}
		
	}

	/**
	 * 移動計画から選択された候補を仮に適用したボリュームの
	 * 稼働率統計と稼働率推移を保存します。
	 * 
	 * @param average	統計された稼働率アベレージ
	 * @param max		統計された稼働率マックス
	 * @param useRate	稼働率推移
	 */
	public void setAfterUseRate(
		int average,
		int max,
		int useRate[]) {
		// clear 
		this.afterAverage = null;
		this.afterMax = null;
		this.afterUseRate = null;
		this.afterMove = null;
	
		// set this
		if(useRate != null) {
			this.afterAverage = RJcElement.newInteger(average);
			this.afterMax= RJcElement.newInteger(max);
			this.afterUseRate = useRate;
			// There is no move data after the plan, so afterMove is filled with zeros and kept the
			// same length as afterUseRate.
			this.afterMove = new int[this.afterUseRate.length];
			for(int i=0; i<this.afterUseRate.length; i++) {
				this.afterMove[i] = 0;
			}
		}
		
	}
	
	
// data mutator method 

	/**
	 * このインスタンスの元データとなる、LDEVをあらわすLDEV基底クラスを取得します。
	 * 
	 * @return	LDEVをあらわすLDEV基底クラス
	 */
	public RJHihMpLdevElement getLdevElement() {
		return(this.element);
	}

	/**
	 * このインスタンスの元データとなる、LDEVをあらわすLDEV基底クラスを設定します。
	 * 
	 * @param element	LDEVをあらわすLDEV基底クラス
	 */
	public void setLdevElement(RJHihMpLdevElement element) {
		this.element = element;
	}
	
	/**
	 * RG稼働率アベレージの取得します。<br>
	 * 
	 * @return	RG稼働率アベレージ
	 */
	public Integer getRateAverage() {
		return(this.useRateAverage);
	}

	/**
	 * RG稼働率アベレージをテキスト表示用に取得します。
	 * マックスの値で、"+"文字を先頭に追加します。
	 * 
	 * @return	RG稼働率アベレージ
	 */
	public String getRateAverageString() {
		return(this.toAverageString(
			this.useRateAverage, 
			this.useRateMaximum));
	}

	/**
	 * RG稼働率マックスの取得します。<br>
	 * 
	 * @return	RG稼働率マックス
	 */
	public Integer getRateMaximum() {
		return(this.useRateMaximum);
	}

	/**
	 * RG稼働率マックスをテキスト表示用に取得します。
	 * 
	 * @return	RG稼働率マックス
	 */
	public String getRateMaximumString() {
		return(this.toMaximumString(this.useRateMaximum));
	}

	/**
	 * RGムーブ履歴の取得します。<br>
	 * 
	 * @return	RGムーブ履歴
	 */
	public Boolean getMoveHistory() {
		return(this.moveHistory);
	}

	/**
	 * ボリュームの稼働率推移の測定データの取得します。
	 * 
	 * @return	ボリュームの稼働率推移の測定データ
	 */
	public int[] getUseRate() {
		return(this.useRate);
	}

	/**
	 * ボリュームのムーブ履歴の測定データの取得します。
	 * 
	 * @return	ボリュームのムーブ履歴の測定データ
	 */
	public int[] getMove() {
		return(this.move);
	}
	
// data mutator method (after)

	/**
	 * RG移動後稼働率アベレージの取得します。<br>
	 * 
	 * @return	RG移動後稼働率アベレージ
	 */
	public Integer getAfterAverage() {
		return(this.afterAverage);
	}

	/**
	 * RG移動後稼働率アベレージをテキスト表示用に取得します。
	 * マックスの値で、"+"文字を先頭に追加します。
	 * 
	 * @return	RG移動後稼働率アベレージ
	 */
	public String getAfterAverageString() {
		return(this.toAverageString(
			this.afterAverage,
			this.afterMax));
	}

	/**
	 * RG移動後稼働率マックスの取得します。<br>
	 * 
	 * @return	RG移動後稼働率マックス
	 */
	public Integer getAfterMax() {
		return(this.afterMax);
	}

	/**
	 * RG移動後稼働率マックスをテキスト表示用に取得します。
	 * 
	 * @return	RG移動後稼働率マックス
	 */
	public String getAfterMaxString() {
		return(this.toMaximumString(this.afterMax));
	}

	/**
	 * RG移動後の稼働率推移のデータの取得します。
	 * 
	 * @return	RG移動後の稼働率推移のデータ
	 */
	public int[] getAfterUseRate() {
		return(this.afterUseRate);
	}

	/**
	 * RG移動後の移動履歴のデータの取得します。
	 * 
	 * @return	RG移動後の移動履歴のデータ
	 */
	public int[] getAfterMove() {
		return(this.afterMove);
	}
	
	/**
	 * RG稼働率アベレージをテキスト表示用に取得します。
	 * アベレージが0でマックスが0より大きい場合、"+"文字を先頭に追加します。
	 * 
	 * @param	average	アベレージ
	 * @param	max		マックス
	 * @return	RG稼働率アベレージ
	 */
	public String toAverageString(Integer average, Integer max) {
		String useRate = "-";
		if(average != null) {
			useRate = average.toString();
			// An average of 0 with a maximum above 0 is shown as "+0", marking activity that
			// rounded down. For example, average 0 and max 3 give "+0", while null gives "-".
			if((average.intValue()==0) && (max!=null) && (max.intValue()>0)) {
				useRate = "+"+useRate;
			}
		}
		return(useRate);
	}

	/**
	 * ボリューム稼働率マックスをテキスト表示用に取得します。
	 * nullの場合はダッシュでマーキングします。
	 * 
	 * @param max	マックス
	 * @return	ボリューム稼働率マックスの文字列
	 */
	public String toMaximumString(Integer max) {
		String maximum = "-";
		if(max != null) {
			maximum = max.toString();
		}
		return(maximum);
	}

	
}
