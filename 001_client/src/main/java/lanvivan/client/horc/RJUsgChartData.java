/*
 * Holds the labels, series values and titles for one usage chart. Callers either pass arrays
 * directly or build them with addLabel and addChartValues and then call completeLabels and
 * completeChartValues, which replace the stored arrays with everything collected so far. The
 * collecting lists are never cleared, so a second complete call repeats earlier entries.
 * completeYAxisMax must run after the values are set because it scans plotValues, and the chart
 * panel reads the results through the getters.
 */
package lanvivan.client.horc;

import java.util.ArrayList;

/**
 * <p>タイトル: 使用率監視機能のチャート用データ保持クラス</p>
 *
 * <p>説明: チャート作成用のデータを保持するクラスです。</p>
 */
public class RJUsgChartData {
	/** x軸用ラベル */
	private String labels []; //xAxis
	/** チャート用データ*/
	private double plotValues[][]; //yAxis
	/** チャートタイトル*/
	private String title; //chart title
	/** y軸表示用タイトル*/
	private String ytitle;
	/** プロットする値の数*/
	private int valueCount = 0;


	/**
	 * <p>コンストラクター</p>
	 * 初期化メソッドを呼び出しています。
	 */
	public RJUsgChartData( ) {
		// The cast selects the long[][] constructor; labels and values both stay null, so isValues
		// reports false.
		this( null , ( long [ ][ ] ) null );
	}

	/**
	 * <p>コンストラクター</p>
	 * パラメータをセットしています。
	 * @param labels チャートx軸用ラベル
	 * @param lineValues それぞれのx軸ラベルに対するプロットする値。
	 *  複数指定の場合は、配列で渡してください。
	 *  例）値が一つの場合
	 * <code>{15}</code><br>
	 *  複数線のチャートの場合は以下の形式になる。<br>
	 *  例）値が複数の場合
	 * <code>{{15,7,20,30,2,8,17,31}},{{20,4,14,38,4,16,27,47}},{{8,5,41,19,14,21,28,34}}</code>
	 */
	public RJUsgChartData( final String [ ] labels , final long [ ][ ] lineValues ) {
		this.labels = labels;
		setChartValues( lineValues );
	}

	/**
	 * チャートラベルをセットします。
	 * @param labels チャートx軸用ラベル
	 */
	public void setLabels( final String [ ] labels ) {
		this.labels = labels;
	}

	/**
	 * チャートの値をセットします。
	 * @param values それぞれのx軸ラベルに対するプロットする値。
	 *  複数指定の場合は、配列で渡してください。<br>
	 *  例）値が一つの場合
	 * <code>{15}</code><br>
	 *  複数線のチャートの場合は以下の形式になる。<br>
	 *  例）値が複数の場合
	 * <code>{{15,7,20,30,2,8,17,31}},{{20,4,14,38,4,16,27,47}},{{8,5,41,19,14,21,28,34}}</code>
	 */
	public void setChartValues( final long [ ][ ] values ) {
		plotValues = null;
		if ( values != null ) {
			// Each series is copied into a new double row of its own length, so rows may differ in
			// length; a null argument leaves plotValues null.
			plotValues = new double [ values.length ][ ];
			for ( int y = 0; y < values.length; y++ ) {
				final int cols = values[ y ].length;
				plotValues[ y ] = new double [ cols ];
				for ( int x = 0; x < cols; x++ ) {
					plotValues[ y ][ x ] = values[ y ] [ x ];
				}
			}
		}
	}

	/**
	 * 指定したラベルをチャートラベルに追加します。
	 * @param Value String
	 */
	public void addLabel( final String Value ) {
		if ( Value != null ) {
			labelList.add( Value );
		}
	}
	/**
	 * Collects labels from addLabel until completeLabels turns them into the label array.
	 */
	private ArrayList labelList = new ArrayList( 16 );

	/**
	 * 複数のラベルをセットした場合にそれらをSetする。
	 */
	public void completeLabels( ) {
		String[] labels = null;
		// With nothing collected, the label array is reset to null rather than kept as before.
		if ( labelList.size( ) > 0 ) {
			final Object[] obj = labelList.toArray( );
			labels = new String [ obj.length ];
			for ( int i = 0; i < obj.length; i++ ) {
				labels[ i ] = ( String ) obj[ i ];
			}
		}
		setLabels( labels );
	}

	/**
	 * チャートの値を1系列追加します。
	 * 負の値は、最大値の半分をビット反転した値に置き換えます。
	 * @param values それぞれのx軸ラベルに対するプロットする値。
	 */
	public void addChartValues( final long[] values ) {
		if ( values != null ) {
			// 値のコピー
			long check_values[] = new long[ values.length ];
			long valid_maxvalue = 0;
			for( int valcount = 0; valcount < values.length; valcount++ ) {
				check_values[valcount] = values[valcount];
				// The maximum starts at 0, so a series with no positive values keeps a maximum of
				// 0 and its negatives become 0.
				if( valid_maxvalue < check_values[valcount] ) {
					valid_maxvalue = check_values[valcount];
				}
			}
			// 最大値が0の場合は置換値を0とする
			long invalue = 0L;
			if( valid_maxvalue != 0L ) {
				// 最大値の半分の値にする => 小数点以下は切り捨てられる
				invalue = valid_maxvalue / 2L;
				// ビット反転する
				invalue = ~invalue;
			}
			// 負数の場合のみ置換値を設定する
			for( int chkcount = 0; chkcount < check_values.length; chkcount++ ) {
				if( check_values[chkcount] < 0L ) {
					check_values[chkcount] = invalue;
				}
			}
			// データの格納
			plotList.add( check_values );
		}
	}
	/**
	 * Each element is one long[] series from addChartValues, kept in call order, which becomes the
	 * row order in plotValues.
	 */
	private ArrayList plotList = new ArrayList( 16 );

	/**
	 * 追加したチャートの値をまとめてセットする。
	 */
	public void completeChartValues( ) {
		long [ ][ ] plots = null;
		if ( plotList.size( ) > 0 ) {
			final Object[] obj = plotList.toArray( );
			plots = new long [ obj.length ][ ];
			for ( int i = 0; i < obj.length; i++ ) {
				plots[ i ] = ( long [ ] ) obj[ i ];
			}
		}
		setChartValues( plots );
	}




	/**
	 * 図のタイトルをセットします。
	 * @param Value String チャートの説明
	 */
	public void completeChartTitle( final String Value ) {
		this.title = Value;
	}
	/**
	 * y軸のタイトルをセットします。
	 * @param Value String y軸の説明
	 */
	public void completeYAxisTitle( final String Value ) {
		this.ytitle = Value;
	}

	/**
	 * 種別が3で最大値が80以上の場合、y軸の最大値を100に設定します。
	 * @param Unit unit
	 */
	public void completeYAxisMax( final int Unit ) {
		// Only unit 3 can fix the axis; other units leave the flags unchanged. Values must already
		// be set, and once the flags are set they stay set even if later values are lower.
		switch ( Unit ) {
			case 3 :
				double maxVal = 0;
				for ( int i = 0; i < plotValues.length; i++ ) {
					for ( int j = 0; j < plotValues[ i ].length; j++ ) {
						if ( maxVal < plotValues[ i ][ j ] ) {
							maxVal = plotValues[ i ][ j ];
						}
					}
				}
				// Example: a peak of 85 fixes the axis maximum at 100, while a peak of 79 leaves
				// the axis automatic.
				if ( maxVal >= 80 ) {
					this.yaxismaxsetting = true;
					this.yaxismax = 100.0;
				}
			default :
				break;
		}
	}

	/**
	 * Read by the chart panel: when true, automatic scaling is turned off and yaxismax is used.
	 */
	private boolean yaxismaxsetting = false;
	private double yaxismax = 0.0;

	/**
	 * ラベルを取得します
	 * @return String
	 */
	public String [ ] getLabels( ) {
		return this.labels;
	}
	/**
	 * チャートの値を取得します
	 * @return double
	 */
	public double [ ][ ] getPlotValues( ) {
		return this.plotValues;
	}

	/**
	 * 時系列の要素数を取得します。
	 * @return int
	 */
	public int getPlotCount( ) {
		// Counts the points in the first series only, so at least one series is required.
		return this.plotValues[ 0 ].length;
	}

	/**
	 * タイトルを取得します。
	 * @return String
	 */
	public String getTitle( ) {
		return this.title;
	}

	/**
	 * y軸のタイトルを取得します
	 * @return String
	 */
	public String getYAxisTitle( ){
		return this.ytitle;
	}

	/**
	 * 点を打つ値が入っているかチェックします
	 * @return boolean
	 */
	public boolean isValues( ) {
		boolean result = false;
		// An empty array of series still counts as having values; only null means none.
		if ( null != getPlotValues( ) ) {
			result = true;
		}
		return result;
	}

	public boolean getYAxisMaxSetting( ){
		return this.yaxismaxsetting;
	}

	public double getYAxisMax( ){
		return this.yaxismax;
	}
}
