/*
 * Loads the port configuration into memory and tracks pending mode changes to the ports. The
 * constructor builds the label tables and then runs create. create keeps each port numbered 0 to
 * 255 whose CHA is found and whose package suits the channel type, and records its mode, speed and
 * a grouping id. Per-port methods find a port by linear search and, when it is absent, return a
 * fallback such as -1, null, or an empty string or list. setUpdateMode records a new mode beside
 * the original; setModifyUpdate commits it and setCancelUpdateMode restores it, and each of these
 * maintains the change flag that getChgStatus reports.
 */
package lanvivan.client.horc;

import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCHA;
import lanvivan.client.data.RJDataControl;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

/**
 * <p>Title: RJPortDataControl</p>
 * <p>Description: 構成情報クラス：ポートデータクラス</p>
 */
public class RJPortDataControl implements RJRmcpMacro{
    /**
     * One entry per kept port. m_Mode holds the mode now chosen, which may be a pending update,
     * while m_OrgMode holds the mode loaded or last committed; m_Update tells whether an update is
     * pending and m_Preset collects error entries for it.
     */
    private class RJPort{
        int m_Cluster;
        int m_PortNo;			// 物理ポート(0x00-0xff)
        String m_PortName;
        int m_Mode;
        String m_strMode;
        int m_Speed;
        int m_ModeId;           // 現在/更新のMode種類(同一Mode選択時のグルーピング用)
        int m_ChaType;          // パッケージタイプ
        int m_ChaNo;
        int m_Update;			// 新たに更新されるMode設定->=RJPORT_UPDATE_MODIFIED
        int m_OrgMode;			// Mode原型=current
        RJRmcpPresetData m_Preset = new RJRmcpPresetData();// エラー情報保持
        int m_SLPR;             //SLPR 
    }

	public static final int RJPORT_MODE_UNKNOWN   = 0;
	public static final int RJPORT_MODE_LCP	   = 1;
	public static final int RJPORT_MODE_RCP	   = 2;
	public static final int RJPORT_MODE_TARGET	   = 3;
	public static final int RJPORT_MODE_RCUTARGET = 4;
	public static final int RJPORT_MODE_INITIATOR = 5;
	public static final int RJPORT_MODE_EXTERNAL  = 6;
    public static final int RJPORT_MODE_INIEXT    = 7;  // Mix表示用

	/**
	 * Command value per mode, indexed by the RJPORT_MODE_* constants; UNKNOWN and INIEXT map to
	 * -1. The TARGET, RCUTARGET and INITIATOR entries equal the RJPORT_CMD_* constants below.
	 */
	static final int[] RJPORT_MODE_CMD = {
		-1,
		241,
		1,
		255,
		240,
		0,
		15,
        -1
	};
	/**
	 * Mode labels indexed by mode, filled by defineMacroString when an instance is built.
	 */
	static String[] RJPORT_MODE_STRING;
	public static final int RJPORT_CMD_TARGET     = 255;
	public static final int RJPORT_CMD_RCUTARGET  = 240;
	public static final int RJPORT_CMD_INITIATOR  = 0;

    static final int RJPORT_SPEED_UNKNOWN  = 0;
	static final int RJPORT_SPEED_STANDARD = 1;
	static final int RJPORT_SPEED_HIGH	   = 2;
    static final int RJPORT_SPEED_NA	   = 3;     // ESCON
    static final int RJPORT_SPEED_2MPHIGH  = 4;
	static final int RJPORT_SPEED_HIGH_H   = 5;
	static final int RJPORT_SPEED_HIGH_L   = 6;
    /**
     * Not an index into RJPORT_SPEED_STRING: getSpeed returns it for a High port whose group mixes
     * Initiator and External, and convertSpeedToString handles it separately.
     */
    static final int RJPORT_SPEED_MIX      = 99;    // Mix表示用
	static String[] RJPORT_SPEED_STRING;

    static final int RJPORT_UPDATE_NOTSPECIFIED = 0;// Update無し->""=NotSpecified
	static final int RJPORT_UPDATE_MODIFIED		= 1;// Update有->しかし常時変更とは限らない
	static String[] RJPORT_UPDATE_STRING;
    static final int RJPORT_SLPR0 = 0;
	/**
	 * Ports kept by create, in the order the configuration supplied them; every lookup scans from
	 * the start, so for a repeated port number the first entry wins.
	 */
	private ArrayList alPort;
	/**
	 * Set by setUpdateMode and recomputed from the m_Update values whenever a single port is
	 * committed or cancelled.
	 */
	private boolean m_chgFlag = false;// alPortに変更有
	private static short[] PortPCBMaskToCHANumber = {0, 2, 1, 3, 6, 8, 7, 9, 4, -1, 5, -1, 10, -1, 11, -1};

    RJDataControl data;
	RJRmcpGuide RJHorcGuide;

	/**
	 * Builds the mode, speed and update label tables from guidance texts and stores them in the
	 * static fields, so each new instance replaces the tables seen by all instances. Each label
	 * sits at the index of its constant, e.g. RJPORT_MODE_TARGET (3) reads the Port_Target text.
	 */
	private void defineMacroString(){
		String[] RJPORT_MODE_STRING = {
			RJRmcpGuide.Get3Asterisk.getGuidance(),   	// RJPort_Unknown
			RJRmcpGuide.Port_LCP.getGuidance(),			// RJPort_LCP
			RJRmcpGuide.Port_RCP.getGuidance(),			// RJPort_RCP
			RJRmcpGuide.Port_Target.getGuidance(),		// RJPort_Target
			RJRmcpGuide.Port_RCUTarget.getGuidance(),	// RJPort_RCUTarget
			RJRmcpGuide.Port_Initiator.getGuidance(),	// RJPort_Initiator
			RJRmcpGuide.Port_External.getGuidance(),	// RJPort_External
            RJRmcpGuide.Port_IniExt.getGuidance(),      // RJPort_IniExt
            ""
	    };
		String[] RJPORT_SPEED_STRING = {
            RJRmcpGuide.Get3Asterisk.getGuidance(),
            RJRmcpGuide.PortDataControlStandard.getGuidance(),    //Standard
            RJRmcpGuide.PortDataControlHigh.getGuidance(),        //High
            "",                                                   //N/A
            RJRmcpGuide.PortDataControl2MPHigh.getGuidance()      //New SA
	    };
		String[] RJPORT_UPDATE_STRING = {
			"",
			RJRmcpGuide.PortDataControlModified.getGuidance()
	    };
        this.RJPORT_MODE_STRING = RJPORT_MODE_STRING;
        this.RJPORT_SPEED_STRING = RJPORT_SPEED_STRING;
        this.RJPORT_UPDATE_STRING = RJPORT_UPDATE_STRING;
    }

	// ユニットテスト用ダミー
	public void unittest_dmy(RJRmcpDataControl rmcp){
	}


	/**
	 * The data control and guide must be set before create runs, since create logs through them
	 * and getAppType reads the guide; the label tables must exist first too, because create reads
	 * RJPORT_MODE_STRING.
	 */
	public RJPortDataControl(RJRmcpDataControl rmcp){
        this.data = rmcp.getDataControl();
        this.RJHorcGuide = rmcp.getRmcpGuide();
		defineMacroString();
		create(rmcp);
	}

	/**
	 * Rebuilds alPort from the port, CHA and port attribute details of rmcp. If the port or CHA
	 * details are missing it logs and returns with the list empty, so later lookups simply find
	 * nothing.
	 */
	private void create(RJRmcpDataControl rmcp){
        int i;
        Robj_interface_RJiPortInfoDetail rjDataPort[];
        Robj_interface_RJiCHAInfoDetail  rjCha[];
        RJPort port;

        alPort = new ArrayList();

		// 構成情報−>ポート情報詳細:ポート情報
		rjDataPort = rmcp.getPortInfoDetailData();
		if (rjDataPort == null){
            RJCom.putLog(data, RJHorcGuide.getTRCKey(), "create()", "rjDataPort = null", 0);
            return;
		}

		// CHA情報
		rjCha = rmcp.getCHAInfoDetailData();
		if (rjCha == null){
            RJCom.putLog(data, RJHorcGuide.getTRCKey(), "create()", "rjCha = null", 0);
            return;
        }

		// データコントロールPort
        byte[] ModeBit = null;

        alPort.clear();
        for (i = 0; i < rjDataPort.length; i++){
            boolean found;
            Robj_interface_RJiPortInfoDetail p = rjDataPort[i];
            port = new RJPort();
            port.m_Update = RJPORT_UPDATE_NOTSPECIFIED;	// Update無
            port.m_PortNo = p.getSPort();// 物理ポート

            RJDataControl rjDC = RJDataControl.getDataControl();
            // Only ports 0 to 255 are kept; others are logged in the else branch and dropped.
            if ((0 <= port.m_PortNo) && (256 > port.m_PortNo)){
                port.m_SLPR = p.getSSLPR();//SLPR
                port.m_PortName = p.getStrPortDisplayName();
                // データコントロールCHA
                found = false;
                for (int ch=0; ch<rjCha.length; ch++){
                    Robj_interface_RJiCHAInfoDetail c = rjCha[ch];

                    int chainNo;
                    short PCBNum = RJComCHA.getPortToCHANumber((short) port.m_PortNo);
                    int portNumberPerCluster;

                    // Clusters are 1-based: a port belongs to cluster portNo / perCluster + 1, so
                    // port 40 falls in cluster 1 with 128 ports per cluster, and in cluster 2 with
                    // 32 per cluster (HM).
                    if( rjDC.isHM() )
                        portNumberPerCluster = 32;//HMは32
                    else
                        portNumberPerCluster = 128;//標準は128

                    //CHAクラスタ番号計算
                    chainNo = port.m_PortNo/portNumberPerCluster + 1;

                    //クラスタ番号およびCHA番号が一致するCHAを検索
                    if( c.getSCHAClusterNumber() != chainNo
                     || c.getSCHANumber()        != PCBNum   ){
                        continue;
                    }
                    // A CHA with the same cluster and number is taken, but found is cleared again
                    // below when its package type does not fit the channel type from getAppType.
                    found = true;
                    port.m_Cluster = c.getSCHAClusterNumber();
                    port.m_ChaNo = c.getSCHANumber();
                    port.m_ChaType = c.getByCHAPackageType();
                    ModeBit = c.getByCHAModeBit();
                    // 接続FW種類制限
                    if (0 == getAppType()){
                        // FC/FCPのみ
                        if(!isFibrePackage(port.m_ChaType)){
                            found = false;
                        }
                    }
                    else
                    if (1 == getAppType()){
                        // ESCONのみ
                        if(!isSerialPackage(port.m_ChaType)){
                            found = false;
                        }
                    }
                    else{
                        // FC/FCP+ESCON
                        if(!isSerialPackage(port.m_ChaType)
                        && !isFibrePackage(port.m_ChaType)   ){
                            found = false;
                        }
                    }
                    // The search stops at the first matching CHA even when its package was
                    // rejected, so a port is never matched to a later CHA.
                    break;
                }
                // Ports without an acceptable CHA are dropped.
                if (!found){
                    continue;
                }
                // DataPortAttribute
                Robj_interface_RJiPortAttributeInfoDetail pa;
                pa = rmcp.getPortAttributeInfoDetailData(port.m_PortNo);
                // Without an attribute entry the kind stays -1 and the mode falls to UNKNOWN.
                byte kind = -1;
                if (pa != null){
                    kind = pa.getByPortKind();
                }
                // Port kinds 1 to 6 map one to one onto the mode constants LCP to EXTERNAL; the
                // case labels are octal literals with the same values.
                switch(kind){
                    case 01:
                        port.m_Mode = RJPORT_MODE_LCP;
                        break;
                    case 02:
                        port.m_Mode = RJPORT_MODE_RCP;
                        break;
                    case 03:
                        port.m_Mode = RJPORT_MODE_TARGET;
                        break;
                    case 04:
                        port.m_Mode = RJPORT_MODE_RCUTARGET;
                        break;
                    case 05:
                        port.m_Mode = RJPORT_MODE_INITIATOR;
                        break;
                    case 06:
                        port.m_Mode = RJPORT_MODE_EXTERNAL;
                        break;
                    default:
                        port.m_Mode = RJPORT_MODE_UNKNOWN;
                        System.out.println("RJDataPortInf p="+port.m_PortNo+":"+port.m_PortName+",cha="+port.m_Cluster+"-"+port.m_ChaNo+",pk="+port.m_ChaType+",pkmod="+ModeBit+",spd="+",mod="+kind);
                        break;
                }
                port.m_strMode = RJPORT_MODE_STRING[port.m_Mode];
                // The loaded mode becomes the original mode that cancelling restores.
                port.m_OrgMode = port.m_Mode;

                // 速度/Mode種類ID設定
                if (isFibrePackage(port.m_ChaType)){
                    // FC/FCP
                    if (null == ModeBit){
                        // Fibre ports pass their own port number as the MP part of the id, so each
                        // fibre port forms its own mode group.
                        port.m_Speed = RJPORT_SPEED_UNKNOWN;
                        // Mode種類id
                        port.m_ModeId = calcModeId(port.m_Cluster, port.m_ChaNo, 0/*mode01*/, port.m_PortNo);
                        System.out.println("RJDataPortInf p="+port.m_PortNo+":"+port.m_PortName+",cha="+port.m_Cluster+"-"+port.m_ChaNo+",pk="+port.m_ChaType+",spd="+",mod="+port.m_Mode);
                    }
                    else{
                        // calcSpeed yields RJPORT_SPEED_STANDARD for any input.
                        port.m_Speed = calcSpeed(ModeBit,port.m_PortNo);
                        // Mode種類id
                        port.m_ModeId = calcModeId(port.m_Cluster, port.m_ChaNo, 0, port.m_PortNo);
                    }
                }
                else
                if (isSerialPackage(port.m_ChaType)){
                    // ESCON
                    port.m_Speed = RJPORT_SPEED_NA;
                    // Mode種類id
                    int eno = port.m_PortNo & 7;
                    // ESCON ports are grouped in pairs: port & 7 indexes MP_2P2MP_ESCON, e.g.
                    // ports 10 and 11 give 2 and 3, which both map to MP 2, so on the same CHA
                    // they share one mode id.
                    port.m_ModeId = calcModeId(port.m_Cluster, port.m_ChaNo, 0/*mod00*/, MP_2P2MP_ESCON[eno]/*mp*/);
                }
                else{
                    // その他(等)
                    port.m_Speed = RJPORT_SPEED_UNKNOWN;
                    // Mode種類id
                    port.m_ModeId = calcModeId(port.m_Cluster, port.m_ChaNo, 0/*mode01*/, port.m_PortNo);
                    System.out.println("RJDataPortInf p="+port.m_PortNo+":"+port.m_PortName+",cha="+port.m_Cluster+"-"+port.m_ChaNo+",pk="+port.m_ChaType+",pkmod="+ModeBit+",spd="+",mod="+port.m_Mode);
                }
                // リストへ追加
                alPort.add(port);
            }
            else{
                RJCom.putLog(data, RJHorcGuide.getTRCKey(), "create()", "PortNo = " + port.m_PortNo, 0);
            }
        }   //-p
	}

	// Mode種類ID計算
	private int calcModeId(int cluster, int cha, int mode, int mp){
		int id;

		id = ((cluster * 100 + cha) * 100) + mode;
		id = id * 1000 + mp;

		return id;
    }

	/**
	 * Returns RJPORT_SPEED_STANDARD whatever the mode bits and port number are.
	 */
	private int calcSpeed(byte[] ModeBit, int port){
		return RJPORT_SPEED_STANDARD;
	}

	private final int[] MP_2P1MP =//No-MP(0.7)
        {0, 1, 0, 1,
         2, 3, 2, 3,
         4, 5, 4, 5,
         6, 7, 6, 7};
	private final int[] MP_2P2MP =//No-MP(0.7)
        {0, 0, 0, 0,
         2, 2, 2, 2,
         4, 4, 4, 4,
         6, 6, 6, 6};
	private final int[] MP_2P2MP_ESCON =//No-MP(0.7)
        {0, 0, 2, 2,
         4, 4, 6, 6};
	/**
	 * Maps the low three bits of the port to an MP number through the table for package type 1 or
	 * 2; other types yield 99. Example: port 13 with type 1 gives 13 & 7 = 5, and MP_2P1MP[5] = 3.
	 */
	private int getChp(int cluster, int port, int packageType){
		int ret = 99;
		int mpno = port&0x07;
		switch(packageType){
			case 1:
				ret = MP_2P1MP[mpno];
				break;
			case 2:
				ret = MP_2P2MP[mpno];
				break;
			default:
				break;
		}			
		return ret;
	}

	/**
	 * Port numbers in list order, one per kept entry.
	 */
	public int[] getPortList(){
		int i;
		int ap[] = new int[alPort.size()];
		for(i = 0; i < ap.length; i++){
			ap[i] = ((RJPort) (alPort.get(i))).m_PortNo;
		}
		return(ap);
	}

	// リスト検索ー>物理ポート/存在しなければ-1
	private int searchPort(int p_no){
		int index = -1;

		for (int i=0; i<alPort.size(); i++){
            if(p_no == ((RJPort) (alPort.get(i))).m_PortNo){
                index = i;
                break;
            }
		}

		return(index);
	}

	public int getCluster(int p_no){
		int i;
		i = searchPort(p_no);
		if(i < 0){
			return(-1);
		}
		return(((RJPort) (alPort.get(i))).m_Cluster);
	}

	public int getMode(int p_no){
        int i;
		i = searchPort(p_no);
		if(i < 0){
			return(-1);
		}
		return(((RJPort) (alPort.get(i))).m_Mode);
	}

    // 同一Mode種類にInitiatorとExternalが混在する場合はRJPORT_MODE_INIEXTを返す
	public int getOrgMode(int p_no){
        int i;
		i = searchPort(p_no);
		if(i < 0){
			return(-1);
		}
        // Reads m_OrgMode, so pending updates from setUpdateMode do not show here.
        int org = ((RJPort) (alPort.get(i))).m_OrgMode;
        if( org==RJPORT_MODE_INITIATOR
         || org==RJPORT_MODE_EXTERNAL ){
             //MIXINI 
             if( this.isMIXmode(p_no) == true ){
                 org = RJPORT_MODE_INIEXT;
             }
        }
		return org;
	}

	public int getSpeed(int p_no){
		int i;
        int s;
		i = searchPort(p_no);
		if(i < 0){
			return(-1);
		}
        s = ((RJPort) (alPort.get(i))).m_Speed;
        // A High port whose group mixes Initiator and External reports RJPORT_SPEED_MIX (99)
        // instead.
        if( s == RJPORT_SPEED_HIGH
         && this.isMIXmode(p_no) == true ){
            return(RJPORT_SPEED_MIX);
        }
		return(s);
	}

    // 同一Mode種類にINIとEXTが混在するかどうか
	public boolean isMIXmode(int p_no){
        int targetMode;
		int[] pl;

		pl = getPortListBeSameMode(p_no);
		if(pl != null){
		    // Bit 1 marks an Initiator and bit 2 an External in the group, and 3 means both. The
		    // scan stops at the first port with another original mode and keeps only the bits seen
		    // before it. For example, group modes Initiator, Target, External stop at Target with
		    // 1, so the result is false.
		    int expbit = 2;
            int inibit = 1;
            int expini = expbit|inibit;
            int updini = 0;

            for(int i = 0; i < pl.length; i++){
                targetMode = -1;
                int index = searchPort(pl[i]);
    			if(index >= 0){
                    targetMode = ((RJPort) (alPort.get(index))).m_OrgMode;
                }
                if( targetMode==RJPORT_MODE_INITIATOR ){
                    updini |= inibit;
                }else if( targetMode==RJPORT_MODE_EXTERNAL){
                    updini |= expbit;
                }else{
                    //INI/EXT以外のModeは検索中止
                    break;
                }
            }
            //0x03==updiniならINI&EXT
            return (updini == expini) ? true : false;
        }
        else{
            return false;
        }
	}

	/**
	 * Ports with equal ids form one mode group; see calcModeId.
	 */
	private int getModeId(int p_no){
		// Mode種類ID:Cluster-CHANo-Mode-MP毎でgroup
		int i;
		i = searchPort(p_no);
		if(i < 0){
			return(-1);
		}
		return(((RJPort) (alPort.get(i))).m_ModeId);
	}

	public String convertPortNoToName(int port_number){
		int i;
		i = searchPort(port_number);
		if(i < 0){
			return(null);
		}
		return(((RJPort) (alPort.get(i))).m_PortName);
	}

	/**
	 * mode indexes RJPORT_MODE_STRING directly, so it must be one of the RJPORT_MODE_* constants.
	 */
	public String convertModeToString(int mode){
		return(RJPORT_MODE_STRING[mode]);
	}

	public String convertSpeedToString(int speed){
        //HIGHは"High"ーーー＞Mix = High & Ext/Ini
        if( speed == RJPORT_SPEED_MIX ){
            return(RJRmcpGuide.PortDataControlMix.getGuidance());
        }
		// Other values index RJPORT_SPEED_STRING directly, whose entries run from UNKNOWN (0) to
		// 2MPHIGH (4).
		return(RJPORT_SPEED_STRING[speed]);
	}

	/**
	 * Collects every port sharing p_no's mode id, p_no included, in list order, then copies them
	 * into an array of exact size; returns null when nothing matches.
	 */
	public int[] getPortListBeSameMode(int p_no){
		// 同modeリスト
		int ap[] = new int[256];	// 配列大きすぎ
		// 検索
		int grp = getModeId(p_no);
		int k = 0;
		for(int i = 0; i < alPort.size(); i++){
			if(grp == ((RJPort) (alPort.get(i))).m_ModeId){
				ap[k++] = ((RJPort) (alPort.get(i))).m_PortNo;
			}
		}
		if(k == 0){
			return(null);
		}
		// コピー
		int ap2[] = new int[k];
		for(int i = 0; i < ap2.length; i++){
			ap2[i] = ap[i];
		}
		return(ap2);
	}

	/**
	 * Picks one representative per mode group: the first port of each new id in list order, with
	 * ids already seen tracked in gs. ESCON ports 0 and 1 on one CHA share an id, so only port 0
	 * is returned. Returns null for an empty list.
	 */
	public int[] getPortListMaybeDifferentMode(){
		// 配列大きすぎ
		int ap[] = new int[256];
		int gs[] = new int[256];
		// MOde種類毎一つ代表ポート検索
		boolean different;
		int grp;
		int k = 0;
		for(int i = 0; i < alPort.size(); i++){
			different = true;
			grp = ((RJPort) (alPort.get(i))).m_ModeId;
			// 既出のMode種類であるか
			for(int j = 0; j < k && different; j++){
				if(grp == gs[j]){
					different = false;
				}
			}
			if(different){
				ap[k] = ((RJPort) (alPort.get(i))).m_PortNo;
				gs[k] = grp;
				k++;
			}
		}
		if(k == 0){
			return(null);
		}
		// 検索したMode種類数大きさの配列
		int ap2[] = new int[k];
		for(int i = 0; i < ap2.length; i++){
			ap2[i] = ap[i];
		}
		return(ap2);
	}

	/**
	 * Same selection, but only over ports whose getOrgMode equals mode; mode may therefore be
	 * RJPORT_MODE_INIEXT, and pending updates are ignored.
	 */
	public int[] getPortListMaybeDifferentMode(int mode){
		// 配列(大きすぎ)
		int ap[] = new int[256];
		int gs[] = new int[256];
		// 指定modeのMode種類毎一つ代表ポート検索
		boolean different;
		int grp;
		int k = 0;
		for(int i = 0; i < alPort.size(); i++){
			int curmode = getOrgMode(((RJPort) (alPort.get(i))).m_PortNo);
			if(mode == curmode){
				different = true;
				grp = ((RJPort) (alPort.get(i))).m_ModeId;
				// 既出の種類であるか
				for(int j = 0; j < k && different; j++){
					if(grp == gs[j]){
						different = false;
					}
				}
				if(different){
					ap[k] = ((RJPort) (alPort.get(i))).m_PortNo;
					gs[k] = grp;
					k++;
				}
			}
		}
		if(k == 0){
			return(null);
		}
		// 検索したMode種類数大きさの配列
		int ap2[] = new int[k];
		for(int i = 0; i < ap2.length; i++){
			ap2[i] = ap[i];
		}
		return(ap2);
	}

	/**
	 * Same selection limited to ports of the given cluster and CHA; ids are recorded only for
	 * matching ports, so each group is represented by its first port on that CHA.
	 */
	public int[] getPortListMaybeDifferentMode(int cluster, int cha){
		int ap[] = new int[256];
		int gs[] = new int[256];
		// 指定Cluster/CHAのMode種類毎一つ代表ポート検索
		boolean different;
		int grp;
		int k = 0;
		for(int i = 0; i < alPort.size(); i++){
			different = true;
			grp = ((RJPort) (alPort.get(i))).m_ModeId;
			// 既出の種類であるか
			for(int j = 0; j < k && different; j++){
				if(grp == gs[j]){
					different = false;
				}
			}
			if(different   												&&
				((RJPort) (alPort.get(i))).m_Cluster	== cluster	&&
				((RJPort) (alPort.get(i))).m_ChaNo		== cha			){
				ap[k] = ((RJPort) (alPort.get(i))).m_PortNo;
				gs[k] = grp;
				k++;
			}
		}
		if(k == 0){
			return(null);
		}
		// 配列(検索したMode種類数大きさ)
		int ap2[] = new int[k];
		for(int i = 0; i < ap2.length; i++){
			ap2[i] = ap[i];
		}
		return(ap2);
	}

	public int getUpdate(int p_no){
		int i;
		i = searchPort(p_no);
		if(i < 0){
			return(-1);
		}
		return(((RJPort) (alPort.get(i))).m_Update);
	}
	/**
	 * Records mode as pending and marks the port modified, even when mode equals the original.
	 * Returns the port's previous update flag (0 or 1), not its previous mode, or -1 if the port
	 * is absent.
	 */
	public int setUpdateMode(int p_no, int mode){
		int i;
		int updmode;
		i = searchPort(p_no);
		if(i < 0){
			return(-1);
		}
		updmode = ((RJPort) (alPort.get(i))).m_Update;
		((RJPort) (alPort.get(i))).m_Mode = mode;
		((RJPort) (alPort.get(i))).m_Update = RJPORT_UPDATE_MODIFIED;
		m_chgFlag = true;
		return(updmode);
	}

	/**
	 * update must be RJPORT_UPDATE_NOTSPECIFIED or RJPORT_UPDATE_MODIFIED; the label for the
	 * former is empty.
	 */
	public String convertUpdateToString(int update){
		return(RJPORT_UPDATE_STRING[update]);
	}

	public boolean getChgStatus(){
		return(m_chgFlag);
	}
	public int convertModeToCmd(int mode){
		return(RJPORT_MODE_CMD[mode]);
	}

    /**
     * Takes a command value, not a mode: 1 and 241 are the RJPORT_MODE_CMD entries for RCP and
     * LCP.
     */
    public static boolean isModeCmdEscon(int mode){
		boolean escon = false;
		switch(mode){
			case 1:
			case 241:
				escon = true;
				break;
			default:
				break;
		}			
		return(escon);
	}

	/**
	 * Restores every port to its original mode, clears all pending flags and error lists, and
	 * clears the change flag.
	 */
	public void setCancelUpdateMode(){
		// すべて戻す
		for(int i = 0; i < alPort.size(); i++){
			int updmode = ((RJPort) (alPort.get(i))).m_OrgMode;
			((RJPort) (alPort.get(i))).m_Mode = updmode;
			((RJPort) (alPort.get(i))).m_Update = RJPORT_UPDATE_NOTSPECIFIED;
			((RJPort) (alPort.get(i))).m_Preset.removeErrorList(-1, -1);//エラーリスト全削除
		}
		// リセット
		m_chgFlag = false;
	}
	/**
	 * Restores one port, then rescans the list because other ports may still hold pending updates.
	 * Returns the restored original mode, or -1 if the port is absent.
	 */
	public int setCancelUpdateMode(int p_no){
		int i;
		int updmode;
		i = searchPort(p_no);
		if(i < 0){
			return(-1);
		}
		// 戻し
		updmode = ((RJPort) (alPort.get(i))).m_OrgMode;
		((RJPort) (alPort.get(i))).m_Mode = updmode;
		((RJPort) (alPort.get(i))).m_Update = RJPORT_UPDATE_NOTSPECIFIED;
		((RJPort) (alPort.get(i))).m_Preset.removeErrorList(-1, -1);//エラーリスト全削除
		// 更新有無を再確認
		m_chgFlag = false;
		for(i = 0; i < alPort.size(); i++){
			if(((RJPort) (alPort.get(i))).m_Update == RJPORT_UPDATE_MODIFIED){
				m_chgFlag = true;
				break;
			}
		}
		return(updmode);
	}

	/**
	 * Checks m_Mode, so a pending update to Initiator counts even before it is committed.
	 */
	public boolean hasInitiatorMode(){
        boolean has = false;
        for(int i = 0; i < alPort.size(); i++){
			int mode = ((RJPort) (alPort.get(i))).m_Mode;
			if(mode == RJPORT_MODE_INITIATOR)
				has = true;
		}
		return(has);
	}

	/**
	 * Returns a new empty list for any port number.
	 */
	public ArrayList getRCPList(int p_no){
		ArrayList al = new ArrayList();

		return(al);
	}

	// 0:FC/FCPのみ, 1:ESCONのみ, その他:FC/FCP+ESCON
	int getAppType(){
		return(RJHorcGuide.getAppChnlType());
	}

	/**
	 * The package type is narrowed to a byte before RJComCHA judges it.
	 */
	public static boolean isFibrePackage(int chatype){
		boolean ret = false;
		RJComCHA cha = new RJComCHA();
		ret = cha.isPKFibre((byte) chatype);

		return(ret);
	}
	/**
	 * Only package type 40 counts as serial (ESCON).
	 */
	public static boolean isSerialPackage(int chatype){
		boolean ret = false;
		switch(chatype){
			case 40:
				ret = true;
				break;
			default:
				break;
		}			

		return(ret);
	}

	/**
	 * Only ports with a pending update have their error lists emptied; errors on other ports stay.
	 */
	public void ResetErrorCode(){
        for(int i = 0; i < alPort.size(); i++){
			if(((RJPort) (alPort.get(i))).m_Update == RJPORT_UPDATE_MODIFIED){
				((RJPort) (alPort.get(i))).m_Preset.removeErrorList(-1, -1);//エラーリスト全削除
			}
		}
	}
	/**
	 * Commits the pending mode as the new original, so a later cancel no longer undoes it, then
	 * rescans for remaining updates to set the change flag. Returns 0, or -1 if the port is
	 * absent.
	 */
	public int setModifyUpdate(int p_no){
        int i;
		int newmode;
		i = searchPort(p_no);
		if(i < 0){
			return(-1);
		}
		// 更新済→更新不要
		newmode = ((RJPort) (alPort.get(i))).m_Mode;
		((RJPort) (alPort.get(i))).m_OrgMode = newmode;
		((RJPort) (alPort.get(i))).m_Update = RJPORT_UPDATE_NOTSPECIFIED;
		((RJPort) (alPort.get(i))).m_Preset.removeErrorList(-1, -1);//エラーリスト全削除
		// 更新有無を再確認
		m_chgFlag = false;
		for(i = 0; i < alPort.size(); i++){
			if(((RJPort) (alPort.get(i))).m_Update == RJPORT_UPDATE_MODIFIED){
				m_chgFlag = true;
				break;
			}
		}
		return(0);
	}

	/**
	 * Adds an entry to the port's error list; getErrorString shows the entries, and cancel, commit
	 * or ResetErrorCode empties the list.
	 */
	public int setErrorCode(int p_no, int errcode, int error){
        int i;
		i = searchPort(p_no);
		if(i < 0){
			return(-1);
		}
		((RJPort) (alPort.get(i))).m_Preset.addErrorList(errcode, error);
		return(0);
	}

	public String getErrorString(int p_no){
		int i;
		i = searchPort(p_no);
		if(i < 0){
			return("");
		}
		return(((RJPort) (alPort.get(i))).m_Preset.convertErrorListToString(RJHorcGuide));
	}

	/**
	 * An absent port yields a new empty list; otherwise the result is the list held by the port's
	 * preset.
	 */
	public ArrayList getErrorList(int p_no){
        int i;
		i = searchPort(p_no);
        ArrayList al = new ArrayList();
		if(i < 0){
			return(al);
		}
		return(((RJPort) (alPort.get(i))).m_Preset.getErrorList());
	}

	public int getSLPR(int p_no){
		int i;
		i = searchPort(p_no);
		if(i < 0){
			return(-1);
		}
		return(((RJPort) (alPort.get(i))).m_SLPR);
	}

	// Save/Load用
	public ArrayList getAlPort(){
		return(alPort);
	}

	/**
	 * Replays a saved list onto the current one. Only RJPort entries with a pending update are
	 * applied, through setUpdateMode and setErrorCode, so saved ports missing from the current
	 * list are ignored. Each saved error entry is read as an int array whose first two items are
	 * passed as error code and error. Ports the saved list does not touch keep their state.
	 */
	public void setAlPortInfo(ArrayList al){
		if( al == null ){
		  return;
		}
		for(int i = 0; i < al.size(); i++){
			Object o = al.get(i);
			if((o instanceof RJPort) == true){
				RJPort port = (RJPort)o;
				if(port.m_Update == RJPORT_UPDATE_MODIFIED){
					this.setUpdateMode(port.m_PortNo, port.m_Mode);
					ArrayList errorList = port.m_Preset.getErrorList();
					for(int j = 0; j < errorList.size(); j++){
						int errorCode[] = (int[])errorList.get(j);
						this.setErrorCode(port.m_PortNo, errorCode[0], errorCode[1]);
					}
				}
			}
		}
	}
}
