/*
 * Holds the settings for suspending one remote-copy pair and turns them into an HURsuspend1Pair
 * for RMI in convertRMI. One constructor builds them from a single pair and the selected volume
 * line (unit "LU"); the other builds them from a journal-group mirror (unit "Group"). Both set
 * S-VOL write to "Disable" and release to "Flush". volType (1 = local volume is the P-VOL, 2 = it
 * is the S-VOL) decides which controller id goes with the P and S port names, both when the names
 * are built and when convertRMI turns them back into numbers. Ports are filled only when
 * getPPKind() is 1. setRange may change the unit before conversion.
 */
package lanvivan.client.hur;

import lanvivan.client.com.RJComUty;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.serverux.dataimpl.HUR1DataVol;
import lanvivan.serverux.dataimpl.HURsuspend1Pair;
import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

//
// 内容 遠隔コピー休止時の設定値を保持するデータ
//
public class RJHurPresetSuspendPairData extends RJHurAbsPresetData implements RJHurMacro, RJHurPairPresetData
{
	//
	// データメンバ
	//
	//	ペア情報
	public	int		volType			= -1;	//p-Vol or s-Vol?
	/**
	 * Local journal group; in the pair constructor the choice between mjnlGrp and rjnlGrp depends
	 * on both intermix and which side the volume is on.
	 */
	public	int		jnlGrp			= -1;	//JNLG GRP No.
	public	int		mirrorID		= -1;	//ミラーID
	public	String	rcuSN			= null;	//RCU Serial
	public	int		pairJnlGrp		= -1;	//Pair JNLG GRP No.
 
	//	コピーパスグループ
	public	int		ctGroup			= -1;	//CT Grp. ID

	//	P-Port
	public	String	pPort			= null;	//PPORT
	public	int		pGrp			= -1;
	public	int		pLUN			= -1;	//P-LUN
	public	int		pVol			= -1;
	//	s-Vol
	public	String	sPort			= null;	//SPORT
	public	int		sGrp			= -1;
	public	int		sLUN			= -1;	//S-LUN
	public	int		sVol			= -1;

	//	指定単位
 	public	String	range			= null;
 	
 	//	書き込み許可
 	public	String	svolWrite		= null;

 	//	サスペンド時の
 	//	SVOLをRESUME時の処置
 	public	String	release			= null;
	/**
	 * Remote model id; convertRMI pairs it with the remote-side port while hurDC supplies the
	 * local controller id.
	 */
	public	int		modelID			= -1;
	public	int		external		= -1;
	
	private RJHurDataControl hurDC		= null;
	/**
	 * Port, host group and LUN of the local volume; replaced by the volume line's array when
	 * PPKind is 1, or filled by setLUNPath.
	 */
	private short[]	lunPath			= new short [3];
	/**
	 * LDKC of the partner volume, sent as pair.ldkc.
	 */
	public int pairLDKC = 0; //ペアのLDKC
	//
	//	下記にて実際に使用
	//
	private int 	ldevNumber		= -1;
	public String 	strLDEV			= null;

	/**
	 * iSite, iOpen4x4 and hasCTGrp are set only by the mirror constructor and stay 0 after the
	 * pair constructor.
	 */
	private int 	iSite			= 0;
	private int 	iOpen4x4		= 0;
	private int 	hasCTGrp		= 0;
	private int     iMulti			= 0;
	
	//
	//	コンストラクタ(ペア情報より生成)
	//
	//  引数	hurDC		I  DataControl
	//			pair		I  ペア情報
	//			sPair		I  ペア一覧情報
	//			volumeLine	I  選択行
	//
	//  戻値        0
	//
	//	解説  ペア情報より、設定データを生成
	//
	public RJHurPresetSuspendPairData
			( RJHurDataControl      		hurDC
			, RJiHURget1PairInfo    		pair
			, RJiHURgetPairsInfo			sPair
			, RJHurVolumeLine 				volumeLine
	) {
		//
		// フィールドの設定
		//
		this.hurDC = hurDC;
		this.volType = 1;

		// VMode is the controller id used for P-side port names and RMode for S-side ones; they
		// swap when the local volume is the S-VOL.
		int			VMode	 = hurDC.getMyControllerId();
		int			RMode	 = pair.modelID;
		
		if(hurDC.getPPKind() == 1)
		{
			lunPath = volumeLine.getDataPathInf();//接続情報 
		}
		pair.getPVolInfo();
	
		// With intermix 0 a P-VOL's local group is mjnlGrp; on the S-VOL side the mapping flips,
		// giving four combinations in all.
		if(pair.intermix==0)
		{
			jnlGrp=pair.mjnlGrp;
			pairJnlGrp=pair.rjnlGrp;
		}
		else
		{
			jnlGrp=pair.rjnlGrp;
			pairJnlGrp=pair.mjnlGrp;
		}
		
		// A non-zero pairKind means the local volume is the S-VOL, so volType becomes 2 and the
		// controller ids and journal groups are swapped.
		if (pair.pairKind != 0)
		{
			this.volType = 2;
			RMode = hurDC.getMyControllerId();
			VMode = pair.modelID;
			pair.getSVolInfo();

			if(pair.intermix==0)
			{
				jnlGrp=pair.rjnlGrp;
				pairJnlGrp=pair.mjnlGrp;
			}
			else
			{
				jnlGrp=pair.mjnlGrp;
				pairJnlGrp=pair.rjnlGrp;
			}
			
		}
		
		mirrorID = pair.mirrorID;
		rcuSN = pair.pairSN;

		// Pairを表すポートの設定 
		if(hurDC.getPPKind() == 1)
		{
			// The local LU path names the port on the local side: the P side when volType is 1,
			// the S side otherwise; the other side comes from the pair's volume info.
			if(this.volType==1)
			{
				this.pPort = RJHurDataControl.convertPortName(VMode, lunPath[0] );
				this.pGrp  = lunPath[1];
				this.pLUN  = lunPath[2];

				this.sPort = RJHurDataControl.convertPortName( RMode,pair.sVolInfo.sPort );
				this.sGrp  = pair.sVolInfo.sHostGroup;
				this.sLUN  = pair.sVolInfo.sLUN;
			}
			else
			{
				this.pPort = RJHurDataControl.convertPortName( VMode,pair.pVolInfo.sPort );
				this.pGrp  = pair.pVolInfo.sHostGroup;
				this.pLUN  = pair.pVolInfo.sLUN;
				
				this.sPort = RJHurDataControl.convertPortName(RMode,lunPath[0]);
				this.sGrp  = lunPath[1];
				this.sLUN  = lunPath[2];
			}
		
		}
		
		this.ctGroup = pair.ctGrp;

		// Packs LDKC, CU and LDEV by shifting and adding; LDKC 1, CU 2, LDEV 3 gives 65536 + 512 +
		// 3 = 66051.
		this.pVol = (pair.pVolInfo.getSLDKC() <<16 ) 
						+ (pair.pVolInfo.getSCU() << 8 )
						+ (int)(pair.pVolInfo.getSLDEV() );

		this.sVol = (pair.sVolInfo.getSLDKC() <<16 ) 
						+ (pair.sVolInfo.getSCU() << 8 )
						+ (int)(pair.sVolInfo.getSLDEV() );

		this.modelID	= pair.modelID;

		this.range			= "LU";
		this.svolWrite		= "Disable";
		this.release		= "Flush";

		external = pair.external;
		RJiLDEVInfoDetail3 ldevDetail = volumeLine.getDataLDEV(); 
		// Same packing, but from the selected line's own LDEV, which getLdevNumber returns.
		this.ldevNumber = (ldevDetail.getSLDKC() <<16) + (ldevDetail.getSCU() << 8) + ldevDetail.getSLDEV();
		this.strLDEV	= RJComUty.getLDEVDisplayName(volumeLine.getDataLDEV());

		// ペアのLDKCを設定
			if(volType==1)
				this.pairLDKC = pair.getSVolInfo().getSLDKC();
			else
				this.pairLDKC = pair.getPVolInfo().getSLDKC();
			
			this.iMulti		= pair.multiJNL;
	}

	//
	//	コンストラクタ(情報よりデータを作成)
	//
	//  引数	hurDC		I  DataControl
	//			aJnlgNo		I  JNLグループ番号
	//			mirror		I  ミラー情報
	//			isPVol		I  P-VOL側か
	//			iSite		I  サイト
	//			iMulti		I  マルチ
	//
	//  戻値        0
	//
	//	解説  ミラー情報より、設定データを生成
	//
	public RJHurPresetSuspendPairData
			( RJHurDataControl              hurDC
			, int 				     		aJnlgNo
			, RJiHURgetJNLG1Mirror			mirror
			, boolean            			isPVol
			, int 							iSite
			, int 							iMulti
			)
	{
		//
		// フィールドの設定
		//
		this.hurDC 		= hurDC;
	
		this.volType = 1;

		int			VMode	 = hurDC.getMyControllerId();
		int			RMode	 = mirror.modelID;
		
		this.jnlGrp = aJnlgNo;
		
		// A mirror seen from the S-VOL side swaps the controller ids exactly as the pair
		// constructor does.
		if(!isPVol)
		{
			this.volType = 2;
			RMode = hurDC.getMyControllerId();
			VMode = mirror.modelID;
		
		}

		this.pairJnlGrp = mirror.pairJNLGrp;
		
		this.mirrorID = mirror.mirrorID;
		this.rcuSN = mirror.pairSerialNumber;

		// Pairを表すポートの設定 
		if(hurDC.getPPKind() == 1)
		{
			this.pPort = RJHurDataControl.convertPortName(VMode, mirror.pvol.port);
			this.pGrp  = mirror.pvol.hostGroup;
			this.pLUN  = mirror.pvol.lun;

			this.sPort = RJHurDataControl.convertPortName( RMode,mirror.svol.port);
			this.sGrp  = mirror.svol.hostGroup;
			this.sLUN  = mirror.svol.lun;
		}
		
		this.hasCTGrp = mirror.hasCTGrp;
		this.ctGroup = mirror.ctGrp;

		// The mirror already carries packed volume numbers, so no shifting is needed here.
		this.pVol = mirror.pvol.culdev;
		this.sVol = mirror.svol.culdev;

		this.modelID = mirror.modelID;

		this.range = "Group";
		this.svolWrite = "Disable";
		this.release = "Flush";

		this.pairLDKC = mirror.ldkcNo;
		
		this.iSite = iSite;
		this.iOpen4x4 = mirror.belongToECTG;
		this.iMulti = iMulti;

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
	public Object convertRMI() throws UnsupportedOperationException
	{
		HURsuspend1Pair pair = new HURsuspend1Pair();

		// Must choose the controller ids by volType the same way the constructors did, or the port
		// names would map back to the wrong numbers.
		int		VMode	= hurDC.getMyControllerId();
		int		RMode	= modelID;

		if(volType == 2)
		{
				VMode = this.modelID;
				RMode = hurDC.getMyControllerId();
		}

		pair.mirrorID = mirrorID;
		pair.rcuSN = rcuSN;
		
		pair.ldkc = pairLDKC;
		
		pair.pvol = new HUR1DataVol();
		
		// A null port means no path was set (PPKind was not 1), so port, host group and LUN are
		// all sent as 0.
		if(this.pPort!=null)
		{
			pair.pvol.port = RJHurDataControl.convertPortNumber(VMode,this.pPort);
			pair.pvol.hostGroup =  pGrp;
			pair.pvol.lun = pLUN;
		}
		else
		{
			pair.pvol.port = 0;
			pair.pvol.hostGroup =  0;
			pair.pvol.lun = 0;
		}
		pair.pvol.culdev = pVol;
		
		pair.svol = new HUR1DataVol();
		
		if(this.sPort!=null)
		{
			pair.svol.port = RJHurDataControl.convertPortNumber( RMode,this.sPort );
			pair.svol.hostGroup =  sGrp;
			pair.svol.lun = sLUN;
		}
		else
		{
			pair.svol.port = 0;
			pair.svol.hostGroup =  0;
			pair.svol.lun = 0;
		}
		
		pair.svol.culdev = sVol;
	
		// The RMI side uses 0 for the P-VOL side and 1 for the S-VOL side.
		pair.volType = (this.volType==2)?1:0;

		pair.modelID = this.modelID;
		
		// Text settings map to codes ("Purge" 1, "Flush" 2; "Group" 1, "LU" 0; "Disable" 0,
		// "Enable" 1); any other text, null included, throws UnsupportedOperationException.
		if("Purge".equals(this.release))
		{
		 	pair.release = 1;	
		}
		else if("Flush".equals(this.release))
		{
		 	pair.release = 2;	
		}
		else { throw new UnsupportedOperationException(); }

		if("Group".equals(this.range))
		{
		 	pair.range = 1;	
		}
		else if("LU".equals(this.range))
		{
		 	pair.range = 0;	
		}
		else { throw new UnsupportedOperationException(); }

		if("Disable".equals(this.svolWrite))
		{
		 	pair.svolWrite = 0;	
		}
		else if("Enable".equals(this.svolWrite))
		{
		 	pair.svolWrite = 1;	
		}
		else { throw new UnsupportedOperationException(); }

		return		 pair;
	}


	//
	// LUNPathのセット
	//
	//  引数  lunEntry   I  LUパス情報
	//
	//  戻値        0       
	//
	public void setLUNPath (
		Robj_interface_RJiLUPathIndex		lunEntry	)
	{
			lunPath[0] = lunEntry.getSPort();
			lunPath[1] = lunEntry.getSHostGroup();
			lunPath[2] = lunEntry.getSLUN();
	}
	//
	// LUNPathの取得
	//
	//  引数  なし
	//
	//  戻値        0 short[3] ポート/ホストグループ/LUN
	//
	public short[] getLUNPath ()
	{
			// Returns the array itself, so a caller's changes alter this object's path.
			return lunPath;
	}

	//
	// range のセット
	//
	//  引数  rangeItem   I  指定単位
	//
	//  戻値        0       
	//
	public void setRange (
			String	rangeItem		)
	{ 	 this.range = rangeItem; }
	
	//
	// LDEV番号の取得
	//
	//  引数  なし
	//
	//  戻値        0		LDEV番号(LDKC+SCU+SLDEV)
	//
	public int getLdevNumber () {
		return ldevNumber; }

	//
	// JNLGのグループ番号の取得
	//
	//  引数  なし
	//
	//  戻値        0		JNLグループ番号
	//
	public int getJNLGNumber() {
		return jnlGrp; }


	public short getMID() {
		// Narrowed to short; values outside the short range wrap.
		return (short)mirrorID; }

	public int getISite()
	{	return this.iSite;	}

	public int getOpen4x4()
	{	return this.iOpen4x4;	}

	public int hasCTGrp()
	{	return this.hasCTGrp; 	}

	public int getURMulti()
	{	return this.iMulti; 	}

}
