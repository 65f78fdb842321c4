package lanvivan.client.mrcf;

/**
 * A class of the Volume Number
 */
public class RJMrcfVolNum{
	//----- Variables -----
	int iOpVolNum;			//VOLのうちペアリザーブ以外のもの
	/**
	 * Every count starts at 0, and the totals below add three fields each.
	 */
	int iMFVolNum;			//VOLのうちマイクロで認識されているもの
	int iOpPairNum;			//PAIRのうちPT絡み
	int iMFPairNum;			//PAIRのうちマイクロペア
	int iOpRsvNum;			//RSVのうちPT絡み
	int iMFRsvNum;			//RSVのうちマイクロ絡み
	int iOpNoPtRsv;			//PT以外で操作可能なRSV
	int iOpNoPtPair;			//PT以外でのPAIR情報
	int iMaxNum;				//マイクロでのVOL最大数
	/**
	 * iMaxNum is not set here and starts at 0 by default.
	 */
	int iSnapshotNum = 0;		//SI,TIのワーク
	//--------------------------------------------
	/**
	 * Constructor
	 */
	public RJMrcfVolNum(){
		iOpVolNum  = 0;
		iMFVolNum  = 0;
		iOpPairNum = 0 ;
		iMFPairNum = 0;
		iOpRsvNum  = 0;
		iMFRsvNum  = 0;
		iOpNoPtRsv = 0;
		iOpNoPtPair = 0;

	}
	//--------------------------------------------
	/**
	 * ペアの数を計算する
	 */
	public int getAllPairNum(){
		// Example: 2 + 3 + 1 gives 6 pairs.
		return iOpPairNum+iMFPairNum+iOpNoPtPair;
	}
	//--------------------------------------------
	/**
	 * RSVの数を計算する
	 */
	public int getAllRsvNum(){
		// Adds the three RSV counts the same way the pair total does.
		return iOpRsvNum+iMFRsvNum+iOpNoPtRsv;
	}

	//--------------------------------------------
}
