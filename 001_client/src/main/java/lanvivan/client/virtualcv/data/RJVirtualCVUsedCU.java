package lanvivan.client.virtualcv.data;

//使用CU情報
public class RJVirtualCVUsedCU {
	public int iLDKC;		//ＬＤＫＣ
	public int iCU;			//ＣＵ
	public int	iLDEV;		//ＬＤＥＶ
	public int  iType;		//選択状態

	public RJVirtualCVUsedCU(){
		iLDKC = 0;
		iCU = 0;
		iLDEV = 0;
		iType = 0;
	}
}
