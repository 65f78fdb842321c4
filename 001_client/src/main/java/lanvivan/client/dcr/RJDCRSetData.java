package lanvivan.client.dcr;

/**
 * Public fields; each setter fills only the fields of its form and leaves the others as they were.
 */
public class RJDCRSetData {
	  public short m_LDKC;			// LDKC
	  public short m_Cu;			// CU
	  public short m_Ldev;			// LDEV
	  public byte  m_DCRMode;		// DCR Mode.
	  public long  m_SLBA;			// DCR. Start LBA.
	  public long  m_ELBA;			// DCR. End LBA.
	  public int   m_SCC;			// DCR. Start CC.
	  public int   m_SHH;			// DCR. Start HH.
	  public int   m_ECC;			// DCR. End CC.
	  public int   m_EHH;			// DCR. End HH.
	  public int   m_Prestage;		// Prestage Mode.
	  public long  m_CaLBA;			// Cache Line LBA.
	  public int   m_CaCylT;		// Cache In Decide CylT.
	  public String m_Emu;			// 拡張Emulation モード.
	  public int m_EmuFlg;			// 拡張Emulation モードFlg.

      
	// メンバ初期化(SQ時)
      public void setOPDCR( short ldkc , short cu , short ldev ,
              byte mode , long sLBA , long eLBA , int preStage,
              long caLBA , String emu , int emuflg) {

              m_LDKC			=	ldkc;
              m_Cu				=	cu;
              m_Ldev			=	ldev;
              m_DCRMode			=	mode;
              m_SLBA			=	sLBA;
              m_ELBA			=	eLBA;
              m_Prestage		=	preStage;
              m_CaLBA			=	caLBA;
              m_Emu				=   emu;
              m_EmuFlg			= 	emuflg;
      }
      
	// メンバ初期化(次世代時)
      public void setMFDCR( short ldkc , short cu , short ldev ,
                         byte mode , int sCC , int sHH , int eCC,
                         int eHH , int preStage,
                         int caCylT , String emu , int emuflg)  {

              m_LDKC			=	ldkc;
              m_Cu				=	cu;
              m_Ldev			=	ldev;
              m_DCRMode			=	mode;
              m_SCC				=	sCC;
              m_SHH				=	sHH;
              m_ECC				=	eCC;
              m_EHH				=	eHH;
              m_Prestage		=	preStage;
              m_CaCylT			=	caCylT;
              m_Emu				=   emu;
              m_EmuFlg			= 	emuflg;
      }

}
