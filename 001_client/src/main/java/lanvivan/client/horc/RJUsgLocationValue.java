/*
 * Holds fixed screen rectangles for the usage monitor: four chart slots laid out two by two, one
 * large area covering all of them, and the sizes of a single chart and of an enlarged chart.
 */
package lanvivan.client.horc;

import java.awt.Rectangle;

// 座標の設定

/**
 * 【区分】
 * 　　　　サービス・サブ機能
 * 【文字オーダ】
 *　　　　　Shift JIS
 * 【機能説明】
 *　　　　　[usage monitor]画面座標設定用クラス
 **/
public class RJUsgLocationValue{

	// 定数
	private Rectangle[] locationValue  = new Rectangle[4];
	private int locationValueItem[][] =
												{
													{
														5,75,386,208
												 },
													{
														394,75,386,208
												  },
													{
														5,286,386,208
												 },
													{
														394,286,386,208
														
													 }
												};
	private Rectangle largeValue = new Rectangle(5,75,777,420);
	private Rectangle itemValue = new Rectangle(0,0,386,208);
	private Rectangle lrageChartValue = new Rectangle(0,0,777,420);

	// コンストラクタ
	public RJUsgLocationValue(){
		// The loop stops at whichever bound is smaller. With USG_MAX_ITEM at 27 and four slots, it
		// fills indexes 0 to 3, so getLocationValue(int) accepts only 0 to 3.
		for (int i=0;i<RJUsgMacro.USG_MAX_ITEM & i<locationValue.length;i++)
			locationValue[i] = new Rectangle(locationValueItem[i][0],locationValueItem[i][1],locationValueItem[i][2],locationValueItem[i][3]);
	}


	public Rectangle getLocationValue(int val){
		return locationValue[val];
	}
	
	public Rectangle getLocationValue(){
		return largeValue;
	}
	
	public Rectangle getItemLocationValue(int i){
		return itemValue;
	}	
	public Rectangle getItemLocationValue(){
		return lrageChartValue;
	}	
}
