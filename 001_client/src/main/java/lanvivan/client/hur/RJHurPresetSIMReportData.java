package lanvivan.client.hur;

import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.serverux.dataimpl.HURgetSystemOption;

//
// 内容  テーブルSIM通報への設定データ
//	 HURのSIM通報レポートフラグの設定はCU毎に行う。
//	IDをLDKCとCUに変換する必要あり
//
public class RJHurPresetSIMReportData extends RJHurAbsPresetData
{
	//
	// データメンバ
	//
	public			int			cuNumber				= -1;		// CU番号
	public			int			reverseReport			= -1;		// SIM通報(反転)

	public			int			ldkcNumber				= -1;		// LDKC No.

	//
	// コンストラクタ
	//
	//  引数  id    		I  全CUのID
	//        sysOption		I  テーブル情報
	//
	public RJHurPresetSIMReportData
			( int               id
			, HURgetSystemOption 	sysOption
			)
	{
		// The id packs LDKC in the upper bits and CU in the low byte, e.g. 0x0105 (261) gives LDKC
		// 1 and CU 5.
		ldkcNumber = id/256;
		cuNumber = id % 256;
				
		int	index;
		// The table is indexed with a stride of 255 per LDKC, not 256, so id 261 reads entry
		// 1*255+5 = 260.
		index = (ldkcNumber)*255 + cuNumber;
		reverseReport = ((Integer)(sysOption.reportSIM.get(index))).intValue();
		// The stored flag is inverted here: 0 in the table becomes 1 and any non-zero value
		// becomes 0.
		if (reverseReport==0)
		{
			reverseReport=1;
		}
		else
		{
			reverseReport=0;
		}
	}

	//
	// データの変換(RMI用)
	//
	//  引数  なし
	//
	//  戻値        0		変換したデータ(RMI用)
	//
	//	解説  RMI用に変換する
	//
	public Object convertRMI()
	{
		return new Integer(reverseReport);
	}

	//
	// 各回線表示用のデータを保持しているオブジェクトを探す
	//
	//  引数  arrayData     I  線表示用用データ一覧
	//
	//  戻値        0       対となる線表示用データ
	//              1       null
	//
	//  解説  第1引数のデータより自分と対となるデータを探す
	//
	protected RJHurTableData findTableData
				( ArrayList     arrayData
				)
	{
		RJHurTableData tdb= null;

		for(Iterator it=arrayData.iterator(); it.hasNext(); )
		{
			RJHurTableData tmp = (RJHurTableData)(it.next());
			
			int tmpLDKC=0;
			int tmpCU  =0;
			
			// Candidates are split the same way as the constructor's id (value/256 and value%256),
			// so they match on both LDKC and CU.
			tmpLDKC = tmp.getIntValue()/256;
			tmpCU   = tmp.getIntValue()%256;

			if(this.ldkcNumber == tmpLDKC &&
				this.cuNumber  == tmpCU      )
			{
				// 見つかったのでループを抜ける
				tdb = tmp;
				break;
			}
		}
		// Null when no entry in the list has the same LDKC and CU.
		return tdb;
	}
}
